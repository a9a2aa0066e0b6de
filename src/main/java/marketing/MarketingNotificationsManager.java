package marketing;

/** The marketing-notifications service: told of the location priming screen's steps. */
public interface MarketingNotificationsManager {
    void onPrimingShown();

    void onPermissionRequested();

    void onPrimingFinished(String userId);

    void onMarketingChoice(boolean optIn);
}
