package actionbar;

/** Receives interactions with the action views of the action bar. */
public interface ActionBarCallbacks {
    void onActionViewInteraction(int targetItemId, Object object);
}
