/*
 * Copies the fields of a successful app-info response into a private shared-preferences file and
 * into the view rules held by ViewConstants. saveAppDefaults is the entry point: it opens the
 * file, takes one editor and passes each response value through putString or putBoolean, which
 * fall back to a per-key default when the value is missing. It then hands the same editor to
 * putSessionTimeout, updates the input rules through applyViewRules, writes a few more strings and
 * commits once at the end. Response keys and most preference names are built at run time by
 * StringSlicer or StringDecoder, while two preference names come from OndotConstants.PrefName.
 */
package com.beltera.mcs.sdk.internal.api.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

/**
 * Handler to process a successful GET_APP_INFO response.
 * Saves the response to shared prefs.
 *
 */
public class GetAppInfoSuccessHandler {


    /**
     * Private constructor. This class only has static members, so we don't
     * want it to be instantiated.
     */
    private GetAppInfoSuccessHandler() {
        return;
    }


    /**
     * Helper method to save boolean values from the api response to shared
     * prefs.
     *
     * @param responseParams Response from the API
     * @param editor         Editor
     * @param responseKey    Key in the API response (in the params object)
     * @param preferenceName Key in shared preferences.
     * @param defaultValue   Default value, if the response is missing this key.
     */
    private static void putBoolean(Map<String, Object> responseParams,
                                   SharedPreferences.Editor editor,
                                   String responseKey,
                                   String preferenceName,
                                   boolean defaultValue) {
        // A missing key and a key mapped to null both take defaultValue. Otherwise the value's
        // toString() goes through Boolean.parseBoolean, which yields true only for "true" in any
        // letter case: a Boolean true or the string "TRUE" stores true, while "yes" or "1" stores
        // false.
        editor.putBoolean(
            preferenceName,
            responseParams.get(responseKey) != null
                ? Boolean.parseBoolean(responseParams.get(responseKey).toString())
                : defaultValue);
    }


    /**
     * Helper method to save string values from the api response to shared
     * prefs.
     *
     * @param responseParams Response from the API
     * @param editor         Editor
     * @param responseKey    Key in the API response (in the params object)
     * @param preferenceName Key in shared preferences.
     * @param defaultValue   Default value, if the response is missing this key.
     */
    private static void putString(Map<String, Object> responseParams,
                                  SharedPreferences.Editor editor,
                                  String responseKey,
                                  String preferenceName,
                                  String defaultValue) {
        // Any non-null value is stored in its toString() form, so a number 15 becomes "15". A
        // missing or null value stores defaultValue, which callers pass as "", null or "29". The
        // put is only buffered in the editor until saveAppDefaults commits.
        editor.putString(
            preferenceName,
            responseParams.get(responseKey) != null
                ? responseParams.get(responseKey).toString()
                : defaultValue);
    }


    /**
     * Set rules for rendering UI elements.
     *
     * @param responseParams Response from the API
     */
    private static void applyViewRules(Map<String, Object> responseParams) {

        // Each key's index and seed fall back to 1 when the parsed flag is set.
        int flag = Integer.parseInt("");
        // Initialised here because only the else branch of the third block reassigns it, and it
        // must be definitely assigned before the full-name key is built.
        int fullNameSeed = 1;
        int usernameSeed;
        int usernameDivisor;
        int usernameIndex;
        // In the other branch the divisor equals the seed just read, so the conditional below
        // tests whether seed times four leaves a remainder modulo that same seed. A seed of zero
        // would make the % throw ArithmeticException.
        if (flag != 0) {
            usernameSeed = 1;
            usernameDivisor = 1;
            usernameIndex = 1;
        } else {
            usernameSeed = StringSlicer.substring();
            usernameIndex = 20;
            usernameDivisor = usernameSeed;
        }
        // Starts at 4 and keeps that value unless the flag branch of the password block replaces
        // it with 1.
        int passIndex = 4;
        // The second argument is either the empty string or a value from StringDecoder, chosen by
        // the remainder test. The result of StringSlicer.substring on the index and that argument
        // is the key looked up in the response.
        String usernameKey = StringSlicer.substring(usernameIndex, usernameSeed * 4 % usernameDivisor != 0
            ? StringDecoder.regionMatches("", 45)
            : "");
        // Each of the three rules is set only when the response holds a non-null value, so a
        // missing key leaves whatever rule ViewConstants already had. The map is read twice, once
        // to test and once to fetch.
        if (responseParams.get(usernameKey) != null) {
            ViewConstants.setUsernameRule(responseParams
                .get(usernameKey)
                .toString());
        }

        // Same pattern as the username block, with a multiplier of 3 and a StringSlicer value in
        // place of the StringDecoder one.
        int passSeed;
        int passDivisor;
        if (Integer.parseInt("") != 0) {
            passSeed = 1;
            passDivisor = 1;
            passIndex = 1;
        } else {
            passSeed = StringSlicer.substring();
            passDivisor = passSeed;
        }
        // Builds the password key; the value found under it is passed to setPassRule as its
        // toString() form.
        String passKey = StringSlicer.substring(passIndex, passSeed * 3 % passDivisor != 0
            ? StringSlicer.substring(32, "")
            : "");
        if (responseParams.get(passKey) != null) {
            ViewConstants.setPassRule(responseParams
                .get(passKey)
                .toString());
        }

        // The third block uses a multiplier of 5 and index 343, unless the flag branch sets the
        // index to 1.
        int fullNameDivisor;
        int fullNameIndex;
        if (Integer.parseInt("") != 0) {
            fullNameDivisor = 1;
            fullNameIndex = 1;
        } else {
            fullNameSeed = StringSlicer.substring();
            fullNameIndex = 343;
            fullNameDivisor = fullNameSeed;
        }
        // As with the other two rules, the full-name value is converted with toString() before
        // being handed to ViewConstants.
        String fullNameKey = StringSlicer.substring(fullNameIndex, fullNameSeed * 5 % fullNameDivisor != 0
            ? StringDecoder.regionMatches("", 104)
            : "");
        if (responseParams.get(fullNameKey) != null) {
            ViewConstants.setFullNameRule(responseParams
                .get(fullNameKey)
                .toString());
        }

    }


    /**
     * Helper method to set the session timeout.
     *
     * @param responseParams Response from the API
     * @param editor         Editor
     */
    private static void putSessionTimeout(Map<String, Object> responseParams,
                                          SharedPreferences.Editor editor) {
        // Nothing is written when the checked key is absent or maps to null, so any timeout
        // already in the file stays as it was.
        int seed = StringDecoder.regionMatches();
        if (responseParams
            .get(StringDecoder.regionMatches(seed * 3 % seed != 0
                ? StringDecoder.regionMatches("", 77)
                : "", 185)) != null) {

            int timeoutSeed = StringDecoder.regionMatches();
            // The cast unboxes the value as an Integer, so the response has to carry this field as
            // an Integer object rather than as a string or a long.
            int timeout = (int) responseParams.get(
                StringDecoder.regionMatches(timeoutSeed * 5 % timeoutSeed == 0
                    ? ""
                    : StringSlicer.substring(94, ""), 145));

            // Values above 600 are reduced by 600.
            if (timeout > 0) {
                // Worked example: 900 becomes 300 and then 300000; 600 is not above the limit and
                // becomes 600000; 601 becomes 1 and then 1000.
                if (timeout > 600) {
                    timeout -= 600;
                }
                // Scale by 1000 before saving.
                timeout = timeout * 1000;
            }

            // Only positive values are saved to prefs.
            if (timeout > 0) {
                // Zero and negative inputs skip the scaling above and reach this check unchanged,
                // so they are never stored. A product that wraps below zero is dropped here too:
                // an input of 3,000,000 gives 2,999,400 times 1000, which wraps to -1,295,567,296.
                int keySeed = StringDecoder.regionMatches();
                editor.putInt(
                    StringDecoder.regionMatches(keySeed * 5 % keySeed == 0
                        ? ""
                        : StringSlicer.substring(90, ""), 3),
                    timeout);
            }
        }
    }


    /**
     * Processes resp to the GET_APP_INFO call
     * Success handler creates a shared preferences file and saves the
     * application defaults to that file.
     *
     * @param context        Context
     * @param responseParams Response from the API
     */
    public static void saveAppDefaults(Context context, Map<String, Object> responseParams) {

        // Each decoded key takes a fresh seed right before it is decoded.
        int seed = StringSlicer.substring();
        // MODE_PRIVATE limits the file to this app; it is created if it does not yet exist.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
            StringSlicer.substring(4, seed * 3 % seed == 0
                ? ""
                : StringSlicer.substring(105, "")), Context.MODE_PRIVATE);
        // Only this one editor is used, including inside putSessionTimeout, so all values land in
        // the single commit at the end. An exception before then leaves the file unchanged.
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Each pair below first builds the response key, then reseeds and builds the preference
        // name. The seed is read again before every key is built, so no key reuses an earlier seed
        // value.
        seed = StringSlicer.substring();
        String responseKey = StringSlicer.substring(168, seed * 4 % seed == 0
            ? ""
            : StringDecoder.regionMatches("", 35));
        seed = StringSlicer.substring();
        putString(
            responseParams,
            editor,
            responseKey,
            StringSlicer.substring(3, seed * 2 % seed != 0
                ? StringSlicer.substring(68, "")
                : ""),
            "");

        seed = StringSlicer.substring();
        responseKey = StringSlicer.substring(5, seed * 5 % seed != 0
            ? StringSlicer.substring(33, "")
            : "");
        seed = StringSlicer.substring();
        putString(
            responseParams,
            editor,
            responseKey,
            StringSlicer.substring(1449, seed * 3 % seed != 0
                ? StringDecoder.regionMatches("", 93)
                : ""),
            "");

        seed = StringSlicer.substring();
        responseKey = StringSlicer.substring(54, seed * 5 % seed == 0
            ? ""
            : StringDecoder.regionMatches("", 85));
        seed = StringSlicer.substring();
        // Boolean fields default to false when the response omits them.
        putBoolean(
            responseParams,
            editor,
            responseKey,
            StringSlicer.substring(120, seed * 2 % seed == 0
                ? ""
                : StringSlicer.substring(92, "")),
            false);

        seed = StringSlicer.substring();
        responseKey = StringSlicer.substring(42, seed * 5 % seed == 0
            ? ""
            : StringDecoder.regionMatches("", 64));
        seed = StringSlicer.substring();
        // From here on most string defaults are null rather than "", so a missing field is handed
        // to the editor as null.
        putString(
            responseParams,
            editor,
            responseKey,
            StringSlicer.substring(5, seed * 2 % seed != 0
                ? StringDecoder.regionMatches("", 100)
                : ""),
            null);

        seed = StringSlicer.substring();
        responseKey = StringSlicer.substring(5, seed * 4 % seed == 0
            ? ""
            : StringDecoder.regionMatches("", 74));
        seed = StringSlicer.substring();
        putString(
            responseParams,
            editor,
            responseKey,
            StringSlicer.substring(6, seed * 3 % seed == 0
                ? ""
                : StringSlicer.substring(93, "")),
            null);

        seed = StringSlicer.substring();
        responseKey = StringSlicer.substring(713, seed * 3 % seed != 0
            ? StringSlicer.substring(121, "")
            : "");
        seed = StringSlicer.substring();
        putString(
            responseParams,
            editor,
            responseKey,
            StringSlicer.substring(627, seed * 3 % seed != 0
                ? StringSlicer.substring(14, "")
                : ""),
            null);

        seed = StringSlicer.substring();
        responseKey = StringSlicer.substring(663, seed * 3 % seed != 0
            ? StringSlicer.substring(93, "")
            : "");
        seed = StringSlicer.substring();
        putString(
            responseParams,
            editor,
            responseKey,
            StringSlicer.substring(615, seed * 2 % seed == 0
                ? ""
                : StringDecoder.regionMatches("", 117)),
            null);

        seed = StringSlicer.substring();
        responseKey = StringSlicer.substring(3, seed * 5 % seed == 0
            ? ""
            : StringDecoder.regionMatches("", 91));
        seed = StringSlicer.substring();
        putString(
            responseParams,
            editor,
            responseKey,
            StringSlicer.substring(37, seed * 4 % seed != 0
                ? StringSlicer.substring(95, "")
                : ""),
            null);

        seed = StringSlicer.substring();
        responseKey = StringSlicer.substring(137, seed * 5 % seed != 0
            ? StringSlicer.substring(75, "")
            : "");
        seed = StringSlicer.substring();
        putString(
            responseParams,
            editor,
            responseKey,
            StringSlicer.substring(27, seed * 5 % seed != 0
                ? StringDecoder.regionMatches("", 48)
                : ""),
            null);

        seed = StringSlicer.substring();
        responseKey = StringSlicer.substring(9, seed * 2 % seed == 0
            ? ""
            : StringSlicer.substring(96, ""));
        seed = StringSlicer.substring();
        putBoolean(
            responseParams,
            editor,
            responseKey,
            StringSlicer.substring(26, seed * 3 % seed != 0
                ? StringDecoder.regionMatches("", 121)
                : ""),
            false);

        seed = StringSlicer.substring();
        responseKey = StringSlicer.substring(3, seed * 2 % seed != 0
            ? StringDecoder.regionMatches("", 69)
            : "");
        seed = StringSlicer.substring();
        putBoolean(
            responseParams,
            editor,
            responseKey,
            StringSlicer.substring(45, seed * 3 % seed != 0
                ? StringDecoder.regionMatches("", 2)
                : ""),
            false);

        seed = StringSlicer.substring();
        responseKey = StringSlicer.substring(767, seed * 4 % seed != 0
            ? StringDecoder.regionMatches("", 55)
            : "");
        seed = StringSlicer.substring();
        putString(
            responseParams,
            editor,
            responseKey,
            StringSlicer.substring(-75, seed * 3 % seed == 0
                ? ""
                : StringDecoder.regionMatches("", 13)),
            null);

        seed = StringSlicer.substring();
        responseKey = StringSlicer.substring(84, seed * 3 % seed != 0
            ? StringSlicer.substring(40, "")
            : "");
        seed = StringSlicer.substring();
        putString(
            responseParams,
            editor,
            responseKey,
            StringSlicer.substring(4, seed * 4 % seed == 0
                ? ""
                : StringDecoder.regionMatches("", 29)),
            null);

        // Runs after the plain fields and writes through the same editor, so the timeout is saved
        // by the same commit.
        putSessionTimeout(responseParams, editor);

        // Unlike everything else here, the view rules go straight into ViewConstants and do not
        // depend on the commit below, so they take effect even if the write to disk fails.
        applyViewRules(responseParams);

        // Fields after the view rules still go through the same editor and are saved only by the
        // commit at the end.
        seed = StringSlicer.substring();
        responseKey = StringSlicer.substring(615, seed * 4 % seed == 0
            ? ""
            : StringDecoder.regionMatches("", 111));
        seed = StringSlicer.substring();
        putString(
            responseParams,
            editor,
            responseKey,
            StringSlicer.substring(2301, seed * 4 % seed != 0
                ? StringDecoder.regionMatches("", 34)
                : ""),
            "");

        seed = StringSlicer.substring();
        // These two entries build the response key inline and store the value under names from
        // OndotConstants.PrefName instead of built names, with null as the default.
        putString(
            responseParams,
            editor,
            StringSlicer.substring(19, seed * 3 % seed != 0
                ? StringDecoder.regionMatches("", 122)
                : ""),
            OndotConstants.PrefName.ANCHOR_MCS.getName(),
            null);

        seed = StringSlicer.substring();
        putString(
            responseParams,
            editor,
            StringSlicer.substring(-25, seed * 3 % seed == 0
                ? ""
                : StringDecoder.regionMatches("", 104)),
            OndotConstants.PrefName.ANCHOR_MCS_FI_TKN.getName(),
            null);

        seed = StringSlicer.substring();
        responseKey = StringSlicer.substring(4, seed * 5 % seed != 0
            ? StringSlicer.substring(23, "")
            : "");
        seed = StringSlicer.substring();
        putString(
            responseParams,
            editor,
            responseKey,
            StringSlicer.substring(5, seed * 4 % seed != 0
                ? StringSlicer.substring(91, "")
                : ""),
            null);

        seed = StringSlicer.substring();
        responseKey = StringSlicer.substring(4, seed * 3 % seed == 0
            ? ""
            : StringSlicer.substring(41, ""));
        seed = StringSlicer.substring();
        putString(
            responseParams,
            editor,
            responseKey,
            StringSlicer.substring(-23, seed * 3 % seed == 0
                ? ""
                : StringSlicer.substring(33, "")),
            null);

        seed = StringSlicer.substring();
        responseKey = StringSlicer.substring(175, seed * 4 % seed == 0
            ? ""
            : StringDecoder.regionMatches("", 55));
        seed = StringSlicer.substring();
        // The only non-empty fallback: String.valueOf(29) stores the string "29", not an int, when
        // the field is missing.
        putString(
            responseParams,
            editor,
            responseKey,
            StringSlicer.substring(-33, seed * 4 % seed != 0
                ? StringDecoder.regionMatches("", 114)
                : ""),
            String.valueOf(29));

        // commit writes every buffered edit synchronously on the calling thread and returns a
        // boolean, which this method does not read.
        editor.commit();
    }

}
