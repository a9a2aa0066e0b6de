package actionbar;

/**
 * An action view of the action bar that reports interactions (implemented by views, which already
 * have setVisibility and setEnabled).
 */
public interface ActionListenerView {
    void setActionListener(ActionBarCallbacks listener);

    void setVisibility(int visibility);

    void setEnabled(boolean enabled);
}
