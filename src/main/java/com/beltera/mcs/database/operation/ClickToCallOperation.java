/*
 * Replaces the click-to-call rows in a content provider with rows built from a response map that
 * is passed in at construction. doInBackground runs parseClickToCallData on the first context
 * before handing off to the superclass. The parse deletes every row first, then continues only
 * when a nested response code parses to 0. It reads the first entry of a result list and builds
 * one ContentValues per non-empty row map, holding the user's subscriber credentials, optional
 * fields, a JSON string and a timestamp. The collected rows are then bulk-inserted.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.ClickToCallProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Each instance holds one response map and parses it once when the task runs in the background.
 */
public class ClickToCallOperation extends OndotDatabaseAsync {

    private String mEndpoint;
    /**
     * The response map that is parsed; it may be null, and then the table is only cleared.
     */
    private Map<String, Object> mData;
    private ConnectorResponseListener mCallBack;

    public ClickToCallOperation(String mEndpoint, Map<String, Object> mData, ConnectorResponseListener mCallBack) {
        this.mData = mData;
        this.mCallBack = mCallBack;
        this.mEndpoint = mEndpoint;
    }

    @Override
    public String doInBackground(Context... contexts) {
        try {
            // The contexts array must have at least one element. The parse finishes before the
            // superclass work starts.
            parseClickToCallData(contexts[0]);
            return super.doInBackground(contexts);
        } catch (ClickToCallOperation$NullPointerException e) {
            // If this exception is thrown, the superclass's doInBackground is skipped and null is
            // returned.
            return null;
        }
    }

    /**
     * Clears the click-to-call table and inserts the rows of the first result.
     * @param context context used to reach the content resolver and the user model
     */
    public void parseClickToCallData(Context context) {

        ContentResolver targetDatabase = context.getContentResolver();
        // The delete runs before any check, so the table ends up empty even when mData is null or
        // the response code is not 0. The returned count is not read; the variable is overwritten
        // before the insert.
        int resultSetSize = targetDatabase.delete(ClickToCallProvider.CONTENT_URI, null, null);

        Map<String, Object> httpResponse = null;

        if (mData == null) {
            return;
        }

        // verify that the response code is 0
        int dbCollectorResponseCode = -1;
        if (mData.containsKey(StringDecoder.regionMatches("", 4))) {
            Map<String, Object> dbCollectorResponse = (Map<String, Object>) mData.get(StringDecoder.regionMatches("", 44));
            // The value is turned into a string and then parsed, so both the number 0 and the
            // string "0" give 0. Text that is not a number throws NumberFormatException.
            dbCollectorResponseCode = Integer.parseInt(dbCollectorResponse.get(StringDecoder.regionMatches("", 5)).toString());
        }

        // only continue processing if the response code is 0
        if (dbCollectorResponseCode != 0) {
            // A missing key leaves the code at -1, so the method stops here as well.
            return;
        }

        // grab the result rows (array of maps)
        final List<Object> mCTCResultSet =
                (List<Object>) mData.get(StringDecoder.regionMatches("", 47));
        if (mCTCResultSet == null) {
        	return;
        }

        // create the insert array (array of contentvalues)
        ArrayList<ContentValues> mRequestValues =
                new ArrayList<ContentValues>();
        int resultSetSize2 = 0;

        // take the first item in the list
        if (!mCTCResultSet.isEmpty() && mCTCResultSet.get(resultSetSize2) != null) {
        	// Only the first element of the result list is used. Any later elements are ignored.
        	Map<String, Object> firstHttpResponse = (Map<String, Object>) mCTCResultSet.get(resultSetSize2);
        	if (firstHttpResponse != null) {
                // grab the response list
                final List<Object> mCTCRowSet =
                        (List<Object>) firstHttpResponse.get(StringDecoder.regionMatches("", 68));
                if (mCTCRowSet == null) {
                	return;
                } else {

                	for (Object mCTCRow : mCTCRowSet) {

                		if (mCTCRow != null) {
                			httpResponse = (Map<String, Object>) mCTCRow;
                		} else {
                			httpResponse = null;
                		}
                		// Null rows and empty maps are skipped, so every ContentValues that is
                		// added comes from a row with at least one entry.
                		if (httpResponse == null || !httpResponse.entrySet().iterator().hasNext()) {
                			continue;
               			}
                		// collect the values for this row
                		ContentValues contentValues = new ContentValues();
                		//
                		// detect user specific data
                		//
                		String uniqueSubscriberCredentials = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
                		contentValues.put(StringDecoder.regionMatches("", 1517), uniqueSubscriberCredentials);
                		if (httpResponse.get(StringDecoder.regionMatches("", 3339)) != null) {
                			contentValues.put(StringDecoder.regionMatches("", 169), httpResponse.get(StringDecoder.regionMatches("", 3)).toString());
                		}
                		//
                		// nested map stored as a JSON string
                		//
                		if (httpResponse.get(StringDecoder.regionMatches("", -36)) != null) {
                			try {
                				// The nested value goes through mapToJSON and is stored as text.
                				String mappedJsonString = OnDotAppUtils.mapToJSON(httpResponse.get
                                                (StringDecoder.regionMatches("", 47))
                				).toString();
                				if (mappedJsonString != null) {
                					contentValues.put(StringDecoder.regionMatches("", 69), mappedJsonString);
                				}
                			} catch (JSONException e) {
                                // A JSONException is logged at debug level, and only the JSON
                                // column is left out; the row is still inserted.
                                MCSLogger logger = new MCSLogger();
                                String nullPointerException = StringDecoder.regionMatches("", 193);
                                logger.debug(nullPointerException, StringDecoder.regionMatches("", 61) + e.getMessage());
                			}
                		}
                		//
                		// current time in milliseconds
                		//
                		contentValues.put(StringDecoder.regionMatches("", 82), new Date().getTime());

                		// add set of values to insert list
                		mRequestValues.add(contentValues);
                    } // for
                    // only insert rows when there are non empty content rows
                    if (!mRequestValues.isEmpty()) {
                    	// convert array list to an array
                    	resultSetSize = mRequestValues.size();
                		// Sizing the array to the list lets toArray fill this array instead of
                		// allocating a new one. For example, 3 collected rows give an array of
                		// length 3.
                		final ContentValues[] mEntitledActivitiesValues = new ContentValues[resultSetSize];
                		// perform the bulk insert
                		context.getContentResolver().bulkInsert(ClickToCallProvider.CONTENT_URI,
                                mRequestValues.toArray(mEntitledActivitiesValues));

                	}
                }
        	}
        }
    }
}
