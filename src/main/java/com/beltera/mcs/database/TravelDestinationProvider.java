/*
 * A content provider over one travel-destination table, reachable through two URI shapes: the
 * whole table, or one row named by the last path segment. A static initializer resolves the
 * authority once, builds CONTENT_URI and registers both shapes with uriMatcher, and every
 * operation branches on that matcher. Delete, insert and update write through dbHandler's writable
 * database and then notify observers of the URI. Query limits every result to a condition built
 * from the current user's subscriber credentials and registers the cursor for those notifications.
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

public class TravelDestinationProvider extends DBProvider {

    private static final String authority;
    private static final String tableName;
    public static final Uri CONTENT_URI;
    private static final UriMatcher uriMatcher;

    /**
     * These codes are what uriMatcher.match returns. Any other URI gives UriMatcher.NO_MATCH and
     * falls to the default branches.
     */
    private static final int TRAVEL_DESTINATION_TABLE = 1;//used to access OndotTables.TRAVEL_DESTINATION
    private static final int TRAVEL_DESTINATION_TABLE_ROW_ID = 2;//used to access a row of OndotTables.TRAVEL_DESTINATION

    //table columns
    public static final String TRAVELPLAN_REFERENCE_ID = "";
    public static final String COUNTRY_ID = "";
    public static final String STATE_ID = "";
    public static final String SUBSCRIBER_REFERENCE_ID = "";

    static {
        // The authority must be resolved first, because CONTENT_URI and both matcher entries below
        // are built from it.
        authority = resolveAuthority();
        tableName = OndotTables.TRAVEL_DESTINATION.getName();
        CONTENT_URI = Uri.parse(StringSlicer.substring(3355, "") + authority + "" + tableName);

        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, tableName, TRAVEL_DESTINATION_TABLE);
        // The row-level pattern is the table name plus a suffix. Each operation later reads the
        // row id back with uri.getLastPathSegment.
        uriMatcher.addURI(authority, tableName + StringSlicer.substring(89, ""), TRAVEL_DESTINATION_TABLE_ROW_ID);
    }

    /**
     * Looks the authority up from the application instance and this class. A NullPointerException
     * during the lookup is caught, so the method returns null rather than failing class loading.
     */
    private static String resolveAuthority() {
        String authority = null;
        try {
            authority = ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), TravelDestinationProvider.class);
        } catch (NullPointerException e) {
            // authority stays null
        }
        return authority;
    }

    /**
     * Builds a list of the four permitted column names. A null projection skips the check and is
     * passed on as is. Duplicate requested names collapse in the set, and any name outside the
     * list throws IllegalArgumentException showing the whole projection.
     */
    private void validateProjection(String[] projection) {
        String[] strings = new String[4];
        strings[0] = StringDecoder.regionMatches("", 132);
        strings[1] = StringDecoder.regionMatches("", 77);
        strings[2] = StringDecoder.regionMatches("", 17);
        strings[3] = StringDecoder.regionMatches("", 583);

        if (projection != null) {
            HashSet<String> requestedColumns = new HashSet<String>(Arrays.asList(projection));
            HashSet<String> availableColumns = new HashSet<String>(Arrays.asList(strings));

            if (!availableColumns.containsAll(requestedColumns)) {
                throw new IllegalArgumentException(new StringBuilder(StringDecoder.regionMatches("", 75)).append(Arrays.toString(projection)).toString());
            }

        }
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        String tableName = OndotTables.TRAVEL_DESTINATION.getName();
        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case TRAVEL_DESTINATION_TABLE:
                tableName = OndotTables.TRAVEL_DESTINATION.getName();
                break;
            default:
                break;
        }
        return bulkInsert(getContext(), tableName, uri, values, true);
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        SQLiteDatabase sqlDB;
        // The starting value 1 is replaced on every path that does not throw.
        int query_result = 1;
        int uriType = uriMatcher.match(uri);
        sqlDB = dbHandler.getWritableDatabase();
        switch (uriType) {
            case TRAVEL_DESTINATION_TABLE:
                query_result = sqlDB.delete(OndotTables.TRAVEL_DESTINATION.getName(), selection, selectionArgs);
                break;
            case TRAVEL_DESTINATION_TABLE_ROW_ID:
                String id = uri.getLastPathSegment();
                String[] selectionArgs2 = new String[]{id};
                // With an empty caller selection, a fixed clause is used and the id is its only
                // argument. Otherwise the caller's clause is extended and the id is added after
                // the caller's own arguments. For example, selectionArgs ["x"] with a URI ending
                // in 5 gives ["x", "5"].
                final String fullSelection = TextUtils.isEmpty(selection) ?
                        StringSlicer.substring(465, "") :
                        new StringBuilder(selection).append(StringSlicer.substring(119, "")).append(StringSlicer.substring(6, "")).append(StringSlicer.substring(2537, "")).toString();
                if (!TextUtils.isEmpty(selection)) {
                    selectionArgs2 = OnDotAppUtils.addToStringArray(selectionArgs, id);
                }
                query_result = sqlDB.delete(OndotTables.TRAVEL_DESTINATION.getName(), fullSelection, selectionArgs2);
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(29, "") + uri);
        }
        // The notification runs only after a successful delete. It reaches cursors that query
        // registered on this URI.
        getContext().getContentResolver().notifyChange(uri, null);
        return query_result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase sqlDB;
        long id = 0;
        int uriType = uriMatcher.match(uri);
        sqlDB = dbHandler.getWritableDatabase();

        switch (uriType) {
            case TRAVEL_DESTINATION_TABLE:
                // insertOrThrow throws on a constraint failure instead of returning -1, so the
                // notification below is skipped in that case.
                id = sqlDB.insertOrThrow(OndotTables.TRAVEL_DESTINATION.getName(), null, values);
                break;
            default:
                throw new IllegalArgumentException(StringDecoder.regionMatches("", 55) + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned Uri is the table name followed by the new row id. It is not built from
        // CONTENT_URI.
        return Uri.parse(new StringBuilder(tableName).append("").append(id).toString());
    }

    @Override
    public Cursor query(final Uri uri, String[] projection, String selection, String[] selectionArgs, final String sortOrder) {
        final SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // A bad projection is rejected here, before any database work.
        validateProjection(projection);
        queryBuilder.setTables(OndotTables.TRAVEL_DESTINATION.getName());
        final StringBuilder selectionBuilder = new StringBuilder();
        // This fragment is applied to both URI shapes. appendWhere adds text as written, so the
        // row fragment appended later must carry its own joining text. The builder ANDs the
        // caller's selection onto the combined clause.
        selectionBuilder.append(StringSlicer.substring(31, "")).append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials()).append("");
        queryBuilder.appendWhere(selectionBuilder.toString());
        final int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case TRAVEL_DESTINATION_TABLE:
                break;
            case TRAVEL_DESTINATION_TABLE_ROW_ID:
                queryBuilder.appendWhere(new StringBuilder(StringSlicer.substring(3843, "")).append(uri.getLastPathSegment()).append("").toString());
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(1107, "") + uri);
        }
        // No GROUP BY or HAVING is applied.
        Cursor cursor = queryBuilder.query(dbHandler.getWritableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);

        // This ties the cursor to the same URI that delete, insert and update notify, so observers
        // see changes.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        SQLiteDatabase sqlDB;
        // As in delete, the starting value is always overwritten unless an exception is thrown.
        int updteResult = 1;
        int uriType = uriMatcher.match(uri);
        sqlDB = dbHandler.getWritableDatabase();
        switch (uriType) {
            case TRAVEL_DESTINATION_TABLE:
                updteResult = sqlDB.update(OndotTables.TRAVEL_DESTINATION.getName(), values, selection, selectionArgs);
                break;
            case TRAVEL_DESTINATION_TABLE_ROW_ID:
                String id = uri.getLastPathSegment();
                String[] selectionArgs2 = new String[]{id};
                // This follows the same selection and argument merging as delete: the row id binds
                // after any arguments the caller supplied.
                final String fullSelection = TextUtils.isEmpty(selection) ?
                        StringSlicer.substring(113, "") :
                        new StringBuilder(selection).append(StringSlicer.substring(6, "")).append(StringSlicer.substring(85, "")).append(StringSlicer.substring(1739, "")).toString();
                if (!TextUtils.isEmpty(selection)) {
                    selectionArgs2 = OnDotAppUtils.addToStringArray(selectionArgs, id);
                }
                updteResult = sqlDB.update(OndotTables.TRAVEL_DESTINATION.getName(), values, fullSelection, selectionArgs2);
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(137, "") + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return updteResult;
    }

}
