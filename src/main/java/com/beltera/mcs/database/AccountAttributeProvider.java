/*
 * Exposes the account-attribute table through a content provider. A URI matcher maps each incoming
 * URI to code 1 for the whole table or to ACCOUNT_DATES_ID for one row named by the URI's last
 * path segment, and delete, insert, query and update all switch on that code. Writes go straight
 * to the writable database from dbHandler and then notify observers of the URI, while a URI that
 * matches neither pattern throws IllegalArgumentException. Queries first check the requested
 * columns against a fixed list, limit rows to the current subscriber's credentials, and hand the
 * built query to getCursor.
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

public class AccountAttributeProvider extends DBProvider {
	
	/**
	 * Resolved when the class loads, so MCSApplicationInstance.getInstance() must already return a
	 * usable context before anything touches this provider.
	 */
	protected static final String AUTHORITY = ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(),
			AccountAttributeProvider.class);

	protected static final String BASE_PATH = OndotTables.ACCOUNT_ATTRIBUTE.getName();
	public static final String SUBSCRIBER_REFERENCE_ID = "";
	public static final String ACCOUNT_REFERENCE_ID = "";
	public static final String DYNAMIC_ATTRIBUTE_ID = "";
	public static final String CATEGORY_CODE = "";
	public static final String ATTRIBUTE_VALUE = "";
	public static final String GROUP_ID = "";
	public static final String LAST_UPDATE_TIME = "";
	public static final String CREATE_TIME = "";
	
	public static final Uri CONTENT_URI;
	
	/**
	 * Built in the static block below; every public operation depends on it to pick a branch.
	 */
	private static final UriMatcher uriMatcher;
	
	public static final int ACCOUNT_DATES_ID = 2;

		static {
			int seed = StringDecoder.regionMatches();
			CONTENT_URI = Uri.parse(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(20, ""), 88) + AUTHORITY + "" + BASE_PATH);
			// NO_MATCH is -1, so an unknown URI matches as -1 and falls into each method's default
			// branch.
			uriMatcher = new UriMatcher(-1);
			uriMatcher.addURI(AUTHORITY, BASE_PATH, 1);
			seed = StringDecoder.regionMatches();
			// Second pattern under the same authority, mapped to ACCOUNT_DATES_ID; the methods
			// below read its last path segment as the row id.
			uriMatcher.addURI(AUTHORITY, BASE_PATH + StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 115) : "", 3), ACCOUNT_DATES_ID);
		}

		//Check projection
	private void checkProjection(String[] projection) {
		String[] available = new String[8];
		int seed = StringDecoder.regionMatches();
		available[0] = StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 93), 1593);
		seed = StringDecoder.regionMatches();
		available[1] = StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 42), 90);
		seed = StringDecoder.regionMatches();
		available[2] = StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(62, ""), 187);
		seed = StringDecoder.regionMatches();
		available[3] = StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(102, "") : "", 207);
		seed = StringDecoder.regionMatches();
		available[4] = StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(61, "") : "", 185);
		seed = StringDecoder.regionMatches();
		available[5] = StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(51, "") : "", -61);
		seed = StringDecoder.regionMatches();
		available[6] = StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 52) : "", 84);
		seed = StringDecoder.regionMatches();
		available[7] = StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(115, "") : "", 3);
		if (projection != null) {
			// Comparing sets ignores order and duplicates, so a projection that repeats an allowed
			// column twice still passes.
			HashSet<String> requestedColumns = new HashSet<String>(Arrays.asList(projection));
			HashSet<String> availableColumns = new HashSet<String>(Arrays.asList(available));
			if (!availableColumns.containsAll(requestedColumns)) {
				int check = StringDecoder.regionMatches();
				throw new IllegalArgumentException(StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringSlicer.substring(125, ""), 1357) + Arrays.toString(projection));
			}
		}
	}
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {

		int uriType = uriMatcher.match(uri);
		SQLiteDatabase sqlDB = this.dbHandler.getWritableDatabase();

		int rowsDeleted = 0;

		switch (uriType) {
		
			case 1:
				// The table URI passes the caller's selection through unchanged, so a null
				// selection deletes every row.
				rowsDeleted = sqlDB.delete(OndotTables.ACCOUNT_ATTRIBUTE.getName(),
						selection,
						selectionArgs);
						break;
			case ACCOUNT_DATES_ID: {
				// The id is bound as a selection argument rather than spliced into the SQL text.
				String id = uri.getLastPathSegment();
				// With no caller selection, the where clause tests the id alone and the id is the
				// only argument.
				if (TextUtils.isEmpty(selection)) {
					int seed = StringSlicer.substring();
					rowsDeleted = sqlDB.delete(OndotTables.ACCOUNT_ATTRIBUTE.getName(),
							StringSlicer.substring(2537, seed * 2 % seed != 0 ? StringSlicer.substring(76, "") : ""),
							new String[]{id});
				} else {
					// Otherwise the id condition is appended to the caller's selection, and the id
					// joins the caller's arguments through addToStringArray, so both filters must
					// hold.
					StringBuilder whereBuilder = new StringBuilder().append(selection);
					int seed = StringSlicer.substring();
					whereBuilder.append(StringSlicer.substring(403, seed * 3 % seed == 0 ? "" : StringSlicer.substring(45, "")));
					int seed1 = StringSlicer.substring();
					whereBuilder.append(StringSlicer.substring(49, seed1 * 5 % seed1 != 0 ? StringSlicer.substring(102, "") : ""));
					int seed2 = StringSlicer.substring();
					whereBuilder.append(StringSlicer.substring(583, seed2 * 3 % seed2 == 0 ? "" : StringDecoder.regionMatches("", 19)));
					rowsDeleted = sqlDB.delete(OndotTables.ACCOUNT_ATTRIBUTE.getName(),
							whereBuilder.toString(),
							OnDotAppUtils.addToStringArray(selectionArgs, id));
				}
				break;
			}
			default: {
				int check = StringSlicer.substring();
				throw new IllegalArgumentException(StringSlicer.substring(3, check * 4 % check != 0 ? StringSlicer.substring(119, "") : "") + uri);
			}
		}
		// Reached only after a matched URI, because the default branch throws before any
		// notification.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsDeleted;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {

		int uriType = uriMatcher.match(uri);
		SQLiteDatabase sqlDB = this.dbHandler.getWritableDatabase();
		long id = 0;

		switch (uriType) {
		
		// Only the table URI accepts inserts; a row URI falls to the default branch and throws.
		case 1:
			
			id = sqlDB.insert(OndotTables.ACCOUNT_ATTRIBUTE.getName(), null, values);

			getContext().getContentResolver().notifyChange(uri, null);
			// The returned Uri is built from BASE_PATH and the new row id, not from CONTENT_URI;
			// if the insert fails, SQLite's -1 return value ends up in it.
			return Uri.parse(BASE_PATH + "" + id);
			
		default:
			int check = StringDecoder.regionMatches();
			throw new IllegalArgumentException(StringDecoder.regionMatches(check * 3 % check != 0 ? StringSlicer.substring(126, "") : "", 3) + uri);
		}

	}
	
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		// Runs before any database work, so a bad column name fails without opening the table.
		checkProjection(projection);
		queryBuilder.setTables(OndotTables.ACCOUNT_ATTRIBUTE.getName());
		int seed = StringSlicer.substring();
		StringBuilder stringBuilder = new StringBuilder().append(StringSlicer.substring(4, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 22) : ""))
		.append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials())
		.append("");

		// This subscriber filter is added for both URI forms, so a query never returns rows
		// outside the current user's credentials.
		queryBuilder.appendWhere(stringBuilder.toString());
		
		int uriType = uriMatcher.match(uri);
		switch (uriType) {
			case 1:
				break;
			case ACCOUNT_DATES_ID: {
				int idSeed = StringSlicer.substring();
				// The row form adds an id condition to the subscriber filter.
				queryBuilder.appendWhere(StringSlicer.substring(-65, idSeed * 3 % idSeed != 0 ? StringSlicer.substring(85, "") : ""));
				// appendWhereEscapeString quotes the segment as an SQL string literal, so the path
				// text cannot change the clause.
				queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
				break;
			}
			default: {
				int check = StringSlicer.substring();
				throw new IllegalArgumentException(StringSlicer.substring(325, check * 3 % check != 0 ? StringDecoder.regionMatches("", 34) : "") + uri);
			}
		}
		
		// The caller's selection, arguments and sort order go to the base class's getCursor along
		// with the builder's where text.
		return getCursor(queryBuilder, uri, projection, selection,
				selectionArgs, sortOrder);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {

		int uriType = uriMatcher.match(uri);
		SQLiteDatabase sqlDB = this.dbHandler.getWritableDatabase();
		int rowsUpdated = 0;

		switch (uriType) {
			case 1:
				// Same path as delete: the table URI applies the caller's selection directly.
				rowsUpdated = sqlDB.update(OndotTables.ACCOUNT_ATTRIBUTE.getName(),
						values,
						selection,
						selectionArgs);
			break;
			case ACCOUNT_DATES_ID: {
				String id = uri.getLastPathSegment();
				// Like delete, an empty selection updates by id alone; otherwise the id condition
				// is appended and the id is added to the caller's arguments.
				if (TextUtils.isEmpty(selection)) {

					int seed = StringSlicer.substring();
					rowsUpdated = sqlDB.update(OndotTables.ACCOUNT_ATTRIBUTE.getName(),
							values,
							StringSlicer.substring(605, seed * 5 % seed != 0 ? StringSlicer.substring(90, "") : ""),
							new String[]{id});
				} else {

					StringBuilder whereBuilder = new StringBuilder().append(selection);
					int seed = StringSlicer.substring();
					whereBuilder.append(StringSlicer.substring(3, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 60) : ""));
					int seed1 = StringSlicer.substring();
					whereBuilder.append(StringSlicer.substring(4, seed1 * 2 % seed1 != 0 ? StringDecoder.regionMatches("", 106) : ""));
					int seed2 = StringSlicer.substring();
					whereBuilder.append(StringSlicer.substring(323, seed2 * 3 % seed2 != 0 ? StringSlicer.substring(34, "") : ""));
					rowsUpdated = sqlDB.update(OndotTables.ACCOUNT_ATTRIBUTE.getName(),
							values,
							whereBuilder.toString(),
							OnDotAppUtils.addToStringArray(selectionArgs, id));
				}
		break;
			}
		default: {
			int check = StringSlicer.substring();
			throw new IllegalArgumentException(StringSlicer.substring(221, check * 3 % check != 0 ? StringSlicer.substring(8, "") : "") + uri);
		}
		}
		// Observers are told only after a successful match; rowsUpdated may still be zero.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsUpdated;
	}
	
}
