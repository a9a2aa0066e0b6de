package callbacks;

/** Callbacks of the activity that hosts the banking screens. */
public interface HostCallbacks {
    /** Applies the transition animation after an activity start. */
    void applyTransition();

    /** The session changed; the code says how. */
    void onSessionChanged(int msgCode);
}
