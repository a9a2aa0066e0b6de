package com.beltera.mcs.sdk;

import android.content.Context;

import com.beltera.mcs.sdk.internal.utils.CardAppConfigStorage;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * CardApp configuration handler. Used to read the default cardapp configuration settings that are cached on the
 * device. Initializes the cardapp sdk with the default configuration settings.
 */
public final class CardAppConfigHandler {
    public static final String TAG = "";

    private CardAppConfigHandler() {
    }

    /**
     * Default configuration setting handler.
     *
     * @param context Context to be used
     */
    
    public static void initializeWithCachedConfiguration(Context context) {
        // The decoded texts built here are not used.
        StringSlicer.substring(5, "");
        StringSlicer.substring(3111, "");
        final CardAppConfiguration cardAppDeploymentConfig = CardAppConfigStorage.getCardAppConfig(context);
        StringSlicer.substring(15, "");
        new StringBuilder().append(StringSlicer.substring(43, "")).append(cardAppDeploymentConfig).toString();
        CardAppSDK.internalInit(context, cardAppDeploymentConfig);
    }

}
