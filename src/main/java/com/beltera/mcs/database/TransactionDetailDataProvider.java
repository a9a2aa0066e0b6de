/*
 * Exposes one SQLCipher-backed table of transaction detail records through the Android content
 * provider interface. A static UriMatcher sorts each incoming URI as either the whole table or a
 * single record, and every operation checks that before it touches the inherited dbHandler. For a
 * single record, delete and update add a condition on the URI's last path segment to the caller's
 * selection, and query appends an escaped WHERE clause. Insert writes with replace, and every
 * write that gets past URI matching notifies observers of the URI it was given.
 */
package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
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

public class TransactionDetailDataProvider extends DBProvider {

    /**
     * Shared by the matcher patterns, CONTENT_URI and the returned insert URI, so all of them name
     * the same table.
     */
    private static final String TABLE_NAME = OndotTables.TRANSACTION_DETAIL_DATA.getName();
    public static final String
            SUBSCRIBER_REFERENCE_ID = "",
            TRANSACTION_REFERENCE_ID = "",
            TRANSACTION_DETAIL = "";

    /**
     * Returns null when ProviderException is thrown, so CONTENT_URI and both matcher registrations
     * are then built with a null authority.
     */
    private static String buildAuthority() {
        try {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), TransactionDetailDataProvider.class);
        } catch (ProviderException ex) {
            return null;
        }
    }

    /**
     * Static fields and static blocks initialize in textual order, so this must stay above
     * CONTENT_URI and the trailing static block, which both read it.
     */
    private static final String authority = buildAuthority();

    public static final Uri CONTENT_URI = Uri.parse(StringDecoder.decode("", 297) + authority + "" + TABLE_NAME);

    private static final UriMatcher uriMatcher;

    /**
     * UriMatcher returns this code or the next one for registered patterns and NO_MATCH for
     * anything else, which every operation rejects with IllegalArgumentException.
     */
    private static final int ALL_RECORDS_QUERY_CODE = 0;

    private static final int SINGLE_RECORD_QUERY_CODE = 1;

    /**
     * Rejects projections that request columns this provider does not expose.
     */
    private void checkProjection(String[] projection) {
        // A null projection skips the check and means all columns. Requested names become a set,
        // so duplicates collapse. One permitted name passes, but adding any unlisted name throws.
        // A ProviderException from decoding is swallowed, which lets the projection through
        // unchecked.
        try {
            final String[] availableColumns = new String[]{
                    StringDecoder.decode("", 45),
                    StringDecoder.decode("", 71),
                    StringDecoder.decode("", -107)};

            if (projection != null) {
                HashSet<String> requestedColumns = new HashSet<String>(Arrays.asList(projection));
                HashSet<String> availableColumnsSet = new HashSet<String>(Arrays.asList(availableColumns));

                if (!availableColumnsSet.containsAll(requestedColumns)) {
                    throw new IllegalArgumentException(StringDecoder.decode("", 273) + Arrays.toString(projection));
                }
            }
        } catch (ProviderException ex) {

        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        int uriCode = uriMatcher.match(uri);
        SQLiteDatabase db = dbHandler.getWritableDatabase();

        int deletedCount = 0;
        String singleRecordUri = null;

        switch (uriCode) {
            case ALL_RECORDS_QUERY_CODE:
                break;

            case SINGLE_RECORD_QUERY_CODE:
                // The last path segment is taken as the record id for the selection built below.
                singleRecordUri = uri.getLastPathSegment();
                break;

            default:
                throw new IllegalArgumentException(StringSlicer.decode(-63, "") + uri);
        }

        // With a caller selection, the id condition is appended to it, and
        // OnDotAppUtils.addToStringArray adds the id to the caller's arguments so both bind
        // together.
        if (uriCode == SINGLE_RECORD_QUERY_CODE) {
            String[] recordArgs = new String[]{singleRecordUri};

            if (TextUtils.isEmpty(selection)) {
                deletedCount = db.delete(OndotTables.TRANSACTION_DETAIL_DATA.getName(), StringSlicer.decode(517, ""), recordArgs);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(selection).append(StringSlicer.decode(575, ""));
                sb.append(StringSlicer.decode(1125, "")).append(StringSlicer.decode(4, ""));
                deletedCount = db.delete(OndotTables.TRANSACTION_DETAIL_DATA.getName(), sb.toString(), OnDotAppUtils.addToStringArray(selectionArgs, singleRecordUri));
            }
        } else {
            deletedCount = db.delete(OndotTables.TRANSACTION_DETAIL_DATA.getName(), selection, selectionArgs);
        }

        // Observers are notified even when deletedCount is zero.
        getContext().getContentResolver().notifyChange(uri, null);

        return deletedCount;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        int uriCode = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        switch (uriCode) {
            case ALL_RECORDS_QUERY_CODE:
            case SINGLE_RECORD_QUERY_CODE:
                break;
            default:
                throw new IllegalArgumentException(StringDecoder.decode("", 98) + uri);
        }
        // replace inserts, or overwrites a row that conflicts on a unique constraint. The id from
        // a single-record URI is not used here, so the values alone decide the row.
        long id = sqlDB.replace(OndotTables.TRANSACTION_DETAIL_DATA.getName(), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        // The result is built from TABLE_NAME and the row id rather than from CONTENT_URI.
        return Uri.parse(TABLE_NAME + "" + id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

            // Projection is validated before URI matching, so a bad column fails even for an
            // unmatched URI.
            checkProjection(projection);
            queryBuilder.setTables(OndotTables.TRANSACTION_DETAIL_DATA.getName());

            switch (uriMatcher.match(uri)) {
                case SINGLE_RECORD_QUERY_CODE:
                    // The id is inlined as a quoted, escaped SQL literal rather than a bound
                    // argument, so quotes in the segment cannot end the string.
                    queryBuilder.appendWhere(StringDecoder.decode("", 4) + DatabaseUtils.sqlEscapeString(uri.getLastPathSegment()));
                    break;
                case ALL_RECORDS_QUERY_CODE:
                    break;
                default:
                    throw new IllegalArgumentException(StringDecoder.decode("", 1887) + uri);
            }

            return getCursor(queryBuilder, uri, projection, selection, selectionArgs, sortOrder);
        } catch (ProviderException ex) {
            return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        int uriCode = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int updateCount = 0;
        String singleRecordID = null;

        switch (uriCode) {
            case ALL_RECORDS_QUERY_CODE:
                break;

            case SINGLE_RECORD_QUERY_CODE:
                singleRecordID = uri.getLastPathSegment();
                break;

            default:
                throw new IllegalArgumentException(StringDecoder.decode("", 741) + uri);
        }

        // Scoping mirrors delete: the id alone when selection is empty, otherwise the caller's
        // clause plus the id condition with the id added to its arguments.
        if (uriCode == SINGLE_RECORD_QUERY_CODE) {
            String[] recordArgs = new String[]{singleRecordID};
            if (TextUtils.isEmpty(selection)) {
                updateCount = sqlDB.update(OndotTables.TRANSACTION_DETAIL_DATA.getName(), values, StringDecoder.decode("", 6), recordArgs);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(selection).append(StringDecoder.decode("", 3135));
                sb.append(StringDecoder.decode("", 621)).append(StringDecoder.decode("", 2491));
                updateCount = sqlDB.update(OndotTables.TRANSACTION_DETAIL_DATA.getName(), values, sb.toString(), OnDotAppUtils.addToStringArray(selectionArgs, singleRecordID));
            }
        } else {
            updateCount = sqlDB.update(OndotTables.TRANSACTION_DETAIL_DATA.getName(), values, selection, selectionArgs);
        }
        getContext().getContentResolver().notifyChange(uri, null);

        return updateCount;
    }


    static {
        // NO_MATCH is the root code, so unregistered paths fall to the default branches.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, TABLE_NAME, ALL_RECORDS_QUERY_CODE);
        // The second pattern extends the table path, and URIs matching it are treated as
        // single-record requests whose last segment is the id.
        uriMatcher.addURI(authority, TABLE_NAME + StringDecoder.decode("", 9), SINGLE_RECORD_QUERY_CODE);
    }

}
