package marketing;

/** The marketing-notifications service: told of the location priming screen's steps. */
public interface MarketingNotificationsManager {
    void onPrimingShown();

    void onPermissionRequested();

    void onPrimingFinished(String userId);

    void onMarketingChoice(boolean optIn);

    /** Shows the marketing feed waiting for the user. */
    void showPendingFeed();

    /** Shows the in-app notifications waiting for the user. */
    void showInAppNotifications();
}
