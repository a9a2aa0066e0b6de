/*
 * Serves one channel-mapping table as an Android content provider addressed by three URI shapes:
 * the whole table, a single row by id, and a detail row. Static setup resolves the authority,
 * builds CONTENT_URI and registers the shapes with the matcher. Each CRUD method matches the URI,
 * picks a where clause for that shape, runs it on the writable database from the inherited
 * dbHandler, and then notifies observers of the URI. Queries are first limited to the current
 * subscriber's credentials, and the URI-specific clause is added after that.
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

public class AlertGroupMappingProvider extends DBProvider {

	public static final String SUBSCRIBER_REFERENCE_ID = "";
	public static final String CARD_REFERENCE_ID = "";
	public static final String CARD = "";
	public static final String CHANNEL_BITMAP = "";
	public static final String ENABLED = "";
	public static final String BIT_POSITION = "";


	/**
	 * Static fields initialise in text order, so this must come before CONTENT_URI and the static
	 * block, which both read it; a null result is passed on to both as is.
	 */
	protected static final String AUTHORITY = resolveAuthority();
	protected static final String BASE_PATH = OndotTables.ALERT_GROUP_CHANNEL_MAPPING.getName();
	/**
	 * Joins a fixed prefix, the authority and the table path into the public address that callers
	 * use.
	 */
	public static final Uri CONTENT_URI = Uri.parse(StringSlicer.substring(975, "") + AUTHORITY + "" + BASE_PATH);

	/**
	 * The NO_MATCH root makes unregistered URIs match as -1, which sends them to each method's
	 * default branch.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	/**
	 * Match codes: 1 is the whole table, 2 is one row by id and 3 is a detail row; both id shapes
	 * take their id from the last path segment.
	 */
	private static final int ALERT_GROUP_MAPPING_IDS = 1;
	private static final int ALERT_GROUP_MAPPING_ID = 2;
	private static final int ALERT_GROUP_MAPPING_DETAIL = 3;

	// Returns null when the authority cannot be looked up.
	private static String resolveAuthority() {
		try {
			return ContentProviderUtility
					.getAuthority(
							MCSApplicationInstance.getInstance(),
							AlertGroupMappingProvider.class
					);
		}
		catch(AlertGroupMappingProvider$NullPointerException exc) { }
		return null;
	}

	static {
		uriMatcher.addURI(AUTHORITY, BASE_PATH, ALERT_GROUP_MAPPING_IDS);
		uriMatcher.addURI(AUTHORITY, BASE_PATH + StringSlicer.substring(799, ""), ALERT_GROUP_MAPPING_ID);
		uriMatcher.addURI(AUTHORITY, BASE_PATH + StringSlicer.substring(99, "") + StringSlicer.substring(82, ""), ALERT_GROUP_MAPPING_DETAIL);
	}


	// Throws if the projection asks for a column outside the known set.
	private void checkProjection(String[] projection) {
		// The last slot is filled without incrementing, so exactly five names are stored.
		String[] available = new String[5];
		int i = 0;
		available[i++] = StringSlicer.substring(-1, "");
		available[i++] = StringSlicer.substring(106, "");
		available[i++] = StringSlicer.substring(152, "");
		available[i++] = StringSlicer.substring(6, "");
		available[i] = StringSlicer.substring(4, "");

		// A null projection skips the check. Set comparison ignores order and duplicates, so a
		// valid column named twice still passes.
		if (projection != null) {
			HashSet<String> requestedColumns = new HashSet<String>(Arrays.asList(projection));
			HashSet<String> availableColumns = new HashSet<String>(Arrays.asList(available));

			if (!availableColumns.containsAll(requestedColumns)) {
				throw new IllegalArgumentException(StringSlicer.substring(42, "") + Arrays.toString(projection));
			}
		}
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		int uriType = uriMatcher.match(uri);
		// Only the whole-table URI is accepted; other URIs return -1 instead of throwing.
		if (ALERT_GROUP_MAPPING_IDS == uriType) {
			return bulkInsert(getContext(), OndotTables.ALERT_GROUP_CHANNEL_MAPPING.getName(), uri, values, true);
		} else {
			return -1;
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int uriType = uriMatcher.match(uri);
		SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
		int rowsDeleted;
		String id;

		switch (uriType) {
			case ALERT_GROUP_MAPPING_IDS:
				// The whole-table shape passes the caller's selection and arguments through
				// unchanged.
				rowsDeleted = sqlDB.delete(OndotTables.ALERT_GROUP_CHANNEL_MAPPING.getName(), selection, selectionArgs);
				break;
			case ALERT_GROUP_MAPPING_ID:
				id = uri.getLastPathSegment();
				// With no caller selection, the fixed clause binds the id as its only argument.
				// Otherwise the caller's clause is extended and the id is appended last, so that
				// its placeholder comes after the caller's ones.
				if (TextUtils.isEmpty(selection)) {
					rowsDeleted = sqlDB.delete(OndotTables.ALERT_GROUP_CHANNEL_MAPPING.getName(), StringDecoder.regionMatches("", 2773), new String[]{id});
				} else {
					String clause = selection +
							StringDecoder.regionMatches("", 4) +
							StringDecoder.regionMatches("", 4);
					rowsDeleted =  sqlDB.delete(OndotTables.ALERT_GROUP_CHANNEL_MAPPING.getName(), clause, OnDotAppUtils.addToStringArray(selectionArgs, id));
				}
				break;
			case ALERT_GROUP_MAPPING_DETAIL:
				id = uri.getLastPathSegment();
				// The detail shape ignores the caller's selection and arguments.
				rowsDeleted = sqlDB.delete(OndotTables.ALERT_GROUP_CHANNEL_MAPPING.getName(), StringDecoder.regionMatches("", 214), new String[]{id});
				break;
			default:
				throw new IllegalArgumentException(StringDecoder.regionMatches("", 129) + uri);
		}

		// Observers are notified even when no rows were deleted.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsDeleted;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		int uriType = uriMatcher.match(uri);
		SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();

		long id;
		switch (uriType) {
			case ALERT_GROUP_MAPPING_IDS:
				// The row id is -1 when the insert fails. The returned Uri is built from
				// BASE_PATH, not CONTENT_URI, so id 7 gives BASE_PATH followed by 7.
				id = sqlDB.insert(OndotTables.ALERT_GROUP_CHANNEL_MAPPING.getName(), null, values);
				break;
			default:
				throw new IllegalArgumentException(StringSlicer.substring(6, "") + uri);
		}

		getContext().getContentResolver().notifyChange(uri, null);

		return Uri.parse(BASE_PATH + "" + id);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		checkProjection(projection);
		queryBuilder.setTables(OndotTables.ALERT_GROUP_CHANNEL_MAPPING.getName());

		// Restrict every query to the current subscriber.
		StringBuilder orgClause = new StringBuilder(StringDecoder.regionMatches("", 150));
		orgClause.append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials());
		orgClause.append("");
		// Later appendWhere calls extend this fragment, so the subscriber restriction stays in
		// force for every URI shape.
		queryBuilder.appendWhere(orgClause.toString());

		int uriType = uriMatcher.match(uri);
		switch (uriType) {
			case ALERT_GROUP_MAPPING_IDS:
				break;
			case ALERT_GROUP_MAPPING_ID:
				queryBuilder.appendWhere(StringDecoder.regionMatches("", 1363));
				queryBuilder.appendWhere(StringDecoder.regionMatches("", 2773));
				// The appended where text comes before the caller's selection in the final SQL, so
				// the id must bind first: id "5" with args ["a"] becomes ["5","a"].
				selectionArgs = prependArg(uri.getLastPathSegment(), selectionArgs);
				break;
			case ALERT_GROUP_MAPPING_DETAIL:
				queryBuilder.appendWhere(StringDecoder.regionMatches("", -21));
				queryBuilder.appendWhere(StringDecoder.regionMatches("", 214));
				selectionArgs = prependArg(uri.getLastPathSegment(), selectionArgs);
				break;
			default:
				throw new IllegalArgumentException(StringDecoder.regionMatches("", -103) + uri);
		}

		return getCursor(queryBuilder, uri, projection, selection, selectionArgs, sortOrder);
	}

	// Places the given value ahead of the caller's selection arguments.
	private static String[] prependArg(String first, String[] args) {
		// A null array yields just the id. Otherwise a new array is returned shifted by one, and
		// the caller's array is left unchanged.
		if (args == null) {
			return new String[]{first};
		}
		String[] all = new String[args.length + 1];
		all[0] = first;
		System.arraycopy(args, 0, all, 1, args.length);
		return all;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		try {
			int uriType = uriMatcher.match(uri);
			SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();

			int rowsUpdated;
			// The row-by-id shape has no case here, so it reaches default like an unknown URI.
			switch (uriType) {
				case ALERT_GROUP_MAPPING_IDS:
					rowsUpdated = sqlDB.update(OndotTables.ALERT_GROUP_CHANNEL_MAPPING.getName(), values, selection, selectionArgs);
					break;
				case ALERT_GROUP_MAPPING_DETAIL:
					String id = uri.getLastPathSegment();
					// As in delete, the id is the only argument when there is no selection;
					// otherwise it is appended after the caller's arguments.
					if (TextUtils.isEmpty(selection)) {
						rowsUpdated = sqlDB.update(OndotTables.ALERT_GROUP_CHANNEL_MAPPING.getName(), values,
										StringDecoder.regionMatches("", 137),
								new String[]{id});
					} else {
						rowsUpdated = sqlDB.update(OndotTables.ALERT_GROUP_CHANNEL_MAPPING.getName(), values, selection +
								StringDecoder.regionMatches("", 6) +
								StringDecoder.regionMatches("", 245) +
								StringDecoder.regionMatches("", 1947),
								OnDotAppUtils.addToStringArray(selectionArgs, id));
					}
					break;
				default:
					throw new IllegalArgumentException(StringDecoder.regionMatches("", 63) + uri);
			}

			getContext().getContentResolver().notifyChange(uri, null);
			return rowsUpdated;
		}
		catch (AlertGroupMappingProvider$NullPointerException exc) { }
		// Reached only through the catch, in which case no observer is notified and zero rows are
		// reported.
		return 0;
	}

}
