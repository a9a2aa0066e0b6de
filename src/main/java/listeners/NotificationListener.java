package listeners;

/** Told when the user's notifications cannot be had. */
public interface NotificationListener {
    /** The notification service is not available. */
    void onNotificationsUnavailable();

    /** Loading failed; the two texts describe the failure (code and message). */
    void onNotificationsFailed(String first, String second);
}
