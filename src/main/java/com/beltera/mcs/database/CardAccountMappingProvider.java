/*
 * Serves the card-to-account mapping table of a SQLCipher database as an Android content provider,
 * routing each request by the code its URI matches. Queries are always narrowed to the current
 * subscriber's credentials from MCSUserModel before any per-row filter is added, and projections
 * are checked against a fixed column list. Deletes and updates on a single-row URI take the row id
 * from the last path segment and join it to any caller selection. Every successful write path ends
 * by notifying observers of the request URI.
 */
package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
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

public class CardAccountMappingProvider extends DBProvider {

		
	/**
	 * Resolved once at class load, so CONTENT_URI and the URI matcher below are built from
	 * whatever this returns.
	 */
	protected static final String AUTHORITY = loadAuthority();
	
	private static String loadAuthority()
	{
		try {
			// If the lookup throws CardAccountMappingProvider$ArrayOutOfBoundsException, the
			// authority falls back to null rather than failing class initialisation.
			return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), CardAccountMappingProvider.class);
		} catch(CardAccountMappingProvider$ArrayOutOfBoundsException e) {
			return null;
		}		
	}
	
	protected static final String BASE_PATH = OndotTables.CARD_ACCOUNT_MAPPING.getName();

	public static final Uri CONTENT_URI = Uri.parse(StringSlicer.substring(6, "") + AUTHORITY + "" + BASE_PATH);
	public static final int ACCOUNT_CARD_MAPPINGS_ID = 3;
	
	/**
	 * Maps request URIs to codes 1, 2 and 3; anything else yields NO_MATCH (-1), which each
	 * operation rejects in its default branch.
	 */
	private static final UriMatcher uriMatcher;
	public static final String SUBSCRIBER_REFERENCE_ID = "";
	public static final String ACCOUNT_REFERENCE_ID = "";
	public static final String IS_PRIMARY = "";
	
	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(AUTHORITY, BASE_PATH, 1);
		uriMatcher.addURI(AUTHORITY, BASE_PATH + StringSlicer.substring(3, ""), 2);
		uriMatcher.addURI(AUTHORITY, BASE_PATH + StringSlicer.substring(1645, ""), 3);
	}
	
	/**
	 * A null projection passes without checks; otherwise every requested name must be one of the
	 * six allowed columns, and duplicate names collapse in the set before comparison.
	 */
	private void checkProjection(String[] projection)
	{
		String[] availableColumns = new String[6];
		availableColumns[0] = StringSlicer.substring(81, "");
		availableColumns[1] = StringSlicer.substring(40, "");
		availableColumns[2] = StringSlicer.substring(105, "");
		availableColumns[3] = StringSlicer.substring(-11, "");
		availableColumns[4] = StringSlicer.substring(5, "");
		availableColumns[5] = StringSlicer.substring(4, "");

		if (projection != null) {
			HashSet<String> requestedColumns = new HashSet<String>(Arrays.asList(projection));
			HashSet<String> availableColumnList = new HashSet<String>(Arrays.asList(availableColumns));
			// check if all columns which are requested are available
			if (!availableColumnList.containsAll(requestedColumns)) {
				// The message carries the whole requested array, not just the offending names.
				throw new IllegalArgumentException(StringSlicer.substring(155, "") + Arrays.toString(projection));
			}
		}
		
	}
	
	@SuppressWarnings("deprecation")
    @Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Only codes 1 and 2 are handled; code 3 matches the URI but still reaches the default
		// branch and throws.
		int uriType = uriMatcher.match(uri);
		SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
		int rowsDeleted = 0;

		switch (uriType)
		{		
			case 1:
				rowsDeleted = sqlDB.delete(OndotTables.CARD_ACCOUNT_MAPPING.getName(), selection, selectionArgs);
				break;
					
			case 2:				
				String id = uri.getLastPathSegment();

				String[] selectionIdArgs = new String[1];
				
				selectionIdArgs[0] = id;
				
				// With no caller selection, the fixed clause is used with the id as its only
				// argument; otherwise the caller's selection is extended and its arguments are
				// combined with the id through OnDotAppUtils.addToStringArray.
				if(TextUtils.isEmpty(selection))
				{				
				 rowsDeleted = sqlDB.delete(OndotTables.CARD_ACCOUNT_MAPPING.getName(), StringDecoder.regionMatches("", 46), selectionIdArgs);
				}
				else
				{
					StringBuilder deleteStatement = new StringBuilder();
					
					deleteStatement.append(selection)
					.append(StringDecoder.regionMatches("", -72))
					.append(StringDecoder.regionMatches("", 4))
					.append(StringDecoder.regionMatches("", 157)); 
					
					
					rowsDeleted = sqlDB.delete(OndotTables.CARD_ACCOUNT_MAPPING.getName(), deleteStatement.toString(), OnDotAppUtils.addToStringArray(selectionArgs, id));
					
				}
			break;
			
			default: throw new IllegalArgumentException(StringDecoder.regionMatches("", 6) + uri);
		}				
		// Observers are notified even when zero rows were deleted.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsDeleted;
	}

	@SuppressWarnings("deprecation")
    @Override
	public Uri insert(Uri uri, ContentValues values) {
		
		int uriType = uriMatcher.match(uri);
		SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
		long id = 0;
		// Only code 1 is accepted, so inserts cannot target a single-row or code-3 URI.
		switch(uriType)
		{
			case 1:
				try
				{
					id = sqlDB.insert(OndotTables.CARD_ACCOUNT_MAPPING.getName(), null, values);
				}
				catch(SQLiteConstraintException e)
				{
					// a constraint violation leaves the returned id at 0
				}
			break;
			default: throw new IllegalArgumentException(StringDecoder.regionMatches("", 451) + uri);
		}
		
		getContext().getContentResolver().notifyChange(uri, null);

		// The returned URI is built from BASE_PATH plus the new id, so a failed constrained insert
		// yields an id of 0.
		return Uri.parse(BASE_PATH + "" + id);
	}
	
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		
		checkProjection(projection);
		
		queryBuilder.setTables(OndotTables.CARD_ACCOUNT_MAPPING.getName());
		StringBuilder querySelection = new StringBuilder();
		// The subscriber clause is appended before the URI is matched, so every accepted query
		// type is limited to the current subscriber's rows.
		querySelection.append(StringSlicer.substring(5, ""))
		.append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials())
		.append("");

		queryBuilder.appendWhere(querySelection.toString()); 
		
		// check if we want multiple rows or just a single row
		int uriType = uriMatcher.match(uri);
		switch (uriType) {
			case 1:
				// do nothing
				break;
			case 2:
				// The last path segment is concatenated into the WHERE text directly rather than
				// bound as an argument.
				queryBuilder.appendWhere(StringSlicer.substring(96, "") + uri.getLastPathSegment());
				break;
			// Code 3 adds no filter, so its results equal those of code 1.
			case 3:
				break;
			default: throw new IllegalArgumentException(StringSlicer.substring(2255, "") + uri);
		}		
				
		// The caller's selection, arguments and sort order are applied on top of the builder's
		// WHERE clauses by DBProvider.getCursor.
		return getCursor(queryBuilder, uri, projection, selection, selectionArgs, sortOrder);
		
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int uriType = uriMatcher.match(uri);
		SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
		int rowsUpdated = 0;

		switch (uriType)
		{		
			case 1:
				rowsUpdated = sqlDB.update(OndotTables.CARD_ACCOUNT_MAPPING.getName(), values, selection, selectionArgs);
				break;
					
			case 2:				
				String id = uri.getLastPathSegment();

				String[] selectionIdArgs = new String[1];
				
				selectionIdArgs[0] = id;
				
				// Mirrors delete: the id is the sole argument with no caller selection, otherwise
				// it is combined with the caller's arguments.
				if(TextUtils.isEmpty(selection))
				{				
					String updateStatement = StringSlicer.substring(6, "");
					
					rowsUpdated = sqlDB.update(OndotTables.CARD_ACCOUNT_MAPPING.getName(), values, updateStatement, selectionIdArgs);
				}
				else
				{
					StringBuilder updateStatement = new StringBuilder();
					
					updateStatement.append(selection)
					.append(StringSlicer.substring(5, ""))
					.append(StringSlicer.substring(42, ""))
					.append(StringSlicer.substring(158, ""));
					
					rowsUpdated = sqlDB.update(OndotTables.CARD_ACCOUNT_MAPPING.getName(), values, updateStatement.toString(), OnDotAppUtils.addToStringArray(selectionArgs, id));
					
				}
			break;
			
			default: throw new IllegalArgumentException(StringSlicer.substring(8, "") + uri);
		} 			
		
		
		// As with delete, notification happens regardless of how many rows changed.
		getContext().getContentResolver().notifyChange(uri, null);
		
		return rowsUpdated;
	}
	

}
