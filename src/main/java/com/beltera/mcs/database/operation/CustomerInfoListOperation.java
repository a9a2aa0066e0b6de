/*
 * Stores customer information from a response map into a content provider as a single row, as part
 * of a background database task. The constructor keeps the maps and listener. When doInBackground
 * runs, it first calls saveCustomerInfo with the first context and then hands off to the
 * superclass. saveCustomerInfo reads a result code from a nested map inside the data map and goes
 * on only when that code is 0. It then walks the entry list, merges three kinds of item lists plus
 * one single value into ContentValues, serializes the lists with Gson and inserts them.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentValues;
import android.content.Context;

import com.google.gson.Gson;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.CustomerInfoChannelProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs on the OndotDatabaseAsync machinery, so the storing step happens on whatever background
 * path that superclass provides.
 */
public class CustomerInfoListOperation extends OndotDatabaseAsync {

    private Map<String, Object> a;
    /**
     * Assigned from the constructor's data argument; saveCustomerInfo reads both the result code
     * and the entry list from this map, and a null value stops all storing.
     */
    private Map<String, Object> b;
    private ConnectorResponseListener c;
    private String e;

    /**
     * Turns a parse failure of any kind into -1, so a malformed result code such as "abc" is
     * treated as a failure rather than thrown; "0" gives 0 and allows storing.
     */
    private Integer parseIntOrDefault(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return -1;
        }
    }
	/**
	 * Only keeps references to the given maps and listener; no work is done until the task runs.
	 */
	public CustomerInfoListOperation(String tabName, Map<String, Object> query, Map<String, Object> data, ConnectorResponseListener listener) {
		super();
		this.a = query;
		this.b = data;
		this.c = listener;
		this.e = tabName;
	}
	
	@Override
	public String doInBackground(Context... v) {
		try {
			// Storing runs before the superclass step, so super.doInBackground is reached only
			// after the insert finishes without throwing.
			saveCustomerInfo(v[0]);
			return super.doInBackground(v);
		} catch(NullPointerException npe) {
			return null;
		}
	}
	
	/**
	 * Reads b twice, first for the result map and then for the entry list, and writes at most one
	 * row through the ContentResolver per call.
	 */
	private void saveCustomerInfo(Context context) {
        // Starts at -1 so that a missing data map or a missing result map leaves the code non-zero
        // and nothing gets stored.
        Integer resultCode = -1;
        Integer x = 1;
        if(b != null) {
        	if (Integer.parseInt("") == 0) {
        		x = LabelStringDecoder.regionMatches();
        	}
        	if (b.containsKey(LabelStringDecoder.regionMatches((5 * x) % x == 0 ? "" : StringSlicer.substring(61, ""), 6))) {
	            x = 1;
	            if (Integer.parseInt("") == 0) {
	            	x = LabelStringDecoder.regionMatches();
	            }
	            String resultMapKey = "";
	            if ((5 * x) % x != 0) {
	            	resultMapKey = LabelStringDecoder.regionMatches("", 73);
	            }
	            // The value under this key is cast straight to a map, so it must be a Map<String,
	            // Object> or the cast fails at runtime.
	            Map<String, Object> resultMap = (Map<String, Object>) b.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(resultMapKey, 6) : resultMapKey);
	            x = LabelStringDecoder.regionMatches();
	            // The result value is read through toString, so a numeric 0 and a string "0" both
	            // parse to 0.
	            resultCode = parseIntOrDefault(resultMap.get(LabelStringDecoder.regionMatches((x * 2) % x == 0 ? "" : LabelStringDecoder.regionMatches("", 92), 21)).toString());
        	}
            // Only a result code of 0 lets the entries be stored
            if (resultCode == 0) {
                x = 1;
                if (Integer.parseInt("") == 0) {
                	x = LabelStringDecoder.regionMatches();
                }
                String listKey = (4 * x) % x == 0 ? "" : StringSlicer.substring(122, "");
                if (Integer.parseInt("") == 0) {
                	listKey = LabelStringDecoder.regionMatches(listKey, 1023);
                }
                // The entry list is cast to ArrayList, so the data map must hold that concrete
                // type under this key.
                List<Object> entryList = (ArrayList<Object>) b.get(listKey);
                Gson googleGson = null;
                if (Integer.parseInt("") == 0) {
                	googleGson = new Gson();
                }
                // An empty list means no ContentValues are built and no row is inserted, even
                // though the result code was 0.
                if (!entryList.isEmpty()) {
                    boolean hasData = false;
                    ContentValues mValues = null;
                    List<Object> nestedItems = null;
                    List<Object> secondNestedItems = null;
                    List<Object> topLevelItems = null;
                    if (Integer.parseInt("") == 0) {
                    	nestedItems = new ArrayList<Object>();
                    	secondNestedItems = new ArrayList<Object>();
                    	topLevelItems = new ArrayList<Object>();
                    }
                    if (Integer.parseInt("") == 0) {
                    	mValues = new ContentValues();
                    }
                    // Null entries are skipped entirely, so they add no items and never supply the
                    // single value.
                    for (Object entryObject : entryList) {
                        if (entryObject != null) {
                            Map<String, Object> entry = (Map<String, Object>) entryObject;
                            x = LabelStringDecoder.regionMatches();
                            // Each non-null entry puts the same subscriber credential under the
                            // same key, and ContentValues keeps only the last put, so the row ends
                            // up holding one credential value.
                            mValues.put(LabelStringDecoder.regionMatches((x * 2) % x != 0 ? StringSlicer.substring(51, "") : "", 25), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                            // The single value is taken from the first entry that carries it
                            if (!hasData) {
                                x = LabelStringDecoder.regionMatches();
                                if (entry.containsKey(LabelStringDecoder.regionMatches((x * 2) % x == 0 ? "" : StringSlicer.substring(96, ""), 5))) {
                                    x = LabelStringDecoder.regionMatches();
                                    if (entry.get(LabelStringDecoder.regionMatches((x * 2) % x == 0 ? "" : StringSlicer.substring(104, ""), 97)) != null) {
                                        x = LabelStringDecoder.regionMatches();
                                        Map<String, Object> nestedMap = (Map<String, Object>) entry.get(LabelStringDecoder.regionMatches((x * 2) % x != 0 ? LabelStringDecoder.regionMatches("", 41) : "", 2091));
                                        x = LabelStringDecoder.regionMatches();
                                        if (nestedMap.containsKey(LabelStringDecoder.regionMatches((x * 4) % x == 0 ? "" : LabelStringDecoder.regionMatches("", 125), 59))) {
                                            x = LabelStringDecoder.regionMatches();
                                            if (nestedMap.get(LabelStringDecoder.regionMatches((x * 2) % x == 0 ? "" : LabelStringDecoder.regionMatches("", 55), 5)) != null) {
                                                x = LabelStringDecoder.regionMatches();
                                                // Once this value is stored, hasData blocks later
                                                // entries from replacing it; with three entries
                                                // where only the second and third carry it, the
                                                // second entry's value is the one kept.
                                                String valueKey = LabelStringDecoder.regionMatches((x * 3) % x != 0 ? LabelStringDecoder.regionMatches("", 74) : "", 208);
                                                x = LabelStringDecoder.regionMatches();
                                                mValues.put(valueKey, nestedMap.get(LabelStringDecoder.regionMatches((x * 3) % x != 0 ? StringSlicer.substring(10, "") : "", 1911)).toString());
                                                hasData = true;
                                            }
                                        }
                                    }
                                }
                            }
                            x = LabelStringDecoder.regionMatches();
                            // Items from the nested map are merged across all entries in list
                            // order; for example, three entries each holding two nested items
                            // yield six items in nestedItems.
                            if (entry.containsKey(LabelStringDecoder.regionMatches((x * 5) % x == 0 ? "" : LabelStringDecoder.regionMatches("", 105), 15))) {
                                x = LabelStringDecoder.regionMatches();
                                if (entry.get(LabelStringDecoder.regionMatches((x * 5) % x == 0 ? "" : StringSlicer.substring(56, ""), 98)) != null) {
                                    x = LabelStringDecoder.regionMatches();
                                    Map<String, Object> nestedMap = (Map<String, Object>) entry.get(LabelStringDecoder.regionMatches((x * 4) % x != 0 ? LabelStringDecoder.regionMatches("", 114) : "", -57));
                                    x = LabelStringDecoder.regionMatches();
                                    if (nestedMap.containsKey(LabelStringDecoder.regionMatches((x * 5) % x == 0 ? "" : StringSlicer.substring(69, ""), 1075))) {
                                        x = LabelStringDecoder.regionMatches();
                                        if (nestedMap.get(LabelStringDecoder.regionMatches((x * 3) % x == 0 ? "" : StringSlicer.substring(80, ""), 5)) != null) {
                                            x = LabelStringDecoder.regionMatches();
                                            // The nested value is cast to a List and appended, so
                                            // a non-list value here throws a ClassCastException.
                                            nestedItems.addAll((List<Object>) nestedMap.get(LabelStringDecoder.regionMatches((x * 4) % x != 0 ? LabelStringDecoder.regionMatches("", 52) : "", 969)));
                                        }
                                    }
                                    x = LabelStringDecoder.regionMatches();
                                    // This second nested list is checked on its own, so an entry
                                    // can add to secondNestedItems even when the first nested list
                                    // is absent.
                                    if (nestedMap.containsKey(LabelStringDecoder.regionMatches((x * 2) % x != 0 ? LabelStringDecoder.regionMatches("", 92) : "", 28))) {
                                        x = LabelStringDecoder.regionMatches();
                                        if (nestedMap.get(LabelStringDecoder.regionMatches((x * 5) % x != 0 ? LabelStringDecoder.regionMatches("", 72) : "", -71)) != null) {
                                            x = LabelStringDecoder.regionMatches();
                                            secondNestedItems.addAll((List<Object>) nestedMap.get(LabelStringDecoder.regionMatches((x * 2) % x == 0 ? "" : LabelStringDecoder.regionMatches("", 48), 45)));
                                        }
                                    }
                                }
                            }
                            x = LabelStringDecoder.regionMatches();
                            // Top-level items come straight from the entry rather than from a
                            // nested map, and they are collected independently of the two nested
                            // lists.
                            if (entry.containsKey(LabelStringDecoder.regionMatches((x * 3) % x != 0 ? StringSlicer.substring(119, "") : "", -7))) {
                                x = LabelStringDecoder.regionMatches();
                                if (entry.get(LabelStringDecoder.regionMatches((x * 3) % x == 0 ? "" : StringSlicer.substring(118, ""), 133)) != null) {
                                    x = LabelStringDecoder.regionMatches();
                                    topLevelItems.addAll((List<Object>) entry.get(LabelStringDecoder.regionMatches((x * 2) % x == 0 ? "" : StringSlicer.substring(81, ""), -112)));
                                }
                            }
                        }
                    }
                    x = LabelStringDecoder.regionMatches();
                    // Each merged list is stored as one JSON array string; a kind of item that no
                    // entry supplied is still written, as an empty array "[]".
                    mValues.put(LabelStringDecoder.regionMatches((x * 2) % x != 0 ? StringSlicer.substring(61, "") : "", 5), googleGson.toJson(topLevelItems));
                    x = LabelStringDecoder.regionMatches();
                    mValues.put(LabelStringDecoder.regionMatches((x * 5) % x == 0 ? "" : StringSlicer.substring(19, ""), -48), googleGson.toJson(nestedItems));
                    x = LabelStringDecoder.regionMatches();
                    mValues.put(LabelStringDecoder.regionMatches((x * 3) % x == 0 ? "" : LabelStringDecoder.regionMatches("", 25), 4), googleGson.toJson(secondNestedItems));
                    // A single insert carries the credential, the optional single value and the
                    // three JSON strings gathered from every entry.
                    context.getContentResolver().insert(
                        CustomerInfoChannelProvider.CONTENT_URI,          // The content URI for Customer Information
                        mValues                         // The values to insert
                        );
                }
            }
        }
    }

}
