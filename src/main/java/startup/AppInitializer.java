package startup;

import android.app.Application;

import com.banking.bankinglibrary.navigation.NavigationDestinations;
import com.banking.bankinglibrary.navigation.SessionNavigation;
import com.banking.bankinglibrary.pushcampaign.impl.PulsateMarketingNotificationsManager;
import com.banking.bankinglibrary.utils.Utils;
import com.banking.cardhub.LandaRoConfigurator;

import marketing.MarketingNotificationsProvider;

import session.SessionManager;

/**
 * Brings the app-wide state up when the process starts ({@link #init}) and back to a fresh start
 * when the user logs out ({@link #reset}).
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    /** Called from the Application's onCreate, before any screen runs. */
    public static void init(Application application) {
        Utils.setContext(application);
        NavigationDestinations.register();
        Utils.getEventBus().register(SessionNavigation.NOTIFICATION_ACTIONS);
        LandaRoConfigurator.INSTANCE.registerLifecycleCallbacks(application);
        startMarketing(application);
    }

    /**
     * Sets up the marketing manager when the institution has it on; also called at login, since
     * the switch may come with the configuration after the process started. Repeated calls do
     * nothing more.
     */
    public static void startMarketing(Application application) {
        if (Utils.isPulsateEnabled()) {
            if (MarketingNotificationsProvider.getManager() == null) {
                MarketingNotificationsProvider.setManager(new PulsateMarketingNotificationsManager());
            }
            MarketingNotificationsProvider.getManager().init(application);
        }
    }

    /**
     * At login: the signed-in user is the marketing alias, and with the marketing switch on the
     * marketing SDK's session starts for that user.
     */
    public static void startMarketingSession(Application application, String alias) {
        SessionManager.getInstance().setAliasId(alias);
        if (Utils.isPulsateEnabled()) {
            startMarketing(application);
            MarketingNotificationsProvider.getManager().startSession();
        }
    }

    /**
     * At logout: with the marketing switch on, the user's marketing session ends; then drops what
     * the logged-in session left in memory (session data and its listeners) and initialises again,
     * as at process start.
     */
    public static void reset(Application application) {
        if (Utils.isPulsateEnabled()) {
            MarketingNotificationsProvider.getManager().endSession();
        }
        SessionManager.getInstance().clearSession();
        init(application);
    }
}
