/*
 * Exposes the user channels table through a content provider interface, matching each incoming Uri
 * against two registered patterns, a whole-table listing form and a single-row form, and
 * dispatching delete, insert, query and update by that match. The authority and table name are
 * resolved once when the class loads and are shared by CONTENT_URI and the UriMatcher. Writes go
 * through the writable database obtained from the inherited dbHandler and then notify the content
 * resolver on the request Uri. Reads are assembled with an SQLiteQueryBuilder after the requested
 * projection is checked against a fixed list of allowed columns.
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

public class UserChannelsProvider extends DBProvider {

    // database
    private static final String authority = resolveAuthority();
    private static final String tableName = OndotTables.USER_CHANNELS.getName();

    // used for the UriMatcher
    private static final int INDIVIDUAL = 1;
    private static final int LISTING = 0;

    public static final Uri CONTENT_URI = Uri.parse(StringDecoder.regionMatches("", 3) + authority + ""
            + tableName);

    /**
     * Maps a Uri to LISTING (0) or INDIVIDUAL (1); each operation switches on this code and throws
     * IllegalArgumentException in its default branch for anything else.
     */
    private static final UriMatcher uriMatcher;
    static {
        // Starting from NO_MATCH means the root and any path not registered below match to that
        // value rather than to one of the two codes.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, tableName, LISTING);
        uriMatcher.addURI(authority, tableName + StringDecoder.regionMatches("", 6), INDIVIDUAL);
    }

    public static final String SUBSCRIBER_REFERENCE_ID = "";
    public static final String DESTINATION_ADDRESS = "";
    public static final String DEFAULT_CHANNEL_BITMAP = "";
    public static final String SUPPORTED_CHANNEL_BITMAP = "";
    public static final String OPTED_CHANNEL_BITMAP = "";
    public static final String USER_CHANNEL_OPTED = "";
    public static final String EDIT_DESTINATIONS = "";
    public static final String ON_LOGIN_TIME_CHANNEL_SETTING = "";
    public static final String THIRD_PARTY_NOTIFICATION = "";
    public static final String CONSENT_MANAGED_BY_FI = "";


    /**
     * Looks up the authority declared for this provider class through the application instance; if
     * the caught exception is thrown, the authority falls back to null.
     */
    private static String resolveAuthority(){
        String resolvedAuthority;
        try {
            resolvedAuthority = ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), UserChannelsProvider.class);
        } catch(UserChannelsProvider$NullPointerException nPE) {
            resolvedAuthority = null;
        }

        return resolvedAuthority;
    }

    private void checkProjection(String[] projection) {
        // columns that may be requested
        String[] available = { StringDecoder.regionMatches("", 49),
                StringDecoder.regionMatches("", 189), StringDecoder.regionMatches("", 32),
                StringDecoder.regionMatches("", 3), StringDecoder.regionMatches("", 5),
                StringDecoder.regionMatches("", 76), StringDecoder.regionMatches("", 150),
                StringDecoder.regionMatches("", 8), StringDecoder.regionMatches("", -94),
                StringDecoder.regionMatches("", 4)};


        // A null projection skips the check entirely, so every column is allowed; otherwise the
        // requested names are put in a set, which collapses duplicates, and must all appear in the
        // allowed set.
        if (projection != null) {
            HashSet<String> requestedColumns = new HashSet<String>(
                    Arrays.asList(projection));
            HashSet<String> availableColumns = new HashSet<String>(
                    Arrays.asList(available));
            // Check if all columns which are requested are available
            if (!availableColumns.containsAll(requestedColumns)) {
                throw new IllegalArgumentException(
                        StringDecoder.regionMatches("", 23)
                                + Arrays.toString(projection));
            }
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int rowsDeleted = 0;
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        switch (uriType) {
            case INDIVIDUAL:
                // The last path segment is used as the row key and is always passed as a bound
                // argument rather than concatenated into the SQL.
                String id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete(OndotTables.USER_CHANNELS.getName(),
                            StringSlicer.substring(8, ""), new String[] { id
                            });
                } else {
                    // With a caller selection, three fixed fragments are appended after it and
                    // addToStringArray adds the id to the argument array, so the caller's
                    // placeholders are bound first and the id after them.
                    StringBuilder selectionBuilder = new StringBuilder();
                    selectionBuilder.append(selection);
                    selectionBuilder.append(StringSlicer.substring(-25, ""));
                    selectionBuilder.append(StringSlicer.substring(192, ""));
                    selectionBuilder.append(StringSlicer.substring(126, ""));
                    String newSelection = selectionBuilder.toString();
                    String[] newSelectionArgs = OnDotAppUtils.addToStringArray(selectionArgs, id);
                    rowsDeleted = sqlDB.delete(OndotTables.USER_CHANNELS.getName(),
                            newSelection, newSelectionArgs);
                }
                break;
            // LISTING passes the caller's selection through unchanged; with a null selection the
            // database deletes every row in the table.
            case LISTING:
                rowsDeleted = sqlDB.delete(OndotTables.USER_CHANNELS.getName(),
                        selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(75, "")
                        + uri);
        }
        // Runs even when no rows were deleted; an unmatched Uri never reaches here because the
        // default branch has already thrown.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsDeleted;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        try {
            int uriType = uriMatcher.match(uri);
            SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
            long id = 0;
            switch (uriType) {
                // Both patterns insert the same way, and any path segment of the individual form
                // is not used.
                case INDIVIDUAL:
                case LISTING:
                    id = sqlDB.insert(OndotTables.USER_CHANNELS.getName(), null, values);
                    getContext().getContentResolver().notifyChange(uri, null);
                    // The returned Uri is built from the table name and the new row id, not from
                    // CONTENT_URI.
                    return Uri.parse(tableName + "" + id);
                default:
                    throw new IllegalArgumentException(
                            StringSlicer.substring(351, "") + uri);
            }
        } catch (UserChannelsProvider$NullPointerException npe) {
            // The caller gets null instead of a Uri; if the exception came before the insert, no
            // change notification was sent.
            return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        // Using SQLiteQueryBuilder instead of query() method
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // Set the table
        queryBuilder.setTables(OndotTables.USER_CHANNELS.getName());
        // Runs before the Uri is matched, so a disallowed projection throws even for an
        // unrecognised Uri.
        checkProjection(projection);
        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            // The individual case restricts rows with a clause built from the current user's
            // subscriber credentials taken from MCSUserModel, not from the Uri path, and then
            // falls through to LISTING's break.
            case INDIVIDUAL:
                queryBuilder.appendWhere(StringSlicer.substring(6, "")
                        + (MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials()) + "");
            case LISTING:
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(1161, "")
                        + uri);
        }

        // The builder, carrying any restriction added above, is passed with the remaining
        // arguments to the inherited getCursor, which produces the returned cursor.
        return getCursor(queryBuilder, uri, projection, selection,
                selectionArgs, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {

        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsUpdated = 0;
        switch (uriType) {
            // LISTING applies the values with the caller's selection unchanged; a null selection
            // updates every row.
            case LISTING:
                rowsUpdated = sqlDB.update(OndotTables.USER_CHANNELS.getName(),
                        values,
                        selection,
                        selectionArgs);
                break;
            // Mirrors delete: the last path segment is bound as the only argument when there is no
            // caller selection, or appended after the caller's arguments when there is one.
            case INDIVIDUAL:
                String id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update(OndotTables.USER_CHANNELS.getName(),
                            values,
                            StringDecoder.regionMatches("", 455),
                            new String[] { id });
                } else {
                    // Three fixed fragments follow the caller's selection so that the id added by
                    // addToStringArray lines up with the last placeholder.
                    StringBuilder selectionBuilder = new StringBuilder();
                    selectionBuilder.append(selection);
                    selectionBuilder.append(StringDecoder.regionMatches("", 111));
                    selectionBuilder.append(StringDecoder.regionMatches("", 735));
                    selectionBuilder.append(StringDecoder.regionMatches("", 16));
                    String newSelection = selectionBuilder.toString();
                    String[] newSelectionArgs = OnDotAppUtils.addToStringArray(selectionArgs, id);
                    rowsUpdated = sqlDB.update(OndotTables.USER_CHANNELS.getName(),
                            values,
                            newSelection,
                            newSelectionArgs);
                }
                break;
            default:
                throw new IllegalArgumentException(
                        StringDecoder.regionMatches("", 6) + uri);
        }
        // Observers of the request Uri are notified whatever the row count, including zero.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

}
