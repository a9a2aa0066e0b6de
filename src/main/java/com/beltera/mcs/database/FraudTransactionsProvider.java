/*
 * A content provider over the FRAUD_TRANSACTIONS table of a SQLCipher database, reached through
 * the inherited dbHandler. Each call runs the incoming Uri through a shared UriMatcher and
 * switches on the resulting code to pick the statement, and unmatched codes end in an
 * IllegalArgumentException. Queries pass a projection check and are narrowed by a where clause
 * built from the current subscriber's credentials. Insert, update and delete notify observers of
 * the Uri after writing. The four write methods are synchronized on the provider instance, so they
 * run one at a time, while query is not synchronized.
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

public class FraudTransactionsProvider extends DBProvider {
    /**
     * Static initializers run in textual order, so authority and tableName are set before
     * CONTENT_URI and the static block read them; moving these lines below their users would leave
     * them null at that point.
     */
    private static final String authority = getAuthority();
    private static final String tableName = OndotTables.FRAUD_TRANSACTIONS.getName();
    public static final Uri CONTENT_URI = Uri.parse(StringSlicer.substring(149, "") + authority + "" + tableName);
    /**
     * Codes registered below: 1 for the whole table, 2 for a single row, 3 for a raw query keyed
     * by the last path segment, and SUBSCRIBER_ID (4), which no switch in this class handles, so
     * such a Uri reaches each method's default branch.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    public static final int SUBSCRIBER_ID=4;

    static {
        uriMatcher.addURI(authority,tableName,1); //ALL
        uriMatcher.addURI(authority, (tableName +StringSlicer.substring(226, "")), 2); //SPECIFIC
        uriMatcher.addURI(authority, (tableName +StringSlicer.substring(4, "")), 3);
        uriMatcher.addURI(authority, (tableName +StringSlicer.substring(155, "")),SUBSCRIBER_ID);
    }

    /**
     * Any NullPointerException raised during the lookup yields null, and that null is then
     * concatenated into CONTENT_URI and passed as the authority to addURI.
     */
    private static String getAuthority(){
        try {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), FraudTransactionsProvider.class);
        }
        catch (NullPointerException e){
            return null;
        }
    }

    /**
     * checkProjection does not read these constants; its allowed-column list is built on its own.
     */
    public static final String FRAUD_ALL_ALERT_TRANSACTIONS = "";
    public static final String FRAUD_RESPONSE_CODE = "";
    public static final String FRAUD_STATUS_ID = "";
    public static final String FRAUD_ALERT_REFERENCE_ID = "";
    public static final String FRAUD_SUBSCRIBER_REFERENCE_ID = "";
    public static final String FRAUD_ALERT_MESSAGE = "";
    public static final String FRAUD_LAST_UPDATE_TIME = "";
    public static final String FRAUD_ALERT_UPDATE_TIME = "";
    public static final String FRAUD_GROUP_ID = "";
    public static final String FRAUD_TWO_WAY = "";
    public static final String FRAUD_IS_RESPONSE_RECEIVED = "";
    public static final String FRAUD_RESPONSE_OPTIONS = "";
    public static final String FRAUD_CREATE_TIME = "";


    /**
     * Runs at the start of query, before the database is opened, so a bad projection fails fast
     * with an IllegalArgumentException that query's NullPointerException handler does not catch.
     */
    private void checkProjection(String[] projection) {
        // Columns a query is allowed to request
        String[] available = {  StringSlicer.substring(23, ""),
                                StringSlicer.substring(5, ""),
                                StringSlicer.substring(38, ""),
                                StringSlicer.substring(9, ""),
                                StringSlicer.substring(6, ""),
                                StringSlicer.substring(6, ""),
                                StringSlicer.substring(12, ""),
                                StringSlicer.substring(181, ""),
                                StringSlicer.substring(779, ""),
                                StringSlicer.substring(53, ""),
                                StringSlicer.substring(201, ""),
                                StringSlicer.substring(805, ""),
                                StringSlicer.substring(40, "")};

        // A null projection means all columns and is accepted without checking.
        if (projection != null) {
            HashSet<String> requestedColumns = new HashSet<String>(Arrays.asList(projection));
            HashSet<String> availableColumns = new HashSet<String>(Arrays.asList(available));
            // Comparing sets ignores order and duplicates: a projection naming the same allowed
            // column twice collapses to one entry and passes, while a single unknown name rejects
            // the whole request.
            if (!availableColumns.containsAll(requestedColumns)) {
                throw new IllegalArgumentException(StringSlicer.substring(4, "") + Arrays.toString(projection));
            }
        }
    }

    @Override
    public synchronized int bulkInsert(Uri uri, ContentValues[] values) {
        // Only code 1 replaces this initial value with the real table name; any other Uri passes
        // this initial string through unchanged to the inherited bulkInsert helper.
        String table = StringSlicer.substring(1197, "");
        switch (uriMatcher.match(uri)) {
            case 1:
                table = OndotTables.FRAUD_TRANSACTIONS.getName();
                break;

        }
        return bulkInsert(getContext(), table, uri, values);

    }


    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        // The code is matched before the database is opened, but an unmatched Uri is only rejected
        // in the switch, after getWritableDatabase has run.
        int uriType = uriMatcher.match(uri);

        DBHandler openHelper = dbHandler;
        SQLiteDatabase sqlDB = openHelper.getWritableDatabase();
        int rowsDeleted = 0;

        switch (uriType) {
            case 1:
                rowsDeleted = sqlDB.delete(OndotTables.FRAUD_TRANSACTIONS.getName(), selection,
                        selectionArgs);
                break;

            case 2:
                String id = uri.getLastPathSegment();
                String[] idAsArray = new String[]{id};

                // With no caller selection, a fixed clause is used with the id as its only
                // argument.
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete(OndotTables.FRAUD_TRANSACTIONS.getName(), StringDecoder.regionMatches("", 4), idAsArray);
                } else {
                    // The id clause is appended after the caller's selection, and addToStringArray
                    // puts the id at the end of selectionArgs, so its placeholder has to be the
                    // last one in the combined string.
                    selection = (selection + StringDecoder.regionMatches("", 1705) + StringDecoder.regionMatches("", 105) + StringDecoder.regionMatches("", 4));
                    selectionArgs = OnDotAppUtils.addToStringArray(selectionArgs, id);
                    rowsDeleted = sqlDB.delete(OndotTables.FRAUD_TRANSACTIONS.getName(), selection, selectionArgs);
                }
                break;


            default:
                throw new IllegalArgumentException(StringDecoder.regionMatches("", 319) + uri);

        }

        // Reached only after a successful switch branch, so a rejected Uri notifies no one.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsDeleted;
    }


    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        try {
            int uriType = uriMatcher.match(uri);

            DBHandler openHelper = dbHandler;
            SQLiteDatabase sqlDB = openHelper.getWritableDatabase();
            long id;
            switch (uriType) {
                case 1: {
                    // If the insert fails, SQLite-style insert returns -1, and that value would
                    // still be put into the returned Uri.
                    id = sqlDB.insert(OndotTables.FRAUD_TRANSACTIONS.getName(), null, values);
                    getContext().getContentResolver().notifyChange(uri, null);
                    // The returned Uri is the table name with the new row id appended, e.g. row id
                    // 7 gives the table name followed by 7.
                    return Uri.parse(new StringBuilder().append(tableName).append("").append(id).toString());

                }
                default:
                    throw new IllegalArgumentException(StringDecoder.regionMatches("", 171) + uri);
            }
        }
        catch (NullPointerException e){
            // A NullPointerException anywhere in the body returns null, but the
            // IllegalArgumentException from the default branch still propagates to the caller.
            return null;
        }

    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        try {

            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

            checkProjection(projection);
            queryBuilder.setTables(OndotTables.FRAUD_TRANSACTIONS.getName());
            // The subscriber-credential restriction is added before the switch, so it applies to
            // codes 1 and 2, which both query through queryBuilder.
            StringBuilder selectionBuilder = new StringBuilder();
            selectionBuilder.append(StringSlicer.substring(4, ""));
            selectionBuilder.append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials());
            selectionBuilder.append("");
            queryBuilder.appendWhere(selectionBuilder.toString());

            int uriType = uriMatcher.match(uri);

            DBHandler openHelper = dbHandler;
            SQLiteDatabase db = openHelper.getReadableDatabase();

            Cursor cursor = null;
            switch (uriType) {
                case 1:
                    cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                    break;
                case 2:
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(StringSlicer.substring(17, ""));
                    queryBuilder.appendWhere(stringBuilder.toString());
                    // appendWhereEscapeString quotes the segment as an SQL string literal, so the
                    // row id from the Uri cannot end the literal and alter the clause.
                    queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                    cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                    break;

                case 3:
                    // rawQuery does not use queryBuilder, so the where clauses built above are not
                    // part of this query; the last path segment is bound to two placeholders.
                    String sq = StringSlicer.substring(-5, "");
                    cursor = db.rawQuery(sq, new String[]{uri.getLastPathSegment(), uri.getLastPathSegment()});
                    break;


                default:
                    throw new IllegalArgumentException(StringSlicer.substring(67, "") + uri);

            }
            if (cursor != null) {
                // Registering the Uri lets the cursor's observers be told when a write on this
                // provider calls notifyChange for the same Uri.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
            }
            return cursor;
        }
        catch (NullPointerException e){
            return null;
        }
    }


    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection,
                                   String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);

        DBHandler openHelper = dbHandler;
        SQLiteDatabase sqlDB = openHelper.getWritableDatabase();

        int rowsUpdated = 0;
        switch (uriType) {
            case 1:
                rowsUpdated = sqlDB.update(OndotTables.FRAUD_TRANSACTIONS.getName(), values, selection, selectionArgs);
                break;

            case 2:
                String id = uri.getLastPathSegment();
                String[] idAsArray = new String[]{id};

                if (TextUtils.isEmpty(selection)) {
                    // With no caller selection, the id is the single bound argument of the fixed
                    // clause.
                    rowsUpdated = sqlDB.update(OndotTables.FRAUD_TRANSACTIONS.getName(), values, StringSlicer.substring(6, ""), idAsArray);
                } else {
                    // The same pattern as delete: the id clause goes last, matching the id that
                    // addToStringArray appends at the end of selectionArgs.
                    selection = (selection + StringSlicer.substring(134, "") + StringSlicer.substring(196, "") + StringSlicer.substring(315, ""));
                    selectionArgs = OnDotAppUtils.addToStringArray(selectionArgs, id);
                    rowsUpdated = sqlDB.update(OndotTables.FRAUD_TRANSACTIONS.getName(), values, selection, selectionArgs);
                }
                break;

            default:
                throw new IllegalArgumentException(StringSlicer.substring(76, "") + uri);

        }
        // Observers are notified even when rowsUpdated is 0, since the call is not conditioned on
        // the count.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;

    }
}
