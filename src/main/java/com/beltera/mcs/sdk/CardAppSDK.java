package com.beltera.mcs.sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.push.PushNotificationManager;
import com.beltera.mcs.sdk.exception.CardAppNotInitializedException;
import com.beltera.mcs.sdk.exception.ValidationException;
import com.beltera.mcs.sdk.internal.CardAppConfigManager;
import com.beltera.mcs.sdk.internal.CardAppDeviceConfigManager;
import com.beltera.mcs.sdk.internal.CardAppLauncher;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.sdk.internal.CardAppUserConfigManager;
import com.beltera.mcs.sdk.internal.utils.CardAppConfigStorage;
import com.beltera.mcs.views.fragment.CardDetailFragment;
import com.beltera.mcs.views.fragment.HybridHomeFragment;
import com.beltera.mcs.views.fragment.LocationOnBoardingFragment;
import com.beltera.mcs.views.videoview.VideoViewFragment;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * The entry of the card app for a host app: it is initialized with the host's configuration,
 * launched for a signed-in user (or for a notification the user opened) and, when the host
 * navigates itself, gives the fragment of each card app screen.
 */
public final class CardAppSDK {

    /** The host attaches the card app screens as fragments (see {@link #getFragmentView}). */
    public static final int NAVIGATION_TYPE_FRAGMENT = 0;

    private static CardAppSDK instance;
    private static CardAppLaunchListener launchListener;
    private static int navigationType = -1;
    private static CardAppLogger logger;
    private static boolean debugModeEnabled;

    private CardAppSessionListener sessionListener;
    private CardAppStepUpAuthenticationListener stepUpAuthenticationListener;

    private CardAppSDK() {
    }

    /**
     * The initialized card app; before {@link #initialize} it throws.
     */
    public static CardAppSDK getInstance() throws CardAppNotInitializedException {
        if (instance == null) {
            throw new CardAppNotInitializedException();
        }
        return instance;
    }

    /**
     * Validates and stores the configuration, initializes the card app with it and tells the
     * listener the outcome.
     */
    public static void initialize(Application application, CardAppConfiguration configuration,
                                  CardAppInitializationListener listener) {
        try {
            configuration.validate();
        } catch (ValidationException e) {
            if (listener != null) {
                listener.onCardAppInitializationFailed(
                        CardAppError.create(CardAppErrorConstant.CODE_MISSING_CONFIGURATION, e.getMessage()));
            }
            return;
        }
        CardAppConfigStorage.saveConfig(application, configuration);
        internalInit(application, configuration);
        if (listener != null) {
            listener.onCardAppInitialized(instance);
        }
    }

    /**
     * Initializes the card app with a configuration that is already known to be valid, such as the
     * one stored by an earlier {@link #initialize}.
     */
    public static void internalInit(Context context, CardAppConfiguration configuration) {
        if (configuration == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        if (MCSApplicationInstance.getInstance() == null) {
            MCSApplicationInstance.init(applicationContext);
        }
        CardAppConfigManager.init(applicationContext, configuration);
        if (instance == null) {
            instance = new CardAppSDK();
        }
    }

    public static void setCardAppLaunchListener(CardAppLaunchListener listener) {
        launchListener = listener;
    }

    public static CardAppLaunchListener getCardAppLaunchListener() {
        return launchListener;
    }

    public CardAppLaunchListener getLaunchListener() {
        return launchListener;
    }

    public static void setNavigationType(int type) {
        navigationType = type;
    }

    /**
     * True when the host attaches the card app screens itself.
     */
    public static boolean isNavigationSupported() {
        return navigationType == NAVIGATION_TYPE_FRAGMENT;
    }

    public static void setLogger(CardAppLogger cardAppLogger) {
        logger = cardAppLogger;
    }

    public static CardAppLogger getLogger() {
        return logger;
    }

    public static void setDebugModeEnabled(boolean enabled) {
        debugModeEnabled = enabled;
    }

    public static boolean isDebugModeEnabled() {
        return debugModeEnabled;
    }

    public void setSessionListener(CardAppSessionListener listener) {
        sessionListener = listener;
    }

    public CardAppSessionListener getSessionListener() {
        return sessionListener;
    }

    public void setCardAppStepUpAuthenticationListener(CardAppStepUpAuthenticationListener listener) {
        stepUpAuthenticationListener = listener;
    }

    public CardAppStepUpAuthenticationListener getCardAppStepUpAuthenticationListener() {
        return stepUpAuthenticationListener;
    }

    /**
     * Signs the user in with the user configuration and opens the card app.
     */
    public void launch(Context context, CardAppUserConfiguration userConfiguration) {
        CardAppUserConfigManager.init(context, userConfiguration);
        CardAppLauncher.getInstance().launch(context, CardAppLauncher.LauncherType.NORMAL_LAUNCH, null);
    }

    /**
     * Signs the user in and opens the card app on the screen of the notification.
     */
    public void launchForNotification(Context context, CardAppUserConfiguration userConfiguration,
                                      CardAppNotificationData notificationData) {
        CardAppUserConfigManager.init(context, userConfiguration);
        CardAppLauncher.getInstance().launch(context, CardAppLauncher.LauncherType.LAUNCH_BY_NOTIFICATION,
                notificationData);
    }

    /**
     * Shows a card app push message the host received; the launch intent opens the host when
     * the user taps it.
     */
    public CardAppNotificationResult onNotificationReceived(Context context, Intent launchIntent,
                                                            RemoteMessage remoteMessage) {
        return PushNotificationManager.getInstance().handleNotificationResponse(context, launchIntent,
                remoteMessage, null);
    }

    /**
     * Stores the new device configuration (push token, icon, device id) and reports the outcome.
     */
    public void updateDevice(Context context, CardAppDeviceConfiguration deviceConfiguration,
                             CardAppResultListener listener) {
        boolean valid;
        try {
            valid = deviceConfiguration.validate();
        } catch (ValidationException e) {
            valid = false;
        }
        if (valid) {
            CardAppConfigStorage.saveDeviceConfig(context, deviceConfiguration);
            CardAppDeviceConfigManager.init(context, deviceConfiguration);
        }
        if (listener != null) {
            listener.onResult(CardAppResult.create(valid,
                    valid ? null : CardAppError.create(CardAppErrorConstant.CODE_MISSING_CONFIGURATION)));
        }
    }

    /**
     * The fragment of a card app screen, for a host that attaches the screens itself.
     */
    public Fragment getFragmentView(CardAppScreenParams screenParams) {
        switch (screenParams.getScreenType()) {
            case CardAppScreenConstant.CARD_DETAIL_SCREEN:
                return CardDetailFragment.getInstance(screenParams);
            case CardAppScreenConstant.ONBOARDING_SCREEN:
                return VideoViewFragment.getInstance(screenParams);
            case CardAppScreenConstant.LOCATION_ENRICHMENT_SCREEN:
                return new LocationOnBoardingFragment();
            case CardAppScreenConstant.HYBRID_SCREEN:
                return HybridHomeFragment.getInstance(screenParams);
            default:
                return null;
        }
    }

    /**
     * Opens the card detail screen in the host for the card of the last transaction alert.
     */
    public void launchCardDetailFragmentOnParentActivity(Map<String, Object> lastTransaction) {
        CardAppScreenParams params = new CardAppScreenParams(CardAppScreenConstant.CARD_DETAIL_SCREEN);
        if (lastTransaction != null) {
            for (Map.Entry<String, Object> entry : lastTransaction.entrySet()) {
                params.addParams(entry.getKey(), entry.getValue());
            }
        }
        if (launchListener != null) {
            launchListener.attachFragmentToParent(params);
        }
    }

    /**
     * The resources the card app screens use inside the host.
     */
    public Resources getSDKRes(Resources resources, Context context) throws CardAppNotInitializedException {
        if (CardAppConfigManager.getInstance() == null) {
            throw new CardAppNotInitializedException();
        }
        return context.getResources();
    }

    public void clearCardAppSession() {
        CardAppSessionHelper.getInstance().clearSession();
    }

    public void onLaunchCompleted(Context context) {
        if (launchListener != null) {
            launchListener.onCardAppLaunchCompleted();
        }
    }

    public void sendCardAppLaunchFailed(CardAppError error) {
        if (launchListener != null) {
            launchListener.onCardAppLaunchFailed(error);
        }
    }

    public void sendSdkInitializeFailure(Context context, CardAppResult result) {
        if (launchListener != null && result != null && result.getError() != null) {
            launchListener.onCardAppLaunchFailed(result.getError());
        }
    }

    public interface CardAppInitializationListener {
        void onCardAppInitialized(CardAppSDK cardAppSDK);

        void onCardAppInitializationFailed(CardAppError errorDetails);
    }

    public interface CardAppLaunchListener {
        void onCardAppLaunchCompleted();

        void attachFragmentToParent(CardAppScreenParams screenParams);

        void onCardAppLaunchFailed(CardAppError errorDetails);

        void exitFromCardApp();
    }

    public interface CardAppSessionListener {
        void onSessionTimeout();

        void renewSession(OnCardAppSessionCreationCallback callback);

        void updateHostAppSessionTime();
    }

    public interface OnCardAppSessionCreationCallback {
        void onSessionCreated(CardAppUserConfiguration userConfiguration);
    }

    public interface CardAppStepUpAuthenticationListener {
        void onStepUpAuthenticationRequired(StepUpAuthenticationCallback callback);
    }

    public interface StepUpAuthenticationCallback {
        void onStepUpAuthenticationCompleted(boolean success, String message);
    }

    public interface CardAppResultListener {
        void onResult(CardAppResult result);
    }

    public interface CardAppLogger {
        void log(String message);
    }
}
