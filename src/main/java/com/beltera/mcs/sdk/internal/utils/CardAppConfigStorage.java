/*
 * Keeps the card app's configuration in one private SharedPreferences store, with each
 * sub-configuration written as a Gson JSON string and the multi-user flag as a boolean. saveConfig
 * writes every part through a single editor. getCardAppConfig reads the parts back, parses the
 * non-empty ones and rebuilds a CardAppConfiguration through its builder, but only when the
 * deployment and server parts are both present. saveDeviceConfig overwrites just the device entry,
 * and clearConfig wipes the whole store.
 */
package com.beltera.mcs.sdk.internal.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import com.beltera.mcs.sdk.CardAppConfiguration;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.CardAppDeviceConfiguration;
import com.beltera.mcs.sdk.CardAppServerConfiguration;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public final class CardAppConfigStorage {

    /**
     * A single logger shared by every static method here.
     */
    private static final MCSLogger logger = new MCSLogger();

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private CardAppConfigStorage() {}

    private static SharedPreferences getPreferences(Context context)
    {
        // Going through the application context gives the same store whichever Context the caller
        // passes.
        return context.getApplicationContext().getSharedPreferences(StringSlicer.substring(32, ""), Context.MODE_PRIVATE);
    }

    public static void clearConfig(Context context)
    {
        logger.debug("", StringSlicer.substring(145, ""));
        // clear() removes every entry in this store, not only the keys written here. apply()
        // updates the in-memory copy at once and writes to disk in the background.
        getPreferences(context).edit().clear().apply();
    }

    public static CardAppConfiguration getCardAppConfig(Context context)
    {
        SharedPreferences prefs = getPreferences(context);

        // A missing key yields null for each JSON string, and the multi-user flag defaults to
        // false.
        String depJSON = prefs.getString(StringDecoder.regionMatches("", 935), null);
        String servJSON = prefs.getString(StringDecoder.regionMatches("", 3), null);
        String devJSON = prefs.getString(StringDecoder.regionMatches("", 6), null);
        String brandingJSON = prefs.getString(StringDecoder.regionMatches("", 2), null);
        String adaBrandingJSON = prefs.getString(StringDecoder.regionMatches("", 124), null);
        boolean multiUserModeEnabled = prefs.getBoolean(StringDecoder.regionMatches("", 3), false);

        Gson gson = new Gson();

        // Null or empty strings become null without parsing. Malformed JSON makes Gson throw, and
        // that exception leaves this method.
        CardAppDeploymentConfiguration deploymentConfiguration           = TextUtils.isEmpty(depJSON) ? null : gson.fromJson(depJSON, CardAppDeploymentConfiguration.class);
        CardAppServerConfiguration serverConfiguration                   = TextUtils.isEmpty(servJSON) ? null : gson.fromJson(servJSON, CardAppServerConfiguration.class);
        CardAppDeviceConfiguration deviceConfiguration                   = TextUtils.isEmpty(devJSON) ? null : gson.fromJson(devJSON, CardAppDeviceConfiguration.class);
        CardAppBrandingConfiguration brandingConfiguration               = TextUtils.isEmpty(brandingJSON) ? null : gson.fromJson(brandingJSON, CardAppBrandingConfiguration.class);
        CardAppBrandingConfiguration adaBrandingConfiguration            = TextUtils.isEmpty(adaBrandingJSON) ? null : gson.fromJson(adaBrandingJSON, CardAppBrandingConfiguration.class);

        // Device and branding parts may be null, but deployment and server are required. For
        // example, a store holding only server JSON makes this method return null.
        if (deploymentConfiguration != null && serverConfiguration != null)
        {
            // decoded messages are not used
            StringDecoder.regionMatches("", 43);
            StringDecoder.regionMatches("", -91);
            CardAppConfiguration config = CardAppConfiguration.builder(context)
                    .deploymentConfiguration(deploymentConfiguration)
                    .serverConfiguration(serverConfiguration)
                    .deviceConfiguration(deviceConfiguration)
                    .appBranding(brandingConfiguration)
                    .appADABranding(adaBrandingConfiguration)
                    .isMultiUserModeEnabled(multiUserModeEnabled)
                    .build();
            return config;
        }
        else
        {
            // decoded messages are not used
            StringDecoder.regionMatches("", 4);
            StringDecoder.regionMatches("", 3111);
        }
        // Null tells the caller that no usable configuration is stored.
        return null;
    }

    /**
     * Expects a non-null config. A null deployment, server or device part is serialized by Gson as
     * the text "null", which getCardAppConfig parses back to null.
     */
    public static void saveConfig(Context context, CardAppConfiguration config)
    {
        logger.debug("", StringSlicer.substring(125, ""));

        SharedPreferences.Editor editor = getPreferences(context).edit();

        Gson gson = new Gson();

        String depJSON          = gson.toJson(config.getCardAppDeploymentConfiguration());
        String servJSON         = gson.toJson(config.getCardAppServerConfiguration());
        String devJSON          = gson.toJson(config.getCardAppDeviceConfiguration());

        // Logs the serialized server configuration at debug level.
        logger.debug("", new StringBuilder().append(StringSlicer.substring(39, "")).append(servJSON).toString());

        editor.putString(StringSlicer.substring(93, ""),       servJSON);
        editor.putString(StringSlicer.substring(57, ""),      devJSON);
        editor.putString(StringSlicer.substring(3111, ""),     depJSON);

        // Removing the entry when branding is absent keeps a value from an earlier save from being
        // read back later.
        if (config.getCardAppBrandingConfiguration() != null)
        {
            String brandingJSON = gson.toJson(config.getCardAppBrandingConfiguration());

            editor.putString(StringSlicer.substring(5, ""),      brandingJSON);
        }
        else
        {
            editor.remove(StringSlicer.substring(-41, ""));
        }

        if (config.getCardAppADABrandingConfiguration() != null)
        {
            String adaBrandingJSON = gson.toJson(config.getCardAppADABrandingConfiguration());

            editor.putString(StringSlicer.substring(202, ""), adaBrandingJSON);
        }
        else
        {
            editor.remove(StringSlicer.substring(65, ""));
        }

        editor.putBoolean(StringSlicer.substring(25, ""),      config.getMultiUserModeEnabled());

        // Every put and remove above is committed together by this single apply().
        editor.apply();
    }

    /**
     * Replaces only the device entry and leaves the rest of the stored configuration as it is.
     */
    public static void saveDeviceConfig(Context context, CardAppDeviceConfiguration deviceConfig)
    {
        SharedPreferences.Editor editor = getPreferences(context).edit();

        Gson gson = new Gson();
        String devJSON = gson.toJson(deviceConfig);

        editor.putString(StringDecoder.regionMatches("", 101),           devJSON);
        editor.apply();
    }

}
