/*
 * Runs as a background database task that, depending on the work type set before execution, either
 * reads one stored status value for a transaction from the enrichment provider or builds a JSON
 * feedback request. The request combines transaction fields, the stored enrichment record,
 * geo-stamp rows (or the subscriber location when there are none) and the user's usefulness
 * answer. doInBackground picks the path and onPostExecute reports the result through
 * FeedbackCallback. workType and setIsUsefull must be called before execution because both
 * background paths read those fields. updateFeedbackStatus instead writes the answer to the
 * transaction's enrichment row synchronously on the caller's thread.
 */
package com.beltera.mcs.views.transaction.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltera.mcs.database.EnrichmentDataProvider;
import com.beltera.mcs.database.TransactionGeoStampingProvider;
import com.beltera.mcs.database.operation.OndotDatabaseAsync;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Manage request body data for transaction
 *
 */
public class FeedbackController extends OndotDatabaseAsync {

	/**
	 * Columns requested from the enrichment provider; the request builder and the validation query
	 * share this projection, so a column read by either must stay listed here.
	 */
	private static final String[] enrichmentProjection = new String[] {
		StringSlicer.substring(132, StringSlicer.substring() * 3 % StringSlicer.substring() == 0?"":StringSlicer.substring(55, "")),
		StringSlicer.substring(106, StringSlicer.substring() * 3 % StringSlicer.substring() == 0?"":StringDecoder.regionMatches("", 124)),
		StringSlicer.substring(43, StringSlicer.substring() * 5 % StringSlicer.substring() == 0?"":StringDecoder.regionMatches("", 55)),
	};

	/**
	 * Columns requested for each geo-stamp row; each column read in the geo loop of
	 * buildRequestJson must appear here, or getColumnIndex cannot find it.
	 */
	private static final String[] geoStampingProjection = new String[] {
		StringSlicer.substring(38, StringSlicer.substring() * 5 % StringSlicer.substring() == 0?"":StringSlicer.substring(95, "")),
		StringSlicer.substring(5, StringSlicer.substring() * 2 % StringSlicer.substring() == 0?"":StringDecoder.regionMatches("", 95)),
		StringSlicer.substring(-17, StringSlicer.substring() * 3 % StringSlicer.substring() == 0?"":StringSlicer.substring(109, "")),
		StringSlicer.substring(4, StringSlicer.substring() * 4 % StringSlicer.substring() == 0?"":StringDecoder.regionMatches("", 78)),
		StringSlicer.substring(6, StringSlicer.substring() * 4 % StringSlicer.substring() == 0?"":StringSlicer.substring(109, "")),
	};
	/**
	 * Chooses the background path. It is compared case-insensitively with validateType in both
	 * doInBackground and onPostExecute, so changing it mid-run would make the two disagree.
	 */
	private String workType = StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0?"":StringSlicer.substring(42, ""), 3);
	private String validateType = StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() == 0?"":StringSlicer.substring(10, ""), 3213);
	private final FeedbackCallback callback;
	/**
	 * Stays null until setIsUsefull is called. The value is passed as is to the request JSON,
	 * where org.json's put with a null value leaves the key out, and to the provider update.
	 */
	private String isUseful = null;

	private OndotTransaction transaction;

	/**
	 * Only stores the transaction and callback; a null callback is allowed and makes onPostExecute
	 * return early.
	 */
	public FeedbackController(OndotTransaction trans, FeedbackCallback callback) {
		super();
		this.transaction = trans;
		this.callback = callback;
	}

	/**
	 * Makes two provider queries, the enrichment row and then the geo-stamp rows, and nests their
	 * results with the transaction fields into one request object returned as a string.
	 */
	private String buildRequestJson(Context context) throws JSONException {
		JSONObject request = new JSONObject(), requestContent = new JSONObject();
		// The transaction reference id is concatenated directly into the selection clause and no
		// selection arguments are passed.
		String selection = StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 68), 33)
				+ transaction.getTransactionReferenceId();
		StringBuilder uri = new StringBuilder();
		Cursor enrichmentCursor = null;
		uri.append(EnrichmentDataProvider.CONTENT_URI);
		uri.append("");
		// The same cursor variable is reused later for the geo-stamp query, so this cursor is
		// closed before it is reassigned.
		enrichmentCursor = context.getContentResolver().query(Uri.parse(uri.toString()), enrichmentProjection, selection, null, null);
		EnrichmentData data = null;
		String response;
		if (enrichmentCursor != null) {
			// Every row overwrites data, so the last parseable row wins. A row whose conversion
			// throws JSONException keeps the previous value, or null if none parsed.
			while (enrichmentCursor.moveToNext()) {
				response = enrichmentCursor.getString(enrichmentCursor.getColumnIndex(StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 57), 5)));
				try {
					data = new Gson().fromJson(OnDotAppUtils.mapToJSON(response).toString(), EnrichmentData.class);
				} catch (JSONException e) {
				}
			}
			if(!enrichmentCursor.isClosed())
				enrichmentCursor.close();
		}
		// Unlike the following keys, this one is given a fixed value rather than a transaction
		// field.
		requestContent.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 68), -59),
				StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() == 0?"":StringSlicer.substring(20, ""), 114));
		// Passing through nullToEmpty means each transaction key is present with "" instead of
		// being dropped when the getter returns null or "".
		requestContent.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 84), 58), nullToEmpty(transaction.getTerminalId()));
		requestContent.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 11), -54), nullToEmpty(transaction.getMccCode()));
		requestContent.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() == 0?"":StringSlicer.substring(36, ""), 1), nullToEmpty(transaction.getTransMerchant()));
		requestContent.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 90), 627), nullToEmpty(transaction.getCity()));
		requestContent.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() == 0?"":StringSlicer.substring(74, ""), 1175), nullToEmpty(transaction.getState()));
		requestContent.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() == 0?"":StringSlicer.substring(44, ""), 3), nullToEmpty(transaction.getCountry()));
		requestContent.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 104), 441), nullToEmpty(transaction.getMerchantPostalCode()));
		requestContent.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() == 0?"":StringSlicer.substring(9, ""), 473), nullToEmpty(transaction.getMerchantType()));
		requestContent.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0?"":StringSlicer.substring(126, ""), 40), nullToEmpty(transaction.getKeyData()));
		JSONObject objData = new JSONObject();
		JSONArray gpsData = new JSONArray();
		// The geo-stamp URI carries the reference id itself, so this query passes no selection
		// clause.
		uri = new StringBuilder();
		uri.append(TransactionGeoStampingProvider.CONTENT_URI);
		uri.append("");
		uri.append(transaction.getTransactionReferenceId());
		enrichmentCursor = context.getContentResolver().query(Uri.parse(uri.toString()), geoStampingProjection, null, null, null);
		if (enrichmentCursor != null) {
			while (enrichmentCursor.moveToNext()) {
				// A new object is created for each row so that earlier array entries are not
				// mutated.
				objData = new JSONObject();
				// Mixes fixed or empty values with columns read from the current row; missing or
				// empty columns become "".
				objData.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0?"":StringSlicer.substring(58, ""), 72), "");
				objData.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 125), 33),
						nullToEmpty(enrichmentCursor.getString(enrichmentCursor.getColumnIndex(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0?"":StringSlicer.substring(62, ""), 162)))));
				objData.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 89), 6),
						nullToEmpty(enrichmentCursor.getString(enrichmentCursor.getColumnIndex(StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() == 0?"":StringSlicer.substring(42, ""), 104)))));
				objData.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 3), 119),
						nullToEmpty(enrichmentCursor.getString(enrichmentCursor.getColumnIndex(StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 73), 4)))));
				objData.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 55), -12),
						StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() == 0?"":StringSlicer.substring(32, ""), 3));
				objData.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() == 0?"":StringSlicer.substring(111, ""), 68),
						nullToEmpty(enrichmentCursor.getString(enrichmentCursor.getColumnIndex(StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 1), 3)))));
				objData.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() == 0?"":StringSlicer.substring(122, ""), 14),
						StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 28), 116));
				objData.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 54), 57),
						StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 14), 158));
				gpsData.put(objData);
			}
			if(!enrichmentCursor.isClosed())
				enrichmentCursor.close();
		}

		// No geo stamp stored for this transaction: fall back to the subscriber location
		if (gpsData.length() <= 0 && transaction.getSubscriberLat() != null) {
			// At this point the geo loop added nothing, so objData is still the empty object
			// created before the loop and is filled here from the subscriber fields.
			objData.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() == 0?"": StringDecoder.regionMatches("", 52), 158), "");
			objData.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() == 0?"": StringDecoder.regionMatches("", 110), 120), nullToEmpty(transaction.getSubscriberLat()));
			objData.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() == 0?"":StringSlicer.substring(106, ""), 6), nullToEmpty(transaction.getSubscriberLong()));
			objData.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 112), 1813), nullToEmpty(transaction.getSubscriberLocationAccuracy()));
			objData.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0?"": StringDecoder.regionMatches("", 24), -62),
					StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() == 0?"": StringDecoder.regionMatches("", 64), 3));
			objData.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() == 0?"": StringDecoder.regionMatches("", 79), 195), "");
			objData.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() == 0?"": StringSlicer.substring(37, ""), 4), "");
			objData.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() == 0?"": StringDecoder.regionMatches("", 10), 19),
					StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() == 0?"": StringSlicer.substring(81, ""), 171));
			gpsData.put(objData);
		}

		// When there are no geo-stamp rows and the subscriber latitude is null, an empty array is
		// sent.
		requestContent.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0?"":StringSlicer.substring(9, ""), 3), gpsData);
		request.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 7), 31), requestContent);
		JSONObject feedbackResponse = new JSONObject();
		feedbackResponse.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 78), 5), isUseful);
		request.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0?"":StringDecoder.regionMatches("", 87), 1029), feedbackResponse);
		// A null data yields an empty object; otherwise the record is serialized by Gson and
		// reparsed so it nests as a JSONObject rather than a string.
		request.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() == 0?"":StringSlicer.substring(43, ""), 23), data == null?new JSONObject():new JSONObject(new Gson().toJson(data)));
		return request.toString();
	}

	/**
	 * Runs the superclass step first, then dispatches on the same workType comparison used in
	 * doInBackground.
	 */
	@Override
	public void onPostExecute(String jsonResult) {
		super.onPostExecute(jsonResult);
		if (callback == null)
			return;
		
		if (workType.equalsIgnoreCase(validateType) ) {
			// queryValidationResult returns "" both when no row matches and when the status is
			// empty, so either case reports true.
			if(jsonResult.equals(""))
				callback.onFeedbackValidated(true);
			else callback.onFeedbackValidated(false);
		} else {
			// If the string cannot be parsed, the exception is swallowed and neither callback
			// method is called.
			try {
				JSONObject jsonObject = new JSONObject(jsonResult);

				callback.onFeedbackRequestReady(jsonObject);
			} catch (JSONException e) { }
		}
	}

	/**
	 * Only the first Context is used. A JSONException from building the request falls back to the
	 * superclass result instead of propagating.
	 */
	@Override
	public String doInBackground(Context... params) {
		try {
			if ( workType.equalsIgnoreCase(validateType) ) {
				return queryValidationResult(params[0]);
			} else {
				return buildRequestJson(params[0]);
			}
		} catch (JSONException e) {
			return super.doInBackground(params);
		}
	}

	/**
	 * TextUtils.isEmpty is true for both null and "", so each of those maps to "" and any other
	 * string is returned unchanged.
	 */
	private String nullToEmpty(String string) {
		return TextUtils.isEmpty(string)? "" : string;
	}

	/**
	 * Reads only the first matching row's status column and returns "" when there is no row or the
	 * status is null or empty.
	 */
	private String queryValidationResult(Context c) {
		StringBuilder uri = new StringBuilder();
		Cursor validationCursor = null;
		String selection = StringSlicer.substring(51, StringSlicer.substring() * 4 % StringSlicer.substring() == 0?"":StringSlicer.substring(115, "")) + transaction.getTransactionReferenceId();
		uri.append(EnrichmentDataProvider.CONTENT_URI);
		uri.append("");
		validationCursor = c.getContentResolver().query(Uri.parse(uri.toString()), enrichmentProjection, selection, null, null);
		// Assumes the query returned a cursor; the cursor is closed on this branch before
		// returning.
		if(validationCursor.moveToNext()) {
			String status = validationCursor.getString(validationCursor.getColumnIndex(StringSlicer.substring(4, StringSlicer.substring() * 2 % StringSlicer.substring() == 0?"":StringDecoder.regionMatches("", 24))));
			String result = TextUtils.isEmpty(status)?"":status;
			validationCursor.close();
			return result;
		}
		
		// Reached when no row matched; the cursor is closed here instead.
		if(!validationCursor.isClosed())
			validationCursor.close();
		
		return "";
	}

	/**
	 * Builder-style setter returning this so calls can be chained before the task is executed.
	 */
	public FeedbackController workType(String workType) {
		this.workType = workType;
		return FeedbackController.this;
	}

	/**
	 * Stores the answer read by both buildRequestJson and updateFeedbackStatus; returns this for
	 * chaining.
	 */
	public FeedbackController setIsUsefull(String result) {
		this.isUseful = result;
		return this;
	}

	/**
	 * Returns true only when the provider reports at least one updated row. With a null context no
	 * update is attempted and it returns false.
	 */
	public boolean updateFeedbackStatus(Context context) {
		ContentValues values = new ContentValues();
		int rowCount = 0;
		// The value stored is the current isUseful field, which may still be null if setIsUsefull
		// was never called.
		values.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() == 0?"": StringDecoder.regionMatches("", 90), 899), isUseful);
		values.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0?"": StringDecoder.regionMatches("", 98), 6), transaction.getTransactionReferenceId());
		StringBuilder uri = new StringBuilder();
		uri.append(EnrichmentDataProvider.CONTENT_URI);
		uri.append("");
		// The row is addressed by appending the reference id to the URI, so the update passes no
		// selection clause.
		uri.append(transaction.getTransactionReferenceId());
		Uri enrichmentItem = Uri.parse(uri.toString());
		if (context != null)
			rowCount = context.getContentResolver().update(enrichmentItem, values, null, null);

		return rowCount > 0;
	}

	/**
	 * Receives results on the completion path: onFeedbackRequestReady after a request is built, or
	 * onFeedbackValidated with true when the stored status came back empty.
	 */
	public interface FeedbackCallback {
		void onFeedbackRequestReady(JSONObject jsonObject);
		void onFeedbackValidated(boolean isStatusEmpty);
	}
}
