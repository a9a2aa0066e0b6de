/*
 * Exposes one encrypted SQLite table through a content provider, handling the bulk and single
 * inserts, queries, updates and deletes that the platform's content resolver routes here by URI.
 * The URI matcher recognizes only the table URI, mapped to code 1. Unmatched URIs, coded as
 * NO_MATCH, reach the throwing default branches of delete, insert, query and update, while bulk
 * insert writes to the same table whatever the code. Query checks the projection first and then
 * registers the URI for change notifications, which bulk insert and delete fire after writing, so
 * open cursors learn of those changes.
 */
package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Arrays;
import java.util.HashSet;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

public class ClickToCallProvider extends DBProvider {

    /**
     * Static fields initialize in textual order, so authority and tableName are set before
     * CONTENT_URI and the static block read them.
     */
    private static final String authority = fetchAuthority();
    private static final String tableName = OndotTables.CLICK_TO_CALL.getName();

    /**
     * The URI joins the decoded prefix, the authority and the table name in that order.
     */
    public static final Uri CONTENT_URI = Uri.parse(StringSlicer.substring(28, "") + authority + "" + tableName);
    private static final UriMatcher uriMatcher;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, tableName, 1);
    }
    /**
     * Resolves the authority registered for this provider class; if the utility throws, null is
     * returned and then flows into CONTENT_URI and the matcher registration.
     */
    private static String fetchAuthority() {
        try {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), ClickToCallProvider.class);
        } catch (ClickToCallProvider$Exception e) {
            return null;
        }
    }

    public static final  String CARD_REFERENCE_ID = "";
    public static final  String SUBSCRIBER_REFERENCE_ID = "";
    public static final  String CLICK_TO_CALL_DETAILS = "";
    public static final  String LAST_UPDATE_TIME = "";


    /**
     * Rejects a projection naming any column outside the two allowed ones, while a null
     * projection, meaning all columns, skips the check. Both lists become sets, so duplicates and
     * order don't matter. For example, a projection of one allowed column and one unknown name
     * throws, and the message ends with the full projection text.
     */
    private void checkProjection(String[] projection) {
        String[] available = new String[]{StringSlicer.substring(6, ""), StringSlicer.substring(1537, "")};
        if (projection != null) {
            HashSet<String> requestedColumns = new HashSet<String>(Arrays.asList(projection));
            HashSet<String> availableColumns = new HashSet<String>(Arrays.asList(available));
            // check if all columns which are requested are available
            if (!availableColumns.containsAll(requestedColumns)) {
                throw new IllegalArgumentException(StringSlicer.substring(109, "")+Arrays.toString(projection));
            }
        }
    }
    /**
     * Writes every row in one transaction using replace, so a row that conflicts with an existing
     * key replaces it rather than failing. If a returned id is not positive, the method throws,
     * the finally block ends the transaction without the success mark, and earlier rows in the
     * batch roll back. An empty array returns 0 with nothing committed and no notification.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int uritype = uriMatcher.match(uri);
        SQLiteDatabase sqlDB ;
        // The name is set before the match check and again inside it to the same table, so an
        // unmatched URI still writes here.
        String locationName = OndotTables.CLICK_TO_CALL.getName();
        if (uritype == 1) {
            locationName = OndotTables.CLICK_TO_CALL.getName();
        }
        sqlDB = dbHandler.getWritableDatabase();
        sqlDB.beginTransaction();
        int rowsAffected;
        try {
            for (ContentValues value : values) {
                long _id = sqlDB.replace(locationName, null, value);
                if (_id <= 0) {
                    throw new SQLException(StringDecoder.regionMatches("", -71) + uri);
                }
            }
            // The count is the array length rather than a database count; it equals the rows
            // written because any failure throws before this line.
            rowsAffected = values.length;
            if (rowsAffected > 0) {
                sqlDB.setTransactionSuccessful();
                getContext().getContentResolver().notifyChange(uri, null);
            }
        } finally {
            sqlDB.endTransaction();
        }
        return rowsAffected;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // With code 1 the caller's selection goes straight to SQLite, where a null selection
        // deletes every row; the notification at the end fires even when no row was removed.
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsDeleted = 0;
        switch (uriType) {
            case 1 :
                rowsDeleted = sqlDB.delete(OndotTables.CLICK_TO_CALL.getName(), selection,
                        selectionArgs);
                break;
            case 2 :
                String id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete(OndotTables.CLICK_TO_CALL.getName(),
                            StringSlicer.substring(1029, ""),
                            new String[] { id });
                } else {
                    rowsDeleted = sqlDB.delete(OndotTables.CLICK_TO_CALL.getName(),
                            selection + StringSlicer.substring(2679, "")
                                    + 2 + StringSlicer.substring(188, ""),
                            OnDotAppUtils.addToStringArray(selectionArgs, id));
                }
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(3, "")+ uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsDeleted;
    }
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Replace upserts the row, and the row id it returns feeds the result URI below.
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        long id = 0;
        switch (uriType) {
            case 1: {
                id = sqlDB.replace(OndotTables.CLICK_TO_CALL.getName(), null, values);
            }
            break;
            default: {
                throw new IllegalArgumentException(StringSlicer.substring(4, "") + uri);
            }
        }
        // The result is the table name followed directly by the id, not a URI under CONTENT_URI.
        return Uri.parse(tableName + "" + id);
    }
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The projection check runs before the database is opened, so an unknown column throws
        // without touching storage.
        checkProjection(projection);
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = dbHandler.getReadableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        Cursor cursor = null;
        switch (uriType) {
            case 1 : {
                queryBuilder.setTables(OndotTables.CLICK_TO_CALL.getName());
                cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
            }
            break;
            default :
                throw new IllegalArgumentException(StringSlicer.substring(629, "") + uri);
        }
        if (cursor != null) {
            // Ties the cursor to the request URI, so notifyChange on that URI from bulk insert or
            // delete tells its observers to reload.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates the rows matching the selection, or every row when it is null, and returns the
        // count SQLite reports; an unmatched URI throws before anything is written.
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();

        int rowsUpdated = 0;
        switch (uriType) {
            case 1 :
                rowsUpdated = sqlDB.update(OndotTables.CLICK_TO_CALL.getName(),
                        values,
                        selection,
                        selectionArgs);
                break;
            default:
                throw new IllegalArgumentException(StringDecoder.regionMatches("", 3) + uri);
        }
        return rowsUpdated;
    }
}
