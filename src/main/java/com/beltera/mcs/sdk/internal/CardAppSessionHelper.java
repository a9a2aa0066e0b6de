package com.beltera.mcs.sdk.internal;

import android.app.Activity;
import android.content.Context;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.exception.CardAppNotInitializedException;
import com.beltera.mcs.utils.OnDotAppUtils;

/**
 * Keeps the card app session in step with the host app: tells the host when the user is
 * active or the session ran out, asks it for a new session and clears the current one.
 */
public class CardAppSessionHelper {

    private static CardAppSessionHelper instance;

    private CardAppSessionHelper() {
    }

    public static synchronized CardAppSessionHelper getInstance() {
        if (instance == null) {
            instance = new CardAppSessionHelper();
        }
        return instance;
    }

    private CardAppSDK.CardAppSessionListener getSessionListener() {
        try {
            return CardAppSDK.getInstance().getSessionListener();
        } catch (CardAppNotInitializedException e) {
            return null;
        }
    }

    /**
     * The user did something in the card app: the host extends its own session too.
     */
    public void sendSessionExtendEvent() {
        CardAppSDK.CardAppSessionListener listener = getSessionListener();
        if (listener != null) {
            listener.updateHostAppSessionTime();
        }
    }

    public void sendSessionExpiredEvent() {
        CardAppSDK.CardAppSessionListener listener = getSessionListener();
        if (listener != null) {
            listener.onSessionTimeout();
        }
    }

    public void setUserActive(Context activity) {
        sendSessionExtendEvent();
    }

    /**
     * The card app session ran out: the host creates a new one and the card app is launched
     * again with it.
     */
    public void renewAppSessionOnExpiry(final Context context) {
        CardAppSDK.CardAppSessionListener listener = getSessionListener();
        if (listener == null) {
            return;
        }
        listener.renewSession(userConfiguration -> {
            try {
                CardAppSDK.getInstance().launch(context, userConfiguration);
            } catch (CardAppNotInitializedException ignored) {
            }
        });
    }

    /**
     * Ends the session of the signed-in user without asking the user.
     */
    public void logout(Context context) {
        OnDotAppUtils.setSessionOutBySilent(context, true);
        OndotAuthObject.persistOndotCookie("", context);
    }

    /**
     * Forgets the session cookie of the current subscriber.
     */
    public void clearSession() {
        Context context = MCSApplicationInstance.getInstance();
        if (context != null) {
            OndotAuthObject.persistOndotCookie("", context);
        }
    }
}
