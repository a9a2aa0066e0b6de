/*
 * Connects the app's marketing notification interface to a Pulsate manager obtained from
 * PulsateFactory. init must run first, because most methods dereference pulsateManager. It also
 * registers an activity lifecycle tracker and a listener that caches the unread badge count. Most
 * operations act only when the session user is a retail user, judged from the session alias and
 * the business flag, so other users get no-ops or false. Starting a session enables notifications,
 * then uses refreshSession to sync push consent, location permission and the customer's first
 * name.
 */
package com.banking.bankinglibrary.pushcampaign.impl;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Message;

import com.banking.bankinglibrary.activities.LoginActivity;
import com.banking.bankinglibrary.analytics.IfsAppSection;
import com.banking.bankinglibrary.analytics.IfsAppState;
import com.banking.bankinglibrary.interfaces.NetworkEventListener;
import com.banking.bankinglibrary.model.datacontainer.FICustomerDataContainer;
import com.banking.bankinglibrary.utils.Utils;
import com.banking.bankinglibrary.utils.PermissionUtils;
import com.obvora.external.pulsate.factory.PulsateFactory;
import com.obvora.external.pulsate.listener.IPulsateRequestListener;
import com.obvora.external.pulsate.manager.IPulsateManager;

import java.util.Date;

import marketing.ActivityLifecycleTracker;
import marketing.MarketingNotificationsManager;

import pushsettings.PulsateSettings;
import pushsettings.PushPreferences;

import session.SessionManager;

import tracking.AnalyticsTracker;

public class PulsateMarketingNotificationsManager implements MarketingNotificationsManager {

    /**
     * Last count reported by Pulsate's badge listener; it stays 0 until the first report.
     */
    public int badgeCount = 0;

    /**
     * Adapter for the badge listener lambda: it stores the count and hands the same value back.
     */
    private int updateBadgeCount(int badgeCount) {
        setBadgeCount(badgeCount);
        return badgeCount;
    }

    /**
     * Enumeration for user types for Pulsate service
     */
    public enum PulsateUserType {
        RETAIL_USER,
        BUSINESS_USER,
        UNDEFINED
    }

    public IPulsateManager pulsateManager;

    /**
     * Returns user type depending on the alias id
     */
    public static PulsateUserType getCurrentUserType() {

        // A missing or empty alias means UNDEFINED, and this is checked before the business flag,
        // so it takes precedence over both other types.
        String aliasId = SessionManager.getInstance().getAliasId();

        if (aliasId == null || aliasId.isEmpty()) {
            return PulsateUserType.UNDEFINED;
        }

        if (SessionManager.getInstance().isBusinessUser()) {
            return PulsateUserType.BUSINESS_USER; // business user
        } else {
            return PulsateUserType.RETAIL_USER; // retail user
        }
    }

    /**
     * Init method for  {@link PulsateMarketingNotificationsManager}.<br>
     * <p>
     * This method performs registration for {@link Application.ActivityLifecycleCallbacks} <br>
     */
    @Override
    public void init(Application application) {
        // The null check makes repeated calls no-ops, so callbacks and listeners are registered
        // only once per instance.
        if (pulsateManager == null) {
            registerLifecycleCallbacks(application);
            pulsateManager = PulsateFactory.INSTANCE.getInstance();
            pulsateManager.setNewThreadButtonEnabled(PulsateSettings.isNewThreadButtonEnabled());
            pulsateManager.setBadgeUpdateListener(badgeCount -> updateBadgeCount(badgeCount));
        }
    }

    /**
     * Marks beginning of marketing session<br>
     */
    @Override
    public void startSession() {
        // Session start is asynchronous. Only after Pulsate reports success are push and in-app
        // messages turned on, the user marked authorized, the start recorded, and attributes
        // synced using the alias read before the call.
        if (PulsateUserType.RETAIL_USER == getCurrentUserType()) {
            final String alias = SessionManager.getInstance().getAliasId();
            pulsateManager.startPulsateSessionForAlias(alias, new IPulsateRequestListener() {
                @Override
                public void onSuccess() {
                    pulsateManager.setPushNotificationEnabled(true);
                    pulsateManager.setInAppNotificationEnabled(true);
                    pulsateManager.setUserAuthorized(true);

                    PulsateSettings.markSessionStarted();
                    refreshSession(alias);
                }

                @Override
                public void onError(Throwable t) {

                }
            });
        }
    }

    /**
     * Marks end of marketing session (the user logs out)<br>
     */
    @Override
    public void endSession() {
        if (PulsateUserType.RETAIL_USER == getCurrentUserType()) {
            // A null listener is passed, so the logout result is not observed.
            pulsateManager.logoutCurrentUser(null);
        }
    }

    /**
     * Opens the marketing feed<br>
     */
    @Override
    public void openFeed() {
        if (PulsateUserType.RETAIL_USER == getCurrentUserType()) {
            AnalyticsTracker.setAppSection(IfsAppSection.PUSH_MARKETING);
            AnalyticsTracker.trackState(IfsAppState.TRACK_PUSH_MARKETING_FEED);
            pulsateManager.showFeed();
        }
    }

    /**
     * Sync the personal data such as name, and location, push state
     */
    @Override
    public void refreshSession(String aliasId) {
        // Push follows stored consent; location updates need both consent and the fine location
        // permission; the name is sent only with consent. For example, consent granted but
        // permission denied gives push on, location off, and the name synced.
        if (PulsateUserType.RETAIL_USER == getCurrentUserType()) {
            final boolean hasPushConsent = PushPreferences.hasPushConsent();
            pulsateManager.setPushNotificationEnabled(hasPushConsent);
            boolean enableLocationData = hasLocationPermission() && hasPushConsent;
            setLocationUpdatesEnabled(enableLocationData);
            updateNameIfEnabled(aliasId, hasPushConsent);
        }
    }

    /**
     * Shows the last unauthorized message when it is due.<br>
     */
    @Override
    public void checkUnauthorized() {
        if (PulsateUserType.RETAIL_USER == getCurrentUserType()) {
            // Shown only when PulsateSettings considers it due at the current time, after which
            // the stored unauthorized time is reset.
            if (PulsateSettings.shouldShowUnauthorizedMessage(new Date())) {
                pulsateManager.showLastUnauthorizedMessage();
                PulsateSettings.resetUnauthorizedTime();
            }
        }
    }

    /**
     * Checks whether consent prompt is due.<br>
     */
    @Override
    public boolean isPromptDue() {
        if (PulsateUserType.RETAIL_USER == getCurrentUserType()) {
            // Non-retail users are never prompted; the due check uses the current time in
            // milliseconds.
            return PushPreferences.isPromptDue(System.currentTimeMillis());
        } else {
            return false;
        }
    }

    /**
     * Check if user consents to receive marketing
     */
    @Override
    public boolean hasPromptConsent() {
        if (PulsateUserType.RETAIL_USER == getCurrentUserType()) {
            return PushPreferences.hasPromptConsent();
        } else {
            return false;
        }
    }

    /**
     * Disables in-app notifications and marks the user as unauthorized
     */
    @Override
    public void disableNotifications() {
        // This method has no user type check, so it applies to any user once init has run.
        pulsateManager.setInAppNotificationEnabled(false);
        pulsateManager.setUserAuthorized(false);
    }

    /**
     * Enables in-app notifications and shows the last one
     */
    @Override
    public void enableInAppNotifications() {
        if (PulsateUserType.RETAIL_USER == getCurrentUserType()) {
            pulsateManager.setInAppNotificationEnabled(true);
            pulsateManager.showLastInAppNotification(true);
        }
    }

    /**
     * Marks a push choice<br>
     */
    @Override
    public void setPushEnabled(final boolean marketingOptIn) {
        if (PulsateUserType.RETAIL_USER == getCurrentUserType()) {
            // Action type 1 tells MarketingListener.applyAction to update the push setting locally
            // once the network reply arrives.
            PulsateSettings.updatePushSetting(marketingOptIn, new MarketingListener(1, marketingOptIn));
        }
    }

    /**
     * Marks a marketing choice<br>
     */
    @Override
    public void setMarketingEnabled(final boolean marketingOptIn) {
        if (PulsateUserType.RETAIL_USER == getCurrentUserType()) {
            // Action type 2 tells applyAction to update the marketing setting.
            PulsateSettings.updateMarketingSetting(marketingOptIn, new MarketingListener(2, marketingOptIn));

            if (marketingOptIn) {
                PushPreferences.resetPrompt(); //reenable prompting of push dialog
            }
        }
    }

    /**
     * Record the reply received from the user when asked to provide marketing settings
     */
    @Override
    public void recordPromptReply() {
        if (PulsateUserType.RETAIL_USER == getCurrentUserType()) {
            PushPreferences.recordPromptReply();
        }
    }

    /**
     * Set consent timestamp.<br>
     */
    @Override
    public void updatePromptTimestamp() {
        if (PulsateUserType.RETAIL_USER == getCurrentUserType()) {
            PushPreferences.updatePromptTimestamp();
        }
    }

    /**
     * Opens the login screen when Pulsate reports the user as unauthorized.
     */
    @Override
    public void setUnauthorizedListener(final Context parent) {
        // The lambda keeps parent and passes it to openLogin whenever Pulsate reports the user as
        // unauthorized.
        pulsateManager.setUserUnauthorizedListener(() -> openLogin(parent));
    }

    /**
     * Checks if pulsate user type is undefined.
     *
     * @return - true when user identifier is not set, otherwise - false
     */
    @Override
    public boolean isUserUndefined() {
        return getCurrentUserType() == PulsateUserType.UNDEFINED;
    }

    /**
     * Return count of new messages which need to user view.
     * @return count of the messages unread by user
     */
    @Override
    public int getBadgeCount() {
        return badgeCount;
    }

    public final void updateNameIfEnabled(final String aliasId, final boolean hasPushConsent) {
        if (hasPushConsent) {
            updateName(aliasId);
        }
    }

    /**
     * Sends a first name derived from the customer name, clears the last name, then forces a sync.
     * With a comma, the part after the last comma among at most three parts is used, so "Doe,
     * John" sends " John" with its leading space. Otherwise the first whitespace-separated word is
     * used, so "John Doe" sends "John". With no name, the alias is sent.
     */
    public final void updateName(final String aliasId) {
        String name = getCustomerName();
        if (name != null && !name.isEmpty()) {

            if (name.contains(",")) {
                final int limit = 2;
                String[] tokens = name.split(",", limit + 1);
                pulsateManager.updateFirstName(tokens[tokens.length - 1]);
            } else {
                final int limit = 2;
                String[] tokens = name.split("\\s", limit + 1);
                pulsateManager.updateFirstName(tokens[0]);
            }
        } else {
            pulsateManager.updateFirstName(aliasId);
        }
        pulsateManager.updateLastName("");
        pulsateManager.forceAttributeSync();
    }

    public final void setLocationUpdatesEnabled(final boolean enabled) {
        pulsateManager.setLocationUpdatesEnabled(enabled);
    }

    public final void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public final void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    public final boolean hasLocationPermission() {
        // Checks the application context, not an activity, for the fine location permission.
        return PermissionUtils.checkSelfPermission(Utils.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public final String getCustomerName() {
        // Returns an empty string when no customer container is stored, which updateName treats
        // the same as a missing name.
        FICustomerDataContainer container = (FICustomerDataContainer) SessionManager.getInstance().getDataContainer(FICustomerDataContainer.class.getName());
        String customerName = "";
        if (container != null) {
            customerName = container.getName();
        }

        return customerName;
    }

    /**
     * Launch intent for login activity with update pulsate settings
     */
    public static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // The unauthorized time is stored first so checkUnauthorized can later decide when to show
        // the last message. FLAG_ACTIVITY_NEW_TASK lets the start work even when context is not an
        // activity.
        PulsateSettings.setUnauthorizedTime(new Date());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Listener for marketing and push changes
     */
    public class MarketingListener implements NetworkEventListener {

        /**
         * enabled is the user's choice, and actionType selects the setting: 1 for push, 2 for
         * marketing.
         */
        public final boolean enabled;
        public final int actionType;

        public MarketingListener(int actionType, boolean enabled) {
            this.enabled = enabled;
            this.actionType = actionType;
        }

        @Override
        public void onNetworkEvent(Message msg) {

            // The choice is written locally and the prompt reply recorded only when arg1 is 2002.
            // A null or different message skips that step but still resyncs the session.
            if(msg!=null) {
                if (msg.arg1 == 2002) {
                    applyAction();
                    recordPromptReply();
                }
            }

            refreshSession(SessionManager.getInstance().getAliasId());
        }

        public final void applyAction() {

            // Any action type other than 1 or 2 changes nothing.
            switch (actionType) {
                case 1: //PUSH
                    PulsateSettings.setPushEnabled(enabled);
                    break;
                case 2: //MARKETING ENABLE
                    PulsateSettings.setMarketingEnabled(enabled);
                    break;
            }

        }
    }
}
