package callbacks;

/** What the push notification settings screens tell their activity. */
public interface PushNotificationCallbacks {
    /** A notification event of the settings (its name and value). */
    void onNotificationEvent(String eventName, String eventValue);

    /** The user's push notification settings were changed. */
    void onSettingsUpdated();
}
