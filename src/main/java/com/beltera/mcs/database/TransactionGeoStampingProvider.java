/*
 * Exposes one encrypted SQLCipher table through the content-provider interface and routes each
 * call by matching its URI against two patterns: the whole table (code 1) and a single row
 * (GEO_STAMPING_ID). The authority, table name and UriMatcher are built once during static
 * initialization and shared by every method, so the application instance must exist when the class
 * loads. Insert replaces rows, and query limits every read to the current subscriber's
 * credentials. Delete notifies observers of the URI after it removes rows, and update does not.
 * All database access goes through dbHandler from DBProvider.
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

public class TransactionGeoStampingProvider extends DBProvider {

    // authority is the symbolic name for your provider
    // To avoid conflicts with other providers, you should use
    // Internet domain ownership (in reverse) as the basis of your provider authority.
    private static final String authority = resolveAuthority();

    /**
     * Asks ContentProviderUtility for the authority registered for this class. If
     * TransactionGeoStampingProvider$NullPointerException is thrown, it returns null, and
     * CONTENT_URI and uriMatcher are then built with that null authority.
     */
    private static String resolveAuthority() {
        try {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), TransactionGeoStampingProvider.class);
        } catch (TransactionGeoStampingProvider$NullPointerException e) {
            return null;
        }
    }

    // URI for whole table
    private static final String tableName = OndotTables.TRANSACTION_GEO_STAMPING_DATA.getName();
    /**
     * String concatenation joins the StringSlicer prefix, the authority and the table name. A null
     * authority becomes the text "null" in the result.
     */
    public static final Uri CONTENT_URI = Uri.parse(StringSlicer.substring(3, "") + authority
            + "" + tableName);

    // used for the UriMatcher
    public static final int GEO_STAMPING_ID = 2;

    private static final UriMatcher uriMatcher;
    static {
        // NO_MATCH makes any unregistered URI fall through to each method's default branch, which
        // throws IllegalArgumentException.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, tableName, 1);
        // The single-row pattern is the table path plus a suffix. Query, delete and update read
        // the row key from the URI's last path segment.
        uriMatcher.addURI(authority, tableName+ StringSlicer.substring(6, ""), GEO_STAMPING_ID);
    }

    /**
     * Table Column names
     */
    public static final String SUBSCRIBER_REFERENCE_ID = "";
    public static final String TRANSACTION_REFERENCE_ID = "";
    public static final String LATITUDE = "";
    public static final String LONGITUDE = "";
    public static final String ACCURACY = "";
    public static final String LAST_UPDATE_TIME = "";

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // Only the whole-table code is accepted here, so a single-row URI throws.
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        long id;
        switch (uriType) {
            case 1:
                // replace removes any row that conflicts on a unique constraint before inserting.
                // It returns the new row id, or -1 on failure.
                id = sqlDB.replace(OndotTables.TRANSACTION_GEO_STAMPING_DATA.getName(), null, values);
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(819, "")
                        + uri);
        }

        // The returned Uri is the table name followed by the id, with no authority. For example,
        // id 7 gives tableName + "7". A failed replace gives a URI ending in -1.
        return Uri.parse(tableName + "" + id);
    }

    /*
     * This method checks that all requested columns are available in the projection
     * @param columns
     * */
    private void checkProjection(String[] columns){
        String[] available = { StringDecoder.regionMatches("", 57), StringDecoder.regionMatches("", 19),
                StringDecoder.regionMatches("", 819), StringDecoder.regionMatches("", 68),
                StringDecoder.regionMatches("", 154), StringDecoder.regionMatches("", 259)};

        // A null projection means all columns and passes unchecked.
        if (columns != null) {
            HashSet requestedColumns = new HashSet(Arrays.asList(columns));
            HashSet availableColumns = new HashSet(Arrays.asList(available));
            // check if all columns which are requested are available
            if (!availableColumns.containsAll(requestedColumns)) {
                throw new IllegalArgumentException(StringDecoder.regionMatches("", 133)
                        + Arrays.toString(columns));
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int uriType;
        try {

            // Using SQLiteQueryBuilder instead of query() method
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            // The projection is validated before any SQL is built, so a bad column fails without
            // touching the database.
            checkProjection(projection);

            // Set the table
            queryBuilder.setTables(OndotTables.TRANSACTION_GEO_STAMPING_DATA.getName());

            StringBuilder sqlQuery = new StringBuilder();
            sqlQuery.append(StringSlicer.substring(5, ""));
            sqlQuery.append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials());
            sqlQuery.append("");

            // This clause built from the subscriber credentials is applied to both URI types. Rows
            // belonging to other subscribers are never returned.
            queryBuilder.appendWhere(sqlQuery.toString());
            uriType = uriMatcher.match(uri);
            SQLiteDatabase db = dbHandler.getWritableDatabase();
            Cursor cursor;
            // Check if the caller has requested a single record or all records
            switch (uriType) {
                case 1:
                    cursor = queryBuilder.query(db, projection, selection,
                            selectionArgs, null, null, sortOrder);
                    break;
                case GEO_STAMPING_ID:
                    // adding the ID to the original query
                    queryBuilder.appendWhere(StringSlicer.substring(13, "")
                            + uri.getLastPathSegment() + "");
                    cursor = queryBuilder.query(db, projection, selection,
                            selectionArgs, null, null, sortOrder);
                    break;

                default:
                    throw new IllegalArgumentException(StringSlicer.substring(203, "") + uri);

            }

            // Registering the URI lets the cursor learn of notifyChange calls on it, such as the
            // one in delete.
            if(cursor != null)
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
            return cursor;
        } catch (TransactionGeoStampingProvider$NullPointerException e) {
            return null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int uriType;
        uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsDeleted;
        switch (uriType) {
            case 1:
                // With a null selection, SQLiteDatabase.delete removes every row in the table.
                rowsDeleted = sqlDB.delete(OndotTables.TRANSACTION_GEO_STAMPING_DATA.getName(),
                        selection, selectionArgs);
                break;
            case GEO_STAMPING_ID:
                String GeoStampingId = uri.getLastPathSegment();
                String[] geoStampIdArg = new String[1];
                geoStampIdArg[0] = GeoStampingId;
                // TextUtils.isEmpty treats both null and "" as no selection. In that case only the
                // id condition is used, with the id as its sole argument.
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete(OndotTables.TRANSACTION_GEO_STAMPING_DATA.getName(),
                            StringSlicer.substring(90, ""),
                            geoStampIdArg);
                } else {
                    // The caller's selection and the id condition are joined into one clause. The
                    // id is added to the caller's arguments, so its placeholder position must
                    // match where it sits in that combined argument array.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(selection).append(StringSlicer.substring(989, ""));
                    stringBuilder.append(StringSlicer.substring(105, ""));
                    stringBuilder.append(StringSlicer.substring(8, ""));
                    rowsDeleted = sqlDB.delete(OndotTables.TRANSACTION_GEO_STAMPING_DATA.getName(),
                            stringBuilder.toString(), OnDotAppUtils.addToStringArray(selectionArgs, GeoStampingId));
                }
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(481, "") + uri);
        }
        // Observers are notified after either branch, even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);

        return rowsDeleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        int rowsUpdated;
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        switch (uriType) {
            case 1:
                // As in delete, a null selection updates every row.
                rowsUpdated = sqlDB.update(OndotTables.TRANSACTION_GEO_STAMPING_DATA.getName(),
                        values, selection, selectionArgs);
                break;
            case GEO_STAMPING_ID:
                String GeoStampingId = uri.getLastPathSegment();
                String[] geoStampIdArg = new String[1];
                geoStampIdArg[0] = GeoStampingId;
                // This follows the same id-only path as in delete, but the clause comes from
                // StringDecoder rather than StringSlicer.
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update(OndotTables.TRANSACTION_GEO_STAMPING_DATA.getName(),
                            values,
                            StringDecoder.regionMatches("", -49),
                            geoStampIdArg);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(selection).append(StringDecoder.regionMatches("", 3));
                    stringBuilder.append(StringDecoder.regionMatches("", 1845));
                    stringBuilder.append(StringDecoder.regionMatches("", 22));
                    rowsUpdated = sqlDB.update(OndotTables.TRANSACTION_GEO_STAMPING_DATA.getName(),
                            values,
                            stringBuilder.toString(),
                            OnDotAppUtils.addToStringArray(selectionArgs, GeoStampingId));
                }
                break;
            default:
                throw new IllegalArgumentException(StringDecoder.regionMatches("", 110) + uri);
        }

        // Update returns the row count without calling notifyChange, so cursors from query are not
        // told about updates.
        return rowsUpdated;
    }
}
