package callbacks;

/** An activity that the session timer notifies when the session times out. */
public interface NavigationHost {
    void onSessionTimeout(int timeoutType);

    /** The screen is the first of its task: back from it leaves the app. */
    boolean isAtRoot();
}
