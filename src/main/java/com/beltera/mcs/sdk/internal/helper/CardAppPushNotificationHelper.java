package com.beltera.mcs.sdk.internal.helper;

import com.beltera.mcs.sdk.CardAppNotificationData;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenConstant;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.sdk.internal.CardAppLauncher;

/**
 * Takes the user to the card app screen of the notification the host launched the card app for,
 * once the card app is signed in. The card details shown for it are remembered so that going back
 * from the notification's screen returns to them.
 */
public class CardAppPushNotificationHelper {

    private static CardAppPushNotificationHelper instance;

    private CardAppScreenParams deepLinkDefaultCardDetailsParams;

    private CardAppPushNotificationHelper() {
    }

    public static synchronized CardAppPushNotificationHelper getInstance() {
        if (instance == null) {
            instance = new CardAppPushNotificationHelper();
        }
        return instance;
    }

    public CardAppScreenParams getDeepLinkDefaultCardDetailsParams() {
        return deepLinkDefaultCardDetailsParams;
    }

    public void setDeepLinkDefaultCardDetailsParams(CardAppScreenParams params) {
        deepLinkDefaultCardDetailsParams = params;
    }

    /**
     * Opens the card details for the notification the card app was launched for, if any.
     */
    public void deepLinkForNotification() {
        CardAppNotificationData notificationData = CardAppLauncher.getInstance().getNotificationData();
        if (CardAppLauncher.getInstance().getLauncherType() != CardAppLauncher.LauncherType.LAUNCH_BY_NOTIFICATION
                || notificationData == null) {
            return;
        }
        deepLinkForNotification(new CardAppScreenParams(CardAppScreenConstant.CARD_DETAIL_SCREEN));
    }

    /**
     * Hands the screen of the notification to the host, which attaches it, and remembers it as the
     * card details to go back to.
     */
    public void deepLinkForNotification(CardAppScreenParams params) {
        deepLinkDefaultCardDetailsParams = params;
        CardAppSDK.CardAppLaunchListener listener = CardAppSDK.getCardAppLaunchListener();
        if (listener != null) {
            listener.attachFragmentToParent(params);
        }
    }
}
