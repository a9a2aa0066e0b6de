package callbacks;

/** An activity that the session timer notifies when the session times out. */
public interface NavigationHost {
    void onSessionTimeout(int timeoutType);
}
