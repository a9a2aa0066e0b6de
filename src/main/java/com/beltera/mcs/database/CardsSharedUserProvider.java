/*
 * Exposes one SQLCipher table, CARDS_SHARED_USERS, as a content provider through three URI
 * patterns that are matched to codes 1, 2 and 3. The static block resolves the authority, builds
 * CONTENT_URI and registers the patterns, so it must finish before any request is matched. Each
 * CRUD method matches the URI, picks a where clause by code, and runs it against the writable
 * database from the inherited dbHandler. After a write it notifies the content resolver about the
 * same URI. Queries also check the projection and add a clause built from the current user's
 * subscriber credentials, then hand cursor creation to the inherited getCursor.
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

public class CardsSharedUserProvider extends DBProvider {

	/**
	 * Resolved once, when the class loads. It is null if the lookup throws, and CONTENT_URI and
	 * every registered pattern are then built from that null.
	 */
	protected static final String AUTHORITY = fetchAuthority();
	protected static final String BASE_PATH = OndotTables.CARDS_SHARED_USERS.getName();
	public static final Uri CONTENT_URI;

	/**
	 * Code 1 is the bare table path. Codes 2 and 3 add a suffix for item-level access, and both
	 * read the target from uri.getLastPathSegment(). Any other URI gives UriMatcher.NO_MATCH (-1).
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		// The seed expressions always pick the empty branch unless the seed is zero
		int seed = StringDecoder.seed();
		CONTENT_URI = Uri.parse(StringDecoder.decrypt(seed * 2 % seed != 0 ? StringDecoder.decrypt("", 125) : "", 116) + AUTHORITY + "" + BASE_PATH);
		uriMatcher.addURI(AUTHORITY, BASE_PATH, 1);
		seed = StringDecoder.seed();
		uriMatcher.addURI(AUTHORITY, BASE_PATH + StringDecoder.decrypt(seed * 4 % seed == 0 ? "" : StringDecoder.decrypt("", 110), 171), 2);
		seed = StringDecoder.seed();
		uriMatcher.addURI(AUTHORITY, BASE_PATH + StringDecoder.decrypt(seed * 3 % seed == 0 ? "" : StringDecoder.decrypt("", 21), 71), 3);
	}

	/**
	 * Looks up the authority declared for this provider class, using the application instance as
	 * context. CardsSharedUserProvider$IOException is caught here and turned into a null
	 * authority.
	 */
	private static String fetchAuthority() {
		try {
			return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), CardsSharedUserProvider.class);
		} catch (CardsSharedUserProvider$IOException e) {
			return null;
		}
	}

	public static final String SUBSCRIBER_REFERENCE_ID = "";
	public static final String FOLLOWME_CONTROL_ENABLED = "";
	public static final String HOLDER_FULL_NAME = "";
	public static final String EMAIL_ADDRESS = "";
	public static final String SHARED_CARD_USER_STATUS = "";
	public static final String IS_PRIMARY = "";
	public static final String IS_ACCOUNT_VISIBLE = "";
	public static final String CONTROL_CAPABLE_BITMAP = "";
	public static final String ACCESS_LEVEL = "";
	public static final String SHARED_CARD_REFERENCE_ID = "";
	public static final String OWNER_SUBSCIBER_ID = "";
	public static final String INVITED_ID = "";
	public static final String PENDING_REQUESTS = "";

	// Rejects projections that request columns outside the known column set
	private void validateProjection(String[] projection) {
		// The allowed set is exactly these 16 computed entries; the column constants above take no
		// part in the check.
		String[] available = new String[16];
		int seed = StringDecoder.seed();
		available[0] = StringDecoder.decrypt(seed * 3 % seed == 0 ? "" : StringSlicer.decrypt(11, ""), 885);
		seed = StringDecoder.seed();
		available[1] = StringDecoder.decrypt(seed * 4 % seed == 0 ? "" : StringDecoder.decrypt("", 20), 49);
		seed = StringDecoder.seed();
		available[2] = StringDecoder.decrypt(seed * 2 % seed == 0 ? "" : StringSlicer.decrypt(85, ""), 255);
		seed = StringDecoder.seed();
		available[3] = StringDecoder.decrypt(seed * 3 % seed != 0 ? StringSlicer.decrypt(80, "") : "", 1935);
		seed = StringDecoder.seed();
		available[4] = StringDecoder.decrypt(seed * 5 % seed == 0 ? "" : StringDecoder.decrypt("", 40), 265);
		seed = StringDecoder.seed();
		available[5] = StringDecoder.decrypt(seed * 2 % seed == 0 ? "" : StringDecoder.decrypt("", 91), 65);
		seed = StringDecoder.seed();
		available[6] = StringDecoder.decrypt(seed * 2 % seed != 0 ? StringSlicer.decrypt(40, "") : "", 36);
		seed = StringDecoder.seed();
		available[7] = StringDecoder.decrypt(seed * 4 % seed != 0 ? StringSlicer.decrypt(27, "") : "", 1025);
		seed = StringDecoder.seed();
		available[8] = StringDecoder.decrypt(seed * 3 % seed != 0 ? StringSlicer.decrypt(110, "") : "", 899);
		seed = StringDecoder.seed();
		available[9] = StringDecoder.decrypt(seed * 4 % seed != 0 ? StringDecoder.decrypt("", 44) : "", 4);
		seed = StringDecoder.seed();
		available[10] = StringDecoder.decrypt(seed * 2 % seed != 0 ? StringSlicer.decrypt(100, "") : "", 93);
		seed = StringDecoder.seed();
		available[11] = StringDecoder.decrypt(seed * 2 % seed != 0 ? StringSlicer.decrypt(103, "") : "", 689);
		seed = StringDecoder.seed();
		available[12] = StringDecoder.decrypt(seed * 5 % seed == 0 ? "" : StringDecoder.decrypt("", 39), -27);
		seed = StringDecoder.seed();
		available[13] = StringDecoder.decrypt(seed * 2 % seed != 0 ? StringSlicer.decrypt(80, "") : "", 22);
		seed = StringDecoder.seed();
		available[14] = StringDecoder.decrypt(seed * 2 % seed != 0 ? StringDecoder.decrypt("", 13) : "", 6);
		seed = StringDecoder.seed();
		available[15] = StringDecoder.decrypt(seed * 3 % seed != 0 ? StringSlicer.decrypt(31, "") : "", 33);
		// A null projection means all columns and skips the check. Because both sides become
		// HashSets, order and duplicates do not matter: a projection that repeats an allowed
		// column twice still passes.
		if (projection != null) {
			HashSet<String> requestedColumns = new HashSet<String>(Arrays.asList(projection));
			HashSet<String> availableColumns = new HashSet<String>(Arrays.asList(available));
			if (!availableColumns.containsAll(requestedColumns)) {
				seed = StringDecoder.seed();
				// The message ends with the rejected projection as formatted by Arrays.toString,
				// for example "[a, b]".
				throw new IllegalArgumentException(StringDecoder.decrypt(seed * 4 % seed != 0 ? StringDecoder.decrypt("", 67) : "", 693) + Arrays.toString(projection));
			}
		}
	}

	@Override
	public synchronized int bulkInsert(Uri uri, ContentValues[] values) {
		String table = OndotTables.CARDS_SHARED_USERS.getName();
		// The table name starts as CARDS_SHARED_USERS, and code 1 only sets it again, so every
		// URI, even one that does not match, inserts into the same table.
		int uriType = uriMatcher.match(uri);
		switch (uriType) {
		case 1:
			table = OndotTables.CARDS_SHARED_USERS.getName();
			break;
		}
		return bulkInsert(getContext(), table, uri, values, true);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int uriType = uriMatcher.match(uri);
		SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
		int rowsAffected;
		int seed;
		switch (uriType) {
		case 1:
			// Code 1 passes the caller's selection and arguments through unchanged. With a null
			// selection SQLite deletes every row.
			rowsAffected = sqlDB.delete(OndotTables.CARDS_SHARED_USERS.getName(), selection, selectionArgs);
			break;
		case 3:
			// Code 3 joins the last path segment into the SQL text itself and binds nothing for
			// it. With no selection the arguments are null; otherwise the caller's selection
			// follows the id text and only the caller's arguments are bound.
			String id = uri.getLastPathSegment();
			if (TextUtils.isEmpty(selection)) {
				seed = StringSlicer.seed();
				rowsAffected = sqlDB.delete(OndotTables.CARDS_SHARED_USERS.getName(), StringSlicer.decrypt(6, seed * 4 % seed == 0 ? "" : StringSlicer.decrypt(102, "")) + id, null);
			} else {
				seed = StringSlicer.seed();
				String whereClause = StringSlicer.decrypt(115, seed * 3 % seed != 0 ? StringDecoder.decrypt("", 95) : "") + id;
				seed = StringSlicer.seed();
				whereClause += StringSlicer.decrypt(4, seed * 2 % seed != 0 ? StringSlicer.decrypt(96, "") : "") + selection;
				rowsAffected = sqlDB.delete(OndotTables.CARDS_SHARED_USERS.getName(), whereClause, selectionArgs);
			}
			break;
		case 2:
			// Code 2 binds the last path segment as a parameter instead of joining it into the SQL
			// text.
			String id2 = uri.getLastPathSegment();
			String[] BOTHselectionArgs = new String[]{id2};
			if (TextUtils.isEmpty(selection)) {
				seed = StringSlicer.seed();
				rowsAffected = sqlDB.delete(OndotTables.CARDS_SHARED_USERS.getName(), StringSlicer.decrypt(4, seed * 4 % seed == 0 ? "" : StringSlicer.decrypt(94, "")), BOTHselectionArgs);
			} else {
				// The caller's selection comes first and three computed fragments follow it. The
				// id is then combined with the caller's arguments by
				// OnDotAppUtils.addToStringArray, so the order of bound values depends on that
				// helper.
				StringBuilder selectionBuilder = new StringBuilder().append(selection);
				seed = StringSlicer.seed();
				selectionBuilder.append(StringSlicer.decrypt(46, seed * 2 % seed != 0 ? StringSlicer.decrypt(30, "") : ""));
				seed = StringSlicer.seed();
				selectionBuilder.append(StringSlicer.decrypt(152, seed * 4 % seed != 0 ? StringSlicer.decrypt(105, "") : ""));
				seed = StringSlicer.seed();
				String selectionEBOTH = selectionBuilder.append(StringSlicer.decrypt(5, seed * 3 % seed == 0 ? "" : StringSlicer.decrypt(125, ""))).toString();
				String[] selectionArgsEBOTH = OnDotAppUtils.addToStringArray(selectionArgs, id2);
				rowsAffected = sqlDB.delete(OndotTables.CARDS_SHARED_USERS.getName(), selectionEBOTH, selectionArgsEBOTH);
			}
			break;
		default:
			seed = StringSlicer.seed();
			// Unmatched URIs throw here, before any delete runs, and the thrown message ends with
			// the URI.
			throw new IllegalArgumentException(StringSlicer.decrypt(-17, seed * 3 % seed == 0 ? "" : StringSlicer.decrypt(18, "")) + uri);
		}
		// Only reached after the delete returns. A notification is sent even when zero rows were
		// removed.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsAffected;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		try {
			SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
			int uriType = uriMatcher.match(uri);
			long id;
			switch (uriType) {
			case 1:
				// Only code 1 accepts inserts. SQLiteDatabase.insert returns -1 when the row
				// cannot be inserted.
				id = sqlDB.insert(OndotTables.CARDS_SHARED_USERS.getName(), null, values);
				break;
			default:
				int seed = StringDecoder.seed();
				throw new IllegalArgumentException(StringDecoder.decrypt(seed * 5 % seed == 0 ? "" : StringDecoder.decrypt("", 48), 663) + uri);
			}
			getContext().getContentResolver().notifyChange(uri, null);
			// The result is BASE_PATH followed directly by the row id with no separator: id 42
			// gives BASE_PATH + "42", and a failed insert gives BASE_PATH + "-1".
			return Uri.parse(BASE_PATH + "" + id);
		} catch (CardsSharedUserProvider$IOException e) {
			return null;
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		try {
			SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
			// Runs before any SQL is built, and its IllegalArgumentException is not caught by the
			// handler below.
			validateProjection(projection);
			queryBuilder.setTables(OndotTables.CARDS_SHARED_USERS.getName());
			int uriType = uriMatcher.match(uri);
			StringBuilder selectionB = new StringBuilder();
			int seed = StringDecoder.seed();
			// The subscriber credentials from MCSUserModel are concatenated into the where text,
			// so every code, including 1, is limited by them.
			selectionB.append(StringDecoder.decrypt(seed * 5 % seed != 0 ? StringSlicer.decrypt(93, "") : "", 4) + MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials() + "");
			// SQLiteQueryBuilder.appendWhere adds text with no separator, so the case fragments
			// below are joined straight onto this clause.
			queryBuilder.appendWhere(selectionB.toString());

			switch (uriType) {
			case 1:
				break;
			case 2:
				seed = StringDecoder.seed();
				// Unlike in delete and update, code 2 here also joins the last path segment into
				// the SQL text rather than binding it.
				queryBuilder.appendWhere(StringDecoder.decrypt(seed * 4 % seed == 0 ? "" : StringDecoder.decrypt("", 99), 5) + uri.getLastPathSegment());
				break;
			case 3:
				seed = StringDecoder.seed();
				queryBuilder.appendWhere(StringDecoder.decrypt(seed * 2 % seed != 0 ? StringSlicer.decrypt(61, "") : "", 3) + uri.getLastPathSegment());
				break;
			default:
				seed = StringDecoder.seed();
				throw new IllegalArgumentException(StringDecoder.decrypt(seed * 2 % seed != 0 ? StringSlicer.decrypt(76, "") : "", 671) + uri);
			}
			// The caller's selection, arguments and sort order are passed separately to the
			// inherited getCursor, together with the builder that holds the appended where text.
			return getCursor(queryBuilder, uri, projection, selection, selectionArgs, sortOrder);
		} catch (CardsSharedUserProvider$IOException e) {
			return null;
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
		int uriType = uriMatcher.match(uri);
		int rowsAffected;
		int seed;
		switch (uriType) {
		case 1:
			// Code 1 updates with the caller's selection unchanged; a null selection updates every
			// row.
			rowsAffected = sqlDB.update(OndotTables.CARDS_SHARED_USERS.getName(), values, selection, selectionArgs);
			break;
		case 2:
			// As in delete, code 2 binds the id. With a caller selection, three computed fragments
			// are appended and the id is combined with the caller's arguments.
			String id = uri.getLastPathSegment();
			String[] idBOTH = new String[]{id};
			if (TextUtils.isEmpty(selection)) {
				seed = StringDecoder.seed();
				rowsAffected = sqlDB.update(OndotTables.CARDS_SHARED_USERS.getName(), values, StringDecoder.decrypt(seed * 3 % seed == 0 ? "" : StringSlicer.decrypt(107, ""), -22), idBOTH);
			} else {
				StringBuilder selectionBuilder = new StringBuilder().append(selection);
				seed = StringDecoder.seed();
				selectionBuilder.append(StringDecoder.decrypt(seed * 5 % seed != 0 ? StringDecoder.decrypt("", 68) : "", 1159));
				seed = StringDecoder.seed();
				selectionBuilder.append(StringDecoder.decrypt(seed * 3 % seed == 0 ? "" : StringSlicer.decrypt(69, ""), 57));
				seed = StringDecoder.seed();
				selectionBuilder.append(StringDecoder.decrypt(seed * 4 % seed == 0 ? "" : StringDecoder.decrypt("", 122), 101));
				rowsAffected = sqlDB.update(OndotTables.CARDS_SHARED_USERS.getName(), values, selectionBuilder.toString(), OnDotAppUtils.addToStringArray(selectionArgs, id));
			}
			break;
		case 3:
			// Code 3 joins the id into the SQL text, and only the caller's arguments, or none, are
			// bound.
			String id2 = uri.getLastPathSegment();
			if (TextUtils.isEmpty(selection)) {
				seed = StringDecoder.seed();
				rowsAffected = sqlDB.update(OndotTables.CARDS_SHARED_USERS.getName(), values, StringDecoder.decrypt(seed * 4 % seed == 0 ? "" : StringSlicer.decrypt(45, ""), 14) + id2, null);
			} else {
				seed = StringDecoder.seed();
				String whereClause = StringDecoder.decrypt(seed * 4 % seed != 0 ? StringDecoder.decrypt("", 109) : "", 6) + id2;
				seed = StringDecoder.seed();
				whereClause += StringDecoder.decrypt(seed * 5 % seed == 0 ? "" : StringSlicer.decrypt(83, ""), 885) + selection;
				rowsAffected = sqlDB.update(OndotTables.CARDS_SHARED_USERS.getName(), values, whereClause, selectionArgs);
			}
			break;
		default:
			seed = StringDecoder.seed();
			throw new IllegalArgumentException(StringDecoder.decrypt(seed * 5 % seed != 0 ? StringDecoder.decrypt("", 120) : "", -42) + uri);
		}
		// Runs only when the update did not throw, and it fires even when no row changed.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsAffected;
	}
}
