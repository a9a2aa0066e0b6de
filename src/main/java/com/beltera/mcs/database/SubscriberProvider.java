/*
 * Exposes the subscriber table of an SQLCipher database through Android's ContentProvider
 * interface. A static UriMatcher maps URIs under this provider's authority to code 1 for the whole
 * table or code 2 for a single row, whose id is the URI's last path segment. Delete, update and
 * query branch on that code, while insert accepts only code 1 and throws for anything else. Writes
 * use the writable database from the inherited dbHandler and then notify the content resolver for
 * the same URI. Reads check the projection against a fixed column list and hand a prepared
 * SQLiteQueryBuilder to the inherited getCursor.
 */
package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Arrays;
import java.util.HashSet;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

public class SubscriberProvider extends DBProvider {

    // Database
    public static final String NOTIFICATION_ON = "";
    public static final String MONTHLY_UPDATE_ENABLE = "";
    public static final String WEEKLY_UPDATE_ENABLE = "";
    public static final String ALERT_SUPPRESSION_ON = "";
    public static final String ALERT_SUPPRESSION_WINDOW_START = "";
    public static final String ALERT_SUPPRESSION_WINDOW_END = "";
    public static final String ALERT_SUPPRESSION_WINDOW_TIMEZONE = "";
    public static final String SUBSCRIBER_REFERENCE_ID = "";
    public static final String FI_ID = "";
    public static final String APP_REFERENCE_ID = "";
    public static final String HOME_COUNTRY = "";
    public static final String PRIMARY_DEVICE_UNIQUE_ID = "";
    public static final String EMAIL_ADDRESS = "";
    public static final String PHONE_NUMBER = "";
    public static final String PHONE_TYPE = "";
    public static final String FULL_NAME = "";

    /**
     * Resolved once, when the class loads, from the application instance, so
     * MCSApplicationInstance must be ready before this class is first used; both the matcher and
     * CONTENT_URI are built from it.
     */
    static protected final String AUTHORITY = SubscriberProvider.loadAuthority();
    static protected final String BASE_PATH = OndotTables.SUBSCRIBER.getName();

    static public final Uri CONTENT_URI = Uri.parse(StringSlicer.substring(24, "") + AUTHORITY + "" + BASE_PATH);

    private static final UriMatcher uriMatcher;

    /**
     * Returns null when the authority lookup throws IOException, and AUTHORITY is then null.
     */
    private static String loadAuthority() {
        try {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), SubscriberProvider.class);
        }
        catch (IOException e) {
            return null;
        }
    }

    static {
        // Any URI that matches neither path below comes back as NO_MATCH, which lands in the
        // default branch of each operation and throws IllegalArgumentException.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        uriMatcher.addURI(AUTHORITY, BASE_PATH, 1);
        // Code 2 is the single-row form; the operations below take its id from
        // uri.getLastPathSegment().
        uriMatcher.addURI(AUTHORITY, BASE_PATH + StringSlicer.substring(3, ""), 2);
    }

    private void buildProjection(final String[] projection) {

        // The 18 column names a caller may ask for in query.
        final String availableColumns[] = new String[18];

        availableColumns[0] = StringSlicer.substring(59 * 17, "");
        availableColumns[1] = StringSlicer.substring(525, "");
        availableColumns[2] = StringSlicer.substring(169, "");
        availableColumns[3] = StringSlicer.substring(49 * 53, "");
        availableColumns[4] = StringSlicer.substring(-85, "");
        availableColumns[5] = StringSlicer.substring(102, "");
        availableColumns[6] = StringSlicer.substring(65, "");
        availableColumns[7] = StringSlicer.substring(10, "");
        availableColumns[8] = StringSlicer.substring(6, "");
        availableColumns[9] = StringSlicer.substring(3, "");
        availableColumns[10] = StringSlicer.substring(29, "");
        availableColumns[11] = StringSlicer.substring(1265, "");
        availableColumns[12] = StringSlicer.substring(112, "");
        availableColumns[13] = StringSlicer.substring(162, "");
        availableColumns[14] = StringSlicer.substring(32, "");
        availableColumns[15] = StringSlicer.substring(6, "");
        availableColumns[16] = StringSlicer.substring(106, "");
        availableColumns[17] = StringSlicer.substring(-76, "");

        // A null projection skips the check entirely. Because both sides are sets, a repeated name
        // passes whenever it is in the list, so a projection holding the same available name twice
        // is accepted.
        if (projection != null) {
            HashSet<String> requestedColumns = new HashSet<String>(Arrays.asList(projection));
            HashSet<String> availableColumnsSet = new HashSet<String>(Arrays.asList(availableColumns));
            // check if all columns which are requested are available
            if (!availableColumnsSet.containsAll(requestedColumns)) {
                // The message carries the whole requested projection, not only the names that
                // failed.
                throw new IllegalArgumentException(StringSlicer.substring(85, "") + Arrays.toString(projection));
            }
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        // The database is opened before the URI is matched, so an unmatched URI still opens it
        // before throwing.
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsDeleted = 0;

        switch (uriType) {
            case 1:
                rowsDeleted = sqlDB.delete(OndotTables.SUBSCRIBER.getName(), selection, selectionArgs);
                break;
            case 2:
                String id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    // With no caller selection, the where text is built from the id alone and no
                    // arguments are bound.
                    rowsDeleted = sqlDB.delete(OndotTables.SUBSCRIBER.getName(), StringSlicer.substring(6, "") + id + "", null);
                } else {
                    // With a caller selection, the id clause is joined to it and the caller's
                    // selectionArgs bind the placeholders in that selection.
                    rowsDeleted = sqlDB.delete(OndotTables.SUBSCRIBER.getName(), StringSlicer.substring(21, "") + id + StringSlicer.substring(4, "") +
                            selection, selectionArgs);
                }
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(-70, "") + uri);
        }
        // Observers are notified even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsDeleted;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        long id = 0;
        switch (uriType) {
            case 1:
                // replace inserts the row, or deletes and reinserts it when a unique constraint
                // conflicts. It returns the new row id, or -1 on error, and that value goes into
                // the returned Uri unchanged.
                id = sqlDB.replace(OndotTables.SUBSCRIBER.getName(), null, values);
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(34, "") + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // Built from BASE_PATH and the id only, so the result carries neither the scheme nor the
        // authority that CONTENT_URI has.
        return Uri.parse(BASE_PATH + "" + id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // using SQLiteQueryBuilder instead of query() method
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // Runs before the URI is matched, so an unknown column throws even when the URI itself
        // would not match.
        buildProjection(projection);
        queryBuilder.setTables(OndotTables.SUBSCRIBER.getName());
        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case 1:
                break;
            case 2:
                // adding the ID to the original query
                queryBuilder.appendWhere(StringSlicer.substring(117, "") + uri.getLastPathSegment() + "");
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(1785, "") + uri);
        }
        return getCursor(queryBuilder, uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsUpdated = 0;
        switch (uriType) {
            case 1:
                // A null selection here updates every row in the table.
                rowsUpdated = sqlDB.update(OndotTables.SUBSCRIBER.getName(), values, selection, selectionArgs);
                break;
            case 2:
                String id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    // With no caller selection, only the row with this id is updated and no
                    // arguments are bound.
                    rowsUpdated = sqlDB.update(OndotTables.SUBSCRIBER.getName(), values, StringSlicer.substring(5, "") + id + "", null);
                } else {
                    // With a caller selection, the id clause and that selection are combined, and
                    // selectionArgs fill the selection's placeholders.
                    rowsUpdated = sqlDB.update(OndotTables.SUBSCRIBER.getName(), values, StringSlicer.substring(2475, "") + id + StringSlicer.substring(195, "") + selection, selectionArgs);
                }
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(81, "") + uri);
        }
        // As in delete, the change is reported for the incoming URI whether or not any row
        // changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

}
