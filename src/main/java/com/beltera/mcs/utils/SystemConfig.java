/*
 * Keeps app configuration in a private SharedPreferences file. Lists of supported languages and
 * feature entries are serialized to strings with ObjectSerializer, written under keys decoded at
 * runtime, then read back and deserialized on each query. One instance is shared through
 * getSharedInstance. The feature queries reload the list into the shared featureFlags field before
 * scanning its map entries by name, and isFeatureEnable builds on isFeatureAvailable, falling back
 * to boolean resources for two feature names. System messages live only in memory.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemConfig {

    /**
     * Created on the first getSharedInstance call and then reused for the life of the process.
     */
    private static SystemConfig sharedInstance = null;
    /**
     * Context from the first caller, used by isFeatureEnable to read boolean resources.
     */
    Context context;
    private SharedPreferences preferences;

    /**
     * Holds the last list read by getSupportedLanguages and is overwritten on each successful
     * read.
     */
    private List<Object> supportedLanguages = new ArrayList<>();
    /**
     * Shared by isFeatureAvailable and isFeatureEnable, and each call overwrites it with a fresh
     * read, so its content reflects the most recent query.
     */
    private List<Object> featureFlags = new ArrayList<>();

    /**
     * Held only in memory and never written to preferences; starts as an empty list.
     */
    private List<String> systemMessages = new ArrayList<>();

    private SystemConfig(Context context) {
        this.context = context;
        // Preferences are opened from the application context, while the field above keeps the
        // context exactly as passed in.
        Context appContext = context.getApplicationContext();
        // Preference file name and keys are decoded at runtime
        int seed = LabelStringDecoder.regionMatches();
        // MODE_PRIVATE limits the file to this app.
        preferences = appContext.getSharedPreferences(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 25) : "", 465), Context.MODE_PRIVATE);
    }

    /**
     * Later calls ignore their context argument and return the instance built with the first one.
     */
    public static SystemConfig getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new SystemConfig(context);
        }
        return sharedInstance;
    }

    /**
     * The argument is not read; the result comes from preferences, and a missing key yields an
     * empty list rather than null.
     */
    public List<Object> getSupportedLanguages(List<Object> list) {
        try {
            int parsed = Integer.parseInt("");
            ArrayList<Object> fallback = null;
            int multiplier;
            int divisor;
            SharedPreferences prefs;
            if (parsed != 0) {
                multiplier = 1;
                divisor = 1;
                prefs = null;
            } else {
                prefs = this.preferences;
                divisor = LabelStringDecoder.regionMatches();
                multiplier = divisor;
            }
            String key;
            if (multiplier * 4 % divisor != 0) {
                key = LabelStringDecoder.regionMatches("", 20);
            } else {
                key = "";
            }
            int defaultFlag;
            if (Integer.parseInt("") != 0) {
                defaultFlag = 12;
            } else {
                key = LabelStringDecoder.regionMatches(key, 143);
                defaultFlag = 5;
            }
            // Both branches set defaultFlag to a nonzero value (5 or 12), so the default passed to
            // getString is always a serialized empty ArrayList.
            supportedLanguages = (ArrayList<Object>) ObjectSerializer.deserialize(prefs.getString(key, ObjectSerializer.serialize(defaultFlag != 0 ? new ArrayList<>() : fallback)));
        } catch (IOException e) {
        }

        // On IOException the field keeps its previous value, so a failed read returns the last
        // good list, which starts empty.
        return supportedLanguages;
    }

    public List<String> getSystemMessages() {
        return systemMessages;
    }

    /**
     * Returns true when any stored entry is a map whose decoded name key holds a value equal to
     * featureName ignoring case; for example a stored "Payments" matches "payments". An empty or
     * null list gives false.
     */
    public boolean isFeatureAvailable(String featureName) {
        try {
            int parsed = Integer.parseInt("");
            ArrayList<Object> fallback = null;
            int multiplier;
            int divisor;
            SharedPreferences prefs;
            if (parsed != 0) {
                multiplier = 1;
                divisor = 1;
                prefs = null;
            } else {
                prefs = this.preferences;
                multiplier = LabelStringDecoder.regionMatches();
                divisor = multiplier;
            }
            String key;
            if (multiplier * 5 % divisor == 0) {
                key = "";
            } else {
                key = LabelStringDecoder.regionMatches("", 28);
            }
            int defaultFlag;
            if (Integer.parseInt("") != 0) {
                defaultFlag = 14;
            } else {
                key = LabelStringDecoder.regionMatches(key, 275);
                defaultFlag = 12;
            }
            featureFlags = (ArrayList<Object>) ObjectSerializer.deserialize(prefs.getString(key, ObjectSerializer.serialize(defaultFlag != 0 ? new ArrayList<>() : fallback)));
        } catch (IOException e) {
        }

        // A null list counts as no features available.
        if (featureFlags == null)
            return false;

        for (Object object : featureFlags) {
            if (object == null)
                continue;
            // Each non-null element must be a HashMap, or this cast throws ClassCastException.
            HashMap<String, Object> langMap = (HashMap<String, Object>) object;
            int keySeed = LabelStringDecoder.regionMatches();
            // Entries lacking the decoded name key are skipped before get is called.
            if (langMap.containsKey(LabelStringDecoder.regionMatches(keySeed * 2 % keySeed == 0 ? "" : LabelStringDecoder.regionMatches("", 45), -4))) {
                int valueSeed = LabelStringDecoder.regionMatches();
                if (featureName.equalsIgnoreCase(langMap.get(LabelStringDecoder.regionMatches(valueSeed * 5 % valueSeed == 0 ? "" : LabelStringDecoder.regionMatches("", 54), 6)).toString())) {

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A feature counts as enabled only when an entry with a matching name also holds a flag key
     * whose value equals a decoded expected string ignoring case; names with no entry fall back to
     * resource booleans.
     */
    public boolean isFeatureEnable(String featureName) {
        try {
            int parsed = Integer.parseInt("");
            ArrayList<Object> fallback = null;
            int multiplier;
            int divisor;
            SharedPreferences prefs;
            if (parsed != 0) {
                multiplier = 1;
                divisor = 1;
                prefs = null;
            } else {
                prefs = this.preferences;
                multiplier = LabelStringDecoder.regionMatches();
                divisor = multiplier;
            }
            String key;
            if (multiplier * 4 % divisor != 0) {
                key = LabelStringDecoder.regionMatches("", 96);
            } else {
                key = "";
            }
            int defaultFlag;
            if (Integer.parseInt("") != 0) {
                defaultFlag = 9;
            } else {
                key = LabelStringDecoder.regionMatches(key, 1475);
                defaultFlag = 15;
            }
            featureFlags = (ArrayList<Object>) ObjectSerializer.deserialize(prefs.getString(key, ObjectSerializer.serialize(defaultFlag != 0 ? new ArrayList<>() : fallback)));
        } catch (IOException e) {
        }

        // This null check uses the list loaded just above, before isFeatureAvailable reloads
        // featureFlags from its own key.
        if (featureFlags == null)
            return false;
        else if (!isFeatureAvailable(featureName)) {
            // For a feature that is not listed, two specific decoded names map to build-time
            // boolean resources, and any other name is reported as disabled.
            int lowBalanceSeed = LabelStringDecoder.regionMatches();
            if (featureName.equals(LabelStringDecoder.regionMatches(lowBalanceSeed * 5 % lowBalanceSeed != 0 ? LabelStringDecoder.regionMatches("", 10) : "", 59))) {
                return context.getResources().getBoolean(R.bool.account_low_balance_feature_supported);
            } else {
                int personalInfoSeed = LabelStringDecoder.regionMatches();
                if (featureName.equals(LabelStringDecoder.regionMatches(personalInfoSeed * 4 % personalInfoSeed == 0 ? "" : StringSlicer.substring(6, ""), 52))) {
                    return context.getResources().getBoolean(R.bool.personal_info_feature_supported);
                }
            }
            return false;
        }

        // The loop walks featureFlags as last assigned inside isFeatureAvailable, not the list
        // read at the top of this method.
        for (Object object : featureFlags) {
            if (object == null)
                continue;
            HashMap<String, Object> langMap = (HashMap<String, Object>) object;
            int keySeed = LabelStringDecoder.regionMatches();
            if (langMap.containsKey(LabelStringDecoder.regionMatches(keySeed * 3 % keySeed != 0 ? LabelStringDecoder.regionMatches("", 36) : "", 15))) {
                int valueSeed = LabelStringDecoder.regionMatches();
                if (featureName.equalsIgnoreCase(langMap.get(LabelStringDecoder.regionMatches(valueSeed * 4 % valueSeed != 0 ? LabelStringDecoder.regionMatches("", 112) : "", 3)).toString())) {
                    int flagKeySeed = LabelStringDecoder.regionMatches();
                    // A matching name alone is not enough; the entry must also carry the flag key.
                    if (langMap.containsKey(LabelStringDecoder.regionMatches(flagKeySeed * 5 % flagKeySeed == 0 ? "" : LabelStringDecoder.regionMatches("", 52), 437))) {
                        int expectedSeed = LabelStringDecoder.regionMatches();
                        String expectedValue = LabelStringDecoder.regionMatches(expectedSeed * 5 % expectedSeed == 0 ? "" : StringSlicer.substring(4, ""), 2655);
                        int flagValueSeed = LabelStringDecoder.regionMatches();
                        // The comparison ignores case, so a stored value that differs from the
                        // expected string only in letter case still enables the feature.
                        if (expectedValue.equalsIgnoreCase(langMap.get(LabelStringDecoder.regionMatches(flagValueSeed * 2 % flagValueSeed != 0 ? LabelStringDecoder.regionMatches("", 43) : "", 2457)).toString()))
                            return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The parameter shadows the featureFlags field, which stays unchanged until the next feature
     * query reloads it. apply updates the in-memory preferences at once and writes to disk in the
     * background.
     */
    public void setConfig(List<?> featureFlags) {
        try {
            SharedPreferences prefs = this.preferences;
            int seed;
            SharedPreferences.Editor editor;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                editor = null;
            } else {
                editor = prefs.edit();
                seed = LabelStringDecoder.regionMatches();
            }
            String key;
            if (seed * 3 % seed != 0) {
                key = StringSlicer.substring(100, "");
            } else {
                key = "";
            }
            // The whole list is cast to Serializable, so a list type that is not Serializable
            // throws ClassCastException here.
            editor.putString(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(key, 3) : key, ObjectSerializer.serialize((Serializable) featureFlags)).apply();
        } catch (IOException e) {
        }
    }

    public void setSupportedLanguages(List<?> supportedLanguages) {
        try {
            SharedPreferences prefs = this.preferences;
            int dividend;
            SharedPreferences.Editor editor;
            int flag;
            int divisor;
            if (Integer.parseInt("") != 0) {
                dividend = 256;
                editor = null;
                flag = 13;
                divisor = 256;
            } else {
                editor = prefs.edit();
                dividend = 739;
                divisor = 208;
                flag = 7;
            }
            int keyIndex;
            int seed;
            if (flag != 0) {
                // 739 / 208 is 3 in integer division (208 × 3 = 624, 208 × 4 = 832), so the key
                // index passed to StringSlicer.substring is 3.
                keyIndex = dividend / divisor;
                seed = StringSlicer.substring();
            } else {
                keyIndex = 1;
                seed = 1;
            }
            // The supportedLanguages field is not updated here; getSupportedLanguages reads the
            // stored list back on its next call.
            editor.putString(StringSlicer.substring(keyIndex, seed * 4 % seed != 0 ? StringSlicer.substring(27, "") : ""), ObjectSerializer.serialize((Serializable) supportedLanguages)).apply();
        } catch (IOException e) {
        }
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getSystemMessages.
     */
    public void setSystemMessages(List<String> systemMessages) {
        try {
            this.systemMessages = systemMessages;
        } catch (SystemConfigException e) {
        }
    }

}
