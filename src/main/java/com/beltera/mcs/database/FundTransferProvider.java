/*
 * Serves the fund transfer table of the SQLCipher database through a content provider that routes
 * each request by URI pattern. A static UriMatcher maps the bare table path to code 1 and a second
 * pattern to FUND_TRANSFER_ID. Delete, update and query switch on that code and throw
 * IllegalArgumentException for anything else, while insert accepts only code 1. For the row
 * pattern, the last path segment is used as the row key. Query first validates the projection and
 * then limits every result with a where clause built from the current user's subscriber
 * credentials.
 */
package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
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

public class FundTransferProvider extends DBProvider {
	
	private static final String tableName = OndotTables.FUND_TRANSFER.getName();
	/**
	 * Computed once during class initialisation, before the static block registers patterns under
	 * it.
	 */
	private static final String authority = resolveAuthority();
	
	/**
	 * Built by joining a decoded prefix, the authority and the table name.
	 */
	public static final Uri CONTENT_URI = Uri.parse(
			StringDecoder.regionMatches("", 27) + authority + "" + tableName);

	/**
	 * Created with NO_MATCH, so any URI not registered below makes match return -1 and falls to
	 * the default branches.
	 */
	private static final UriMatcher uriMatcher;
	
	/**
	 * Match code for a single row; the whole-table pattern uses the literal code 1.
	 */
	public static final int FUND_TRANSFER_ID = 2;
	
	public static final String ACCOUNT_REFERENCE_ID = "";
	public static final String SUBSCRIBER_REFERENCE_ID = "";
	public static final String FROM_ACCOUNT_ARRAY = "";
	public static final String TO_ACCOUNT_ARRAY = "";
	
	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(authority, tableName, 1);
		// The row pattern is the table name plus a decoded suffix; the segment it matches is later
		// read back with getLastPathSegment.
		uriMatcher.addURI(authority, tableName + StringDecoder.regionMatches("", -15), FUND_TRANSFER_ID);
	}
	
	/**
	 * Asks ContentProviderUtility for the authority of this provider class, and returns null
	 * instead of letting FundTransferProviderNullPointerException escape from static
	 * initialisation.
	 */
	private static String resolveAuthority() {
		try {
			return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(),
													   FundTransferProvider.class );
		} catch (FundTransferProviderNullPointerException e) {
			return null;
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		
		int uriType = uriMatcher.match(uri);
		// The writable database is opened even when the URI matched nothing and the default branch
		// is about to throw.
		SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();

		int rowsDeleted = 0;

		switch (uriType) {
			case 1:
				rowsDeleted = sqlDB.
						delete (OndotTables.FUND_TRANSFER.getName(),
			    			   selection,
			    			   selectionArgs);

				break;
			case FUND_TRANSFER_ID:
                 String fundTransferId = uri.getLastPathSegment();

                 // With no caller selection, a decoded clause is used with the id as its only
                 // argument; otherwise decoded fragments are added after the caller's selection,
                 // and the id is merged into the caller's arguments by
                 // OnDotAppUtils.addToStringArray.
                 if (TextUtils.isEmpty(selection)) {
                     rowsDeleted = sqlDB.
                                   delete (OndotTables.FUND_TRANSFER.getName(),
                                  	  StringSlicer.substring(5, ""),
                  			   new String[] { fundTransferId });
             	 } else {
                     rowsDeleted = sqlDB.
                                   delete (OndotTables.FUND_TRANSFER.getName(),
                                  	  selection + 
                	        		  StringSlicer.substring(735, "") + 
                	        		  StringSlicer.substring(481, "") + 
                	        		  StringSlicer.substring(124, ""), 
                	        		  OnDotAppUtils.addToStringArray(selectionArgs, 
            	        				   						 fundTransferId));
             	 }

				break;
			default:
				throw new IllegalArgumentException(StringSlicer.substring(4, "") + uri);
		}
		
		// Implements automated notification
		getContext().getContentResolver().
		notifyChange(uri, null);
		
		return rowsDeleted;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		
		int uriType = uriMatcher.match(uri);
		SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();

		long id = 0;

		switch (uriType) {
			// Only the whole-table URI accepts inserts; a row URI reaches the default branch and
			// throws.
			case 1:
				id = sqlDB.insert (OndotTables.FUND_TRANSFER.getName(),
			        		  null,
			        		  values);

				break;
			default:
				throw new IllegalArgumentException(StringSlicer.substring(-4, "") + uri);
		}

		// The result is the table name joined to the new row id, not a URI under CONTENT_URI.
		return Uri.parse(tableName + "" + id);
	}

	@Override
	public Cursor query(Uri uri, 
						String[] projection, 
						String selection, 
						String[] selectionArgs, 
						String sortOrder) {
		
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		// Runs before the URI is matched, so a bad projection throws even for an unknown URI.
		checkProjection(projection);

		queryBuilder.
        setTables(OndotTables.FUND_TRANSFER.getName());

		int uriType = uriMatcher.match(uri);

		StringBuilder baseQuery = 
				new StringBuilder();

		// The subscriber credentials are appended as raw text and apply to both matched patterns,
		// so results are always limited to the current user.
		baseQuery.append(StringSlicer.substring(207, "")).
		append(MCSUserModel.
				getSharedInstance(getContext()).
				getUniqueSubscriberCredentials()).
		append("");                

		queryBuilder.appendWhere(baseQuery.toString());

		SQLiteDatabase sqldb = dbHandler.getWritableDatabase();
		Cursor cursor = null;

		switch (uriType) {
			case 1:
				cursor = queryBuilder.
				         query(sqldb, 
        				   projection, 
        				   selection, 
        				   selectionArgs, 
        				   null, 
        				   null, 
        				   sortOrder);

				break;      	   
			case FUND_TRANSFER_ID:
				// Clearing the builder lets the second appendWhere add only the id fragment;
				// appendWhere joins it onto the credential clause already stored in the query
				// builder.
				baseQuery.setLength(0);

				baseQuery.append(StringSlicer.substring(110, ""));

				queryBuilder.appendWhere(baseQuery.toString());
				// The id segment is escaped and quoted rather than bound as an argument.
				queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
				cursor = queryBuilder.
				         query(sqldb, 
        				   projection, 
        				   selection, 
        				   selectionArgs, 
        				   null, 
        				   null, 
        				   sortOrder);

				break;
			default:
				throw new IllegalArgumentException(StringSlicer.substring(171, "") + uri);
		}

		// Assign cursor notifications
		if (cursor != null) {
			cursor.
			setNotificationUri( getContext().
					       getContentResolver(), 
					       uri);
		}

		return cursor;
	}

	@Override
	public int update(Uri uri, 
					  ContentValues values, 
					  String selection, 
					  String[] selectionArgs) {
		
		int uriType = uriMatcher.match(uri);
		
		SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
		
		int rowsUpdated = 0;
		
		switch (uriType) {
			case 1:
				rowsUpdated = sqlDB.
							  update (OndotTables.FUND_TRANSFER.getName(), 
						  		  values,
						  		  selection,
						  		  selectionArgs);
				
				break;
			// Mirrors the row branch of delete, but update sends no change notification.
			case FUND_TRANSFER_ID:
				String fundTransferId = uri.getLastPathSegment();
				
				if (TextUtils.isEmpty(selection)) {
					rowsUpdated = sqlDB.
								  update (OndotTables.FUND_TRANSFER.getName(), 
							  		  values,
							  		  StringSlicer.substring(40, ""),
							  		  new String[] { fundTransferId });
				} else {
					rowsUpdated = sqlDB.
								  update (OndotTables.FUND_TRANSFER.getName(), 
							  		  values,
							  		  selection + 
		      		   	  		  		StringSlicer.substring(385, "") + 
		      		   	  		  		StringSlicer.substring(119, "") + 
		      		   	  		  		StringSlicer.substring(1739, "") , 
		      		   	  		  OnDotAppUtils.addToStringArray(selectionArgs, 
		      		   	  				  						 fundTransferId));           
				}
				
				break;
			default:
				throw new IllegalArgumentException(StringSlicer.substring(142, "") + uri);
		}
		
		return rowsUpdated;
	}
	
	// Rejects projections that ask for columns outside the known set
	private void checkProjection(String[] projection) {
		
		// The allowed column names are decoded on every call.
		String[] available = { StringDecoder.regionMatches("", 3135),
			   		   		   StringDecoder.regionMatches("", 107),
			   		   		   StringDecoder.regionMatches("", 289),
			   		   		   StringDecoder.regionMatches("", 3),
			   		   		   StringDecoder.regionMatches("", 483),
			   		   		   StringDecoder.regionMatches("", 3) };
		
		// A null projection requests all columns and skips the check.
		if (projection != null) {
			
			HashSet<String> requestedColumns = 
          			new HashSet<String>(Arrays.asList(projection));
	   	 
			HashSet<String> availableColumns = 
          			new HashSet<String>(Arrays.asList(available));
   	 
	   	 	// Set comparison ignores order and duplicate names, so a projection with a repeated
	   	 	// allowed column still passes.
	   	 	if (!availableColumns.containsAll(requestedColumns)) {
	   	 		throw new IllegalArgumentException(
	   	 				StringDecoder.regionMatches("", 82) + 
	   	 						Arrays.toString(projection));
	   	 	}
		}
		
	}
}
