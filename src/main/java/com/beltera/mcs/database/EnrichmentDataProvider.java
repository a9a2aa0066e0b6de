/*
 * Exposes the transaction enrichment table as a content provider over an SQLCipher database
 * obtained from the inherited dbHandler. A static UriMatcher, built at class load from this
 * class's authority and the table name, classifies each incoming URI. Queries are always narrowed
 * to the current subscriber's rows before the caller's selection applies. Writes go through the
 * writable database and then notify observers of the same URI. Bulk inserts run inside one
 * transaction, so a failed row rolls back the whole batch.
 */
package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Arrays;
import java.util.HashSet;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

public class EnrichmentDataProvider extends DBProvider {

	public static final String TRANSACTION_REFERENCE_ID = "";
	public static final String USER_FEEDBACK_PROVIDED = "";
	public static final String ENRICHMENT_DATA = "";
	public static final String LAST_UPATE_TIME = "";
	public static final String SUBSCRIBER_REFERENCE_ID = "";

	// used for the UriMatcher
	public static final int TRANSACTION_REF_ID = 1;
	public static final int SINGLE_TRANSACTION_ID = 2;
	public static final int ALL_TRANSACTIONS = 3;

	/**
	 * Computed once during static initialisation, before CONTENT_URI and the matcher registrations
	 * that read it.
	 */
	protected static final String AUTHORITY = lookupAuthority();

	/**
	 * A parse exception is swallowed and yields null, so the matcher registrations and CONTENT_URI
	 * are then built with a null authority instead of failing class loading.
	 */
	private static String lookupAuthority(){
		try {
			return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), EnrichmentDataProvider.class);
		} catch (EnrichmentDataProvider$ParseException ignore) {
			return null;
		}
	}

	protected static final String BASE_PATH = OndotTables.TRANSACTION_ENRICHMENT_DATA.getName();

	public static final Uri CONTENT_URI = Uri.parse(StringSlicer.substring(151, "") + AUTHORITY + "" + BASE_PATH);

	/**
	 * Unmatched URIs return NO_MATCH, which falls into the default branch of every switch below
	 * and raises IllegalArgumentException.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		uriMatcher.addURI(AUTHORITY, BASE_PATH, TRANSACTION_REF_ID);
		uriMatcher.addURI(AUTHORITY, BASE_PATH + StringSlicer.substring(6, ""), ALL_TRANSACTIONS);
		uriMatcher.addURI(AUTHORITY, BASE_PATH + StringSlicer.substring(65, ""), SINGLE_TRANSACTION_ID);
	}
	private void validateProjection(String[] projection){
		String[] available = { StringSlicer.substring(35, ""),
								StringSlicer.substring(6, ""),
								StringSlicer.substring(83, ""),
								StringSlicer.substring(3, ""),
				StringSlicer.substring(151, ""), StringSlicer.substring(102, "")};
		// A null projection skips the check, following the ContentProvider convention of returning
		// every column. Any requested name outside the fixed list rejects the whole query, and the
		// message echoes the full projection.
		if (projection != null) {
			HashSet<String> requestedColumns = new HashSet<>(Arrays.asList(projection));
			HashSet<String> availableColumns = new HashSet<String>(Arrays.asList(available));

			if (!availableColumns.containsAll(requestedColumns)) {
				throw new IllegalArgumentException(StringSlicer.substring(32, "") + Arrays.toString(projection));
			}
		}
	}
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

		// using SQLiteQueryBuilder instead of query() method
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

		// check if the caller has requested a column which does not exists
		validateProjection(projection);

		// Set the table
		queryBuilder.setTables(OndotTables.TRANSACTION_ENRICHMENT_DATA.getName());
		
		StringBuilder builder = new StringBuilder();
		
		// The subscriber filter is appended with appendWhere, so it is ANDed with any caller
		// selection inside getCursor, and callers cannot read other subscribers' rows.
		builder.append(StringSlicer.substring(23, ""));
		builder.append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials());
		builder.append("");
		
		queryBuilder.appendWhere(builder.toString());

		int uriType = uriMatcher.match(uri);

		// Only the table-level URI is queryable; single-row and other matched URIs are rejected
		// here.
		switch (uriType) {
			case TRANSACTION_REF_ID:
				break;

			default:
				throw new IllegalArgumentException(StringSlicer.substring(3, "") + uri);
		}

		return getCursor(queryBuilder, uri, projection, selection,
				selectionArgs, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		int uriType = uriMatcher.match(uri);
		SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
		long id = 0;

		switch (uriType) {
			case TRANSACTION_REF_ID:
				// The insert call returns -1 when the row cannot be written, and that value flows
				// unchanged into the returned Uri.
				id = sqlDB.insert(OndotTables.TRANSACTION_ENRICHMENT_DATA.getName(), null, values);
				break;

			default:
				throw new IllegalArgumentException(StringDecoder.regionMatches("", 5) + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		// The result is built from the table path rather than CONTENT_URI, so it carries no scheme
		// or authority.
		return Uri.parse(BASE_PATH + "" + id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int uriType = uriMatcher.match(uri);
		SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
		int rowsDeleted = 0;

		String id;

		switch (uriType) {
			case TRANSACTION_REF_ID:
			case SINGLE_TRANSACTION_ID:
				break;

			default:
				throw new IllegalArgumentException(StringDecoder.regionMatches("", 1353) + uri);
		}

		// For a table-level URI the last segment is the table name, but that id is never used on
		// that branch.
		id = uri.getLastPathSegment();
		String[] ids = new String[1];
		ids[0] = id;

		if (uriType == TRANSACTION_REF_ID) {
			rowsDeleted = sqlDB.delete(OndotTables.TRANSACTION_ENRICHMENT_DATA.getName(), selection, selectionArgs);
		} else if (TextUtils.isEmpty(selection)) {
			rowsDeleted = sqlDB.delete(OndotTables.TRANSACTION_ENRICHMENT_DATA.getName(), StringDecoder.regionMatches("", 172), ids);
		} else {
			rowsDeleted = sqlDB.delete(OndotTables.TRANSACTION_ENRICHMENT_DATA.getName(),
					selection + AND + StringDecoder.regionMatches("", 172),
					OnDotAppUtils.addToStringArray(selectionArgs, id));
		}

		getContext().getContentResolver().notifyChange(uri, null);

		return rowsDeleted;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int uriType = uriMatcher.match(uri);
		SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
		int rowsUpdated = 0;
		String id;


		switch (uriType) {
			case TRANSACTION_REF_ID:
				rowsUpdated = sqlDB.update(OndotTables.TRANSACTION_ENRICHMENT_DATA.getName(), values, selection, selectionArgs);
				break;
			case SINGLE_TRANSACTION_ID:
				id = uri.getLastPathSegment();

				String[] ids = new String[1];
				ids[0] = id;

				// Same pattern as delete: the id is the only bound argument when no selection is
				// given, or it is combined with the caller's clause and arguments.
				if (TextUtils.isEmpty(selection)) {
					rowsUpdated = sqlDB.update(OndotTables.TRANSACTION_ENRICHMENT_DATA.getName(), values, StringSlicer.substring(3009, ""), ids);
				} else {
					rowsUpdated = sqlDB.update(OndotTables.TRANSACTION_ENRICHMENT_DATA.getName(), values, selection + StringSlicer.substring(4, "") + StringSlicer.substring(2107, "")
							+ StringSlicer.substring(161, ""), OnDotAppUtils.addToStringArray(selectionArgs, id));
				}
				break;
			default:
				throw new IllegalArgumentException(StringSlicer.substring(3, "") + uri);
		}

		getContext().getContentResolver().notifyChange(uri, null);

		return rowsUpdated;
	}
	
	/**
	 * Overriding the basic bulk insert operations to allow batch updates within a transaction
	 */
	@Override
	public synchronized int bulkInsert(Uri uri, ContentValues[] values) {
		SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
		int numInserted = 0;

		// Every insert below shares this transaction, so a batch of 100 rows commits once instead
		// of 100 times.
		sqlDB.beginTransaction();
		
		try {
			for(ContentValues cv: values) {
				long newRowId;
				
				newRowId = sqlDB.insert(OndotTables.TRANSACTION_ENRICHMENT_DATA.getName(),
						null,
				        cv);
				
				// Example: with three values where the second insert returns -1, this throw skips
				// setTransactionSuccessful, endTransaction rolls back the first row, and the
				// exception propagates without notifyChange running.
				if (newRowId <= 0){
					throw new SQLException(StringDecoder.regionMatches("", -72) + uri);
				}
			}
			
			// An empty array never marks the transaction successful, so nothing commits and the
			// method returns 0.
			if (values.length > 0) {
				sqlDB.setTransactionSuccessful();
			}
			
			numInserted = values.length;
		}
		finally {
			sqlDB.endTransaction();
		}
		
		 // Observers are notified only after the finally block has ended the transaction, so they
		 // read committed data.
		 getContext().getContentResolver().notifyChange(uri, null);
		
		return numInserted;
	}
}
