/*
 * Writes the entries of a response map as rows in a content provider, as a background task. The
 * constructor stores the response map, and the typed doInBackground takes the first Context, runs
 * addToSurbscriber and then hands off to the parent task's doInBackground. addToSurbscriber reads
 * a status value from the map and, only when it parses to 0, walks a list of entry maps. It copies
 * chosen fields into one ContentValues, some of them passed through OnDotCryptoUtils.encryptData,
 * and inserts one row per entry through the ContentResolver at SubscriberProvider.CONTENT_URI. Two
 * values read along the way also go to MCSUserModel and GetUserInfoSuccessHandler.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.api.response.GetUserInfoSuccessHandler;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class SubscriberListOperation extends OndotDatabaseAsync {

    private String tag;
    /**
     * Top-level response holding the status map and the entry list that addToSurbscriber reads;
     * when it is null, addToSurbscriber writes nothing.
     */
    private Map<String, Object> responseData;
    private ConnectorResponseListener responseListener;
    /**
     * Leaves every field null, so a task built this way inserts no rows, because addToSurbscriber
     * returns at once on the null map.
     */
    public SubscriberListOperation() {
    }

    /**
     * Keeps direct references to the given map and listener. The map is not copied, so changes
     * made to it before the task runs show up in the rows that get stored.
     */
    public SubscriberListOperation(String str, Map<String, Object> map, ConnectorResponseListener connectorResponseListener) {
        this.responseData = map;
        this.responseListener = connectorResponseListener;
        this.tag = str;
    }

    /**
     * Untyped entry point that casts the array to Context[] and passes it to the typed overload.
     * Callers must pass Contexts, or the cast throws ClassCastException before any work starts; an
     * IOException gives a null result.
     */
    @Override 
    public Object doInBackground(Object[] params) {
        try {
            return doInBackground((Context[]) params);
        } catch (IOException e) {
            return null;
        }
    }

    @Override 
    public String doInBackground(Context... contexts) {
        try {
            Context context = contexts[0];
            addToSurbscriber(context);
            return super.doInBackground(contexts);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Turns a string into an Integer and returns -1 for any failure. For example, "42" gives 42,
     * while "abc", null and "3000000000" (beyond int range) all give -1. Callers can therefore
     * treat -1 as "absent or unreadable".
     */
    private Integer parseSafeInt(String str) {
        try {
            return Integer.valueOf(Integer.parseInt(str));
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Builds and inserts the subscriber rows. It reads a status code first and goes on only when
     * the code is 0. Each entry map in the response list gives one row, made from its top-level
     * value and up to four nested maps, plus the insert time. A null response map, a status other
     * than 0 or an empty list ends the method without touching the provider.
     */
    public void addToSurbscriber(Context context) {
        int state;
        if (this.responseData != null) {
            // A single ContentValues is created before the loop and reused for every entry. Each
            // insert therefore also carries any column put by an earlier entry that the current
            // entry does not overwrite.
            ContentValues contentValues = new ContentValues();
            int seed;
            int divisor;
            int factor;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                factor = 1;
            } else {
                seed = StringDecoder.regionMatches();
                divisor = seed;
                factor = 3;
            }
            // Each map key in this method is the result of StringDecoder.regionMatches, called
            // with a source string chosen by the ternary and a number. This check decides whether
            // the response has the status section at all.
            if (this.responseData.containsKey(StringDecoder.regionMatches(seed * factor % divisor == 0 ? "" : StringSlicer.substring(75, ""), 26))) {
                int innerSeed;
                int innerDivisor;
                int innerFactor;
                if (Integer.parseInt("") != 0) {
                    innerSeed = 1;
                    innerDivisor = 1;
                    innerFactor = 1;
                } else {
                    innerSeed = StringDecoder.regionMatches();
                    innerFactor = 5;
                    innerDivisor = innerSeed;
                }
                String stateSource;
                if (innerSeed * innerFactor % innerDivisor == 0) {
                    stateSource = "";
                } else {
                    stateSource = StringSlicer.substring(77, "");
                }
                // The status section is itself a map, so the cast expects a Map value under that
                // key.
                Map stateMap = (Map) this.responseData.get(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(stateSource, 14) : stateSource);
                int stateSeed = StringDecoder.regionMatches();
                // The status field is read as text and parsed with parseSafeInt, so a non-numeric
                // status becomes -1 and fails the check below instead of throwing.
                state = parseSafeInt(stateMap.get(StringDecoder.regionMatches(stateSeed * 4 % stateSeed != 0 ? StringSlicer.substring(8, "") : "", 1025)).toString()).intValue();
            } else {
                // With no status section the code takes the same path as an unreadable status, and
                // nothing is stored.
                state = -1;
            }
            // Only status 0 leads to inserts. For example, a status of "0" proceeds, while "1",
            // "abc" or a missing section all skip every write.
            if (state == 0) {
                int listSeed;
                int listDivisor;
                int listFactor;
                if (Integer.parseInt("") != 0) {
                    listSeed = 1;
                    listDivisor = 1;
                    listFactor = 1;
                } else {
                    listSeed = StringDecoder.regionMatches();
                    listDivisor = listSeed;
                    listFactor = 4;
                }
                String listSource;
                if (listSeed * listFactor % listDivisor != 0) {
                    listSource = StringDecoder.regionMatches("", 113);
                } else {
                    listSource = "";
                }
                // The entry list is read from the top-level response, next to the status section,
                // and must be a List of maps.
                List list = (List) this.responseData.get(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(listSource, 455) : listSource);
                // An empty list produces no rows and no side effects.
                if (!list.isEmpty()) {
                    for (Object obj : list) {
                        Map map = Integer.parseInt("") != 0 ? null : (Map) obj;
                        // A null entry ends the whole method, so entries after it in the list are
                        // neither stored nor inspected.
                        if (map == null) {
                            return;
                        }
                        int check = StringDecoder.regionMatches();
                        String entryValue;
                        // Reads one top-level field of the entry as its string form; a null field
                        // counts as an empty string.
                        if (map.get(StringDecoder.regionMatches(check * 3 % check == 0 ? "" : StringSlicer.substring(87, ""), 6)) != null) {
                            int check1 = StringDecoder.regionMatches();
                            entryValue = map.get(StringDecoder.regionMatches(check1 * 2 % check1 != 0 ? StringSlicer.substring(74, "") : "", 105)).toString();
                        } else {
                            entryValue = "";
                        }
                        // Only a non-empty value is put. Otherwise that column is left as it was,
                        // either absent or holding an earlier entry's value.
                        if (entryValue.length() > 0) {
                            int check1 = StringDecoder.regionMatches();
                            contentValues.put(StringDecoder.regionMatches(check1 * 4 % check1 != 0 ? StringSlicer.substring(26, "") : "", 6), entryValue);
                        }
                        int check1 = StringDecoder.regionMatches();
                        // First nested section: it is read only when its key is present with a
                        // non-null value, and every field inside is optional.
                        if (map.containsKey(StringDecoder.regionMatches(check1 * 3 % check1 == 0 ? "" : StringSlicer.substring(97, ""), 196))) {
                            int check2 = StringDecoder.regionMatches();
                            if (map.get(StringDecoder.regionMatches(check2 * 5 % check2 == 0 ? "" : StringSlicer.substring(84, ""), 127)) != null) {
                                int check3 = StringDecoder.regionMatches();
                                Map nested = (Map) map.get(StringDecoder.regionMatches(check3 * 4 % check3 != 0 ? StringDecoder.regionMatches("", 4) : "", -49));
                                int check4 = StringDecoder.regionMatches();
                                if (nested.get(StringDecoder.regionMatches(check4 * 2 % check4 != 0 ? StringSlicer.substring(106, "") : "", 178)) != null) {
                                    int check5 = StringDecoder.regionMatches();
                                    String key = StringDecoder.regionMatches(check5 * 4 % check5 == 0 ? "" : StringDecoder.regionMatches("", 101), 4);
                                    int check6 = StringDecoder.regionMatches();
                                    // Copies the field's toString form, so numbers and booleans
                                    // are stored as text.
                                    contentValues.put(key, nested.get(StringDecoder.regionMatches(check6 * 5 % check6 == 0 ? "" : StringSlicer.substring(31, ""), 5)).toString());
                                }
                                int check5 = StringDecoder.regionMatches();
                                if (nested.get(StringDecoder.regionMatches(check5 * 4 % check5 != 0 ? StringDecoder.regionMatches("", 1) : "", 627)) != null) {
                                    int check6 = StringDecoder.regionMatches();
                                    String key = StringDecoder.regionMatches(check6 * 3 % check6 != 0 ? StringDecoder.regionMatches("", 125) : "", 114);
                                    int check7 = StringDecoder.regionMatches();
                                    // This field goes through OnDotCryptoUtils.encryptData with
                                    // the task's Context before it is stored, so the column holds
                                    // the helper's output and not the raw value.
                                    contentValues.put(key, OnDotCryptoUtils.encryptData(nested.get(StringDecoder.regionMatches(check7 * 2 % check7 == 0 ? "" : StringDecoder.regionMatches("", 56), 67)).toString(), context));
                                }
                                int check6 = StringDecoder.regionMatches();
                                String encryptedValue;
                                // Unlike the other fields, this column is put every time the first
                                // nested section is handled. It holds the encryptData output when
                                // the source is non-null and an empty string when it is not.
                                if (nested.get(StringDecoder.regionMatches(check6 * 2 % check6 != 0 ? StringDecoder.regionMatches("", 38) : "", 1071)) != null) {
                                    int check7 = StringDecoder.regionMatches();
                                    encryptedValue = OnDotCryptoUtils.encryptData(nested.get(StringDecoder.regionMatches(check7 * 5 % check7 == 0 ? "" : StringSlicer.substring(61, ""), 43)).toString(), context);
                                } else {
                                    encryptedValue = "";
                                }
                                int check7 = StringDecoder.regionMatches();
                                contentValues.put(StringDecoder.regionMatches(check7 * 3 % check7 != 0 ? StringDecoder.regionMatches("", 8) : "", 1769), encryptedValue);
                                int check8 = StringDecoder.regionMatches();
                                // Reads a migration state from the nested section. The key must be
                                // present and its value non-null, and the value is parsed with
                                // parseSafeInt, so unreadable text becomes -1.
                                if (nested.containsKey(StringDecoder.regionMatches(check8 * 5 % check8 == 0 ? "" : StringSlicer.substring(117, ""), 3))) {
                                    int check9 = StringDecoder.regionMatches();
                                    if (nested.get(StringDecoder.regionMatches(check9 * 2 % check9 != 0 ? StringDecoder.regionMatches("", 28) : "", -83)) != null) {
                                        int check10 = StringDecoder.regionMatches();
                                        Object rawState = nested.get(StringDecoder.regionMatches(check10 * 5 % check10 != 0 ? StringDecoder.regionMatches("", 82) : "", 3));
                                        if (Integer.parseInt("") != 0) {
                                            state = 1;
                                        } else {
                                            state = parseSafeInt(rawState.toString()).intValue();
                                        }
                                        // Only the value 1 is pushed to the shared MCSUserModel;
                                        // 0, -1 or any other value leaves it unchanged. This
                                        // reuses the state variable, but the status check above
                                        // has already been passed, so the loop carries on.
                                        if (state == 1) {
                                            MCSUserModel.getSharedInstance(context).setProcessorMigrationState(state);
                                        }
                                    }
                                }
                                int check9 = StringDecoder.regionMatches();
                                if (nested.get(StringDecoder.regionMatches(check9 * 2 % check9 != 0 ? StringDecoder.regionMatches("", 67) : "", 3)) != null) {
                                    int check10 = StringDecoder.regionMatches();
                                    String key = StringDecoder.regionMatches(check10 * 4 % check10 == 0 ? "" : StringSlicer.substring(31, ""), 40);
                                    int check11 = StringDecoder.regionMatches();
                                    contentValues.put(key, nested.get(StringDecoder.regionMatches(check11 * 3 % check11 != 0 ? StringDecoder.regionMatches("", 10) : "", 3)).toString());
                                }
                                int check10 = StringDecoder.regionMatches();
                                if (nested.get(StringDecoder.regionMatches(check10 * 3 % check10 == 0 ? "" : StringDecoder.regionMatches("", 89), 6)) != null) {
                                    int check11 = StringDecoder.regionMatches();
                                    String key = StringDecoder.regionMatches(check11 * 2 % check11 != 0 ? StringSlicer.substring(73, "") : "", 4);
                                    int check12 = StringDecoder.regionMatches();
                                    contentValues.put(key, nested.get(StringDecoder.regionMatches(check12 * 4 % check12 == 0 ? "" : StringDecoder.regionMatches("", 61), 3)).toString());
                                }
                                int check11 = StringDecoder.regionMatches();
                                if (nested.get(StringDecoder.regionMatches(check11 * 5 % check11 == 0 ? "" : StringDecoder.regionMatches("", 1), 80)) != null) {
                                    int check12 = StringDecoder.regionMatches();
                                    String key = StringDecoder.regionMatches(check12 * 5 % check12 != 0 ? StringDecoder.regionMatches("", 61) : "", 105);
                                    int check13 = StringDecoder.regionMatches();
                                    contentValues.put(key, nested.get(StringDecoder.regionMatches(check13 * 5 % check13 != 0 ? StringDecoder.regionMatches("", 49) : "", 399)).toString());
                                }
                                int check12 = StringDecoder.regionMatches();
                                if (nested.containsKey(StringDecoder.regionMatches(check12 * 3 % check12 != 0 ? StringSlicer.substring(35, "") : "", -103))) {
                                    int check13 = StringDecoder.regionMatches();
                                    if (nested.get(StringDecoder.regionMatches(check13 * 2 % check13 == 0 ? "" : StringDecoder.regionMatches("", 19), 154)) != null) {
                                        int check14 = StringDecoder.regionMatches();
                                        // The flag value must be a Boolean object, because a
                                        // string such as "true" would make the cast throw
                                        // ClassCastException. It is handed to
                                        // GetUserInfoSuccessHandler.saveExplicitActive and is not
                                        // stored in the row.
                                        GetUserInfoSuccessHandler.saveExplicitActive((Boolean) nested.get(StringDecoder.regionMatches(check14 * 5 % check14 == 0 ? "" : StringDecoder.regionMatches("", 37), 3)));
                                    }
                                }
                            }
                        }
                        int check2 = StringDecoder.regionMatches();
                        // Second nested section, again entered only when its key is present and
                        // non-null.
                        if (map.containsKey(StringDecoder.regionMatches(check2 * 3 % check2 == 0 ? "" : StringSlicer.substring(3, ""), 2961))) {
                            int check3 = StringDecoder.regionMatches();
                            if (map.get(StringDecoder.regionMatches(check3 * 5 % check3 == 0 ? "" : StringSlicer.substring(122, ""), 1071)) != null) {
                                int check4 = StringDecoder.regionMatches();
                                Map nested = (Map) map.get(StringDecoder.regionMatches(check4 * 3 % check4 != 0 ? StringDecoder.regionMatches("", 84) : "", 3465));
                                int check5 = StringDecoder.regionMatches();
                                if (nested.get(StringDecoder.regionMatches(check5 * 4 % check5 == 0 ? "" : StringDecoder.regionMatches("", 8), 39)) != null) {
                                    int check6 = StringDecoder.regionMatches();
                                    String key = StringDecoder.regionMatches(check6 * 3 % check6 == 0 ? "" : StringDecoder.regionMatches("", 85), 219);
                                    int check7 = StringDecoder.regionMatches();
                                    // Stored through encryptData like the other protected fields,
                                    // using the same Context.
                                    contentValues.put(key, OnDotCryptoUtils.encryptData(nested.get(StringDecoder.regionMatches(check7 * 2 % check7 == 0 ? "" : StringSlicer.substring(11, ""), 96)).toString(), context));
                                } else {
                                    int check6 = StringDecoder.regionMatches();
                                    // When the source is null the column is set to an empty
                                    // string, so this entry does not inherit the previous entry's
                                    // value from the shared ContentValues.
                                    contentValues.put(StringDecoder.regionMatches(check6 * 2 % check6 == 0 ? "" : StringSlicer.substring(12, ""), 80), "");
                                }
                                int check6 = StringDecoder.regionMatches();
                                if (nested.get(StringDecoder.regionMatches(check6 * 2 % check6 != 0 ? StringSlicer.substring(64, "") : "", 158)) != null) {
                                    int check7 = StringDecoder.regionMatches();
                                    String key = StringDecoder.regionMatches(check7 * 2 % check7 == 0 ? "" : StringSlicer.substring(115, ""), 4);
                                    int check8 = StringDecoder.regionMatches();
                                    contentValues.put(key, nested.get(StringDecoder.regionMatches(check8 * 5 % check8 == 0 ? "" : StringDecoder.regionMatches("", 16), 17)).toString());
                                }
                            }
                        }
                        int check3 = StringDecoder.regionMatches();
                        // Third nested section; each of its four fields is copied as text only
                        // when non-null, and a field that is null is left untouched.
                        if (map.containsKey(StringDecoder.regionMatches(check3 * 3 % check3 == 0 ? "" : StringSlicer.substring(56, ""), 6))) {
                            int check4 = StringDecoder.regionMatches();
                            if (map.get(StringDecoder.regionMatches(check4 * 5 % check4 == 0 ? "" : StringSlicer.substring(84, ""), 123)) != null) {
                                int check5 = StringDecoder.regionMatches();
                                Map nested = (Map) map.get(StringDecoder.regionMatches(check5 * 3 % check5 != 0 ? StringSlicer.substring(73, "") : "", 4));
                                int check6 = StringDecoder.regionMatches();
                                if (nested.get(StringDecoder.regionMatches(check6 * 5 % check6 != 0 ? StringDecoder.regionMatches("", 27) : "", 49)) != null) {
                                    int check7 = StringDecoder.regionMatches();
                                    String key = StringDecoder.regionMatches(check7 * 4 % check7 == 0 ? "" : StringSlicer.substring(1, ""), 1);
                                    int check8 = StringDecoder.regionMatches();
                                    contentValues.put(key, nested.get(StringDecoder.regionMatches(check8 * 5 % check8 != 0 ? StringDecoder.regionMatches("", 68) : "", 76)).toString());
                                }
                                int check7 = StringDecoder.regionMatches();
                                if (nested.get(StringDecoder.regionMatches(check7 * 2 % check7 != 0 ? StringDecoder.regionMatches("", 17) : "", 5)) != null) {
                                    int check8 = StringDecoder.regionMatches();
                                    String key = StringDecoder.regionMatches(check8 * 4 % check8 != 0 ? StringSlicer.substring(5, "") : "", -7);
                                    int check9 = StringDecoder.regionMatches();
                                    contentValues.put(key, nested.get(StringDecoder.regionMatches(check9 * 2 % check9 == 0 ? "" : StringDecoder.regionMatches("", 76), 215)).toString());
                                }
                                int check8 = StringDecoder.regionMatches();
                                if (nested.get(StringDecoder.regionMatches(check8 * 3 % check8 != 0 ? StringSlicer.substring(56, "") : "", 76)) != null) {
                                    int check9 = StringDecoder.regionMatches();
                                    String key = StringDecoder.regionMatches(check9 * 4 % check9 == 0 ? "" : StringSlicer.substring(46, ""), 96);
                                    int check10 = StringDecoder.regionMatches();
                                    contentValues.put(key, nested.get(StringDecoder.regionMatches(check10 * 5 % check10 != 0 ? StringSlicer.substring(74, "") : "", 6)).toString());
                                }
                                int check9 = StringDecoder.regionMatches();
                                if (nested.get(StringDecoder.regionMatches(check9 * 2 % check9 != 0 ? StringSlicer.substring(113, "") : "", -2)) != null) {
                                    int check10 = StringDecoder.regionMatches();
                                    String key = StringDecoder.regionMatches(check10 * 4 % check10 != 0 ? StringDecoder.regionMatches("", 9) : "", 1855);
                                    int check11 = StringDecoder.regionMatches();
                                    contentValues.put(key, nested.get(StringDecoder.regionMatches(check11 * 4 % check11 != 0 ? StringSlicer.substring(43, "") : "", 4)).toString());
                                }
                            }
                        }
                        int check4 = StringDecoder.regionMatches();
                        // Fourth nested section, with two optional fields copied as text in the
                        // same way.
                        if (map.containsKey(StringDecoder.regionMatches(check4 * 5 % check4 == 0 ? "" : StringSlicer.substring(77, ""), 6))) {
                            int check5 = StringDecoder.regionMatches();
                            if (map.get(StringDecoder.regionMatches(check5 * 3 % check5 != 0 ? StringDecoder.regionMatches("", 6) : "", 146)) != null) {
                                int check6 = StringDecoder.regionMatches();
                                Map nested = (Map) map.get(StringDecoder.regionMatches(check6 * 5 % check6 != 0 ? StringDecoder.regionMatches("", 116) : "", 21));
                                int check7 = StringDecoder.regionMatches();
                                if (nested.get(StringDecoder.regionMatches(check7 * 3 % check7 == 0 ? "" : StringDecoder.regionMatches("", 8), 1)) != null) {
                                    int check8 = StringDecoder.regionMatches();
                                    String key = StringDecoder.regionMatches(check8 * 4 % check8 != 0 ? StringDecoder.regionMatches("", 15) : "", 1007);
                                    int check9 = StringDecoder.regionMatches();
                                    contentValues.put(key, nested.get(StringDecoder.regionMatches(check9 * 2 % check9 != 0 ? StringSlicer.substring(66, "") : "", 177)).toString());
                                }
                                int check8 = StringDecoder.regionMatches();
                                if (nested.get(StringDecoder.regionMatches(check8 * 3 % check8 != 0 ? StringDecoder.regionMatches("", 93) : "", 5)) != null) {
                                    int check9 = StringDecoder.regionMatches();
                                    String key = StringDecoder.regionMatches(check9 * 4 % check9 == 0 ? "" : StringSlicer.substring(113, ""), 217);
                                    int check10 = StringDecoder.regionMatches();
                                    contentValues.put(key, nested.get(StringDecoder.regionMatches(check10 * 3 % check10 != 0 ? StringDecoder.regionMatches("", 14) : "", 11)).toString());
                                }
                            }
                        }
                        int check5 = StringDecoder.regionMatches();
                        // Every row gets the current time in epoch milliseconds as a Long. Entries
                        // from one response get close but separate timestamps, because each is
                        // taken just before its own insert.
                        contentValues.put(StringDecoder.regionMatches(check5 * 4 % check5 != 0 ? StringSlicer.substring(27, "") : "", 5), Long.valueOf(new Date().getTime()));
                        ContentResolver resolver;
                        Uri uri;
                        if (Integer.parseInt("") != 0) {
                            resolver = null;
                            uri = null;
                        } else {
                            resolver = context.getContentResolver();
                            uri = SubscriberProvider.CONTENT_URI;
                        }
                        // One insert is made per list entry. For example, a list of three entry
                        // maps issues three inserts, each with the accumulated ContentValues and
                        // that entry's own timestamp.
                        resolver.insert(uri, contentValues);
                    }
                }
            }
        }
    }

}
