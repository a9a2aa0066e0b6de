/*
 * Holds the SDK configuration in a static singleton and hands each section of it to its own
 * manager during init. getInstance returns null until init has run, and each init call replaces
 * the instance. The deployment, server and device managers are initialized on every call, while
 * the user and branding managers are initialized only when their sections are non-null.
 * isDebugModeEnabled chooses its source by mode: CardAppSDK in SDK mode, otherwise a boolean app
 * resource.
 */
package com.beltera.mcs.sdk.internal;

import android.content.Context;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.sdk.CardAppConfiguration;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.utils.OnDotAppUtils;

public class CardAppConfigManager {

    // The configuration
    private CardAppConfiguration configuration;

    /**
     * Null until init runs; a later init overwrites it.
     */
    private static CardAppConfigManager instance = null;

    private CardAppConfigManager(CardAppConfiguration configuration){
        this.configuration = configuration;
    }

    /**
     * Returns the singleton instance of CardAppConfigManager
     * @return singleton instance
     */
    public static CardAppConfigManager getInstance() { return instance; }


    public static void init(Context context, CardAppConfiguration configuration) {
        // Assigned before the section managers run, so getInstance already returns the new
        // instance if one of them throws.
        instance = new CardAppConfigManager(configuration);

        CardAppDeploymentConfigManager.init(context, configuration.getCardAppDeploymentConfiguration());
        CardAppServerConfigManager.init(context, configuration.getCardAppServerConfiguration());
        CardAppDeviceConfigManager.init(context, configuration.getCardAppDeviceConfiguration());

        if(configuration.getCardAppUserConfiguration() != null) {
            CardAppUserConfigManager.init(context, configuration.getCardAppUserConfiguration());
        }

        if(configuration.getCardAppBrandingConfiguration() != null) {
            // The ADA branding section is passed along but is not null-checked here; only the main
            // branding section gates this call.
            CardAppBrandingConfigManager.init(context, configuration.getCardAppBrandingConfiguration(), configuration.getCardAppADABrandingConfiguration());
        }
    }

    public static boolean isDebugModeEnabled() {
        try {
            if (OnDotAppUtils.isSDKMode()) {
                return CardAppSDK.isDebugModeEnabled();
            }
            return MCSApplicationInstance.getInstance().getResources().getBoolean(R.bool.app_global_debugLog_enabled);
        } catch (CardAppConfigManager$Exception e) {
            // Any failure of the caught type is reported as debug logging being off.
            return false;
        }
    }

    /**
     * Retrieve the CardApp configuration.
     * @return The configuration.
     */
    public CardAppConfiguration getCardAppConfiguration() {
        return configuration;
    }
}
