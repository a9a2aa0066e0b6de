/*
 * Serves the encrypted transactions table of an SQLCipher database to Android content resolvers
 * through insert, bulk insert, query, update and delete. A static UriMatcher turns each incoming
 * URI into a code from 1 to 5, and every operation switches on that code, rejecting codes it does
 * not handle. Queries and code-4 deletes add a clause built from the current subscriber's
 * credentials, while code-3 queries run a raw statement instead. The writing methods notify
 * observers of the URI they touched, and inserts also register a shared inner observer on the
 * enrichment data URI so that changes there are passed on as changes to this provider's content.
 * Every operation is synchronized on the provider instance, which guards the lazily created
 * observer field.
 */
package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Arrays;
import java.util.HashSet;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

/**
 * Reads and writes go through the inherited dbHandler, which gives a writable database to inserts,
 * updates and deletes and a readable one to queries.
 */
public class TransactionsProvider extends DBProvider {

	/**
	 * Static initializers run in text order, so this field and tableName must stay above
	 * CONTENT_URI and the static block that read them.
	 */
	private static final String authority = getAuthority();

	private static final String tableName = OndotTables.TRANSACTIONS.getName();

	/**
	 * Built once when the class loads, from a prefix, the resolved authority and the table name;
	 * the inner observer notifies this URI when enrichment data changes.
	 */
	public static final Uri CONTENT_URI = Uri.parse(StringSlicer.substring(75, "") + authority + "" + tableName);

	/**
	 * Filled in the static block below; any URI it cannot match returns NO_MATCH and falls to the
	 * default branch of each switch, which throws.
	 */
	private static final UriMatcher uriMatcher;

	/**
	 * Public column-name constants for callers that build ContentValues, projections and
	 * selections for this provider.
	 */
	public static final String SUBSCRIBER_REFERENCE_ID = "";

	public static final String ACCOUNT_REFERENCE_ID = "";

	public static final String ACCOUNT_TYPE_CODE = "";

	public static final String CARD_REFERENCE_ID = "";

	public static final String SECONDARY_ACCOUNT_REFERENCE_ID = "";

	public static final String TERMINAL_ID = "";

	public static final String TRANSACTION_REFERENCE_ID = "";

	public static final String TRACE_ID = "";

	public static final String MERCHANT_NAME = "";

	public static final String MERCHANT_TYPE_CODE = "";

	public static final String MERCHANT_CITY = "";

	public static final String US_STATE_CODE = "";

	public static final String MERCHANT_COUNTRY_CODE = "";

	public static final String MERCHANT_POSTAL_CODE = "";

	public static final String POSTAL_CODE_LATITUDE = "";

	public static final String POSTAL_CODE_LONGITUDE = "";

	public static final String POSTAL_CODE_LOCATION_ACCURACY = "";

	public static final String CREATE_TIME = "";

	public static final String TRANSACTION_STATUS_CODE = "";

	public static final String TRANSACTION_TYPE_CODE = "";

	public static final String TRANSACTION_SUB_TYPE_CODE = "";

	public static final String AMOUNT = "";

	public static final String CURRENCY_CODE = "";

	public static final String CARD_NUMBER_MASK = "";

	public static final String ACCOUNT_NUMBER_MASK = "";

	public static final String REVERSAL_TIME = "";

	public static final String REVERSAL_AMOUNT = "";

	public static final String TRANSACTION_ID = "";

	public static final String REASON_DENIED_CODE = "";

	public static final String DESCRIPTION = "";

	public static final String CONTROLS_BITMAP = "";

	public static final String MCC_CODE = "";

	public static final String IS_DISPUTED = "";

	public static final String HAS_ATTACHMENT = "";

	public static final String TRANSACTION_DISPLAYABLE_CURRENCY = "";

	public static final String TRANSACTION_DISPLAYABLE_SUBTYPE = "";

	public static final String TRANSACTION_DISPLAYABLE_TYPE = "";

	public static final String TRANSACTION_GROUP_ID = "";

	public static final String TRANSACTION_STATUS_REASON = "";

	public static final String TRANSACTION_TIME = "";

	public static final String TRANSACTION_TAG_BITMAP = "";

	public static final String MERCHANT_DISPLAYABLE_TYPE = "";

	public static final String TRANSACTION_ALERT_BITMAP = "";

	public static final String POSTED_TIME = "";

	public static final String TRANSACTION_NEED_FEEDBACK = "";

	public static final String TRANSACTION_MEMO = "";

	public static final String TRANSACTION_IS_OFF_NETWORK = "";

	public static final String TRANSACTION_COF_TYPE = "";

	public static final String TRANSACTION_MERCHANT_CLASS = "";

	public static final String TRANSACTION_MERCHANT_CLASS_ID = "";

	public static final String TRANSACTION_DISPUTABLE = "";

	public static final String TRANSACTION_DISPUTE_INFO = "";

	public static final String UNREAD_NOTIFICATION = "";

	public static final String NOTIFICATION_STATUS = "";

	public static final String KEY_DATA = "";

	public static final String DESCRIPTION_HEADER = "";

	public static final String TRANSACTION_DETECTION_REASON = "";

	public static final String LAST_UPDATE_TIME = "";

	public static final String SUBSCRIBER_LAT = "";

	public static final String SUBSCRIBER_LONG = "";

	public static final String SUBSCRIBER_LOCATION_ACCURACY = "";

	public static final String OTO_INTRO_MESSAGE = "";

	public static final String OTO_ACTION_MESSAGE = "";

	public static final String OTO_AUTHORIZE_BTN_LABEL = "";

	public static final String OTO_CANCEL_BTN_LABEL = "";

	public static final String OTO_VALID_TIMESTAMP = "";

	public static final String OTO_POPUP_IS_SHOWN = "";

	public static final String OTO_POPUP_SHOWN = "";

	public static final String TRANSACTION_ACTIVE = "";

	public static final String TRANSACTION_LATITUDE = "";

	public static final String TRANSACTION_LONGITUDE = "";

	public static final String REJECTION_REASONS = "";

	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		// Code 1 addresses the whole table; it is the only code insert accepts, and the only one
		// for which bulkInsert targets the transactions table.
		uriMatcher.addURI(authority, tableName, 1);
		// Code 2 carries a key in its last path segment, which update, delete and query bind as a
		// selection argument.
		uriMatcher.addURI(authority, tableName + StringSlicer.substring(3, ""), 2);
		// Code 3 is handled only by query, as a raw statement that binds the last path segment
		// twice.
		uriMatcher.addURI(authority, tableName + StringSlicer.substring(1537, ""), 3);
		// Code 4 is handled only by delete, which limits deletion to the current subscriber's
		// rows.
		uriMatcher.addURI(authority, tableName + StringSlicer.substring(27, ""), 4);
		// Code 5 is handled only by query, which binds the last path segment through its own
		// placeholder.
		uriMatcher.addURI(authority, tableName + StringSlicer.substring(-11, ""), 5);
	}

	/**
	 * Looks up the authority registered for this provider class through the application instance;
	 * if the caught exception is thrown, it returns null rather than failing class initialization.
	 */
	private static String getAuthority() {
		String authority = null;
		try {
			authority = ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), TransactionsProvider.class);
		} catch (TransactionsProvider$NullPointerException e) {
			// authority stays null
		}
		return authority;
	}

	// Rejects projections that ask for columns outside the known column set.
	private void checkProjection(String[] projection) {
		// The array holds 70 permitted column names and is rebuilt on each call, so every query
		// pays for filling it and for the two sets below.
		String[] available = new String[70];
		available[0] = LabelStringDecoder.regionMatches("", 4);
		available[1] = LabelStringDecoder.regionMatches("", 99);
		available[2] = LabelStringDecoder.regionMatches("", -94);
		available[3] = LabelStringDecoder.regionMatches("", -3);
		available[4] = LabelStringDecoder.regionMatches("", 6);
		available[5] = LabelStringDecoder.regionMatches("", 5);
		available[6] = LabelStringDecoder.regionMatches("", 13);
		available[7] = LabelStringDecoder.regionMatches("", -37);
		available[8] = LabelStringDecoder.regionMatches("", 165);
		available[9] = LabelStringDecoder.regionMatches("", 363);
		available[10] = LabelStringDecoder.regionMatches("", 6);
		available[11] = LabelStringDecoder.regionMatches("", 46);
		available[12] = LabelStringDecoder.regionMatches("", 116);
		available[13] = LabelStringDecoder.regionMatches("", 5);
		available[14] = LabelStringDecoder.regionMatches("", 6);
		available[15] = LabelStringDecoder.regionMatches("", 71);
		available[16] = LabelStringDecoder.regionMatches("", 177);
		available[17] = LabelStringDecoder.regionMatches("", 135);
		available[18] = LabelStringDecoder.regionMatches("", 158);
		available[19] = LabelStringDecoder.regionMatches("", 5);
		available[20] = LabelStringDecoder.regionMatches("", 399);
		available[21] = LabelStringDecoder.regionMatches("", 4);
		available[22] = LabelStringDecoder.regionMatches("", 4);
		available[23] = LabelStringDecoder.regionMatches("", 2109);
		available[24] = LabelStringDecoder.regionMatches("", 47);
		available[25] = LabelStringDecoder.regionMatches("", 477);
		available[26] = LabelStringDecoder.regionMatches("", 1197);
		available[27] = LabelStringDecoder.regionMatches("", 323);
		available[28] = LabelStringDecoder.regionMatches("", 138);
		available[29] = LabelStringDecoder.regionMatches("", 105);
		available[30] = LabelStringDecoder.regionMatches("", 5);
		available[31] = LabelStringDecoder.regionMatches("", 225);
		available[32] = LabelStringDecoder.regionMatches("", 3);
		available[33] = LabelStringDecoder.regionMatches("", 63);
		available[34] = LabelStringDecoder.regionMatches("", 2745);
		available[35] = LabelStringDecoder.regionMatches("", -4);
		available[36] = LabelStringDecoder.regionMatches("", 1125);
		available[37] = LabelStringDecoder.regionMatches("", 179);
		available[38] = LabelStringDecoder.regionMatches("", 27);
		available[39] = LabelStringDecoder.regionMatches("", 199);
		available[40] = LabelStringDecoder.regionMatches("", 2365);
		available[41] = LabelStringDecoder.regionMatches("", 38);
		available[42] = LabelStringDecoder.regionMatches("", 102);
		available[43] = LabelStringDecoder.regionMatches("", 1925);
		available[44] = LabelStringDecoder.regionMatches("", 2537);
		available[45] = LabelStringDecoder.regionMatches("", 164);
		available[46] = LabelStringDecoder.regionMatches("", 273);
		available[47] = LabelStringDecoder.regionMatches("", 5);
		available[48] = LabelStringDecoder.regionMatches("", -2);
		available[49] = LabelStringDecoder.regionMatches("", 935);
		available[50] = LabelStringDecoder.regionMatches("", 4);
		available[51] = LabelStringDecoder.regionMatches("", 1653);
		available[52] = LabelStringDecoder.regionMatches("", 585);
		available[53] = LabelStringDecoder.regionMatches("", 100);
		available[54] = LabelStringDecoder.regionMatches("", 1953);
		available[55] = LabelStringDecoder.regionMatches("", 89);
		available[56] = LabelStringDecoder.regionMatches("", 1127);
		available[57] = LabelStringDecoder.regionMatches("", 2793);
		available[58] = LabelStringDecoder.regionMatches("", 14);
		available[59] = LabelStringDecoder.regionMatches("", 123);
		available[60] = LabelStringDecoder.regionMatches("", 405);
		available[61] = LabelStringDecoder.regionMatches("", 1081);
		available[62] = LabelStringDecoder.regionMatches("", 6);
		available[63] = LabelStringDecoder.regionMatches("", 2145);
		available[64] = LabelStringDecoder.regionMatches("", 204);
		available[65] = LabelStringDecoder.regionMatches("", 124);
		available[66] = LabelStringDecoder.regionMatches("", 5);
		available[67] = LabelStringDecoder.regionMatches("", 2385);
		available[68] = LabelStringDecoder.regionMatches("", 5);
		available[69] = LabelStringDecoder.regionMatches("", 1209);

		// A null projection means all columns and skips the check. An empty array passes because
		// every set contains the empty set, and repeated names collapse in the set. If even one
		// requested name is missing from the 70, the whole request fails, and the message lists
		// the full projection as given.
		if (projection != null) {
			HashSet<String> requestedCols = new HashSet<String>(Arrays.asList(projection));
			HashSet<String> availableCols = new HashSet<String>(Arrays.asList(available));
			if (!availableCols.containsAll(requestedCols)) {
				throw new IllegalArgumentException(LabelStringDecoder.regionMatches("", 139) + Arrays.toString(projection));
			}
		}
	}

	/**
	 * Created lazily by insert, bulkInsert and update and then kept for the provider's lifetime,
	 * so each registration uses the same observer instance.
	 */
	UpdatedDependentTableObserver observer;

	// Forwards changes of the enrichment data to observers of this provider's content.
	public class UpdatedDependentTableObserver extends ContentObserver {

		public UpdatedDependentTableObserver() {
			super(null);
		}

		@Override
		public void onChange(boolean selfChange) {
			// Sends the one-argument callback to the two-argument overload so that both entry
			// points end in the same notification.
			try {
				this.onChange(selfChange, null);
			} catch (TransactionsProvider$NullPointerException e) {

			}
		}

		@Override
		public void onChange(boolean selfChange, Uri uri) {
			// Announces the change on CONTENT_URI whatever URI actually changed, and passes false
			// so the notification does not ask for a network sync.
			getContext().getContentResolver().notifyChange(CONTENT_URI, null, false);
		}

	}

	@Override
	public synchronized int bulkInsert(Uri uri, ContentValues[] values) {
		// Created before any writing, because the observer registered after a successful batch
		// must already exist.
		if (observer == null) {
			observer = new UpdatedDependentTableObserver();
		}
		// The default table is a separately decoded name; only a code-1 URI switches it to the
		// transactions table, so other URIs, unmatched ones included, write to that default. This
		// local shadows the static field of the same name.
		String tableName = LabelStringDecoder.regionMatches("", 28);
		int uriType = uriMatcher.match(uri);
		if (1 == uriType) {
			tableName = OndotTables.TRANSACTIONS.getName();
		}
		SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
		long id = 0;
		try {
			// One transaction covers the whole batch, so the rows commit together or not at all.
			sqlDB.beginTransaction();
			for (ContentValues value : values) {
				// replace inserts or overwrites a row whose unique key conflicts and returns -1 on
				// error. Any id of zero or less throws, which skips setTransactionSuccessful, so
				// endTransaction in the finally block rolls back every row already written in the
				// batch.
				id = sqlDB.replace(tableName, null, value);
				if (id <= 0) {
					throw new SQLException(LabelStringDecoder.regionMatches("", 2301) + uri);
				}
			}
			// The count returned is the number of values supplied, not the number of rows changed.
			// An empty array writes nothing, returns 0, and sends no notification or registration.
			// A null array throws in the loop.
			int numInserted = values.length;
			if (numInserted > 0) {
				sqlDB.setTransactionSuccessful();
				getContext().getContentResolver().notifyChange(uri, null);
				// Registered with descendants true, so a change anywhere under the enrichment data
				// URI reaches the observer and is passed on as a change to CONTENT_URI.
				getContext().getContentResolver().registerContentObserver(EnrichmentDataProvider.CONTENT_URI, true, observer);

			}
			return numInserted;
		} finally {
			sqlDB.endTransaction();
		}

	}

	@Override
	public synchronized int delete(Uri uri, String selection,
			String[] selectionArgs) {

		// Only codes 1, 2 and 4 are handled; a code-3 or code-5 URI, which query accepts, throws
		// here.
		int uriType = uriMatcher.match(uri);
		SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
		int rowsDeleted = 0;
		switch (uriType) {
		case 1:
			rowsDeleted = sqlDB.delete(OndotTables.TRANSACTIONS.getName(), selection, selectionArgs);
			break;
		case 2:
			String id = uri.getLastPathSegment();
			String[] pArgs = { id };

			// With no caller selection, a fixed clause binds the path id as the only argument.
			// Otherwise the caller's selection is extended with more clause text, and the id is
			// added to the caller's arguments through the helper.
			if (TextUtils.isEmpty(selection)) {
				rowsDeleted = sqlDB.delete(OndotTables.TRANSACTIONS.getName(), StringSlicer.substring(78, ""), pArgs);
			} else {
				rowsDeleted = sqlDB
						.delete(OndotTables.TRANSACTIONS.getName(), selection + StringSlicer.substring(107, "") + StringSlicer.substring(170, "") + StringSlicer.substring(6, ""), OnDotAppUtils.addToStringArray(selectionArgs, id));
			}
			break;
		case 4:
			if (TextUtils.isEmpty(selection)) {
				// The subscriber credentials are concatenated into the SQL text rather than bound.
				// With no selection, no arguments are passed, and a caller's selection is appended
				// after the credential clause with its own arguments.
				rowsDeleted = sqlDB.delete(OndotTables.TRANSACTIONS.getName(), StringSlicer.substring(91, "") + MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials() + "", null);
			} else {
				rowsDeleted = sqlDB
						.delete(OndotTables.TRANSACTIONS.getName(), StringSlicer.substring(841, "") + MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials() + StringSlicer.substring(75, "") + selection, selectionArgs);
			}
			break;
		default:
			throw new IllegalArgumentException(StringSlicer.substring(36, "") + uri);
		}
		// Observers are notified only when rows were actually removed, unlike update, which
		// notifies even when nothing changed.
		if (rowsDeleted > 0) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return rowsDeleted;
	}

	@Override
	public synchronized Uri insert(Uri uri, ContentValues values) {
		if (observer == null) {
			observer = new UpdatedDependentTableObserver();
		}
		Uri _uri = null;

		int uriType = uriMatcher.match(uri);
		SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
		long id = 0;
		// Only the whole-table URI is accepted; anything else throws before any notification or
		// observer registration happens.
		switch (uriType) {
		case 1:
			id = sqlDB.replace(OndotTables.TRANSACTIONS.getName(), null, values);
			break;
		default:
			throw new IllegalArgumentException(LabelStringDecoder.regionMatches("", 27) + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		getContext().getContentResolver().registerContentObserver(EnrichmentDataProvider.CONTENT_URI, true, observer);
		// The static tableName is used here, not a local, and the id is appended as replace
		// returned it, so a failed replace yields a URI ending in -1.
		_uri = Uri.parse(tableName + "" + id);
		return _uri;
	}

	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// If the caught exception is thrown anywhere in the body, the method returns null instead
		// of a cursor. The IllegalArgumentException from the projection check or from an unmatched
		// URI still reaches the caller.
		Cursor c = null;
		try {
			SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
			// The projection is checked before the URI is matched, so an invalid projection fails
			// even for a URI that would later be rejected.
			checkProjection(projection);
			queryBuilder.setTables(OndotTables.TRANSACTIONS.getName());

			// Restricts every query to the current subscriber's rows.
			StringBuilder where = new StringBuilder();
			where.append(LabelStringDecoder.regionMatches("", 6))
					.append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials()).append("");
			// The builder joins this fragment with each caller's selection, and the credentials go
			// into it as text rather than as a bound argument.
			queryBuilder.appendWhere(where.toString());

			int uriType = uriMatcher.match(uri);
			DBHandler handler = dbHandler;
			SQLiteDatabase db = handler.getReadableDatabase();
			switch (uriType) {
			case 1:
				c = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
				break;
			case 2:
				// The fragment ends in a placeholder that the builder places ahead of the caller's
				// selection, so the path id is put first in the arguments. For example, id "42"
				// with selectionArgs {"A"} binds as {"42", "A"}.
				queryBuilder.appendWhere(LabelStringDecoder.regionMatches("", -65) + "?");
				c = queryBuilder.query(db, projection, selection, prependSelectionArg(uri.getLastPathSegment(), selectionArgs), null, null, sortOrder);
				break;
			case 3:
				String query = LabelStringDecoder.regionMatches("", 765);
				// This path skips the builder entirely, so the projection, selection, arguments,
				// sort order and subscriber clause are all ignored, and the last path segment
				// fills both placeholders.
				c = db.rawQuery(query, new String[] { uri.getLastPathSegment(), uri.getLastPathSegment() });
				break;
			case 5:
				queryBuilder.appendWhere(LabelStringDecoder.regionMatches("", 6) + "?");
				c = queryBuilder.query(db, projection, selection, prependSelectionArg(uri.getLastPathSegment(), selectionArgs), null, null, sortOrder);
				break;
			default:
				throw new IllegalArgumentException(LabelStringDecoder.regionMatches("", 33) + uri);
			}
			if (c != null) {
				// The cursor watches the requested URI, so notifyChange calls from the writing
				// methods or from the enrichment observer can tell it to refresh.
				c.setNotificationUri(getContext().getContentResolver(), uri);
			}
		} catch (TransactionsProvider$NullPointerException e) {
			return null;
		}
		return c;
	}

	/**
	 * Returns a new array holding arg followed by all of selectionArgs; a null array yields just
	 * {arg}. The input array is left unchanged.
	 */
	private static String[] prependSelectionArg(String arg, String[] selectionArgs) {
		if (selectionArgs == null) {
			return new String[] { arg };
		}
		String[] args = new String[selectionArgs.length + 1];
		args[0] = arg;
		System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
		return args;
	}

	@Override
	public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		if (observer == null) {
			observer = new UpdatedDependentTableObserver();
		}
		int uriType = uriMatcher.match(uri);
		DBHandler handler = dbHandler;
		SQLiteDatabase sqlDB = handler.getWritableDatabase();

		int rowsUpdated = 0;
		// Code 1 applies the caller's selection as given, with no subscriber clause added. Code 2
		// builds its clause the same way delete does for that code, and any other code throws.
		switch (uriType) {
		case 1:
			rowsUpdated = sqlDB.update(OndotTables.TRANSACTIONS.getName(), values, selection,
					selectionArgs);
			break;
		case 2:
			String id = uri.getLastPathSegment();
			String[] pArgs = { id };
			if (TextUtils.isEmpty(selection)) {
				rowsUpdated = sqlDB.update(OndotTables.TRANSACTIONS.getName(), values, LabelStringDecoder.regionMatches("", 30), pArgs);
			} else {
				rowsUpdated = sqlDB
						.update(OndotTables.TRANSACTIONS.getName(), values, selection + LabelStringDecoder.regionMatches("", 6) + LabelStringDecoder.regionMatches("", 30) + LabelStringDecoder.regionMatches("", -6), OnDotAppUtils.addToStringArray(selectionArgs, id));
			}
			break;
		default:
			throw new IllegalArgumentException(LabelStringDecoder.regionMatches("", -58) + uri);
		}
		// Observers are notified even when no row matched, so listeners may refresh with nothing
		// changed.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsUpdated;
	}

}
