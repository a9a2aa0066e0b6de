/*
 * Exposes the subscriber-region table of a SQLCipher database as a content provider. A static
 * UriMatcher maps the table path to code 1 (whole table) and a per-row path to code 2 (one row,
 * whose id is the last path segment). Every query is limited to the current subscriber's rows
 * through a where fragment built from the user model's credentials, while delete and update apply
 * only the caller's selection plus the row id. After each successful change, observers registered
 * on the same uri are notified, and query cursors watch that uri.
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

public class SubscriberRegionsProvider extends DBProvider {
    /**
     * Static fields initialize in textual order, so AUTHORITY and BASE_PATH are set before the
     * static block at the end registers them with the matcher.
     */
    protected static final String AUTHORITY = resolveAuthority();
    protected static final String BASE_PATH = OndotTables.SUBSCRIBER_REGION.getName();
    public static final Uri CONTENT_URI = Uri.parse(
            StringDecoder.regionMatches("", -47) + AUTHORITY + "" + BASE_PATH);

    public static final String REGION_REFERENCE_ID = "";
    public static final String SUBSCRIBER_REFERENCE_ID = "";
    public static final String NAME = "";
    public static final String STATECODE = "";
    public static final String COUNTRYID = "";
    public static final String REGION_TYPE = "";
    public static final String LOCATION_REGION_CATEGORY = "";
    public static final String POLYGON_DATA = "";
    public static final String LATITUDE = "";
    public static final String LONGITUDE = "";
    public static final String RADIUSOFCIRCLE = "";
    public static final String LENGTHOFRECTANGLE = "";

    /**
     * Filled once in the static block; the switch statements below rely on codes 1 and 2 and treat
     * anything else as an unknown uri.
     */
    private static final UriMatcher uriMatcher;

    /**
     * Rejects any projection that names a column outside the allowed list, by checking set
     * containment. A null projection passes unchecked, and so does an empty array, since any set
     * contains the empty set. Repeated names collapse in the HashSet, so duplicates never cause a
     * rejection.
     */
    private void checkProjection(String[] projection){
        String[] available = {
                StringDecoder.regionMatches("", -17),
                StringDecoder.regionMatches("", 210),
                StringDecoder.regionMatches("", 30),
                StringDecoder.regionMatches("", 42),
                StringDecoder.regionMatches("", 4),
                StringDecoder.regionMatches("", 2695),
                StringDecoder.regionMatches("", -54),
                StringDecoder.regionMatches("", 585),
                StringDecoder.regionMatches("", 93),
                StringDecoder.regionMatches("", 4),
                StringDecoder.regionMatches("", 62),
                StringDecoder.regionMatches("", 195),
                StringDecoder.regionMatches("", 6),
                StringDecoder.regionMatches("", 2107),
                StringDecoder.regionMatches("", 18)};

        if(projection != null){
            HashSet<String> requestedColumns = new HashSet<String>(Arrays.asList(projection));
            HashSet<String> availableColumns = new HashSet<String>(Arrays.asList(available));

            //check if all columns which are requested are available
            if(!availableColumns.containsAll(requestedColumns)){
                throw new IllegalArgumentException(StringDecoder.regionMatches("", 455)
                        + Arrays.toString(projection));
            }
        }
    }

    /**
     * Returns null when the lookup throws the caught exception type; any other exception escapes
     * and fails class initialization with an ExceptionInInitializerError.
     */
    private static final String resolveAuthority() {
        String result = null;
        try {
            result = ContentProviderUtility.getAuthority(
                    MCSApplicationInstance.getInstance(), SubscriberRegionsProvider.class);
        } catch (SubscriberRegionsProvider$NullPointerException e) {
        }
        return result;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int rowsDeleted = 0;
        // Unknown uris reach the default branch and throw before any notification is sent.
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        switch (uriType) {
            case 1:
                rowsDeleted = sqlDB.delete(OndotTables.SUBSCRIBER_REGION.getName(),
                        selection,
                        selectionArgs);
                break;
            case 2:
                // For a uri ending in "/42", the id is "42" and is passed as a bound argument,
                // never concatenated into the SQL.
                String id = uri.getLastPathSegment();
                String[] argList = new String[]{id};
                // With no caller selection, only the id clause is used; otherwise the caller's
                // selection is extended with further fragments and the id is added to the caller's
                // arguments.
                if (TextUtils.isEmpty( selection )) {
                    rowsDeleted = sqlDB.delete(OndotTables.SUBSCRIBER_REGION.getName(),
                            StringDecoder.regionMatches("", 31), argList);
                } else {
                    rowsDeleted = sqlDB.delete(OndotTables.SUBSCRIBER_REGION.getName(),
                            selection + StringDecoder.regionMatches("", 12)
                                    + StringDecoder.regionMatches("", 3)
                                    + StringDecoder.regionMatches("", 36),
                            OnDotAppUtils.addToStringArray(selectionArgs, id));
                }
                break;
            default:
                throw new IllegalArgumentException(StringDecoder.regionMatches("", 57) + uri);
        }
        // Runs even when no rows matched, so observers are notified for zero-row deletes as well.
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
                // insertOrThrow raises an SQLException on failure, so the notification below only
                // happens after a row was actually added.
                id = sqlDB.insertOrThrow(OndotTables.SUBSCRIBER_REGION.getName(), null, values);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            default:
                throw new IllegalArgumentException(StringDecoder.regionMatches("", 12) + uri);
        }
        // Built from BASE_PATH and the new row id returned by insertOrThrow, not from CONTENT_URI.
        return Uri.parse(BASE_PATH + "" + id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[]
            selectionArgs,
                        String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // Runs before any database access, so a bad projection fails without opening the database.
        checkProjection(projection);
        queryBuilder.setTables(OndotTables.SUBSCRIBER_REGION.getName());
        StringBuilder subscrId = new StringBuilder();
        subscrId.append(StringDecoder.regionMatches("", 611));
        subscrId.append(MCSUserModel.getSharedInstance(getContext())
                .getUniqueSubscriberCredentials());
        subscrId.append("");

        // This restriction is added for both uri codes. SQLiteQueryBuilder combines appended where
        // text with the caller's selection, so callers cannot widen the result beyond the current
        // subscriber.
        queryBuilder.appendWhere(subscrId.toString());

        SQLiteDatabase db = dbHandler.getWritableDatabase();
        Cursor cursor = null;
        switch (uriMatcher.match(uri)) {
            case 1:
                cursor = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case 2:
                StringBuilder id = new StringBuilder();
                id.append(StringDecoder.regionMatches("", 70));
                id.append(uri.getLastPathSegment());
                // appendWhere concatenates onto the text already appended, so this id fragment
                // follows the subscriber fragment directly.
                queryBuilder.appendWhere(id.toString());
                cursor = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException(StringDecoder.regionMatches("", -25)
                        + uri);
        }
        if (cursor != null) {
            // Ties the cursor to the uri so that notifyChange calls from insert, update and delete
            // on that uri tell its observers to reload.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {

        // Mirrors delete: code 1 uses the caller's selection as given, and code 2 targets the row
        // named by the last path segment.
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsUpdated = 0;
        switch (uriType) {
            case 1:
                rowsUpdated = sqlDB.update(OndotTables.SUBSCRIBER_REGION.getName(),
                        values, selection, selectionArgs);
                break;
            case 2:
                String id = uri.getLastPathSegment();
                String[] argList = new String[]{id};
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update(OndotTables.SUBSCRIBER_REGION.getName(),
                            values, StringSlicer.substring(217, ""), argList);
                } else {
                    StringBuilder updateId = new StringBuilder();
                    updateId.append(selection);
                    updateId.append(StringSlicer.substring(6, ""));
                    updateId.append(StringSlicer.substring(-44, ""));
                    updateId.append(StringSlicer.substring(-5, ""));

                    // The id is added to the caller's selectionArgs, so the placeholders in the
                    // caller's selection and the added fragments must line up with that combined
                    // array.
                    rowsUpdated = sqlDB.update(OndotTables.SUBSCRIBER_REGION.getName(),
                            values, updateId.toString(),
                            OnDotAppUtils.addToStringArray(selectionArgs, id));
                }
                break;
            default:
                StringBuilder sb = new StringBuilder();
                sb.append(StringSlicer.substring(53, ""));
                sb.append(uri);
                throw new IllegalArgumentException(sb.toString());
        }
        // Like delete, this notifies even when zero rows changed; the default branch throws first,
        // so unknown uris send nothing.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

    static {
        // -1 is the value match() returns for uris that fit no registered pattern, which sends
        // them to the default branches.
        uriMatcher = new UriMatcher(-1);
        uriMatcher.addURI(AUTHORITY, BASE_PATH, 1);
        StringBuilder sb = new StringBuilder();
        sb.append(BASE_PATH);
        sb.append(StringDecoder.regionMatches("", 22));
        // Registers the per-row pattern under code 2; its suffix is appended to BASE_PATH, so a
        // row uri must start with the table path.
        uriMatcher.addURI(AUTHORITY, sb.toString(), 2);
    }
}
