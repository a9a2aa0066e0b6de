/*
 * Keeps card-level feature settings and answers whether a named feature is present or switched on.
 * A single shared instance, built from the application context, reads a digit string and two
 * matching string arrays (feature names and bit positions) from app resources, and opens a private
 * SharedPreferences store. setConfig serializes a supplied feature list into that store under one
 * key, and the two instance isFeatureEnable/isFeatureAvailable checks read it back on each call
 * and scan its map entries for a name that matches, ignoring case. isLocalConfiguredFeatureEnable
 * instead reads one digit of the resource string, and the static helpers apply the same matching
 * to a map or list passed in directly.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Card level supported feature configuration.
 */
public class CardSupportedConfig {
    /**
     * Created on first use by getSharedInstance and returned unchanged on every later call.
     */
    private static CardSupportedConfig sharedInstance;
    Context context;
    /**
     * Digit string read from resources; isLocalConfiguredFeatureEnable treats each character as
     * one flag, counted from the right end.
     */
    private String cardLevelFeatureValue = "";
    /**
     * Parallel lists: the index of a name in bitmapValues picks the entry at the same index in
     * bitmapPositions, a decimal string giving that feature's position.
     */
    private ArrayList<String> bitmapValues = new ArrayList<>();
    private ArrayList<String> bitmapPositions = new ArrayList<>();
    /**
     * Holds the last list read from preferences; each call to the instance isFeatureEnable or
     * isFeatureAvailable replaces it.
     */
    private ArrayList<Object> features = new ArrayList<>();
    /**
     * Kept in memory only; it is not written to preferences, so it starts empty for each new
     * instance.
     */
    private String systemMessage = "";
    private SharedPreferences preferences;
    /**
     * setConfig writes under this key and both instance checks read under it, so all three stay in
     * step only while it is unchanged.
     */
    private String preferenceKey;

    private CardSupportedConfig(Context context) {
        int seed = StringSlicer.predicateSeed();
        preferenceKey = StringSlicer.decode(3111,
                seed * 3 % seed != 0 ? StringSlicer.decode(8, "") : "");
        // The context must be stored before loadResourceConfig runs, because that method reads
        // resources through this field.
        this.context = context;
        int seed1 = StringSlicer.predicateSeed();
        preferences = context.getApplicationContext().getSharedPreferences(StringSlicer.decode(3,
                seed1 * 5 % seed1 == 0 ? "" : StringSlicer.decode(70, "")), Context.MODE_PRIVATE);
        loadResourceConfig();
    }

    /**
     * Fills cardLevelFeatureValue, bitmapValues and bitmapPositions from app resources.
     */
    private void loadResourceConfig() {
        String parsed = "";
        int junk = Integer.parseInt("");
        ArrayList<String> fallback = null;
        int flag;
        String pending;
        int stringId;
        Resources resources;
        if (junk != 0) {
            flag = 9;
            pending = "";
            stringId = 1;
            resources = null;
        } else {
            resources = context.getResources();
            stringId = R.string.app_supportedfeature_cardLevelSupportedFeature_value;
            pending = "";
            flag = 2;
        }
        if (flag != 0) {
            cardLevelFeatureValue = resources.getString(stringId);
        } else {
            parsed = pending;
        }
        bitmapValues = Integer.parseInt(parsed) == 0
                ? new ArrayList<String>(Arrays.asList(context.getResources().getStringArray(R.array.app_supportedfeature_bitmap_values)))
                : fallback;
        // This array must list positions in the same order as the names array, since lookups pair
        // them by index.
        bitmapPositions = new ArrayList<String>(Arrays.asList(context.getResources().getStringArray(R.array.app_supportedfeature_bitmapPosition_values)));
    }

    /**
     * Gets card supported features.
     *
     * @return the card supported features
     */
    public static List<Object> getCardSupportedFeatures(Map<String, Object> dict) {
        // Returns null for a null map, or when the looked-up value is missing or is neither an
        // array nor a Collection.
        if (dict == null) {
            return null;
        }
        List<Object> result = null;
        int seed = StringDecoder.predicateSeed();
        Object cf = dict.get(StringDecoder.decode(seed * 2 % seed != 0
                ? StringDecoder.decode("", 63) : "", -10));
        // An array is wrapped by Arrays.asList, giving a fixed-size view backed by that array; a
        // Collection is copied into a new ArrayList.
        if (cf != null && cf.getClass().isArray())
            result = Arrays.asList((Object[]) cf);
        else if (cf instanceof Collection)
            result = new ArrayList<>((Collection<?>) cf);
        return result;
    }

    /**
     * Is feature enable boolean.
     *
     * @return the boolean
     */
    public static boolean isFeatureEnable(String s, List<Object> list) {
        // The list must not be null, and every non-null entry must be a HashMap because each one
        // is cast; null entries are skipped.
        boolean enable = false;
        for (Object object : list) {
            if (object == null) {
                continue;
            }
            HashMap<String, Object> hashMap = (HashMap<String, Object>) object;
            int seed = StringDecoder.predicateSeed();
            if (!hashMap.containsKey(StringDecoder.decode(seed * 4 % seed == 0
                    ? "" : StringSlicer.decode(31, ""), 50))) {
                continue;
            }
            int seed1 = StringDecoder.predicateSeed();
            // The stored value is compared by its toString text, ignoring case, so only its text
            // matters and not its type.
            if (!s.equalsIgnoreCase(hashMap.get(StringDecoder.decode(seed1 * 3 % seed1 != 0
                    ? StringSlicer.decode(79, "") : "", 637)).toString())) {
                continue;
            }
            int seed2 = StringDecoder.predicateSeed();
            if (!hashMap.containsKey(StringDecoder.decode(seed2 * 2 % seed2 == 0
                    ? "" : StringSlicer.decode(51, ""), 71))) {
                continue;
            }
            int seed3 = StringDecoder.predicateSeed();
            String trueValue = StringDecoder.decode(seed3 * 5 % seed3 != 0
                    ? StringDecoder.decode("", 7) : "", 1295);
            int seed4 = StringDecoder.predicateSeed();
            // The first entry whose name matches and whose status text equals the decoded marker
            // stops the loop with true; if none does, the result stays false.
            if (trueValue.equalsIgnoreCase(hashMap.get(StringDecoder.decode(seed4 * 5 % seed4 != 0
                    ? StringSlicer.decode(47, "") : "", 12)).toString())) {
                enable = true;
                break;
            }
        }
        return enable;
    }

    /**
     * Gets Config instance
     *
     * @return the shared instance
     */
    public static CardSupportedConfig getSharedInstance(Context context) {
        if (sharedInstance == null) {
            // The application context is stored, so the shared instance never keeps an activity
            // alive.
            sharedInstance = new CardSupportedConfig(context.getApplicationContext());
        }
        return sharedInstance;
    }

    /**
     * Returns true is feature is enabled
     *
     * @return the boolean
     */
    public boolean isFeatureEnable(String s) {
        // Reload the stored feature list before matching
        try {
            int junk = Integer.parseInt("");
            ArrayList<Object> emptyFallback = null;
            int flag;
            SharedPreferences prefs;
            String key;
            if (junk != 0) {
                flag = 15;
                prefs = null;
                key = null;
            } else {
                prefs = preferences;
                key = preferenceKey;
                flag = 14;
            }
            // The default for getString is a serialized empty list, so when nothing has been saved
            // the scan finds no entries and the method returns false; on IOException features
            // keeps its previous contents.
            features = (ArrayList<Object>) ObjectSerializer.deserialize(prefs.getString(key,
                    ObjectSerializer.serialize(flag != 0 ? new ArrayList<Object>() : emptyFallback)));
        } catch (IOException e) {
        }
        // Same matching as the static isFeatureEnable, but against the list read back from
        // preferences, returning true at the first entry whose name and status both match.
        if (features != null) {
            for (Object object : features) {
                if (object == null) {
                    continue;
                }
                HashMap<String, Object> hashMap = (HashMap<String, Object>) object;
                int seed = StringSlicer.predicateSeed();
                int guard = seed * 5 % seed;
                String nameKeyMask = "";
                if (!hashMap.containsKey(StringSlicer.decode(3,
                        guard != 0 ? StringSlicer.decode(79, "") : ""))) {
                    continue;
                }
                int seed1 = StringSlicer.predicateSeed();
                if (seed1 * 5 % seed1 != 0) {
                    nameKeyMask = StringDecoder.decode("", 18);
                }
                if (!s.equalsIgnoreCase(hashMap.get(StringSlicer.decode(3, nameKeyMask)).toString())) {
                    continue;
                }
                int seed2 = StringSlicer.predicateSeed();
                if (!hashMap.containsKey(StringSlicer.decode(-97,
                        seed2 * 4 % seed2 != 0 ? StringDecoder.decode("", 58) : ""))) {
                    continue;
                }
                int junk = Integer.parseInt("");
                boolean enabled = true;
                int dividend;
                int divisor;
                int trueKeyIndex;
                if (junk != 0) {
                    dividend = 1;
                    divisor = 1;
                    trueKeyIndex = 1;
                } else {
                    dividend = StringSlicer.predicateSeed();
                    trueKeyIndex = 5;
                    divisor = dividend;
                }
                String trueValue = StringSlicer.decode(trueKeyIndex,
                        dividend * 3 % divisor != 0 ? StringSlicer.decode(96, "") : "");
                int seed3 = StringSlicer.predicateSeed();
                if (trueValue.equalsIgnoreCase(hashMap.get(StringSlicer.decode(3,
                        seed3 * 4 % seed3 != 0 ? StringDecoder.decode("", 93) : "")).toString())) {
                    return enabled;
                }
            }
        }
        return false;
    }

    /**
     * Is feature available boolean.
     *
     * @return the boolean
     */
    public boolean isFeatureAvailable(String s) {
        // Reload the stored feature list before matching
        try {
            int junk = Integer.parseInt("");
            ArrayList<Object> emptyFallback = null;
            int flag;
            SharedPreferences prefs;
            String key;
            if (junk != 0) {
                flag = 14;
                prefs = null;
                key = null;
            } else {
                prefs = preferences;
                key = preferenceKey;
                flag = 3;
            }
            // Reads the stored list the same way as isFeatureEnable, with an empty list as the
            // default when nothing is saved.
            features = (ArrayList<Object>) ObjectSerializer.deserialize(prefs.getString(key,
                    ObjectSerializer.serialize(flag != 0 ? new ArrayList<Object>() : emptyFallback)));
        } catch (IOException e) {
        }
        // Only requires an entry that has the checked key and a name value equal to s ignoring
        // case; no status value is compared, so a listed but disabled feature still counts as
        // available.
        if (features != null) {
            for (Object object : features) {
                if (object == null) {
                    continue;
                }
                HashMap<String, Object> hashMap = (HashMap<String, Object>) object;
                int seed = StringSlicer.predicateSeed();
                if (!hashMap.containsKey(StringSlicer.decode(5,
                        seed * 4 % seed != 0 ? StringSlicer.decode(104, "") : ""))) {
                    continue;
                }
                int seed1 = StringSlicer.predicateSeed();
                if (!s.equalsIgnoreCase(hashMap.get(StringSlicer.decode(50,
                        seed1 * 2 % seed1 != 0 ? StringDecoder.decode("", 64) : "")).toString())) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Is local configured feature enable boolean.
     *
     * @return the boolean
     */
    public boolean isLocalConfiguredFeatureEnable(String s) {
        boolean enable = false;
        // indexOf gives -1 for an unknown name, which leaves the result false.
        if (bitmapValues.indexOf(s) > -1) {
            ArrayList<String> positions = bitmapPositions;
            int flag;
            int positionIndex;
            if (Integer.parseInt("") != 0) {
                flag = 14;
                positionIndex = 1;
            } else {
                positionIndex = bitmapValues.indexOf(s);
                flag = 6;
            }
            int pos;
            if (flag != 0) {
                pos = Integer.parseInt(positions.get(positionIndex));
            } else {
                pos = 1;
            }
            // Bit positions are counted from the right end of the value
            if (cardLevelFeatureValue.length() > pos)
                if (cardLevelFeatureValue.charAt((Integer.parseInt("") != 0 ? 1 : cardLevelFeatureValue.length()) - 1 - pos) != '0') {
                    enable = true;
                }
        }
        return enable;
    }

    /**
     * Is system message string.
     *
     * @return the string
     */
    public String isSystemMessage() {
        // Returns the in-memory message, an empty string until setSystemMessage is called.
        return systemMessage;
    }

    /**
     * Sets config.
     *
     * @param supportedFeatures Supported feature list
     */
    public void setConfig(List<Object> supportedFeatures) {
        // The list is cast to Serializable, so its runtime type must be serializable; on
        // IOException nothing is written and the previously stored list stays in place.
        try {
            SharedPreferences prefs = this.preferences;
            SharedPreferences.Editor editor;
            String key;
            if (Integer.parseInt("") != 0) {
                editor = null;
                key = null;
            } else {
                editor = prefs.edit();
                key = preferenceKey;
            }
            // commit writes synchronously, so a following isFeatureEnable or isFeatureAvailable
            // call reads the new list; its boolean result is not checked.
            editor.putString(key, ObjectSerializer.serialize((Serializable) supportedFeatures)).commit();
        } catch (IOException e) {
        }
    }

    /**
     * Sets system message.
     *
     * @param systemMessage the system message
     */
    public void setSystemMessage(String systemMessage) {
        try {
            // Stores the message on this instance only; nothing is persisted.
            this.systemMessage = systemMessage;
        } catch (CardSupportedConfig$ArrayOutOfBoundsException e) {
        }
    }
}
