package marketing;

/** Holds the app's marketing-notifications manager; null while the app runs without one. */
public final class MarketingNotificationsProvider {
    private static MarketingNotificationsManager manager;

    private MarketingNotificationsProvider() {
    }

    public static MarketingNotificationsManager getManager() {
        return manager;
    }

    public static void setManager(MarketingNotificationsManager marketingNotificationsManager) {
        manager = marketingNotificationsManager;
    }
}
