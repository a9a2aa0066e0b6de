/*
 * Keeps a JSON document of dynamic-link assets in private SharedPreferences: getAssetData reads it
 * as a string and loadAssetMap parses it into a map. saveAssetData loads the saved map and uses
 * extractFirstNestedMap to pull the nested map from the first list element of both the saved and
 * the incoming map. It attaches the app's day and night color resources to one of those nested
 * maps, copies the incoming nested entries over the saved ones, and writes the result back. Color
 * values come from getResourceString, which switches to night-mode resources through
 * getNightModeResources. getInstance hands out one shared instance.
 */
package com.beltera.mcs.views.dynamiclink;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Handles dynamic link asset data. The data is stored as JSON in the shared preferences,
 * merged with earlier saved data and completed with the native default color values.
 */
public class DynamicLinkAssetHandler
{
    /**
     * Lazily created shared instance; it is assigned only inside getInstance while the class lock
     * is held.
     */
    private static DynamicLinkAssetHandler instance;
    /**
     * Used only by the catch blocks of extractFirstNestedMap and loadAssetMap to report failures.
     */
    private MCSLogger logger = new MCSLogger();

    /**
     * Extracts the nested map held by the first element of a list stored in the provided map.
     * If an exception occurs during the extraction, a debug message is logged.
     *
     * @param map the map from which to extract the nested map
     * @return the nested map, or null if the map is null, the list is empty or an exception occurs
     */
    private Map<String, Object> extractFirstNestedMap(Map<String, Object> map) {
        // Stays null unless the list has at least one element holding the nested key. The value
        // returned is the very object stored inside the map, so callers that write into it change
        // the enclosing map too.
        HashMap<String, Object> firstNestedMap = null;
        if (map != null) {
            try {
                // When check * 5 is a multiple of check, the second argument becomes the empty
                // string. For example, check = 3 gives 15 % 3 = 0, which selects "".
                int check = StringSlicer.substring();
                // The value under this key must be an ArrayList. A missing key gives null, and the
                // iterator() call then throws NullPointerException, which the catch below turns
                // into a null result.
                Object entries = map.get(StringSlicer.substring(79,
                        check * 5 % check == 0 ? "" : StringSlicer.substring(24, "")));
                Iterator<?> iterator;
                if (Integer.parseInt("") != 0) {
                    iterator = null;
                } else {
                    iterator = ((ArrayList<?>) entries).iterator();
                }
                // Only the first element is examined. An empty list leaves the result null.
                if (iterator.hasNext()) {
                    // The element must be a HashMap; any other type throws ClassCastException and
                    // falls into the catch.
                    HashMap<String, Object> nestedMap = (HashMap<String, Object>) iterator.next();
                    int nestedCheck = StringSlicer.substring();
                    firstNestedMap = (HashMap<String, Object>) nestedMap.get(StringSlicer.substring(21,
                            nestedCheck * 4 % nestedCheck == 0 ? "" : StringSlicer.substring(23, "")));
                }
            } catch (Exception e) {
                // Every failure, whether a missing key, a wrong type or a null element, ends here.
                // It is logged at debug level and the method still returns null rather than
                // propagating.
                MCSLogger log;
                int tagKey;
                if (Integer.parseInt("") != 0) {
                    log = null;
                    tagKey = 0;
                } else {
                    log = logger;
                    tagKey = 76;
                }
                int tagCheck = StringSlicer.substring();
                String tag = StringSlicer.substring(tagKey,
                        tagCheck * 4 % tagCheck == 0 ? "" : StringDecoder.regionMatches("", 118));
                int messageKey;
                if (Integer.parseInt("") != 0) {
                    messageKey = 1;
                } else {
                    messageKey = 6;
                }
                int messageCheck = StringSlicer.substring();
                // Logs a fixed message with the tag chosen above; the exception itself is not
                // included.
                log.debug(tag, StringSlicer.substring(messageKey,
                        messageCheck * 2 % messageCheck != 0 ? StringSlicer.substring(26, "") : ""));
            }
        }
        return firstNestedMap;
    }

    /**
     * Adds the native (android) default color configuration to a nested map
     * of the provided configuration map.
     *
     * @param context      the context to retrieve resources from
     * @param configMap    the configuration map to add native default colors to
     */
    private void addNativeDefaults(Context context, Map<String, Object> configMap) {
        // A null or empty map is left untouched.
        if (configMap != null && !configMap.isEmpty()) {
            int check = StringDecoder.regionMatches();
            // The presence check, the non-null check and the fetch each build their lookup key
            // separately from StringDecoder.regionMatches. The nested map is written only when
            // both checks pass.
            if (configMap.containsKey(StringDecoder.regionMatches(check * 4 % check != 0
                    ? StringSlicer.substring(103, "") : "", 3))) {
                check = StringDecoder.regionMatches();
                if (configMap.get(StringDecoder.regionMatches(check * 4 % check != 0
                        ? StringDecoder.regionMatches("", 114) : "", 5)) != null) {
                    check = StringDecoder.regionMatches();
                    // The nested value must be a HashMap. Otherwise the cast throws
                    // ClassCastException, and nothing in this method catches it.
                    HashMap<String, Object> nestedConfig = (HashMap<String, Object>) configMap.get(StringDecoder.regionMatches(check * 3 % check != 0
                            ? StringDecoder.regionMatches("", 7) : "", -18));
                    check = StringDecoder.regionMatches();
                    // Puts a freshly built color config, replacing any earlier value under that
                    // key. The nested map lives inside the map that saveAssetData later
                    // serializes, so this insert ends up in the stored JSON.
                    nestedConfig.put(StringDecoder.regionMatches(check * 3 % check != 0
                            ? StringDecoder.regionMatches("", 89) : "", 301), getNativeDefaultColorConfig(context));
                }
            }
        }
    }

    /**
     * Retrieves a string resource by name, using the night mode resources if requested.
     * Values longer than 7 characters lose their first 3 characters and are upper-cased.
     *
     * @param context       The application context.
     * @param resourceId    The name of the resource to retrieve.
     * @param isNight       A boolean flag indicating whether to use the night mode resources.
     * @return The string resource value, or an empty string if the resource is not found.
     */

    private String getResourceString(Context context, String resourceId, boolean isNight)
    {
        // Day resources are used unless isNight asks for the night-mode set.
        Resources resources = context.getResources();
        if (isNight)
        {
            resources = getNightModeResources(context);
        }
        String id = resourceId;
        int check = StringSlicer.substring();
        // getIdentifier resolves the name within the app's package and returns 0 when no such
        // resource exists. The value then stays empty.
        int resId = resources.getIdentifier(id, StringSlicer.substring(1219,
                check * 4 % check == 0 ? "" : StringSlicer.substring(87, "")), context.getPackageName());
        String value = "";
        if(resId > 0)
        {
            value = resources.getString(resId);
        }
        // Long values are trimmed and upper-cased. For example, "#ff112233" (9 chars) becomes
        // "112233". A 7-char value such as "#aabbcc" is returned unchanged, lowercase included.
        if(!TextUtils.isEmpty(value) && value.length() > 7)
        {
            StringBuilder builder = new StringBuilder();
            if (Integer.parseInt("") == 0)
            {
                // The builder starts empty, so the result is just the trimmed, upper-cased value.
                builder.append("");
            }
            value = builder.append(value.substring(3).toUpperCase(Locale.ROOT)).toString();
        }
        return value;
    }

    /**
     * Retrieves the resources for a Context in night mode.
     * The night mode is set on the configuration of the given context's resources.
     *
     * @param context The application context.
     * @return The resources for the Context in night mode.
     */

    private Resources getNightModeResources(Context context)
    {
        Resources resources = context.getResources();
        Configuration configuration = null;
        if (Integer.parseInt("") != 0)
        {
            configuration = null;
        }
        else
        {
            // Assigning uiMode replaces the whole field, type bits included, on the configuration
            // held by the context's resources. getNativeDefaultColorConfig restores the old value
            // once all lookups are done.
            configuration = resources.getConfiguration();
            configuration.uiMode = Configuration.UI_MODE_NIGHT_YES;
        }
        // createConfigurationContext yields a context whose resources resolve night-qualified
        // values. A new one is built on every night lookup.
        Context c = context.createConfigurationContext((configuration));
        return c.getResources();
    }


    /**
     * Returns the saved asset json data as a map.
     * Returns null if the data cannot be parsed.
     */

    private Map<String, Object> loadAssetMap(Context context)
    {
        // Null when nothing has been saved yet.
        String assetData = getAssetData(context);
        Map<String, Object> assetMap = null;
        try
        {
            // Any parse failure is caught below, so callers only ever see a map or null.
            assetMap = OndotJSONUtils.toMap(assetData);
        }
        catch (Exception e)
        {
            MCSLogger log;
            int tagKey;
            if (Integer.parseInt("") != 0)
            {
                log = null;
                tagKey = 0;
            }
            else
            {
                log = logger;
                tagKey = 11;
            }
            int tagCheck = StringSlicer.substring();
            String tag = StringSlicer.substring(tagKey,
                    tagCheck * 2 % tagCheck == 0 ? "" : StringSlicer.substring(58, ""));
            StringBuilder builder = null;
            if (Integer.parseInt("") == 0)
            {
                builder = new StringBuilder();
            }
            int messageCheck = 1;
            int factor = 1;
            int divisor = 1;
            if (Integer.parseInt("") == 0)
            {
                messageCheck = StringSlicer.substring();
                factor = 4;
                divisor = messageCheck;
            }
            // The logged text is a fixed prefix followed by the exception message, written at
            // error level.
            log.error(tag, builder.append(StringSlicer.substring(225,
                    messageCheck * factor % divisor == 0 ? "" : StringSlicer.substring(3, ""))).append(e.getMessage()).toString());
            // Callers treat null as "no saved data"; saveAssetData then falls back to the incoming
            // map.
            assetMap = null;
        }
        return assetMap;
    }

    /**
     * No comment on the declaration itself: the class lock makes concurrent first calls create
     * exactly one instance, and later calls return it.
     */
    public static DynamicLinkAssetHandler getInstance()
    {
        synchronized (DynamicLinkAssetHandler.class)
        {
            if (instance == null)
            {
                instance = new DynamicLinkAssetHandler();
            }
        }
        return instance;
    }


    /**
     * Get asset data from sharedPreferences.
     */
    public String getAssetData(Context context)
    {
        // The preference file is opened in MODE_PRIVATE.
        int check = StringDecoder.regionMatches();
        SharedPreferences sharedPref = context.getSharedPreferences(StringDecoder.regionMatches(check * 3 % check != 0
                ? StringDecoder.regionMatches("", 48) : "", 1989), Context.MODE_PRIVATE);
        check = StringDecoder.regionMatches();
        // getString returns its null default when no value is stored under the key. loadAssetMap
        // receives that null.
        return sharedPref.getString(StringDecoder.regionMatches(check * 3 % check != 0
                ? StringSlicer.substring(31, "") : "", 18), null);
    }
    /**
     * Generates a map of the app's color resource values for both day and night mode.
     * @param context Android Context
     * @return Returns new dynamic color config structure
     */
    public Map<String, Object> getNativeDefaultColorConfig(Context context)
    {
        // The original uiMode is kept so the night lookups below can be undone at the end.
        Resources resources = context.getResources();
        Configuration orgConfig = null;
        int currentMode = 1;
        if (Integer.parseInt("") == 0)
        {
            orgConfig = resources.getConfiguration();
            currentMode = orgConfig.uiMode;
        }
        // forAppResult becomes the outer map, and attrResult is replaced by a fresh inner map. The
        // final shape is outer key → {light key → lightResult, dark key → darkResult}.
        Map<String, Object> forAppResult = null;
        Map<String, Object> attrResult = new HashMap<>();
        if (Integer.parseInt("") == 0)
        {
            forAppResult = attrResult;
            attrResult = new HashMap<>();
        }


        //Light
        Map<String, Object> lightResult = new HashMap<>();
        int check = StringDecoder.regionMatches();
        String key = StringDecoder.regionMatches(check * 3 % check != 0 ? StringDecoder.regionMatches("", 6) : "", -51);
        check = StringDecoder.regionMatches();
        // Passing false reads day resources. Each of the twelve puts below pairs a key with a
        // resource name; a missing resource stores the empty string.
        lightResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 5 % check == 0 ? "" : StringSlicer.substring(43, ""), -98), false));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 20), -91);
        check = StringDecoder.regionMatches();
        lightResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 4 % check == 0 ? "" : StringSlicer.substring(55, ""), 1155), false));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 4 % check == 0 ? "" : StringSlicer.substring(76, ""), 165);
        check = StringDecoder.regionMatches();
        lightResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 42), 11), false));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 3 % check != 0 ? StringDecoder.regionMatches("", 102) : "", 111);
        check = StringDecoder.regionMatches();
        lightResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 4 % check == 0 ? "" : StringSlicer.substring(33, ""), 87), false));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 5 % check != 0 ? StringSlicer.substring(107, "") : "", 3);
        check = StringDecoder.regionMatches();
        lightResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 2 % check != 0 ? StringDecoder.regionMatches("", 93) : "", 1485), false));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 5 % check == 0 ? "" : StringSlicer.substring(111, ""), 6);
        check = StringDecoder.regionMatches();
        lightResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 24), 70), false));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 5 % check != 0 ? StringDecoder.regionMatches("", 102) : "", 1281);
        check = StringDecoder.regionMatches();
        lightResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 4 % check != 0 ? StringDecoder.regionMatches("", 3) : "", 5), false));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 3 % check == 0 ? "" : StringSlicer.substring(20, ""), 169);
        check = StringDecoder.regionMatches();
        lightResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 82), 15), false));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 56), 32);
        check = StringDecoder.regionMatches();
        lightResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 78), 5), false));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 3 % check == 0 ? "" : StringSlicer.substring(69, ""), 363);
        check = StringDecoder.regionMatches();
        lightResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 3 % check == 0 ? "" : StringSlicer.substring(112, ""), 559), false));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 112), 6);
        check = StringDecoder.regionMatches();
        lightResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 5 % check == 0 ? "" : StringSlicer.substring(34, ""), -65), false));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 4 % check != 0 ? StringDecoder.regionMatches("", 10) : "", -72);
        check = StringDecoder.regionMatches();
        lightResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 2 % check != 0 ? StringSlicer.substring(11, "") : "", 5), false));
        check = StringDecoder.regionMatches();
        // The light map is stored under its own key in the inner map.
        attrResult.put(StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringSlicer.substring(125, ""), 2331), lightResult);

        //Dark
        Map<String, Object> darkResult = new HashMap<>();
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 4 % check == 0 ? "" : StringSlicer.substring(95, ""), 5);
        check = StringDecoder.regionMatches();
        darkResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 4 % check != 0 ? StringDecoder.regionMatches("", 89) : "", 459), true));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 57), 101);
        check = StringDecoder.regionMatches();
        darkResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 3 % check != 0 ? StringSlicer.substring(113, "") : "", 87), true));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 3 % check == 0 ? "" : StringSlicer.substring(32, ""), 171);
        check = StringDecoder.regionMatches();
        darkResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 4 % check != 0 ? StringSlicer.substring(126, "") : "", -19), true));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 5 % check == 0 ? "" : StringSlicer.substring(47, ""), 106);
        check = StringDecoder.regionMatches();
        darkResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 72), 627), true));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 18), 1681);
        check = StringDecoder.regionMatches();
        darkResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringSlicer.substring(36, ""), 3), true));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 5 % check != 0 ? StringSlicer.substring(46, "") : "", 15);
        check = StringDecoder.regionMatches();
        darkResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 4 % check != 0 ? StringSlicer.substring(14, "") : "", 4), true));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 2 % check != 0 ? StringSlicer.substring(7, "") : "", 5);
        check = StringDecoder.regionMatches();
        darkResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 2 % check != 0 ? StringDecoder.regionMatches("", 75) : "", 34), true));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 103), 6);
        check = StringDecoder.regionMatches();
        darkResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 75), 156), true));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringSlicer.substring(83, ""), 5);
        check = StringDecoder.regionMatches();
        darkResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringSlicer.substring(29, ""), 945), true));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 2 % check != 0 ? StringSlicer.substring(20, "") : "", 216);
        check = StringDecoder.regionMatches();
        darkResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 3 % check != 0 ? StringSlicer.substring(82, "") : "", 78), true));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 4 % check != 0 ? StringDecoder.regionMatches("", 9) : "", 30);
        check = StringDecoder.regionMatches();
        darkResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 100), 118), true));
        check = StringDecoder.regionMatches();
        key = StringDecoder.regionMatches(check * 4 % check != 0 ? StringSlicer.substring(43, "") : "", 1425);
        check = StringDecoder.regionMatches();
        darkResult.put(key, getResourceString(context, StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringSlicer.substring(40, ""), 6), true));
        check = StringDecoder.regionMatches();
        // The dark map sits beside the light map in the same inner map.
        attrResult.put(StringDecoder.regionMatches(check * 5 % check != 0 ? StringSlicer.substring(114, "") : "", 130), darkResult);


        check = StringDecoder.regionMatches();
        // The outer map wraps the inner one under a single key. addNativeDefaults places this
        // whole structure into the asset data.
        forAppResult.put(StringDecoder.regionMatches(check * 2 % check != 0 ? StringDecoder.regionMatches("", 111) : "", 4), attrResult);
        // Restore the ui mode changed while reading the night mode resources
        orgConfig.uiMode = currentMode;

        // Returns a new map each call; nothing is cached between calls.
        return forAppResult;
    }



    /**
     * Updates the dynamic link asset data, merging the new configuration into the saved one.
     *
     * @param context    Android Context
     * @param configMap  Configuration map containing the data in structured format.
     */
    public void saveAssetData(Context context, Map<String, Object> configMap)
    {
        // Saved map, or null when nothing is stored or it failed to parse.
        Map<String, Object> lastConfig = loadAssetMap(context);
        Map<String, Object> dynamicContent = lastConfig;
        if (Integer.parseInt("") != 0)
        {
            lastConfig = null;
        }
        else
        {
            // Nested map taken from the incoming configuration; null if the incoming map lacks the
            // expected list shape.
            dynamicContent = extractFirstNestedMap(configMap);
        }
        // Nested map inside the saved map. Because it is the same object, edits to it show up when
        // lastConfig is serialized.
        Map<String, Object> dynamicChanges = extractFirstNestedMap(lastConfig);

        // Defaults go to the incoming part when there is one, otherwise to the saved part. This
        // way the color config is present in whichever part survives.
        if(dynamicContent != null)    //There is a new part
        {
            addNativeDefaults(context, dynamicContent);
        }
        else if(dynamicChanges != null) //Only the saved part exists
        {
            addNativeDefaults(context, dynamicChanges);
        }

        // Incoming entries overwrite saved ones with the same key. For example, saved {a:1, b:2}
        // merged with incoming {b:3, c:4} gives {a:1, b:3, c:4}. The incoming color config
        // therefore replaces the saved one.
        if (dynamicChanges != null && !dynamicChanges.isEmpty())   //Add new part changes to saved part
        {
            if (dynamicContent != null && !dynamicContent.isEmpty())
            {
                for (Map.Entry<String, Object> entry : dynamicContent.entrySet())
                {
                    dynamicChanges.put(entry.getKey(), entry.getValue());
                }
            }
        }

        String nightlyChanges;
        // Saved data wins as the document to store, with the merge already applied inside it.
        // Incoming entries outside the nested map are not carried over in this case.
        if(lastConfig != null && !lastConfig.isEmpty()) //Saved data exists
        {
            nightlyChanges = new Gson().toJson(lastConfig);
        }
        else if(configMap != null && !configMap.isEmpty())  //No saved data, so take the recent update
        {
            nightlyChanges = new Gson().toJson(configMap);
        }
        else
        {
            // With neither saved nor incoming data, null is written, and SharedPreferences treats
            // putString with null as removing the key.
            nightlyChanges = null;
        }
        int check = StringSlicer.substring();
        // The file is opened in MODE_PRIVATE; its name comes from StringSlicer.substring.
        SharedPreferences sharedPref = context.getSharedPreferences(StringSlicer.substring(83,
                check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 123)), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (Integer.parseInt("") == 0)
        {
            editor = sharedPref.edit();
        }
        int keyCheck = 1;
        int factor = 1;
        int divisor = 1;
        if (Integer.parseInt("") == 0)
        {
            keyCheck = StringSlicer.substring();
            factor = 2;
            divisor = keyCheck;
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // no write failure reaches the caller.
        editor.putString(StringSlicer.substring(221,
                keyCheck * factor % divisor == 0 ? "" : StringDecoder.regionMatches("", 117)), nightlyChanges).apply();
    }


}//DynamicLinkAssetHandler
