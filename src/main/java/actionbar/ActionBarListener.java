package actionbar;

/** Receives the action bar's events from ActionBarWrapper. */
public interface ActionBarListener {
    /** A menu item of the action bar was tapped; true when handled. */
    default boolean onActionItemSelected(int itemId) {
        return false;
    }

    /** An action view of the bar reported an interaction; true when handled. */
    default boolean onActionViewInteraction(int id, Object object) {
        return false;
    }

    /** Shows or hides the screen's action bar. */
    void setActionBarVisible(boolean visible);

    /** Shows the text as the title of the screen's action bar. */
    void setActionBarTitle(String title);

    /** A custom view layout was set on the bar. */
    default void onCustomViewSet(int layoutId) {
    }
}
