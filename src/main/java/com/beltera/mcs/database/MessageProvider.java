/*
 * A content provider for the messages table in an SQLCipher database. Each request URI is matched
 * to a code from 1 to 5, and the switch on that code picks how rows are found. Any code a method
 * does not handle throws IllegalArgumentException. Every query is first limited to the current
 * subscriber's credential from MCSUserModel, and case 5 of delete is limited the same way. Insert,
 * delete and update are synchronized on the provider, and after a URI is matched they notify
 * observers of the request URI.
 */
package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Arrays;
import java.util.HashSet;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

/**
 * Content provider for the messages table.
 */
public class MessageProvider extends DBProvider {
    /**
     * Static fields initialize in source order, so authority and tableName must stay above
     * CONTENT_URI and the static block. If they were moved below, those would read them while they
     * are still null.
     */
    private static final String authority = resolveAuthority();

    /**
     * The table name is read once from the enum and is reused for the matcher, CONTENT_URI and the
     * URI that insert returns.
     */
    private static final String tableName = OndotTables.MESSAGES.getName();

    public static final String DESCRIPTION = "";
    public static final String HTML_DESCRIPTION = "";
    public static final String MESSAGE_DATE = "";
    public static final String MESSAGE_GROUP_ID = "";
    public static final String DELETE_ON_TIME = "";
    public static final String CREATE_TIME = "";
    public static final String LAST_UPDATE_TIME = "";
    public static final String READ = "";
    public static final String MERCHANT_CODE = "";
    public static final String MERCHANT_CLASS_ID = "";
    public static final String MERCHANT_CLASS = "";
    public static final String ALERT_REFERENCE_ID = "";
    public static final String ALERT_TYPE = "";
    public static final String ALERT_TYPE_CODE = "";
    public static final String FRAUD_REFERENCE_ID = "";
    public static final String FRAUD_STATUS_ID = "";
    public static final String FRAUD_RESPONSE_CODE = "";
    /**
     * Built by joining a decoded prefix, the authority and the table name, so it relies on
     * authority having been resolved in the line above.
     */
    public static final Uri CONTENT_URI = Uri.parse(LabelStringDecoder.regionMatches("", 2491) + authority + "" + tableName);

    public static final String SUBSCRIBER_REFERENCE_ID = "";
    public static final String ACCOUNT_REFERENCE_ID = "";
    public static final String CARD_REFERENCE_ID = "";
    public static final String TRANSACTION_REFERENCE_ID = "";

    public static final String MESSAGE_TYPE_OFW = "";
    public static final String MESSAGE_TYPE_TRANSACTION = "";
    public static final String MESSAGE_TYPE_CUSTOMER_INFO = "";
    public static final String MESSAGE_TYPE_ACCOUNT = "";
    public static final String MESSAGE_TYPE_CARD = "";
    public static final String MESSAGE_TYPE_COF = "";
    public static final String MESSAGE_TYPE_FRAUD = "";

    /**
     * The lookup needs the application instance, and it runs while the class is being initialized.
     * If it throws MessageProviderNullPointerException, the authority is left null and the matcher
     * entries and CONTENT_URI are built with a null authority.
     */
    private static String resolveAuthority() {
        String result = null;
        try {
            result = ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), MessageProvider.class);
        } catch (MessageProviderNullPointerException ex) {
            result = null;
        }
        return result;
    }

    private static final UriMatcher uriMatcher;
    /* 
     * uriMatcher is initialized in a static block so that it is built only once,
     * regardless of how many times the provider is instantiated
     */
    static {
        // A UriMatcher built with -1 (NO_MATCH) makes match() return -1 for an unregistered URI.
        // The switch statements send that value to their default branch, which throws.
        uriMatcher = new UriMatcher(-1);
        uriMatcher.addURI(authority, tableName, 1);
        // Codes 2 to 5 register the table name plus a decoded suffix. Case 2 is used as a single
        // row, because delete, update and query read its last path segment as the row value.
        uriMatcher.addURI(authority, tableName + LabelStringDecoder.regionMatches("", 176), 2);
        uriMatcher.addURI(authority, tableName + LabelStringDecoder.regionMatches("", 213), 3);
        uriMatcher.addURI(authority, tableName + LabelStringDecoder.regionMatches("", 85), 4);
        uriMatcher.addURI(authority, tableName + LabelStringDecoder.regionMatches("", 477), 5);
    }

    /**
     * Checks that every requested column is one of the known message columns.
     *
     * @param projection String[] the request columns
     */
    private void checkProjection(String[] projection) {
        // The list is rebuilt on every call. Both sides are turned into sets, so duplicate or
        // reordered requested columns do not matter. Only columns missing from this list cause a
        // failure.
        String[] available = {LabelStringDecoder.regionMatches("", 6),
            LabelStringDecoder.regionMatches("", 79),
            LabelStringDecoder.regionMatches("", 513),
            LabelStringDecoder.regionMatches("", 15),
            LabelStringDecoder.regionMatches("", -35),
            LabelStringDecoder.regionMatches("", 130),
            LabelStringDecoder.regionMatches("", 217),
            LabelStringDecoder.regionMatches("", 4),
            LabelStringDecoder.regionMatches("", -7),
            LabelStringDecoder.regionMatches("", 4),
            LabelStringDecoder.regionMatches("", 12),
            LabelStringDecoder.regionMatches("", 2585),
            LabelStringDecoder.regionMatches("", 3),
            LabelStringDecoder.regionMatches("", 5),
            LabelStringDecoder.regionMatches("", 132),
            LabelStringDecoder.regionMatches("", 230),
            LabelStringDecoder.regionMatches("", 1647),
            LabelStringDecoder.regionMatches("", 4),
            LabelStringDecoder.regionMatches("", 39),
            LabelStringDecoder.regionMatches("", -18)};
        // A null projection skips the check, so a null projection is never rejected here.
        if (projection != null) {
	/*
	 * Check if the caller asked for a column that doesn't exist
	 */
            HashSet<String> requestedColumns = new HashSet<String>(Arrays.asList(projection));
            HashSet<String> availableColumns = new HashSet<String>(Arrays.asList(available));
            // Check if all columns which are requested are available
            if (!availableColumns.containsAll(requestedColumns)) {
                // The message includes the full requested projection, not just the columns that
                // were unknown.
                throw new IllegalArgumentException(LabelStringDecoder.regionMatches("", 56) + Arrays.toString(projection));
            }
        }
    }

    /**
     * Inserts the given rows into the messages table.
     *
     * @param uri      Uri
     * @param values   ContentValues[]
     * @return int: the result of the parent's bulk insert
     */
    @Override
    public synchronized int bulkInsert(Uri uri, ContentValues[] values) {
        String table = OndotTables.MESSAGES.getName();
        if (1 == uriMatcher.match(uri)) {
            table = OndotTables.MESSAGES.getName();
        }
        // The URI is not rejected here, whatever it matches. The parent's bulkInsert always
        // receives the messages table together with the context, URI and rows.
        return bulkInsert(getContext(), table, uri, values);
    }

    /**
     * Deletes the messages matching the URI and the selection.
     *
     * @param uri           Uri
     * @param selection     String
     * @param selectionArgs String[]
     * @return int : the number of deleted rows
     */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsDeleted = 0;
        switch (uriType) {
            case 1:
                // Code 1 passes the caller's selection and arguments through unchanged. As with
                // SQLiteDatabase.delete, a null selection deletes every row of the table.
                rowsDeleted = sqlDB.delete(OndotTables.MESSAGES.getName(), selection, selectionArgs);
                break;
            case 2:
                String id = uri.getLastPathSegment();
                // With no caller selection, the clause is built from the id alone and the
                // arguments are null. Otherwise the id clause is prefixed and joined to the
                // caller's selection, and the caller's arguments fill only that selection's
                // placeholders.
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete(OndotTables.MESSAGES.getName(), LabelStringDecoder.regionMatches("", 3465) + id + "",
                            null);
                } else {
                    rowsDeleted = sqlDB.delete(OndotTables.MESSAGES.getName(), LabelStringDecoder.regionMatches("", 5) + id + LabelStringDecoder.regionMatches("", 158)
                            + selection, selectionArgs);
                }
                break;
            case 5:
                if (TextUtils.isEmpty(selection)) {
                    // Code 5 removes rows tied to the subscriber credential read at call time. Any
                    // caller selection is added after the credential clause.
                    rowsDeleted = sqlDB.delete(OndotTables.MESSAGES.getName(), LabelStringDecoder.regionMatches("", 62)
                            + MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials() + "", null);
                } else {
                    rowsDeleted = sqlDB.delete(OndotTables.MESSAGES.getName(), LabelStringDecoder.regionMatches("", 125)
                            + MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials() + LabelStringDecoder.regionMatches("", 4) + selection, selectionArgs);
                }
                break;
            default:
                throw new IllegalArgumentException(LabelStringDecoder.regionMatches("", 3) + uri);
        }
        // Observers are notified after any matched URI, even if rowsDeleted is 0. An unmatched URI
        // throws before this line and sends no notification.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsDeleted;
    }

    /**
     * Inserts a message.
     *
     * @param uri    Uri
     * @param values ContentValues of the inserted item
     * @return Uri: built from the table name and the row ID of the inserted item
     */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        int uriType = uriMatcher.match(uri);
        long id = 0;
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        switch (uriType) {
            case 1:
                // replace works as INSERT OR REPLACE, so a row that conflicts on a unique
                // constraint is overwritten instead of rejected. In the Android-style API, the
                // returned row id is -1 if an error occurred.
                id = sqlDB.replace(OndotTables.MESSAGES.getName(), null, values);
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(92, "") + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned URI is the table name, a literal and the row id. For example, id 42 yields
        // the table name, then that literal, then 42, and a failed replace yields -1 in the same
        // place.
        return Uri.parse(tableName + "" + id);
    }

    /**
     * Queries the messages of the current subscriber.
     *
     * @param uri           Uri
     * @param projection    String[]
     * @param selection     String
     * @param selectionArgs String[]
     * @param sortOrder     String
     * @return Cursor
     */

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // The projection is validated before any query is built, so unknown columns fail without
        // touching the database.
        checkProjection(projection);
        queryBuilder.setTables(OndotTables.MESSAGES.getName());
        StringBuilder combinedSelection = new StringBuilder();
        // The subscriber restriction is added before the URI is matched, so every served query is
        // limited to the current subscriber's rows.
        combinedSelection.append(StringSlicer.substring(-73, "")).append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials()).append(
                "");
        // appendWhere joins its chunks directly, with no AND added between them. The literals in
        // the cases below must therefore carry their own joining text, and the combined chunk is
        // ANDed with the caller's selection.
        queryBuilder.appendWhere(combinedSelection.toString());
        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case 1:
                // For the whole-table URI, the caller's sortOrder is always overwritten with a
                // fixed order.
                sortOrder = StringSlicer.substring(777, "");
                break;
            case 2:
                queryBuilder.appendWhere(StringSlicer.substring(29, "") + uri.getLastPathSegment() + "");
                break;
            case 3:
                queryBuilder.appendWhere(StringSlicer.substring(767, "") + uri.getLastPathSegment());
                break;
            case 4:
                queryBuilder.appendWhere(StringSlicer.substring(-56, "") + uri.getLastPathSegment());
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(6, "") + uri);
        }
        // query is not synchronized, unlike the write methods, and code 5 is not served here, so
        // it falls into the default branch.
        return getCursor(queryBuilder, uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Updates the messages matching the URI and the selection.
     *
     * @param uri           Uri
     * @param values        ContentValues
     * @param selection     String
     * @param selectionArgs String[]
     * @return int: number of affected rows
     */
    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsUpdated = 0;
        switch (uriType) {
            case 1:
                // As with delete code 1, the caller's selection goes through unchanged, and a null
                // selection updates every row.
                rowsUpdated = sqlDB.update(OndotTables.MESSAGES.getName(), values, selection, selectionArgs);
                break;
            case 2:
                String id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    // The clause is built the same way as in delete code 2. Without a caller
                    // selection only the id clause is used with null arguments. With one, the id
                    // clause is joined to the selection and the caller's arguments.
                    rowsUpdated = sqlDB.update(OndotTables.MESSAGES.getName(), values, StringSlicer.substring(-64,
                            "") + id + "", null);
                } else {
                    rowsUpdated = sqlDB.update(OndotTables.MESSAGES.getName(), values, StringSlicer.substring(245, "")
                            + id + StringSlicer.substring(5, "") + selection, selectionArgs);
                }
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(4,
                        "") + uri);
        }
        // Observers hear about any matched update, even when no row changed. Codes 3, 4 and 5 are
        // not supported for update and throw before this line.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }
}
