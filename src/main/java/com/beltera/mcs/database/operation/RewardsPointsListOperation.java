/*
 * Copies one rewards-points record from a response map into the rewards-points content provider as
 * a background step, before handing off to the base class's doInBackground. The constructor stores
 * the request pieces. The typed doInBackground takes the first Context, calls insertRewardsPoints
 * and then returns the superclass result; the Object[] overload only casts and forwards to it.
 * insertRewardsPoints parses a status number from a nested summary map in extras and goes on only
 * when it is 0. It then takes the last map of a list held in extras, copies up to ten of its
 * entries into a ContentValues, and inserts that row when at least one column was filled.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentValues;
import android.content.Context;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.RewardsPointsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields are set once by the constructor and never changed here, so each run of
 * insertRewardsPoints reads extras as it stands when the background work runs.
 */
public class RewardsPointsListOperation extends OndotDatabaseAsync {

    private String url;
    private Map<String, Object> params;
    /**
     * Response data read by insertRewardsPoints: the status entry, the list and the copied record
     * all come from here, and a null map makes the insert step do nothing.
     */
    private Map<String, Object> extras;
    private ConnectorResponseListener listener;
    /**
     * Turns a status text into an int and maps any parse failure to -1: "0" gives 0, "15" gives
     * 15, and "abc" gives -1. A text of "-1" also yields -1, so failure and that value look the
     * same; the only caller just checks for 0.
     */
    private Integer parseIntOrNegative(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public String doInBackground(Context... contexts) {
        try {
            // Try to insert rewardspoints
            Context context = contexts[0];
            this.insertRewardsPoints(context);

            return super.doInBackground(contexts);
        } catch (RewardsPointsListOperation$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public Object doInBackground(Object[] objects) {
        try {
            return this.doInBackground((Context[]) objects);
        } catch (RewardsPointsListOperation$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Builds at most one provider row per call: read the status, stop unless it is 0, fetch the
     * list, keep its last map, copy the selected entries, and insert if anything was copied. Each
     * lookup key and column name comes from StringSlicer.substring with an offset and a suffix
     * picked by a ternary, so changing a key means changing those arguments.
     */
    private void insertRewardsPoints(Context context) {
        Map<String, Object> extras = this.extras;
        if (extras != null) {
            int guard = Integer.parseInt("");
            // Value stored for a true flag in the Boolean-to-int step further down.
            int trueValue = 1;
            int step;
            int offset;
            // The branch fixes offset, the first argument of the key for the status lookup below,
            // and step, which decides where the seed comes from.
            if (guard != 0) {
                step = 8;
                offset = 1;
            } else {
                offset = 819;
                step = 6;
            }
            int seed;
            int modulus;
            int multiplier;
            // A nonzero step takes seed and modulus from StringSlicer.substring(); otherwise all
            // three are 1. Together they choose the suffix passed with offset when the key is
            // built.
            if (step != 0) {
                seed = StringSlicer.substring();
                modulus = seed;
                multiplier = 2;
            } else {
                seed = 1;
                modulus = 1;
                multiplier = 1;
            }
            int current;
            // The status is read only when extras has this key. Without the key, current becomes
            // -1 and the method returns at the check below.
            if (extras.containsKey(StringSlicer.substring(offset,
                    seed * multiplier % modulus != 0
                    ? StringDecoder.regionMatches("", 88)
                    : ""))) {
                Map<String, Object> summarySource = this.extras;
                int summaryOffset;
                int summaryStep;
                if (Integer.parseInt("") != 0) {
                    summaryOffset = 1;
                    summaryStep = 4;
                } else {
                    summaryOffset = 133;
                    summaryStep = 13;
                }
                int summarySeed;
                int summaryMultiplier;
                int summaryModulus;
                if (summaryStep != 0) {
                    summarySeed = StringSlicer.substring();
                    summaryMultiplier = 4;
                    summaryModulus = summarySeed;
                } else {
                    summarySeed = 1;
                    summaryModulus = 1;
                    summaryMultiplier = 1;
                }
                // The entry under this key is cast to a raw Map. It must be present and be a Map,
                // or the status lookup on the next lines throws.
                Map summary = (Map) summarySource.get(StringSlicer.substring(summaryOffset,
                        summarySeed * summaryMultiplier % summaryModulus == 0 ? ""
                        : StringDecoder.regionMatches("", 3)));
                int statusSeed = StringSlicer.substring();
                // The status entry must be non-null because toString() is called on it. Its text
                // then goes through parseIntOrNegative, so "0" continues while "2" or "n/a" stop.
                current = this.parseIntOrNegative(summary.get(StringSlicer.substring(1435,
                        statusSeed * 2 % statusSeed == 0 ? ""
                        : StringDecoder.regionMatches("", 4))).toString());
            } else {
                current = -1;
            }

            // Only a status of exactly 0 leads to an insert; -1 from a missing key or unparseable
            // text, and any other number, end the method with nothing written.
            if (current != 0) {
                return;
            }

            Map<String, Object> listSource = this.extras;
            int listStep;
            int listOffset;
            if (Integer.parseInt("") != 0) {
                listStep = 6;
                listOffset = 1;
            } else {
                listOffset = 90;
                listStep = 7;
            }
            int listSeed;
            int listMultiplier;
            int listModulus;
            if (listStep != 0) {
                listSeed = StringSlicer.substring();
                listMultiplier = 3;
                listModulus = listSeed;
            } else {
                listSeed = 1;
                listModulus = 1;
                listMultiplier = 1;
            }
            // Key under which extras holds the list of record maps.
            String listKey = StringSlicer.substring(listOffset,
                    listSeed * listMultiplier % listModulus != 0 ? StringDecoder.regionMatches("", 15)
                    : "");
            int listGuard = Integer.parseInt("");
            HashMap<String, Object> data_max = null;
            List<HashMap<String, Object>> data_list;
            if (listGuard != 0) {
                data_list = null;
            } else {
                // The list is cast without a check, so its elements must be HashMap<String,
                // Object>, or the loop below throws ClassCastException. The key must be present,
                // since a null list fails at isEmpty().
                data_list = (List<HashMap<String, Object>>) listSource.get(listKey);
            }

            // An empty list writes nothing.
            if (data_list.isEmpty()) {
                return;
            }

            // The last entry of the list is the one that gets stored
            for (HashMap<String, Object> data : data_list) {
                // Each element replaces the one before, so for a list [a, b, c] data_max ends as
                // c. If the last element is null, data_max ends null and no row is written.
                data_max = data;
            }

            // Collects column and value pairs; a later put under the same column name replaces the
            // earlier value.
            ContentValues values = new ContentValues();

            // Each of the ten blocks below follows one pattern: a key must exist in data_max, a
            // separately built entry must be non-null, and then a column name is built and a value
            // copied. Most values are stored as toString() text; one block turns a Boolean into 0
            // or 1, and one stores an Integer as is.
            if (data_max != null) {
                int keySeed1 = StringSlicer.substring();
                // When the key is absent the block is skipped, so the column is left out of the
                // row instead of being written as null.
                if (data_max.containsKey(StringSlicer.substring(67,
                        keySeed1 * 2 % keySeed1 == 0 ? ""
                        : StringSlicer.substring(109, "")))) {
                    int presenceSeed = StringSlicer.substring();
                    if (data_max.get(StringSlicer.substring(18,
                            presenceSeed * 3 % presenceSeed != 0
                            ? StringDecoder.regionMatches("", 85) : "")) != null) {
                        int columnSeed = StringSlicer.substring();
                        String column = StringSlicer.substring(5,
                                columnSeed * 2 % columnSeed == 0 ? ""
                                : StringSlicer.substring(104, ""));
                        int valueSeed = StringSlicer.substring();
                        // The value is read again under its own key and stored as its toString()
                        // text, so that entry must be non-null.
                        values.put(column,
                                data_max.get(StringSlicer.substring(51,
                                valueSeed * 3 % valueSeed != 0
                                ? StringSlicer.substring(99, "")
                                : "")).toString());
                    }
                }
                int keySeed2 = StringSlicer.substring();
                if (data_max.containsKey(StringSlicer.substring(165,
                        keySeed2 * 2 % keySeed2 == 0 ? ""
                        : StringSlicer.substring(87, "")))) {
                    int presenceSeed = StringSlicer.substring();
                    if (data_max.get(StringSlicer.substring(-50,
                            presenceSeed * 4 % presenceSeed == 0 ? ""
                            : StringSlicer.substring(13, ""))) != null) {
                        int columnSeed = StringSlicer.substring();
                        String column = StringSlicer.substring(74,
                                columnSeed * 3 % columnSeed == 0 ? ""
                                : StringSlicer.substring(53, ""));
                        int valueSeed = StringSlicer.substring();
                        values.put(column,
                                data_max.get(StringSlicer.substring(-76,
                                valueSeed * 3 % valueSeed == 0 ? ""
                                : StringDecoder.regionMatches("", 50))).toString());
                    }
                }
                int keySeed3 = StringSlicer.substring();
                if (data_max.containsKey(StringSlicer.substring(62,
                        keySeed3 * 4 % keySeed3 != 0
                        ? StringSlicer.substring(19, "")
                        : ""))) {
                    int presenceSeed = StringSlicer.substring();
                    if (data_max.get(StringSlicer.substring(3,
                            presenceSeed * 4 % presenceSeed != 0 ? StringDecoder.regionMatches("", 95)
                            : "")) != null) {
                        int columnSeed = StringSlicer.substring();
                        String column = StringSlicer.substring(3,
                                columnSeed * 3 % columnSeed != 0
                                ? StringSlicer.substring(59, "")
                                : "");
                        int valueSeed = StringSlicer.substring();
                        values.put(column,
                                data_max.get(StringSlicer.substring(2301,
                                valueSeed * 3 % valueSeed == 0 ? ""
                                : StringDecoder.regionMatches("", 105))).toString());
                    }
                }
                int keySeed4 = StringSlicer.substring();
                if (data_max.containsKey(StringSlicer.substring(135,
                        keySeed4 * 2 % keySeed4 != 0
                        ? StringDecoder.regionMatches("", 79)
                        : ""))) {
                    int presenceSeed = StringSlicer.substring();
                    // The remainder is computed once to choose the suffix of the presence key;
                    // emptyKey is the other suffix choice for the value key below.
                    int presenceRemainder = presenceSeed * 3 % presenceSeed;
                    String emptyKey = "";
                    if (data_max.get(StringSlicer.substring(897,
                            presenceRemainder != 0
                            ? StringDecoder.regionMatches("", 68)
                            : "")) != null) {
                        int columnSeed = StringSlicer.substring();
                        String column = StringSlicer.substring(172,
                                columnSeed * 2 % columnSeed != 0
                                ? StringSlicer.substring(40, "") : "");
                        int valueSeed = StringSlicer.substring();
                        values.put(column,
                                data_max.get(StringSlicer.substring(3233,
                                valueSeed * 3 % valueSeed != 0
                                ? StringDecoder.regionMatches("", 3) : emptyKey)).toString());
                    }
                }
                int keySeed5 = StringSlicer.substring();
                if (data_max.containsKey(StringSlicer.substring(110,
                        keySeed5 * 5 % keySeed5 != 0
                        ? StringDecoder.regionMatches("", 54)
                        : ""))) {
                    int presenceSeed = StringSlicer.substring();
                    if (data_max.get(StringSlicer.substring(26,
                            presenceSeed * 4 % presenceSeed == 0 ? ""
                            : StringSlicer.substring(32, ""))) != null) {
                        int columnSeed = StringSlicer.substring();
                        String column = StringSlicer.substring(-38,
                                columnSeed * 2 % columnSeed == 0 ? ""
                                : StringDecoder.regionMatches("", 116));
                        int valueSeed = StringSlicer.substring();
                        values.put(column,
                                data_max.get(StringSlicer.substring(4,
                                valueSeed * 2 % valueSeed != 0
                                ? StringDecoder.regionMatches("", 119) : "")).toString());
                    }
                }
                int keySeed6 = StringSlicer.substring();
                if (data_max.containsKey(StringSlicer.substring(207,
                        keySeed6 * 3 % keySeed6 != 0 ? StringDecoder.regionMatches("", 17)
                        : ""))) {
                    int presenceSeed = StringSlicer.substring();
                    if (data_max.get(StringSlicer.substring(67,
                            presenceSeed * 2 % presenceSeed == 0 ? ""
                            : StringDecoder.regionMatches("", 88))) != null) {
                        int columnSeed = StringSlicer.substring();
                        String column = StringSlicer.substring(819,
                                columnSeed * 3 % columnSeed == 0 ? ""
                                : StringDecoder.regionMatches("", 16));
                        int valueSeed = StringSlicer.substring();
                        values.put(column,
                                data_max.get(StringSlicer.substring(93,
                                valueSeed * 2 % valueSeed != 0
                                ? StringDecoder.regionMatches("", 98)
                                : "")).toString());
                    }
                }
                int keySeed7 = StringSlicer.substring();
                if (data_max.containsKey(StringSlicer.substring(3,
                        keySeed7 * 2 % keySeed7 != 0
                        ? StringSlicer.substring(60, "")
                        : ""))) {
                    int presenceSeed = StringSlicer.substring();
                    if (data_max.get(StringSlicer.substring(64,
                            presenceSeed * 2 % presenceSeed == 0 ? ""
                            : StringDecoder.regionMatches("", 76))) != null) {
                        int columnSeed = StringSlicer.substring();
                        String column = StringSlicer.substring(65,
                                columnSeed * 4 % columnSeed != 0
                                ? StringDecoder.regionMatches("", 66)
                                : "");
                        int valueSeed = StringSlicer.substring();
                        values.put(column,
                                data_max.get(StringSlicer.substring(4,
                                valueSeed * 4 % valueSeed == 0 ? ""
                                : StringDecoder.regionMatches("", 121))).toString());
                    }
                }
                int keySeed8 = StringSlicer.substring();
                if (data_max.containsKey(StringSlicer.substring(6,
                        keySeed8 * 4 % keySeed8 == 0 ? ""
                        : StringDecoder.regionMatches("", 34)))) {
                    int presenceSeed = StringSlicer.substring();
                    if (data_max.get(StringSlicer.substring(101,
                            presenceSeed * 4 % presenceSeed == 0 ? ""
                            : StringDecoder.regionMatches("", 33))) != null) {
                        int flagSeed = StringSlicer.substring();
                        // Boolean flag is stored as 0 or 1
                        int flagValue = !((Boolean) data_max.get(StringSlicer.substring(3,
                                flagSeed * 5 % flagSeed == 0 ? ""
                                : StringSlicer.substring(17, "")))).booleanValue()
                                ? 0 : trueValue;
                        int columnSeed = StringSlicer.substring();
                        // Stored as an Integer object rather than text, unlike most of the
                        // columns.
                        values.put(StringSlicer.substring(177,
                                columnSeed * 3 % columnSeed != 0
                                ? StringDecoder.regionMatches("", 2)
                                : ""), Integer.valueOf(flagValue));
                    }
                }
                int keySeed9 = StringSlicer.substring();
                if (data_max.containsKey(StringSlicer.substring(141,
                        keySeed9 * 2 % keySeed9 == 0 ? ""
                        : StringDecoder.regionMatches("", 8)))) {
                    int presenceSeed = StringSlicer.substring();
                    if (data_max.get(StringSlicer.substring(-32,
                            presenceSeed * 2 % presenceSeed != 0
                            ? StringDecoder.regionMatches("", 83) : "")) != null) {
                        int columnSeed = StringSlicer.substring();
                        String column = StringSlicer.substring(4,
                                columnSeed * 3 % columnSeed != 0
                                ? StringSlicer.substring(99, "") : "");
                        int valueSeed = StringSlicer.substring();
                        // Cast to Integer and stored as a number; a value of another type, such as
                        // a Long or a String, throws ClassCastException.
                        values.put(column,
                                (Integer) data_max.get(StringSlicer.substring(6,
                                valueSeed * 2 % valueSeed == 0 ? ""
                                : StringDecoder.regionMatches("", 43))));
                    }
                }
                int keySeed10 = StringSlicer.substring();
                if (data_max.containsKey(StringSlicer.substring(3,
                        keySeed10 * 2 % keySeed10 != 0
                        ? StringDecoder.regionMatches("", 63) : ""))) {
                    int presenceSeed = StringSlicer.substring();
                    if (data_max.get(StringSlicer.substring(155,
                            presenceSeed * 3 % presenceSeed != 0
                            ? StringDecoder.regionMatches("", 70) : "")) != null) {
                        int columnSeed = StringSlicer.substring();
                        String column = StringSlicer.substring(4,
                                columnSeed * 3 % columnSeed == 0 ? ""
                                : StringDecoder.regionMatches("", 45));
                        int valueSeed = StringSlicer.substring();
                        // The last copied field, stored as text like most of the others.
                        values.put(column,
                                data_max.get(StringSlicer.substring(1833,
                                valueSeed * 4 % valueSeed == 0 ? ""
                                : StringDecoder.regionMatches("", 73))).toString());
                    }
                }
            }

            // Inserting only when at least one column was set avoids an empty row when data_max
            // was null or none of its keys matched.
            if (values.size() > 0) {
                // The Uri returned by insert is not kept, so this method gives no sign of whether
                // the row was stored.
                context.getContentResolver().insert(RewardsPointsProvider.CONTENT_URI, values);
            }

        }
    }

    /**
     * Stores the request URL, parameters, response extras and listener by reference, so later
     * changes to the passed extras map are seen when the background work runs.
     */
    public RewardsPointsListOperation(String url, Map<String, Object> params, Map<String, Object> extras, ConnectorResponseListener listener) {
        this.params = params;
        this.extras = extras;
        this.listener = listener;
        this.url = url;
    }
}
