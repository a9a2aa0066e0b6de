/*
 * Keeps the device configuration in a static singleton and, while constructing it, writes the push
 * notification token to private SharedPreferences. init builds the instance, and the constructor
 * stores the configuration before calling storePushNotificationToken. That method skips a null
 * configuration or an empty token and otherwise calls savePushNotificationToken to write the
 * token. getInstance returns null before init, and it keeps its previous value if construction
 * throws the caught exception, because the assignment never happens.
 */
package com.beltera.mcs.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.CardAppDeviceConfiguration;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class CardAppDeviceConfigManager {

    // The configuration
    private CardAppDeviceConfiguration configuration;

    private static CardAppDeviceConfigManager instance = null;

    /**
     * The configuration may be null; it is stored as given and the token step ignores it.
     */
    private CardAppDeviceConfigManager(Context context, CardAppDeviceConfiguration configuration) {
        this.configuration = configuration;
        storePushNotificationToken(context, configuration);
    }

    public static CardAppDeviceConfigManager getInstance() {
        return instance;
    }

    public static void init(Context context, CardAppDeviceConfiguration configuration) {
        try {
            instance = new CardAppDeviceConfigManager(context, configuration);
        } catch (CardAppDeviceConfigManager$NullPointerException ignored) {
        }
    }

    /**
     * Retrieve the CardApp device configuration.
     *
     * @return The configuration.
     */
    public CardAppDeviceConfiguration getCardAppDeviceConfiguration() {
        return configuration;
    }

    private void storePushNotificationToken(Context context, CardAppDeviceConfiguration configuration) {
        // Nothing is persisted here, and getCardAppDeviceConfiguration will return null.
        if (configuration == null) {
            return;
        }

        // TextUtils.isEmpty treats null and "" alike, so neither one overwrites a token that was
        // stored earlier.
        if (!TextUtils.isEmpty(configuration.getPushNotificationToken())) {
            savePushNotificationToken(context, configuration.getPushNotificationToken());
        }
    }

    private void savePushNotificationToken(Context context, String pushNotificationToken) {
        // Preferences file name and key are decoded from obfuscated strings
        int nameKey = StringDecoder.regionMatches();
        // The file name comes from StringDecoder.regionMatches; MODE_PRIVATE limits the file to
        // this app.
        SharedPreferences appSharedPrefs = context.getSharedPreferences(StringDecoder.regionMatches(nameKey * 4 % nameKey != 0 ? StringSlicer.substring(65, "") : "", 136), Context.MODE_PRIVATE);
        int state;
        SharedPreferences.Editor edit;
        if (Integer.parseInt("") != 0) {
            state = 7;
            edit = null;
        } else {
            edit = appSharedPrefs.edit();
            state = 9;
        }
        int key;
        int factor;
        int divisor;
        if (state != 0) {
            key = StringDecoder.regionMatches();
            factor = 5;
            divisor = key;
        } else {
            key = 1;
            divisor = 1;
            factor = 1;
        }
        String regionMatches;
        if (key * factor % divisor != 0) {
            regionMatches = StringSlicer.substring(110, "");
        } else {
            regionMatches = "";
        }
        // The key is built by StringDecoder.regionMatches from the value chosen above. apply()
        // updates memory at once and writes to disk in the background, so a failed write is not
        // reported to the caller.
        edit.putString(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(regionMatches, 4) : regionMatches, pushNotificationToken).apply();
    }
}
