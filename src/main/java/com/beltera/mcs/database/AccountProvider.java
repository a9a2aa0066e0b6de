/*
 * Serves the accounts table of the SQLCipher-backed database through the Android content provider
 * interface, routing each call by the code the static UriMatcher assigns to its URI. Delete,
 * update and query open the database from the inherited dbHandler and build their WHERE clauses
 * from the URI's last path segment, the caller's selection or the current user's subscriber
 * credentials from MCSUserModel. Insert and update notify observers only once InsertionCount
 * reports that its count has reached its total, while delete always notifies. bulkInsert and
 * cursor creation are handed to inherited DBProvider helpers, and applyBatch runs a batch of
 * operations inside one transaction.
 */
package com.beltera.mcs.database;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

public class AccountProvider extends DBProvider {
    /**
     * Resolved once when the class loads; if resolveAuthority catches its exception, this is null
     * and the URIs below are built from that null value.
     */
    public static final String AUTHORITY = resolveAuthority();
    public static final int ACCOUNTS = 1;
    public static final int SUBSCRIBER_ID = 4;
    public static final int ACCOUNTS_MANAGED = 3;
    public static final String BASE_PATH = OndotTables.ACCOUNTS.getName();
    /**
     * Built from a decoded scheme prefix, the authority and the table name, so it changes whenever
     * the authority resolved at class load changes.
     */
    public static final Uri CONTENT_URI = Uri
            .parse(StringSlicer.substring(1705, "") + AUTHORITY + "" + BASE_PATH);
    /**
     * match() returns NO_MATCH for any URI not registered in the static block, which sends every
     * method except bulkInsert to its default branch.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(
            UriMatcher.NO_MATCH);

    static {
        // Codes registered here are the ones the switch statements handle: ACCOUNTS for the whole
        // table, the literal 2 for one row, ACCOUNTS_MANAGED and SUBSCRIBER_ID for the filtered
        // variants.
        uriMatcher.addURI(AUTHORITY, BASE_PATH, ACCOUNTS);
        // single row addressed by the last path segment
        uriMatcher.addURI(AUTHORITY, BASE_PATH + StringSlicer.substring(42, ""), 2);
        uriMatcher.addURI(AUTHORITY, BASE_PATH + StringSlicer.substring(75, ""), ACCOUNTS_MANAGED);
        uriMatcher.addURI(AUTHORITY, BASE_PATH + StringSlicer.substring(42, ""), SUBSCRIBER_ID);
    }

    /**
     * Column-name constants for callers; checkProjection checks against its own decoded list and
     * does not read these fields.
     */
    public static final String IS_PRIMARY = "";
    public static final String MANAGED = "";
    public static final String CURRENCY_CODE = "";
    public static final String MONTHLY_SPEND = "";
    public static final String WEEKLY_SPEND = "";
    public static final String ACCOUNT_NUMBER_MASK = "";
    public static final String ACCOUNT_NAME = "";
    public static final String ACCOUNT_HOLDER_FULL_NAME = "";
    public static final String ACCOUNT_TYPE_CODE = "";
    public static final String ACCOUNT_REFERENCE_ID = "";
    public static final String SUBSCRIBER_REFERENCE_ID = "";
    public static final String ACCOUNT_STATE_CODE = "";
    public static final String ALERT_WRITE_CAPABILITY_BITMAP = "";
    public static final String ALERT_READ_CAPABILITY_BITMAP = "";
    public static final String AUTH_WRITE_CAPABILITY_BITMAP = "";
    public static final String AUTH_READ_CAPABILITY_BITMAP = "";
    public static final String IS_SHARED = "";
    public static final String DEPENDENT_CONTROL_CAPABLE = "";
    public static final String DEPENDENT_CONTROL_ENABLED = "";
    public static final String ACCOUNT_GROUP_ID = "";
    public static final String IS_COMMON_CARD = "";

    /**
     * Called only from the AUTHORITY initializer, so it runs while the class is being loaded and
     * needs the application instance to exist by then.
     */
    private static String resolveAuthority() {
        try {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), AccountProvider.class);
        } catch (AccountProvider$NullPointerException ex) {
            return null;
        }
    }

    /**
     * A null projection skips the check, so the query returns every column; an empty array also
     * passes because containsAll of an empty set is true.
     */
    private void checkProjection(String[] projection) {
        if (projection != null) {
            // Using sets makes duplicate names in the projection harmless and ignores their order.
            HashSet<String> requestedColumns = new HashSet<>(
                    Arrays.asList(projection));
            HashSet<String> availableColumns = new HashSet<>(
                    Arrays.asList(StringDecoder.regionMatches("", 4), StringDecoder.regionMatches("", 136),
                            StringDecoder.regionMatches("", 6), StringDecoder.regionMatches("", -111),
                            StringDecoder.regionMatches("", 5), StringDecoder.regionMatches("", 167),
                            StringDecoder.regionMatches("", 47), StringDecoder.regionMatches("", 67),
                            StringDecoder.regionMatches("", 4), StringDecoder.regionMatches("", 52),
                            StringDecoder.regionMatches("", 3), StringDecoder.regionMatches("", -96),
                            StringDecoder.regionMatches("", 961), StringDecoder.regionMatches("", 13),
                            StringDecoder.regionMatches("", 125), StringDecoder.regionMatches("", 65),
                            StringDecoder.regionMatches("", 6), StringDecoder.regionMatches("", 161),
                            StringDecoder.regionMatches("", -71), StringDecoder.regionMatches("", 64),
                            StringDecoder.regionMatches("", 27), StringDecoder.regionMatches("", 45),
                            StringDecoder.regionMatches("", 3), StringDecoder.regionMatches("", 6),
                            StringDecoder.regionMatches("", -67), StringDecoder.regionMatches("", 147),
                            StringDecoder.regionMatches("", 68), StringDecoder.regionMatches("", 3),
                            StringDecoder.regionMatches("", 47), StringDecoder.regionMatches("", -32),
                            StringDecoder.regionMatches("", 391), StringDecoder.regionMatches("", 5),
                            StringDecoder.regionMatches("", 10), StringDecoder.regionMatches("", 4),
                            StringDecoder.regionMatches("", 969), StringDecoder.regionMatches("", 5)));

            // One unknown name rejects the whole projection, and the message carries the full
            // requested array.
            if (!availableColumns.containsAll(requestedColumns)) {
                throw new IllegalArgumentException(
                        StringDecoder.regionMatches("", 513) + Arrays.toString(projection));
            }
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        // The database is opened before the URI is checked, so an unmatched URI still opens it
        // before the default branch throws.
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsDeleted;
        switch (uriType) {
            case ACCOUNTS:
                rowsDeleted = sqlDB.delete(
                        OndotTables.ACCOUNTS.getName(),
                        selection,
                        selectionArgs);
                break;
            case 2:
                String lastPathSegment = uri.getLastPathSegment();
                // With no caller selection, the decoded clause alone uses the path segment as its
                // single bound argument.
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete(
                            OndotTables.ACCOUNTS.getName(),//table
                            StringDecoder.regionMatches("", 5),
                            new String[]{lastPathSegment});//where arg
                } else {
                    // The caller's selection comes first in the combined clause, so its
                    // placeholders must come before the segment's in the array built by
                    // addToStringArray.
                    rowsDeleted = sqlDB.delete(
                            OndotTables.ACCOUNTS.getName(),//table
                            selection + StringDecoder.regionMatches("", 83) + StringDecoder.regionMatches("", -40)
                                    + StringDecoder.regionMatches("", 180),
                            OnDotAppUtils.addToStringArray(selectionArgs, lastPathSegment));//where arg
                }
                break;
            case SUBSCRIBER_ID:
                // Here the subscriber credentials are joined into the clause text rather than
                // bound as an argument, so the where args are null.
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete(
                            OndotTables.ACCOUNTS.getName(),//table
                            StringDecoder.regionMatches("", 104) + MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials() + "",
                            null);
                } else {
                    // The caller's selectionArgs bind only the placeholders inside the caller's
                    // selection, which is joined after the credentials fragment.
                    rowsDeleted = sqlDB.delete(
                            OndotTables.ACCOUNTS.getName(),//table
                            StringDecoder.regionMatches("", 8) + MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials()
                                    + StringDecoder.regionMatches("", 1591) + selection,
                            selectionArgs);//where arg
                }
                break;
            default:
                throw new IllegalArgumentException(StringDecoder.regionMatches("", -67)
                        + uri);
        }
        // Reached after every matched branch, so observers are told of a change even when zero
        // rows were deleted.
        getContext().getContentResolver().notifyChange(uri, null);

        return rowsDeleted;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        long id;
        switch (uriType) {
            case ACCOUNTS:
                // insertOrThrow raises an SQLException on failure instead of returning -1, so a
                // failed insert never reaches the notification below.
                id = sqlDB.insertOrThrow(
                        OndotTables.ACCOUNTS.getName(),
                        null,
                        values
                );
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(4, "")
                        + uri);
        }
        // Notification is held back until InsertionCount's count reaches its total, so a run of
        // inserts notifies observers only at the end.
        if (InsertionCount.getInstance().getCounts() >= InsertionCount.getInstance().getTotalCounts()) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        // The returned URI is built from BASE_PATH and the new row id, not from CONTENT_URI.
        return Uri.parse(BASE_PATH + "" + id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // Runs before the URI is matched, so a bad projection throws even for an unmatched URI.
        checkProjection(projection);
        queryBuilder.setTables(OndotTables.ACCOUNTS.getName());

        // This fragment, joined with the subscriber credentials, is added to every query whatever
        // the URI.
        StringBuilder selectionStringBuilder = new StringBuilder();
        selectionStringBuilder.append(StringDecoder.regionMatches("", -47));
        selectionStringBuilder.append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials());
        selectionStringBuilder.append("");
        queryBuilder.appendWhere(selectionStringBuilder.toString());

        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case ACCOUNTS:
                break;
            case 2:
                // A fresh builder holds the row fragment; appendWhere adds it onto the earlier
                // fragment, so its decoded text must supply its own connector.
                selectionStringBuilder = new StringBuilder();
                selectionStringBuilder.append(StringDecoder.regionMatches("", 31));
                // The segment is escaped and quoted as an SQL literal; a null segment becomes the
                // text "null" through String.valueOf.
                DatabaseUtils.appendEscapedSQLString(selectionStringBuilder, String.valueOf(uri.getLastPathSegment()));
                queryBuilder.appendWhere(selectionStringBuilder.toString());
                break;
            case ACCOUNTS_MANAGED:
                queryBuilder.appendWhere(StringDecoder.regionMatches("", 69));
                break;
            default:
                throw new IllegalArgumentException(StringDecoder.regionMatches("", 84) + uri);
        }
        // Only a null sort order is replaced by the decoded default; an empty string passes
        // through unchanged.
        if (sortOrder == null) {
            sortOrder = StringDecoder.regionMatches("", 4);
        }
        // The caller's selection and args go to the inherited getCursor separately from the
        // fragments already set with appendWhere.
        return getCursor(queryBuilder, uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {

        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsUpdated;
        switch (uriType) {
            case ACCOUNTS:
                rowsUpdated = sqlDB.update(
                        OndotTables.ACCOUNTS.getName(),
                        values,
                        selection,
                        selectionArgs
                );
                break;
            case 2:
                String lastPathSegment = uri.getLastPathSegment();
                // The single-element array is used only in the no-selection branch; the combined
                // branch builds its own array.
                String[] result = new String[]{lastPathSegment};
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update(
                            OndotTables.ACCOUNTS.getName(),//table
                            values,
                            StringDecoder.regionMatches("", -21),
                            result);//where arg
                } else {
                    rowsUpdated = sqlDB.update(
                            OndotTables.ACCOUNTS.getName(),//table
                            values,
                            selection + StringDecoder.regionMatches("", 1275) + StringDecoder.regionMatches("", 319)
                                    + StringDecoder.regionMatches("", 6),
                            OnDotAppUtils.addToStringArray(selectionArgs, lastPathSegment));//where arg
                }
                // nothing updated: insert the row instead
                if (rowsUpdated <= 0) {
                    // If this upsert insert fails, insertOrThrow throws and the update returns
                    // nothing.
                    long id = sqlDB.insertOrThrow(
                            OndotTables.ACCOUNTS.getName(),
                            null,
                            values
                    );

                    // After an insert the method returns the new row id, cast to int, instead of a
                    // row count, so callers cannot tell an update from an insert by this value
                    // alone.
                    rowsUpdated = (int) id;
                }
                break;
            default:
                throw new IllegalArgumentException(StringDecoder.regionMatches("", 1271) + uri);
        }
        // Uses the same InsertionCount check as insert, so updates inside a counted run also defer
        // notification.
        if (InsertionCount.getInstance().getCounts() >= InsertionCount.getInstance().getTotalCounts()) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsUpdated;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // The table defaults to accounts, so every URI, including an unmatched one, is sent to the
        // inherited bulkInsert with this table.
        String table = OndotTables.ACCOUNTS.getName();
        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case ACCOUNTS:
                table = OndotTables.ACCOUNTS.getName();
                break;
        }
        return bulkInsert(getContext(), table, uri, values);
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {

        // One result slot per operation; entries after a failing operation stay null.
        ContentProviderResult[] results = new ContentProviderResult[operations.size()];
        int i = 0;

        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        // All operations share one transaction on the writable database, so they are committed
        // together or not at all.
        sqlDB.beginTransaction();
        try {
            for (ContentProviderOperation operation : operations) {
                results[i++] = operation.apply(this, results, i);
            }
            sqlDB.setTransactionSuccessful();
        } catch (OperationApplicationException e) {
            // The partial results are returned without setTransactionSuccessful, so endTransaction
            // in the finally block rolls back every operation already applied.
            return results;
        } finally {
            sqlDB.endTransaction();
        }
        return results;
    }
}
