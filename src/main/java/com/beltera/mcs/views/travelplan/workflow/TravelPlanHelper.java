/*
 * Static helpers for the travel-plan workflow that read flags and counts from app-private
 * SharedPreferences, load a plan's destinations from a content provider, and look up country and
 * US-state details in category lists served by AssetsSingleton. fillTravelPlanDestination is the
 * main path: it queries destination rows by plan id, resolves each row's country name through
 * getDestinationCountryName and its state name through getDestinationUSAStateName, then writes the
 * list back onto the plan. Most preference file names, preference keys, column names and asset
 * categories come from LabelStringDecoder and StringSlicer calls at run time rather than from
 * literals. The static projection array is built once when the class loads and is shared by every
 * query.
 */
package com.beltera.mcs.views.travelplan.workflow;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.database.TravelDestinationProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.model.travelplan.TravelPlanDestination;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TravelPlanHelper {
    /**
     * Filled once by the static block below and passed unchanged as the projection of the
     * destination query in fillTravelPlanDestination.
     */
    static final String[] projectionColumns;
    Context context;
    public static final String LABEL_US = "";

    // Column projection used when querying the travel destinations of a plan.
    static {
        // Each slot is computed on its own; fillTravelPlanDestination looks columns up by name
        // through getColumnIndex, so the order of these three entries does not affect how rows are
        // read.
        String[] columns = new String[3];
        int key = LabelStringDecoder.regionMatches();
        columns[0] = LabelStringDecoder.regionMatches(key * 2 % key == 0
                ? "" : StringSlicer.substring(123, ""), 2);
        int key1 = LabelStringDecoder.regionMatches();
        columns[1] = LabelStringDecoder.regionMatches(key1 * 5 % key1 == 0 ? ""
                : LabelStringDecoder.regionMatches("", 101), -2);
        int key2 = LabelStringDecoder.regionMatches();
        columns[2] = LabelStringDecoder.regionMatches(key2 * 3 % key2 == 0 ? ""
                : LabelStringDecoder.regionMatches("", 120), 129);
        projectionColumns = columns;
    }

    public TravelPlanHelper(Context context) {
        this.context = context;
    }

    /**
     * Method that reads the preference value to check if it's needed to show the
     * country of resident field or not.

     * @return boolean value to indicate if the country of resident is showed or not.
     */
    public static boolean canShowCountryOfResident(Context context) {
        int key = LabelStringDecoder.regionMatches();
        SharedPreferences prefs = context.getSharedPreferences(LabelStringDecoder.regionMatches(key * 5 % key == 0 ? ""
                : StringSlicer.substring(63, ""), 4), Context.MODE_PRIVATE);

        // The second argument makes the result false when the flag has never been written, so the
        // field stays hidden until something stores true.
        int key1 = LabelStringDecoder.regionMatches();
        return prefs.getBoolean(LabelStringDecoder.regionMatches(key1 * 5 % key1 == 0 ? ""
                : LabelStringDecoder.regionMatches("", 44), 17), false);
    }

    /**
     * Reads one boolean flag from an app-private preference file and returns false when the key is
     * absent, following the same two-step pattern as canShowCountryOfResident.
     */
    public static boolean canShowPhoneNumber(Context context) {
        int key = StringSlicer.substring();
        SharedPreferences prefs = context.getSharedPreferences(StringSlicer.substring(76,
                key * 5 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 35)), Context.MODE_PRIVATE);
        int key1 = StringSlicer.substring();
        return prefs.getBoolean(StringSlicer.substring(697,
                key1 * 4 % key1 != 0 ? LabelStringDecoder.regionMatches("", 22) : ""), false);
    }

    /**
     * Fills travelPlan in place. When countryListUpdated is true no query runs and the plan keeps
     * whatever destinations it already holds; otherwise each provider row becomes a
     * TravelPlanDestination with names resolved through asset lookups.
     */
    public static void fillTravelPlanDestination(Context context, OndotSubscriberTravelPlan travelPlan, boolean countryListUpdated) {
        StringBuilder sbDestinationURI = new StringBuilder();
        // The plan id is appended straight after CONTENT_URI, and the empty append adds no
        // separator, so the URI text is CONTENT_URI's text immediately followed by the id.
        sbDestinationURI.append(TravelDestinationProvider.CONTENT_URI);
        sbDestinationURI.append("");
        sbDestinationURI.append(travelPlan.getTravelPlanId());
        Uri destinationURI =  Uri.parse(sbDestinationURI.toString());
        String sortOrder = null;

        Cursor travelDestinationCursor = null;
        if (!countryListUpdated) {
            // The query may return null; the null check below then skips all row handling and the
            // plan is left unchanged.
            travelDestinationCursor = context.getContentResolver().query(destinationURI, TravelPlanHelper.projectionColumns, null, null, sortOrder);
        }
        if (travelDestinationCursor != null) {
            ArrayList<TravelPlanDestination> travelPlanDestinations = new ArrayList<>();
            while (travelDestinationCursor.moveToNext()) {
                int key = StringSlicer.substring();
                // Each column is found by name, so the name must be one of the projected columns;
                // getColumnIndex returns -1 for a column that is not in the cursor.
                String travelPlanReferenceId = travelDestinationCursor.getString(travelDestinationCursor.getColumnIndex(StringSlicer.substring(92,
                        key * 3 % key != 0 ? LabelStringDecoder.regionMatches("", 57) : "")));
                int key1 = StringSlicer.substring();
                String countryId = travelDestinationCursor.getString(travelDestinationCursor.getColumnIndex(StringSlicer.substring(3245,
                        key1 * 4 % key1 == 0 ? "" : LabelStringDecoder.regionMatches("", 13))));
                int key2 = StringSlicer.substring();
                String stateId = travelDestinationCursor.getString(travelDestinationCursor.getColumnIndex(StringSlicer.substring(3,
                        key2 * 5 % key2 == 0 ? "" : StringSlicer.substring(35, ""))));
                TravelPlanDestination travelPlanDestination = new TravelPlanDestination();
                travelPlanDestination.setTravelPlanReferenceId(travelPlanReferenceId);
                travelPlanDestination.setCountryId(countryId);
                // Resolves to an empty string when no asset entry carries a matching country id,
                // so the destination still gets added, just without a name.
                travelPlanDestination.setCountryName(TravelPlanHelper.getDestinationCountryName(context, travelPlanDestination.getCountryId()));
                travelPlanDestination.setStateId(stateId);
                // getDestinationUSAStateName returns an empty string for a null or empty state id,
                // so destinations without a state get an empty state name.
                String dstUSAStateName = TravelPlanHelper.getDestinationUSAStateName(context, travelPlanDestination.getStateId());
                // The suffix is appended only to a non-empty name, so a destination with no state
                // keeps an empty name instead of the suffix alone.
                if (!StringUtils.isEmpty(dstUSAStateName)) {
                    StringBuilder sbStateName = new StringBuilder();
                    sbStateName.append(dstUSAStateName);
                    int key3 = StringSlicer.substring();
                    sbStateName.append(StringSlicer.substring(2695,
                            key3 * 3 % key3 != 0 ? StringSlicer.substring(100, "") : ""));
                    dstUSAStateName = sbStateName.toString();
                }
                travelPlanDestination.setStateName(dstUSAStateName);
                travelPlanDestinations.add(travelPlanDestination);
            }
            // With no rows the plan's destinations and country fields stay as they were. Otherwise
            // the first row sets the plan's country; for rows [A, B] the plan takes A's country id
            // and name.
            if (!travelPlanDestinations.isEmpty()) {
                travelPlan.setDestinations(travelPlanDestinations);
                travelPlan.setCountryId(travelPlanDestinations.get(0).getCountryId());
                travelPlan.setCountryName(travelPlanDestinations.get(0).getCountryName());
            }
        }
        // Runs after the loop on both branches; the null check covers the skipped query and a null
        // result from the resolver.
        if (travelDestinationCursor != null && !travelDestinationCursor.isClosed()) {
            travelDestinationCursor.close();
        }
    }

    /**
     * Method that get list of usa state id list from the predefined array list.

     * @param context context used to read the state arrays
     * @return list of usa state HashMaps, or null when the id and name arrays are empty or differ in length.
     */
    public static List<Object> getUsaStateList(Context context) {
        String[] usaStateIdList = context.getResources().getStringArray(R.array.usa_state_id);
        String[] usaStateCodeList = context.getResources().getStringArray(R.array.usa_state_code);
        String[] usaStateNameList = context.getResources().getStringArray(R.array.usa_state_name);

        // Only the id and name arrays are compared; the code array is read by the same index
        // inside the loop.
        if ((usaStateIdList.length <= 0) || (usaStateNameList.length <= 0) ||
                (usaStateIdList.length != usaStateNameList.length)) {
            return null;
        } else {
            List<Object> stateList = new ArrayList<>();

            // Arrays are paired by position, so index 0 yields one map holding the first id, first
            // code and first name, and the list keeps the resource array order.
            for (int idx = 0; idx < usaStateIdList.length; idx++) {
                HashMap<String, String> stateHashMap = new HashMap<>();
                int key = LabelStringDecoder.regionMatches();
                stateHashMap.put(LabelStringDecoder.regionMatches(key * 4 % key == 0 ? ""
                        : StringSlicer.substring(123, ""), 59), usaStateIdList[idx]);
                int key1 = LabelStringDecoder.regionMatches();
                stateHashMap.put(LabelStringDecoder.regionMatches(key1 * 2 % key1 != 0
                        ? LabelStringDecoder.regionMatches("", 93) : "", 5), usaStateCodeList[idx]);
                int key2 = LabelStringDecoder.regionMatches();
                stateHashMap.put(LabelStringDecoder.regionMatches(key2 * 3 % key2 != 0
                        ? LabelStringDecoder.regionMatches("", 19) : "", 94), usaStateNameList[idx]);

                stateList.add(stateHashMap);
            }
            return stateList;
        }
    }

    /**
     * Method that sets the saved value of total travel plan that a user trip
     * travel inside the account. A value of zero or less removes the saved value.

     * @param numberOfTravelPlan number of travel plans to save
     */
    public static void setNumberOfTravelPlan(Context context, int numberOfTravelPlan) {
        int key = StringSlicer.substring();
        SharedPreferences prefs = context.getSharedPreferences(StringSlicer.substring(5,
                key * 3 % key != 0 ? StringSlicer.substring(69, "") : ""), Context.MODE_PRIVATE);

        if (numberOfTravelPlan <= 0) {
            int removeKey = StringSlicer.substring();
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a read in the same process right after this sees the key already
            // removed.
            prefs.edit().remove(StringSlicer.substring(191,
                    removeKey * 3 % removeKey != 0 ? LabelStringDecoder.regionMatches("", 109) : "")).apply();
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            int putKey = StringSlicer.substring();
            // Only positive counts are stored; for example 3 is written as 3, while 0 or -1 takes
            // the removal branch above.
            editor.putInt(StringSlicer.substring(6,
                    putKey * 4 % putKey != 0 ? LabelStringDecoder.regionMatches("", 57) : ""), numberOfTravelPlan).apply();
        }
    }

    /**
     * Method that gets the current travel plan added inside the account.

     * @param context context used to read the preferences
     * @param travelPlanNumber value returned when nothing is saved
     */
    public static int getNumberOfTravelPlan(Context context, int travelPlanNumber) {
        int key = LabelStringDecoder.regionMatches();
        SharedPreferences prefs = context.getSharedPreferences(LabelStringDecoder.regionMatches(key * 4 % key != 0
                ? LabelStringDecoder.regionMatches("", 43) : "", 31), Context.MODE_PRIVATE);
        int key1 = LabelStringDecoder.regionMatches();
        // getInt throws ClassCastException if a non-integer value is stored under this key.
        return prefs.getInt(LabelStringDecoder.regionMatches(key1 * 3 % key1 == 0 ? ""
                : StringSlicer.substring(110, ""), 1007), travelPlanNumber);
    }

    /**
     * Linear search of the asset list for one category under the app's default group id. Entries
     * that are not HashMaps are skipped; the first map whose id field equals destinationCountryId,
     * ignoring case, supplies the name, otherwise an empty string is returned.
     */
    public static String getDestinationCountryName(Context context, String destinationCountryId) {
        String destinationCountryName = "";
        String currentBusinessId = context.getString(R.string.app_default_group_id);
        AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
        int key = LabelStringDecoder.regionMatches();
        String category = LabelStringDecoder.regionMatches(key * 4 % key != 0
                ? StringSlicer.substring(53, "") : "", 147);
        int key1 = LabelStringDecoder.regionMatches();
        List<Object> destinationList = assetsSingleton.getAssetsListForCategory(context, category,
                LabelStringDecoder.regionMatches(key1 * 5 % key1 != 0
                ? LabelStringDecoder.regionMatches("", 88) : "", 1551), currentBusinessId);
        for (Object destinationObject : destinationList) {
            if (destinationObject instanceof HashMap) {
                HashMap hashMapDestination = (HashMap) destinationObject;
                int key2 = LabelStringDecoder.regionMatches();
                // equalsIgnoreCase means an id of "us" matches a stored "US".
                if (hashMapDestination.get(LabelStringDecoder.regionMatches(key2 * 4 % key2 != 0
                        ? LabelStringDecoder.regionMatches("", 103) : "", 105)).toString().equalsIgnoreCase(destinationCountryId)) {
                    int key3 = LabelStringDecoder.regionMatches();
                    destinationCountryName = hashMapDestination.get(LabelStringDecoder.regionMatches(key3 * 4 % key3 != 0
                            ? LabelStringDecoder.regionMatches("", 30) : "", 961)).toString();
                    // Stopping at the first match means that when two entries share an id, the
                    // earlier one in the list wins.
                    break;
                }
            }
        }
        return destinationCountryName;
    }

    /**
     * Same search shape as getDestinationCountryName, but the matched map supplies its code field
     * instead of its name; with no match the result is an empty string.
     */
    public static String getDestinationCountryCode(Context context, String destinationCountryId) {
        String destinationCountryCode = "";
        String currentBusinessId = context.getString(R.string.app_default_group_id);
        AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
        int key = StringSlicer.substring();
        String category = StringSlicer.substring(5,
                key * 4 % key != 0 ? StringSlicer.substring(40, "") : "");
        int key1 = StringSlicer.substring();
        List<Object> destinationList = assetsSingleton.getAssetsListForCategory(context, category,
                StringSlicer.substring(88,
                key1 * 3 % key1 != 0 ? StringSlicer.substring(42, "") : ""), currentBusinessId);
        // Only HashMap entries are examined, in list order, and the loop stops at the first
        // case-insensitive id match.
        for (Object destinationObject : destinationList) {
            if (destinationObject instanceof HashMap) {
                HashMap hashMapDestination = (HashMap) destinationObject;
                int key2 = StringSlicer.substring();
                if (hashMapDestination.get(StringSlicer.substring(4,
                        key2 * 2 % key2 == 0 ? "" : LabelStringDecoder.regionMatches("", 121))).toString().equalsIgnoreCase(destinationCountryId)) {
                    int key3 = StringSlicer.substring();
                    destinationCountryCode = hashMapDestination.get(StringSlicer.substring(1029,
                            key3 * 2 % key3 != 0 ? LabelStringDecoder.regionMatches("", 126) : "")).toString();
                    break;
                }
            }
        }
        return destinationCountryCode;
    }

    /**
     * Looks up a US state's name by id in an asset category list; TextUtils.isEmpty also treats
     * null as empty, so both return "" before any asset lookup.
     */
    public static String getDestinationUSAStateName(Context context, String destinationUSAStateId) {
        if (TextUtils.isEmpty(destinationUSAStateId)) {
            return "";
        }
        String destinationUSAStateName = "";
        String currentBusinessId = context.getString(R.string.app_default_group_id);
        AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
        int key = StringSlicer.substring();
        String category = StringSlicer.substring(144,
                key * 2 % key != 0 ? LabelStringDecoder.regionMatches("", 53) : "");
        int key1 = StringSlicer.substring();
        List<Object> USAStateList = assetsSingleton.getAssetsListForCategory(context, category,
                StringSlicer.substring(1311,
                key1 * 3 % key1 == 0 ? "" : StringSlicer.substring(38, "")), currentBusinessId);
        for (Object USAStateObject : USAStateList) {
            if (USAStateObject instanceof HashMap) {
                HashMap hashMapDestination = (HashMap) USAStateObject;
                int key2 = StringSlicer.substring();
                // Maps lacking this key are passed over before any field is read, so only entries
                // that carry it take part in the id comparison.
                if (hashMapDestination.containsKey(StringSlicer.substring(3481,
                        key2 * 5 % key2 == 0 ? "" : LabelStringDecoder.regionMatches("", 105)))) {
                    int key3 = StringSlicer.substring();
                    if (hashMapDestination.get(StringSlicer.substring(4,
                            key3 * 5 % key3 != 0 ? StringSlicer.substring(52, "") : "")).toString().equalsIgnoreCase(destinationUSAStateId)) {
                        int key4 = StringSlicer.substring();
                        destinationUSAStateName = hashMapDestination.get(StringSlicer.substring(19,
                                key4 * 3 % key4 != 0 ? StringSlicer.substring(12, "") : "")).toString();
                        // The first matching state ends the search; a later entry with the same id
                        // is never read.
                        break;
                    }
                }
            }
        }
        return destinationUSAStateName;
    }

    /**
     * Reads a string preference under the caller's key and parses it as an int. A missing key
     * yields "", which fails parsing, so the result is 0; "15" gives 15 and "abc" gives 0 with a
     * debug log entry.
     */
    public static int getTravelPlansDefaults(Context context, String keyDefault) {
        int valueDefault = 0;
        int key = StringSlicer.substring();
        SharedPreferences prefs = context.getSharedPreferences(StringSlicer.substring(4,
                key * 5 % key == 0 ? "" : StringSlicer.substring(2, "")), Context.MODE_PRIVATE);
        String defaultVal = prefs.getString(keyDefault, "");

        try {
            valueDefault = Integer.parseInt(defaultVal);
        } catch (Exception e) {
            MCSLogger mcsLogger = new MCSLogger();
            int tagKey = StringSlicer.substring();
            String logTag = StringSlicer.substring(185,
                    tagKey * 4 % tagKey != 0 ? StringSlicer.substring(78, "") : "");
            StringBuilder sbMessage = new StringBuilder();
            int messageKey = StringSlicer.substring();
            sbMessage.append(StringSlicer.substring(228,
                    messageKey * 3 % messageKey == 0 ? "" : LabelStringDecoder.regionMatches("", 90)));
            // The exception message can be null, in which case StringBuilder appends the text
            // "null".
            sbMessage.append(e.getMessage());
            mcsLogger.debug(logTag, sbMessage.toString());
        }
        return valueDefault;
    }
}
