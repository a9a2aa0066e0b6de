/*
 * Keeps two strings, a card reference id and a referral id, in a private SharedPreferences file.
 * savePayPalProvisioningInfo writes both through one editor. getPayPalInfo reads them back and
 * wraps them only when both are non-empty. clearPayPalProvisioningInfo empties the file, and
 * resetValues calls it while swallowing one exception type. Each method builds the file name and
 * key names at call time from StringSlicer and StringDecoder calls instead of keeping them in
 * fields.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class PayPalPushProvisioningHelper {

    /**
     * Set on the first getInstance call and returned on every later call; the helper has no other
     * fields, so it carries no state between calls.
     */
    private static PayPalPushProvisioningHelper instance;

    public static PayPalPushProvisioningHelper getInstance() {
        if (instance == null) instance = new PayPalPushProvisioningHelper();
        return instance;
    }

    /**
     * Removes every entry from the file whose name is built below, then uses apply, so the disk
     * write finishes asynchronously after this method returns.
     */
    public void clearPayPalProvisioningInfo(Context context) {
        context = context.getApplicationContext();
        String parsedText = "";
        int seed;
        int factor;
        int divisor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
        } else {
            seed = StringDecoder.regionMatches();
            factor = 5;
            divisor = seed;
        }
        String preferenceFile;
        // Because divisor is taken from seed, this chooses the empty string when seed times factor
        // is a multiple of seed and a further decoded string otherwise; a seed of zero makes the
        // remainder throw ArithmeticException.
        if (seed * factor % divisor == 0) {
            preferenceFile = "";
        } else {
            preferenceFile = StringDecoder.regionMatches("", 51);
        }
        int step;
        String fallbackText;
        if (Integer.parseInt("") != 0) {
            step = 4;
            fallbackText = "";
        } else {
            preferenceFile = StringDecoder.regionMatches(preferenceFile, 37);
            step = 9;
            fallbackText = "";
        }
        SharedPreferences.Editor noEditor = null;
        SharedPreferences preferences;
        if (step != 0) {
            preferences = context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE);
        } else {
            parsedText = fallbackText;
            preferences = null;
        }
        (Integer.parseInt(parsedText) == 0 ? preferences.edit() : noEditor).clear().apply();
    }

    /**
     * Reads both ids with a null default, so a key that was never saved comes back as null rather
     * than as an empty string.
     */
    public PayPalProvisionInfo getPayPalInfo(Context context) {
        context = context.getApplicationContext();
        int parsed = Integer.parseInt("");
        int seed = 1;
        int step;
        int fileKey;
        if (parsed != 0) {
            step = 6;
            fileKey = 1;
        } else {
            fileKey = 145;
            step = 12;
        }
        int factor;
        int divisor;
        if (step != 0) {
            seed = StringSlicer.substring();
            factor = 4;
            divisor = seed;
        } else {
            factor = 1;
            divisor = 1;
        }
        SharedPreferences preferences = context.getSharedPreferences(StringSlicer.substring(fileKey,
                seed * factor % divisor == 0 ? ""
                : StringSlicer.substring(78, "")), Context.MODE_PRIVATE);
        int cardKeySeed = StringSlicer.substring();
        String cardReferenceId = preferences.getString(StringSlicer.substring(2303,
                cardKeySeed * 3 % cardKeySeed != 0
                ? StringSlicer.substring(17, "")
                : ""), null);
        int referralKeySeed = StringSlicer.substring();
        String referralId = preferences.getString(StringSlicer.substring(-20,
                referralKeySeed * 2 % referralKeySeed == 0
                ? ""
                : StringSlicer.substring(93, "")), null);
        // TextUtils.isEmpty treats null and "" alike, so a missing or blank value for either id
        // yields null; card id "c1" with no referral id stored returns null, not a half-filled
        // object.
        if (!TextUtils.isEmpty(cardReferenceId) && !TextUtils.isEmpty(referralId)) {
            return new PayPalProvisionInfo(cardReferenceId, referralId);
        } else {
            return null;
        }
    }

    /**
     * Only PayPalPushProvisioningHelper$NullPointerException is caught and dropped; any other
     * failure while clearing still reaches the caller.
     */
    public void resetValues(Context context) {
        try {
            clearPayPalProvisioningInfo(context);
        } catch (PayPalPushProvisioningHelper$NullPointerException npe) {
        }
    }

    /**
     * Both putString calls share one editor and one apply, so the two ids are committed together;
     * a null value removes that key, as SharedPreferences.Editor does for null strings.
     */
    public void savePayPalProvisioningInfo(Context context, String cardReferenceId, String referralId) {
        context = context.getApplicationContext();
        int parsed = Integer.parseInt("");
        int seed = 1;
        int step;
        int fileKey;
        if (parsed != 0) {
            step = 9;
            fileKey = 1;
        } else {
            fileKey = -95;
            step = 12;
        }
        int divisor;
        int factor;
        if (step != 0) {
            seed = StringSlicer.substring();
            divisor = seed;
            factor = 4;
        } else {
            factor = 1;
            divisor = 1;
        }
        String preferenceFile = StringSlicer.substring(fileKey,
                seed * factor % divisor != 0 ? StringSlicer.substring(3, "") : "");
        SharedPreferences.Editor preferences = (Integer.parseInt("") != 0 ? null
                : context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE)).edit();
        int cardKeySeed = StringSlicer.substring();
        preferences.putString(StringSlicer.substring(4,
                cardKeySeed * 3 % cardKeySeed == 0 ? ""
                : StringDecoder.regionMatches("", 17)), cardReferenceId);
        int referralKeySeed = StringSlicer.substring();
        preferences.putString(StringSlicer.substring(3,
                referralKeySeed * 2 % referralKeySeed == 0 ? ""
                : StringDecoder.regionMatches("", 34)), referralId);
        preferences.apply();
    }

    /**
     * Value holder returned by getPayPalInfo, created there only when both ids are non-empty.
     */
    public static class PayPalProvisionInfo {
        String cardReferenceId, referralId;

        public PayPalProvisionInfo(String cardReferenceId, String referralId) {
            this.cardReferenceId = cardReferenceId;
            this.referralId = referralId;
        }

        public String getCardReferenceId() {
            return cardReferenceId;
        }

        public String getReferralId() {
            return referralId;
        }
    }

}
