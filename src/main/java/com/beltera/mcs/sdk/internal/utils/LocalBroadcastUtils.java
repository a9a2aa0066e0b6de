/*
 * Signals that the card app should exit in two ways: a local broadcast within the process, then a
 * call to the launch listener registered on the SDK, if there is one.
 */
package com.beltera.mcs.sdk.internal.utils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.exception.CardAppNotInitializedException;

public class LocalBroadcastUtils {

    public final static String INTENT_ACTION_EXIT_FROM_CARD_APP = "";

    private LocalBroadcastUtils()
    {

    }

    /**
     * The broadcast is sent before the SDK is looked up, so receivers still get it when the SDK is
     * not initialized. In that case the exception is only logged at debug level.
     */
    public static void sendBroadcastForExitCardApp(Context context)
    {
        Intent intent = new Intent(StringDecoder.regionMatches("", 1749));
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        try
        {
            CardAppSDK instance = CardAppSDK.getInstance();
            // The launch listener is optional, and no call is made when none is registered.
            if (instance.getLaunchListener() != null)
            {
                instance.getLaunchListener().exitFromCardApp();
            }
        } catch (CardAppNotInitializedException e) {
            new MCSLogger().debug(StringDecoder.regionMatches("", 729), e.getMessage());
        }
    }
}
