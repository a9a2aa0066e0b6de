/*
 * Looks up display text and configuration values in nested asset maps kept on one shared instance.
 * The shared state is parentAssetsMap, which maps a group id to that group's asset map, and
 * assetData, the asset map for the group picked most recently. Before reading, each instance
 * lookup makes sure assets are loaded, which goes through AssetsHandler. It then calls selectGroup
 * to point assetData at the requested group and casts the entries it finds to maps or lists.
 * Static helpers build on these lookups to resolve card codes and thresholds, and every message
 * path ends in normalizeLineBreaks.
 */
package com.beltera.mcs.assets;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds one asset state for the whole process. Setters and lookups all share the same fields, so a
 * group chosen by one lookup stays in assetData until the next lookup chooses again.
 */
public class AssetsSingleton {
    /**
     * Created on the first call to getSharedInstance; every later call returns this same object.
     */
    private static AssetsSingleton instance;
    /**
     * Asset map of the group currently selected; selectGroup overwrites it on each lookup, and it
     * is null when the requested group is absent.
     */
    private Map<String, Object> assetData = null;
    /**
     * Group id to asset map; a null value here means nothing has been loaded yet, and ensureLoaded
     * uses that to decide whether to load.
     */
    private Map<String, HashMap<String, Object>> parentAssetsMap = null;

    /**
     * Private so that getSharedInstance is the only way to obtain an instance.
     */
    private AssetsSingleton() {
    }


    /**
     * Lazily creates the instance with a plain null check and no locking.
     */
    public static AssetsSingleton getSharedInstance() {
        if (instance == null)
            instance = new AssetsSingleton();
        return instance;
    }


    /**
     * Shared by all instances and static methods; getDynamicMessageText and
     * getMessageFromResponseData log through it.
     */
    private static MCSLogger logger;
    static {
        try {
            logger = new MCSLogger();
        } catch (AssetsSingleton$IOException ex) {
        }
    }


    /**
     * Stores the given map reference itself, so later changes the caller makes to that map are
     * seen by every lookup.
     */
    public void setParentAssetsMap(Map<String, HashMap<String, Object>> parentAssetsMap) {
        try {
            this.parentAssetsMap = parentAssetsMap;
        } catch (AssetsSingleton$IOException ex) {
        }
    }

    /**
     * Sets the current group's data directly; the next lookup that calls selectGroup will replace
     * it.
     */
    public void setAssetData(Map<String, Object> assetData) {
        try {
            this.assetData = assetData;
        } catch (AssetsSingleton$IOException ex) {
        }
    }

    /**
     * Loads only while parentAssetsMap is still null; an empty map that is already set counts as
     * loaded and is not reloaded.
     */
    private void ensureLoaded(final Context context) {
        if (parentAssetsMap == null) {
            loadAssets(context);
        }
    }

    private void loadAssets(final Context context) {
        AssetsHandler.updateAssetSingletonInstance(context);
    }

    /**
     * Returns null or empty input unchanged. Otherwise, only when the value contains the marker
     * text, it applies two regex replacements that turn the matched sequences into real newline
     * characters. replaceAll reads its first argument as a regular expression, not as literal
     * text.
     */
    private static String normalizeLineBreaks(String value) {
        if (!TextUtils.isEmpty(value)) {
            int seed = StringSlicer.substring();
            if (value.contains(StringSlicer.substring(155,
                    seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 94)))) {
                int seed1 = StringSlicer.substring();
                value = value.replaceAll(StringSlicer.substring(697,
                        seed1 * 3 % seed1 == 0 ? "" : LabelStringDecoder.regionMatches("", 3)), "\n");
                int seed2 = StringSlicer.substring();
                value = value.replaceAll(StringSlicer.substring(4,
                        seed2 * 5 % seed2 != 0 ? StringSlicer.substring(82, "") : ""), "\n");
            }
        }
        return value;
    }

    /**
     * Splits on single spaces, so "a  b" gives ["a", "", "b"] and the empty pieces match no key.
     * Returns null for null input, and the list from Arrays.asList has a fixed size.
     */
    private static List<String> splitBySpace(String text) {
        return text != null ? Arrays.asList(text.split(" ")) : null;
    }

    /**
     * Unlike the other lookups, this one calls loadAssets on every call instead of going through
     * ensureLoaded. It returns null at each missing level (no groups, unknown group, unknown
     * category, absent attribute) and otherwise the attribute's toString, so a category {"x": 5}
     * with attribute "x" gives "5".
     */
    public String getAssetValueForCategoryAttribute(final Context context, final String categoryName, final String attributeName,
                                                    final String groupId) {
        try {
            loadAssets(context);
            if (parentAssetsMap == null || parentAssetsMap.isEmpty()) {
                return null;
            }
            selectGroup(context, groupId);
            if (assetData == null) {
                return null;
            }
            final HashMap<String, Object> category = (HashMap<String, Object>) assetData.get(categoryName);
            if (category == null) {
                return null;
            }
            return category.get(attributeName) != null ? category.get(attributeName).toString() : null;
        } catch (AssetsSingleton$IOException ex) {
        }

        return null;
    }

    /**
     * Fills placeholders in message from dynamicmessage. A value that is not a Map, including
     * null, leaves the text unchanged apart from line-break normalization. Any exception is
     * logged, and the text as it stood at that moment is still normalized and returned.
     */
    public static String getDynamicMessageText(String message, final Object dynamicmessage) {
        try {
            if (dynamicmessage instanceof Map == false) {
                return normalizeLineBreaks(message);
            }
            final Map<String, Object> dynamicDataMap = (Map<String, Object>) dynamicmessage;

            // An empty map has no values to insert, so this branch strips placeholders from the
            // message instead of filling them.
            if (dynamicDataMap.size() <= 0) {
                StringBuilder pattern = new StringBuilder();
                int seed = LabelStringDecoder.regionMatches();
                pattern.append(Pattern.quote(LabelStringDecoder.regionMatches(
                        seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 82), 200)));
                int seed1 = LabelStringDecoder.regionMatches();
                pattern.append(LabelStringDecoder.regionMatches(
                        seed1 * 2 % seed1 == 0 ? "" : LabelStringDecoder.regionMatches("", 120), 665));
                int seed2 = LabelStringDecoder.regionMatches();
                pattern.append(Pattern.quote(LabelStringDecoder.regionMatches(
                        seed2 * 3 % seed2 == 0 ? "" : LabelStringDecoder.regionMatches("", 85), 227)));
                // The pattern is made of a quoted prefix, a middle part and a quoted suffix;
                // m.group(1) below needs that middle part to hold a capturing group.
                Pattern r = Pattern.compile(pattern.toString());

                // The matcher keeps scanning the original message, so reassigning message inside
                // the loop does not change which matches are found.
                Matcher m = r.matcher(message);
                // remove every matched entry from the message, stopping at the first one not found
                while (m.find()) {
                    StringBuilder actualPattern = new StringBuilder();
                    int seed3 = LabelStringDecoder.regionMatches();
                    actualPattern.append(LabelStringDecoder.regionMatches(
                            seed3 * 2 % seed3 != 0 ? LabelStringDecoder.regionMatches("", 76) : "", 147))
                            .append(m.group(1));
                    int seed4 = LabelStringDecoder.regionMatches();
                    actualPattern.append(LabelStringDecoder.regionMatches(
                            seed4 * 2 % seed4 == 0 ? "" : LabelStringDecoder.regionMatches("", 67), 105));

                    // String.replace removes every occurrence at once, so a repeated placeholder
                    // is gone after its first match and its later matches reach this break.
                    if (!message.contains(actualPattern.toString())) {
                        break;
                    }
                    // trim after each removal drops the whitespace left at either end where a
                    // placeholder used to be.
                    message = message.replace(actualPattern.toString(), "").trim();
                }
                if (!message.endsWith("")) {
                    message = message.concat("");
                }
            } else {
                // repeat the substitution passes while the marker is present and a pass still replaced something
                while (true) {
                    int seed = LabelStringDecoder.regionMatches();
                    if (!message.contains(LabelStringDecoder.regionMatches(
                            seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 61) : "", 4))) {
                        break;
                    }
                    boolean replaced = false;
                    // One pass tries every key. A replacement value that contains another
                    // placeholder can be filled in on a later pass, because the outer loop repeats
                    // while anything was replaced.
                    for (String keyString : dynamicDataMap.keySet()) {
                        int seed1 = LabelStringDecoder.regionMatches();
                        StringBuilder searchText = new StringBuilder().append(LabelStringDecoder.regionMatches(
                                seed1 * 3 % seed1 == 0 ? "" : StringSlicer.substring(77, ""), 1159)).append(keyString);
                        int seed2 = LabelStringDecoder.regionMatches();
                        if (message.contains(searchText.append(LabelStringDecoder.regionMatches(
                                seed2 * 3 % seed2 == 0 ? "" : LabelStringDecoder.regionMatches("", 107), 51)).toString())) {
                            StringBuilder replacementText = new StringBuilder();
                            // A null or empty value leaves replacementText empty, so the
                            // placeholder is removed; for example, a key mapped to null deletes
                            // its placeholder, while one mapped to "Ann" puts "Ann" in each place
                            // it appeared.
                            if (dynamicDataMap.get(keyString) != null
                                    && dynamicDataMap.get(keyString).toString().length() > 0) {
                                replacementText.append(dynamicDataMap.get(keyString).toString());
                            }

                            int seed3 = LabelStringDecoder.regionMatches();
                            StringBuilder targetText = new StringBuilder().append(LabelStringDecoder.regionMatches(
                                    seed3 * 5 % seed3 == 0 ? "" : StringSlicer.substring(20, ""), 187)).append(keyString);
                            int seed4 = LabelStringDecoder.regionMatches();
                            message = message.replace(targetText.append(LabelStringDecoder.regionMatches(
                                    seed4 * 5 % seed4 != 0 ? StringSlicer.substring(20, "") : "", 5)).toString(),
                                    replacementText).trim();
                            if (!message.endsWith("")) {
                                message = message.concat("");
                            }
                            replaced = true;
                        }
                    }
                    // Stops when the marker is still present but no key matched, such as a
                    // placeholder for a key the map lacks; without this the loop would never end.
                    if (!replaced) {
                        break;
                    }
                }
            }

        } catch (Exception e) {
            // Catches every exception, including ClassCastException from the cast above and errors
            // from building the pattern, and logs only the exception message.
            int seed = LabelStringDecoder.regionMatches();
            String tag = LabelStringDecoder.regionMatches(
                    seed * 4 % seed != 0 ? StringSlicer.substring(68, "") : "", 175);
            int seed1 = LabelStringDecoder.regionMatches();
            logger.debug(tag, LabelStringDecoder.regionMatches(
                    seed1 * 2 % seed1 != 0 ? LabelStringDecoder.regionMatches("", 94) : "", 4) + e.getMessage());
        }

        return normalizeLineBreaks(message);
    }

    /**
     * Builds a message from a server response. A direct message entry that is non-null and
     * non-empty wins and is returned at once. Otherwise a message key is resolved through
     * getDisaplaybleMessage and may then have placeholders filled from a dynamic-data entry. A
     * null response gives "".
     */
    public String getMessageFromResponseData(final Context context, final Map<String, Object> responseData) {
        String errorMessage = "";
        if (responseData == null) {
            return errorMessage;
        }
        // Only ClassCastException is caught here, so other runtime exceptions reach the caller.
        try {
            int seed = LabelStringDecoder.regionMatches();
            if (responseData.containsKey(LabelStringDecoder.regionMatches(
                    seed * 2 % seed == 0 ? "" : StringSlicer.substring(101, ""), 32))) {
                int seed1 = LabelStringDecoder.regionMatches();
                if (responseData.get(LabelStringDecoder.regionMatches(
                        seed1 * 2 % seed1 == 0 ? "" : LabelStringDecoder.regionMatches("", 1), 65)) != null) {
                    int seed2 = LabelStringDecoder.regionMatches();
                    // The value is converted with toString before its length is checked, so a
                    // non-string value whose toString is empty also falls through to the key-based
                    // path.
                    if (responseData.get(LabelStringDecoder.regionMatches(
                            seed2 * 5 % seed2 != 0 ? LabelStringDecoder.regionMatches("", 4) : "", 81)).toString().length() > 0) {
                        int seed3 = LabelStringDecoder.regionMatches();
                        errorMessage = responseData.get(LabelStringDecoder.regionMatches(
                                seed3 * 4 % seed3 == 0 ? "" : StringSlicer.substring(79, ""), 361)).toString();
                        return normalizeLineBreaks(errorMessage);
                    }
                }
            }
            int seed1 = LabelStringDecoder.regionMatches();
            if (responseData.containsKey(LabelStringDecoder.regionMatches(
                    seed1 * 3 % seed1 == 0 ? "" : LabelStringDecoder.regionMatches("", 120), 405))) {
                int seed2 = LabelStringDecoder.regionMatches();
                if (responseData.get(LabelStringDecoder.regionMatches(
                        seed2 * 2 % seed2 != 0 ? StringSlicer.substring(6, "") : "", 609)) != null) {
                    int seed3 = LabelStringDecoder.regionMatches();
                    Object messageKey = responseData.get(LabelStringDecoder.regionMatches(
                            seed3 * 4 % seed3 == 0 ? "" : StringSlicer.substring(57, ""), 133));

                    // Passes null as the group, so selectGroup picks a group only when
                    // parentAssetsMap has exactly one entry; with several groups, get(null) is
                    // expected to find nothing and the result is "".
                    errorMessage = getSharedInstance().getDisaplaybleMessage(context, messageKey.toString(), null);

                    int seed4 = LabelStringDecoder.regionMatches();
                    if (responseData.containsKey(LabelStringDecoder.regionMatches(
                            seed4 * 2 % seed4 == 0 ? "" : LabelStringDecoder.regionMatches("", 106), 4))) {
                        int seed5 = LabelStringDecoder.regionMatches();
                        // Substitution runs only when the resolved text contains the marker; text
                        // without it is returned after normalization only.
                        if (errorMessage.contains(LabelStringDecoder.regionMatches(
                                seed5 * 3 % seed5 != 0 ? LabelStringDecoder.regionMatches("", 122) : "", 169))) {
                            int seed6 = LabelStringDecoder.regionMatches();
                            errorMessage = getDynamicMessageText(errorMessage, responseData.get(LabelStringDecoder.regionMatches(
                                    seed6 * 2 % seed6 != 0 ? LabelStringDecoder.regionMatches("", 92) : "", -68)));
                        }
                    }
                }
            }
        } catch (ClassCastException cce) {
            int seed = LabelStringDecoder.regionMatches();
            logger.debug(LabelStringDecoder.regionMatches(
                    seed * 2 % seed == 0 ? "" : StringSlicer.substring(92, ""), 19), cce.getMessage());
        }
        return normalizeLineBreaks(errorMessage);
    }

    /**
     * Turns a space-separated list of message keys into text. Each key found in the error-message
     * table contributes its value followed by a newline, and unknown keys are skipped. For
     * example, "E1 E2" with {E1: "Bad card", E2: "Try later"} becomes "Bad card\nTry later\n" and
     * is trimmed to "Bad card\nTry later".
     */
    public String getDisaplaybleMessage(final Context context, final String key, final String stringFileName) {
        ensureLoaded(context);
        String displayMessage = "";
        // A null key or a map that is not loaded returns "" without using the fallback resource
        // strings below.
        if (parentAssetsMap == null || key == null) {
            return displayMessage;
        }
        if (parentAssetsMap.isEmpty()) {
            return normalizeLineBreaks(displayMessage);
        }
        // stringFileName is used as the group id here.
        selectGroup(context, stringFileName);
        if (assetData == null) {
            return displayMessage;
        }
        int seed = StringSlicer.substring();
        // The cast is unchecked, so values are read through toString and a table of another shape
        // is not rejected at this point.
        final HashMap<String, String> categoryErrorMessages = (HashMap<String, String>) assetData.get(StringSlicer.substring(56,
                seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 43)));
        List<String> pieces = splitBySpace(key);
        if (pieces == null) {
            return displayMessage;
        }
        for (String msgKey : pieces) {
            if (categoryErrorMessages != null) {
                if (categoryErrorMessages.containsKey(msgKey) && categoryErrorMessages.get(msgKey) != null) {
                    displayMessage = new StringBuilder().append(displayMessage).append(categoryErrorMessages.get(msgKey).toString()).append("\n").toString();

                }
            }
        }

        // When no key matched, the result is the localized generic error text, never an empty
        // string.
        if (TextUtils.isEmpty(displayMessage)) {
            displayMessage = context.getString(R.string.app_global_something_went_wrong_text);
        } else if (displayMessage.equalsIgnoreCase(key)) {
            displayMessage = context.getString(R.string.app_global_serverUnreachable_text);
        } else {
            // trim removes the trailing newline that the last appended entry added.
            displayMessage = displayMessage.trim();
        }
        return normalizeLineBreaks(displayMessage);
    }

    /**
     * Returns the nested map stored under attributeName in the category, or null at any missing
     * level. A value of another type fails the cast with ClassCastException, which this method
     * does not catch.
     */
    public Map<String, Object> getAssetsForCategory(final Context context, final String categoryName, final String attributeName,
                                                    final String groupId) {
        try {
            ensureLoaded(context);
            if (parentAssetsMap == null || parentAssetsMap.isEmpty()) {
                return null;
            }
            selectGroup(context, groupId);
            if (assetData == null) {
                return null;
            }
            final HashMap<String, Object> category = (HashMap<String, Object>) assetData.get(categoryName);
            if (category == null) {
                return null;
            }
            return (HashMap<String, Object>) category.get(attributeName);
        } catch (AssetsSingleton$IOException e) {
            return null;
        }
    }

    /**
     * Returns a whole category map of the selected group without looking at any attribute, or null
     * when groups, group or category are missing.
     */
    public Map<String, Object> getAssetsForCategoryWithGroupId(final Context context, final String categoryName, final String groupId) {
        ensureLoaded(context);
        if (parentAssetsMap == null || parentAssetsMap.isEmpty()) {
            return null;
        }
        selectGroup(context, groupId);
        if (assetData == null) {
            return null;
        }
        return (HashMap<String, Object>) assetData.get(categoryName);
    }

    /**
     * Returns an immutable empty list when groups, group or category are missing. It can still
     * return null when the category exists but holds no entry under attributeName, which is why
     * callers check for null too.
     */
    public List<Object> getAssetsListForCategory(final Context context, final String categoryName, final String attributeName,
                                                 final String groupId) {
        ensureLoaded(context);
        if (parentAssetsMap == null || parentAssetsMap.isEmpty()) {
            return Collections.emptyList();
        }
        selectGroup(context, groupId);
        if (assetData == null) {
            return Collections.emptyList();
        }
        final HashMap<String, List<Object>> category = (HashMap<String, List<Object>>) assetData.get(categoryName);
        if (category == null) {
            return Collections.emptyList();
        }
        return category.get(attributeName);
    }

    /**
     * Maps cardCode to its instrument type through a list of entry maps, comparing one field with
     * cardCode while ignoring case and returning another field. It falls back to cardCode itself,
     * which may be null. Every non-empty entry must hold the compared field, since its value is
     * dereferenced with toString.
     */
    public static String getCardInstrumentType(final Context context, final String cardCode, final String groupId) {
        AssetsSingleton sharedInstance = getSharedInstance();
        int seed = StringSlicer.substring();
        String categoryName = StringSlicer.substring(-3,
                seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 123) : "");
        int seed1 = StringSlicer.substring();
        List<Object> instrumentTypeList = sharedInstance.getAssetsListForCategory(context, categoryName,
                StringSlicer.substring(1083, seed1 * 5 % seed1 == 0 ? "" : StringSlicer.substring(120, "")), groupId);
        if (instrumentTypeList != null && !instrumentTypeList.isEmpty() && cardCode != null) {
            for (Object instrumentType : instrumentTypeList) {
                Map<String, Object> instrumentEntry = (Map<String, Object>) instrumentType;
                if (instrumentEntry != null && !instrumentEntry.isEmpty()) {
                    int seed2 = StringSlicer.substring();
                    if (instrumentEntry.get(StringSlicer.substring(-60,
                            seed2 * 4 % seed2 != 0 ? StringSlicer.substring(108, "") : "")).toString().equalsIgnoreCase(cardCode)) {
                        int seed3 = StringSlicer.substring();
                        return instrumentEntry.get(StringSlicer.substring(-36,
                                seed3 * 5 % seed3 == 0 ? "" : LabelStringDecoder.regionMatches("", 36))).toString();
                    }
                }
            }
        }
        return cardCode;
    }

    /**
     * Reports whether any threshold item matches an enabled category in the assets. For each map
     * in each list, only its first entry's key (in that map's iteration order) is looked up in the
     * asset category map. A match needs the status field to equal the marker ignoring case and a
     * value type above zero.
     */
    public static boolean isThresholdCategoryPresentInAccounts(final Context context,
                                                               Map<String, List<Object>> thresholdCategory, final String groupId) {

        boolean isPresent = false;
        int seed = LabelStringDecoder.regionMatches();
        Map<String, Object> categoryThresholdMap = getSharedInstance().getAssetsForCategoryWithGroupId(context,
                LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(22, "") : "", 2109), groupId);

        if (categoryThresholdMap != null && categoryThresholdMap.size() > 0 && thresholdCategory != null && thresholdCategory.size() > 0) {
            Iterator<Map.Entry<String, List<Object>>> categoryEntrIterator = thresholdCategory.entrySet().iterator();
            Iterator<Object> thresholdListIterator = null;
            Map<String, Object> mapObject = null;
            Iterator<Map.Entry<String, Object>> mapIterator = null;
            // The !isPresent test ends the outer loop once the inner break has fired, so scanning
            // stops at the first match.
            while (categoryEntrIterator.hasNext() && !isPresent) {
                Map.Entry<String, List<Object>> pair = categoryEntrIterator.next();
                List<Object> thresholdObjLst = pair.getValue();
                thresholdListIterator = thresholdObjLst.iterator();
                while (thresholdListIterator.hasNext()) {
                    mapObject = (Map<String, Object>) thresholdListIterator.next();
                    mapIterator = mapObject.entrySet().iterator();
                    if (mapIterator.hasNext()) {
                        Map.Entry<String, Object> thresholds = mapObject.entrySet().iterator().next();
                        Map<String, Object> categoryThreshold = (Map<String, Object>) categoryThresholdMap.get(thresholds.getKey());
                        if (categoryThreshold != null) {
                            String status = "";
                            int valueType;

                            int seed1 = LabelStringDecoder.regionMatches();
                            if (categoryThreshold.containsKey(LabelStringDecoder.regionMatches(
                                    seed1 * 5 % seed1 != 0 ? StringSlicer.substring(13, "") : "", 189))) {
                                int seed2 = LabelStringDecoder.regionMatches();
                                status = (String) categoryThreshold.get(LabelStringDecoder.regionMatches(
                                        seed2 * 3 % seed2 != 0 ? StringSlicer.substring(68, "") : "", 37));
                            }

                            int seed3 = LabelStringDecoder.regionMatches();
                            // Casting the Object to int unboxes it, so this field must hold an
                            // Integer; a missing field throws NullPointerException here.
                            valueType = (int) (categoryThreshold.get(LabelStringDecoder.regionMatches(
                                    seed3 * 3 % seed3 != 0 ? LabelStringDecoder.regionMatches("", 53) : "", -3)));
                            int seed4 = LabelStringDecoder.regionMatches();
                            if (status.equalsIgnoreCase(LabelStringDecoder.regionMatches(
                                    seed4 * 4 % seed4 == 0 ? "" : LabelStringDecoder.regionMatches("", 7), 225)) && valueType > 0) {
                                isPresent = true;
                                break;
                            }

                        }

                    }
                }
            }

        }
        return isPresent;
    }

    /**
     * Joins a stored base location with a path found in the assets under mobileLocation. The base
     * comes from private preferences and falls back to the configured base URL; it is read before
     * the asset checks, so it is read even when the method returns early. No separator is added,
     * so base "B" and path "P" give "BP".
     */
    public String getBrandingUrl(final Context context, final String mobileLocation, final String groupId) {
        int seed = StringSlicer.substring();
        SharedPreferences sharedPreference = context.getSharedPreferences(StringSlicer.substring(6,
                seed * 5 % seed != 0 ? StringSlicer.substring(21, "") : ""), 0);
        int seed1 = StringSlicer.substring();
        String baseLocation = sharedPreference.getString(StringSlicer.substring(30,
                seed1 * 5 % seed1 != 0 ? StringSlicer.substring(76, "") : ""), CardAppServerConfigManager.getInstance().getBaseUrl());
        ensureLoaded(context);
        // Returns null when no asset groups are loaded, but "" when the group or location is
        // missing, so callers have to handle both.
        if (parentAssetsMap == null || parentAssetsMap.isEmpty()) {
            return null;
        }
        selectGroup(context, groupId);
        if (assetData == null) {
            return "";
        }
        if (mobileLocation == null) {
            return "";
        }
        int seed2 = StringSlicer.substring();
        final HashMap<String, Object> postURLData = (HashMap<String, Object>) assetData.get(StringSlicer.substring(5,
                seed2 * 2 % seed2 == 0 ? "" : StringSlicer.substring(3, "")));
        String brandingUrl = "";
        if (postURLData != null && postURLData.containsKey(mobileLocation)) {
            int seed3 = StringSlicer.substring();
            // Only when the deployment type equals this value, ignoring case, is the deployment
            // type itself appended to the base before the path.
            if (StringSlicer.substring(3, seed3 * 3 % seed3 != 0 ? LabelStringDecoder.regionMatches("", 36) : "")
                    .equalsIgnoreCase(CardAppServerConfigManager.getInstance().getServerDeploymentType())) {
                baseLocation = new StringBuilder().append(baseLocation).append(CardAppServerConfigManager.getInstance().getServerDeploymentType()).toString();
            }
            brandingUrl = new StringBuilder().append(baseLocation).append(postURLData.get(mobileLocation).toString()).toString();
        }
        return brandingUrl;

    }

    /**
     * Same lookup pattern as getCardInstrumentType, but over its own category and fields, and it
     * falls back to "" instead of null when cardCode is null. An unmatched non-null code is
     * returned unchanged.
     */
    public static String getCommonCardTypeFromCode(final Context context, final String cardCode, final String groupId) {

        String cardType = cardCode == null ? "" : cardCode;

        AssetsSingleton sharedInstance = getSharedInstance();
        int seed = StringSlicer.substring();
        String categoryName = StringSlicer.substring(333,
                seed * 5 % seed == 0 ? "" : StringSlicer.substring(126, ""));
        int seed1 = StringSlicer.substring();
        List<Object> cardTypeList = sharedInstance.getAssetsListForCategory(context, categoryName,
                StringSlicer.substring(4, seed1 * 3 % seed1 == 0 ? "" : StringSlicer.substring(75, "")), groupId);
        if (cardTypeList != null && !cardTypeList.isEmpty() && cardCode != null) {
            for (Object dataObj : cardTypeList) {
                Map<String, Object> dataMap = (Map<String, Object>) dataObj;
                if (dataMap != null && !dataMap.isEmpty()) {
                    int seed2 = StringSlicer.substring();
                    if (dataMap.get(StringSlicer.substring(2601,
                            seed2 * 4 % seed2 == 0 ? "" : StringSlicer.substring(108, ""))).toString().equalsIgnoreCase(cardCode)) {
                        int seed3 = StringSlicer.substring();
                        return dataMap.get(StringSlicer.substring(105,
                                seed3 * 2 % seed3 == 0 ? "" : StringSlicer.substring(20, ""))).toString();
                    }
                }
            }
        }

        return cardType;
    }

    /**
     * Another card-code lookup over a third category and field pair; as in
     * getCommonCardTypeFromCode, a null cardCode gives "" and an unmatched code is returned as
     * given.
     */
    public static String getCardType(final Context context, final String cardCode, final String groupId) {
        String cardType = cardCode == null ? "" : cardCode;
        AssetsSingleton sharedInstance = getSharedInstance();
        int seed = LabelStringDecoder.regionMatches();
        String categoryName = LabelStringDecoder.regionMatches(
                seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 58), 3);
        int seed1 = LabelStringDecoder.regionMatches();
        List<Object> cardTypeList = sharedInstance.getAssetsListForCategory(context, categoryName,
                LabelStringDecoder.regionMatches(seed1 * 3 % seed1 == 0 ? "" : LabelStringDecoder.regionMatches("", 66), -50),
                groupId);
        if (cardTypeList != null && !cardTypeList.isEmpty() && cardCode != null) {
            for (Object dataObj : cardTypeList) {
                Map<String, Object> dataMap = (Map<String, Object>) dataObj;
                if (dataMap != null && !dataMap.isEmpty()) {
                    int seed2 = LabelStringDecoder.regionMatches();
                    if (dataMap.get(LabelStringDecoder.regionMatches(
                            seed2 * 3 % seed2 == 0 ? "" : StringSlicer.substring(114, ""), 170)).toString().equalsIgnoreCase(cardCode)) {
                        int seed3 = LabelStringDecoder.regionMatches();
                        return dataMap.get(LabelStringDecoder.regionMatches(
                                seed3 * 4 % seed3 != 0 ? StringSlicer.substring(73, "") : "", 583)).toString();
                    }
                }
            }
        }
        return cardType;
    }


    /**
     * Because && binds tighter than ||, the first group is chosen either when groupId equals the
     * app's default group id or when only one group exists, whatever groupId is. With several
     * groups the default pick depends on the map's iteration order. parentAssetsMap must not be
     * null here, and callers check that beforehand.
     */
    private void selectGroup(final Context context, String groupId) {
        if (!TextUtils.isEmpty(groupId) && groupId.equals(context.getString(R.string.app_default_group_id)) || parentAssetsMap.size() == 1) {
            assetData = parentAssetsMap.entrySet().iterator().next().getValue();
        } else {
            // Gives null for a null or unknown groupId, and callers treat that null assetData as
            // having no data.
            assetData = parentAssetsMap.get(groupId);
        }
    }
}
