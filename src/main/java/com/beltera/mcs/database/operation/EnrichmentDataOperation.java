/*
 * Turns enrichment JSON into ContentValues rows that are ready to insert. getEnrichmentData reads
 * a JSON object or array and passes each entry's name and payload to doInsert. doInsert turns the
 * payload into a JSON string and hands it to buildValues. buildValues fills the row and fills its
 * last column by running queryColumn against EnrichmentDataProvider with the shared projection.
 * Column names come from StringDecoder calls and are used as they stand.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.database.EnrichmentDataProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class EnrichmentDataOperation extends OndotDatabaseAsync {

	/**
	 * Holds three column names, decoded once when the class loads, and passed as the projection to
	 * every provider query in queryColumn.
	 */
	private static final String[] projection;

	String key;
	Object value;

	// Columns requested from the enrichment provider
	static {
		String[] columns = new String[3];
		int seed = StringDecoder.regionMatches();
		columns[0] = StringDecoder.regionMatches(seed * 2 % seed != 0
				? StringSlicer.substring(75, "")
				: "", 5);
		int seed1 = StringDecoder.regionMatches();
		columns[1] = StringDecoder.regionMatches(seed1 * 2 % seed1 == 0
				? ""
				: StringDecoder.regionMatches("", 85), -30);
		int seed2 = StringDecoder.regionMatches();
		columns[2] = StringDecoder.regionMatches(seed2 * 3 % seed2 != 0
				? StringDecoder.regionMatches("", 45)
				: "", 23);
		projection = columns;
	}

	/**
	 * Builds one row. The first column holds key. The value and json columns are added only when
	 * they are non-null, so a null leaves that column out rather than storing null. The last
	 * column holds the result of a provider lookup keyed by value, so value must be a String or
	 * null.
	 */
	private static ContentValues buildValues(Context context, String key, Object value, String json) {
		ContentValues values = new ContentValues();
		int seed = StringDecoder.regionMatches();
		values.put(StringDecoder.regionMatches(seed * 5 % seed == 0
				? ""
				: StringSlicer.substring(75, ""), -101), key);
		if (value != null) {
			int seed1 = StringDecoder.regionMatches();
			values.put(StringDecoder.regionMatches(seed1 * 3 % seed1 != 0
					? StringSlicer.substring(80, "")
					: "", -77), value.toString());
		}
		if (json != null) {
			int seed1 = StringDecoder.regionMatches();
			values.put(StringDecoder.regionMatches(seed1 * 4 % seed1 != 0
					? StringSlicer.substring(77, "")
					: "", 43), json);
		}
		int seed1 = StringDecoder.regionMatches();
		values.put(StringDecoder.regionMatches(seed1 * 5 % seed1 == 0
				? ""
				: StringDecoder.regionMatches("", 96), 6), queryColumn(context, (String) value));
		return values;
	}

	/**
	 * Builds the selection from a decoded prefix followed by colName, then builds the URI from
	 * EnrichmentDataProvider.CONTENT_URI and queries it with the projection. The integer-keyed
	 * branches either keep the selection or set it to null. It returns an empty string when there
	 * is no cursor or no row.
	 */
	private static String queryColumn(Context context, String colName){
		StringBuilder builder = new StringBuilder();
		String retStr = "";
		int seed;
		int factor;
		int divisor;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			factor = 1;
			divisor = 1;
		} else {
			seed = StringDecoder.regionMatches();
			factor = 3;
			divisor = seed;
		}
		String prefix;
		if (seed * factor % divisor == 0) {
			prefix = "";
		} else {
			prefix = StringSlicer.substring(21, "");
		}
		StringBuilder append = builder.append(Integer.parseInt("") == 0
				? StringDecoder.regionMatches(prefix, 217) : prefix).append(colName);
		int parsed = Integer.parseInt("");
		Cursor cursor = null;
		String selection;
		if (parsed != 0) {
			selection = null;
		} else {
			selection = append.toString();
			append = new StringBuilder();
		}
		StringBuilder uriBuilder = append.append(EnrichmentDataProvider.CONTENT_URI);
		int step;
		String number;
		String uriString;
		if (Integer.parseInt("") != 0) {
			step = 8;
			number = "";
			uriString = null;
		} else {
			uriString = uriBuilder.append("").toString();
			number = "";
			step = 6;
		}
		ContentResolver resolver;
		Uri uri;
		if (step != 0) {
			uri = Uri.parse(uriString);
			resolver = context.getContentResolver();
			number = "";
		} else {
			resolver = null;
			uri = null;
		}
		if (Integer.parseInt(number) == 0) {
			cursor = resolver.query(uri, projection, selection, null, null);
		}

		if(cursor != null){
			retStr = "";
			// Each row overwrites retStr, so when several rows match, the value from the last row
			// is returned.
			while (cursor.moveToNext()) {
				int seed1 = StringDecoder.regionMatches();
				retStr = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(seed1 * 3 % seed1 != 0
						? StringSlicer.substring(38, "")
						: "", 533)));
				// Turns a null column value into an empty string, so callers always get a non-null
				// String.
				if(TextUtils.isEmpty(retStr)){
					retStr = "";
				}
			}
			// The cursor is closed here after the loop has read every row.
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return retStr;
	}
	
	public EnrichmentDataOperation(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	/**
	 * Returns null if table, key or json is null, or if converting json throws a JSONException,
	 * which is swallowed here. The arguments shift by one: table becomes the row's key, key
	 * becomes its value and also the lookup column, and the serialized json fills the json column.
	 */
	public static ContentValues doInsert(Context context, String table, String key, Object json) {
		ContentValues values = null;
		
		if(table != null && json != null && key != null){
			try {
				values = buildValues(context, table, key, OnDotAppUtils.mapToJSON(json).toString());
			} catch (JSONException e) {}
		}
		return values;
	}
	
	/**
	 * Returns an empty list for null input. Exceptions from parsing, and from missing fields that
	 * getString or get look up, reach the caller.
	 */
	public static List<ContentValues> getEnrichmentData(Context context, String category, Object json) throws JSONException {

		List<ContentValues> retList = new ArrayList<ContentValues>();
		
		if(json == null){
			return retList;
		}
		
		// Reads only the top-level token to choose a branch. A value that is neither an object nor
		// an array, such as a bare number, gives an empty list.
		Object nextVal = new JSONTokener(json.toString()).nextValue();
		if (nextVal instanceof JSONObject) {
			JSONObject jsonObj = new JSONObject(json.toString());
			
			int seed = StringDecoder.regionMatches();
			String name = jsonObj.getString(StringDecoder.regionMatches(seed * 2 % seed == 0
					? ""
					: StringSlicer.substring(88, ""), 5));
			int seed1 = StringDecoder.regionMatches();
			ContentValues conts = doInsert(context, category, name, jsonObj.get(StringDecoder.regionMatches(seed1 * 4 % seed1 != 0
					? StringDecoder.regionMatches("", 74)
					: "", 2915)));
			
			if(conts != null) {
				retList.add(conts);
			}
			
		} else if (nextVal instanceof JSONArray){
			JSONArray jsonArray = new JSONArray(json.toString());
			
			for(int i = 0; i < jsonArray.length(); i++){
				// Every array element must be a JSONObject, otherwise getJSONObject throws and the
				// rows built so far are lost.
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				
				int seed = StringDecoder.regionMatches();
				String name = jsonObj.getString(StringDecoder.regionMatches(seed * 4 % seed == 0
						? ""
						: StringSlicer.substring(82, ""), 385));
				int seed1 = StringDecoder.regionMatches();
				ContentValues conts = doInsert(context, category, name, jsonObj.get(StringDecoder.regionMatches(seed1 * 4 % seed1 != 0
						? StringSlicer.substring(103, "")
						: "", 841)));

				// Entries for which doInsert returned null are skipped, so the list can be shorter
				// than the array.
				if(conts != null) {
					retList.add(conts);
				}
			}
		}
		
		return retList;
	}
	
}
