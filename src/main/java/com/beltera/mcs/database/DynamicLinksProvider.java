package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

/**
 * Content provider for accessing the dynamic links table: the links of each page structure group
 * (rows are stored and looked up by the dynamic link page structure operation)
 */

public class DynamicLinksProvider extends DBProvider {
    private static String authority;
    private static String tableName;
    private static UriMatcher uriMatcher;
    public static Uri CONTENT_URI;

    // Load the static variables when the class first initializes
    static {
        try {
            authority = loadAuthority();
            tableName = OndotTables.DYNAMIC_LINKS.getName();
            CONTENT_URI = Uri.parse(StringDecoder.decode("", 6) + authority + "" + tableName);

            // Setup the uri matcher: 0 matches the whole table, 1 a single row
            uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
            uriMatcher.addURI(authority, tableName, 0);
            uriMatcher.addURI(authority, tableName + StringDecoder.decode("", 121), 1);
        }
        catch (DynamicLinksPageStructureProvider$IOException e) {}
    }

    /**
     * Loads the authority for this class
     * @return The authority for this class, or NULL if an error occurred
     */
    private static String loadAuthority() {
        try {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), DynamicLinksProvider.class);
        }
        catch (DynamicLinksPageStructureProvider$IOException e) {
            return null;
        }
    }

    /**
     * Deletes one or more entries from this table
     * @param uri The URL to delete from
     * @param selection The SQL "WHERE" statement, without "WHERE", constraining which rows to delete
     * @param selectionArgs You may include ?s in the "selection" argument, which will be replaced by the values from selectionArgs, in order that they appear in the selection.
     * @return The number of rows affected
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsDeleted = 0;

        switch (uriMatcher.match(uri)) {
            case 0:
                // Delete based on the given constraints
                rowsDeleted = sqlDB.delete(OndotTables.DYNAMIC_LINKS.getName(), selection, selectionArgs);
                break;
            case 1:
                // The row is identified by the last path segment
                String id = uri.getLastPathSegment();

                if (TextUtils.isEmpty(selection)) {
                    // Delete the identified row
                    rowsDeleted = sqlDB.delete(OndotTables.DYNAMIC_LINKS.getName(),
                            StringSlicer.decode(2013, ""),
                            new String[]{id});
                }
                else {
                    // Delete the identified row within the additional constraints
                    rowsDeleted = sqlDB.delete(OndotTables.DYNAMIC_LINKS.getName(),
                            selection + StringSlicer.decode(817, "") + StringSlicer.decode(2597, "") + StringSlicer.decode(4, ""),
                            OnDotAppUtils.addToStringArray(selectionArgs, id));
                }
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.decode(5, "") + uri);
        }

        // Force an update for any notifications on this content URL
        getContext().getContentResolver().notifyChange(uri, null);

        // Return the number of rows affected
        return rowsDeleted;
    }

    /**
     * Inserts a new item into this table
     * @param uri The URL to insert into
     * @param values The new values to insert
     * @return A URL to access this new entry
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        try {
            SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
            long id;

            switch (uriMatcher.match(uri)) {
                case 0:
                case 1:
                    id = sqlDB.replace(OndotTables.DYNAMIC_LINKS.getName(), null, values);
                    break;
                default:
                    throw new IllegalArgumentException(StringDecoder.decode("", 5) + uri);
            }

            // Force an update for any notifications on this content URL
            getContext().getContentResolver().notifyChange(uri, null);

            return Uri.parse(tableName + "" + id);
        }
        catch (DynamicLinksPageStructureProvider$IOException e) {
            return null;
        }
    }

    /**
     * Retrieves one or more entries from this table
     * @param uri The URL to retrieve items from
     * @param projection The fields to return in the resulting cursor, or NULL for all fields
     * @param selection The SQL "WHERE" statement, without "WHERE", constraining which rows to retrieve
     * @param selectionArgs You may include ?s in the "selection" argument, which will be replaced by the values from selectionArgs, in order that they appear in the selection.
     * @param sortOrder How to order the rows as specified by SQL, or NULL to use default
     * @return A cursor containing the requested values
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            // Setup the SQLite query builder for this table
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(OndotTables.DYNAMIC_LINKS.getName());

            // Check if the "URI to be accessed" is for a single item or multiple
            switch (uriMatcher.match(uri)) {
                case 0:
                    break;
                case 1:
                    // The row is identified by the last path segment
                    String id = uri.getLastPathSegment();

                    if (TextUtils.isEmpty(selection)) {
                        selection = StringSlicer.decode(2013, "");
                        selectionArgs = new String[]{id};
                    }
                    else {
                        selection = selection + StringSlicer.decode(817, "") + StringSlicer.decode(2597, "") + StringSlicer.decode(4, "");
                        selectionArgs = OnDotAppUtils.addToStringArray(selectionArgs, id);
                    }
                    break;
                default:
                    throw new IllegalArgumentException(StringSlicer.decode(74, "") + uri);
            }

            return getCursor(queryBuilder, uri, projection, selection, selectionArgs, sortOrder);
        }
        catch (DynamicLinksPageStructureProvider$IOException e) {
            return null;
        }
    }

    /**
     * Updates one or more entries in this table
     * @param uri The URL to update
     * @param values The new values for the matched entries
     * @param selection The SQL "WHERE" statement, without "WHERE", constraining which rows to update
     * @param selectionArgs You may include ?s in the "selection" argument, which will be replaced by the values from selectionArgs, in order that they appear in the selection.
     * @return The number of rows affected
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsUpdated = 0;

        switch (uriMatcher.match(uri)) {
            case 0:
                // Update based on the given constraints
                rowsUpdated = sqlDB.update(OndotTables.DYNAMIC_LINKS.getName(),
                        values,
                        selection,
                        selectionArgs);
                break;
            case 1:
                // The row is identified by the last path segment
                String id = uri.getLastPathSegment();

                if (TextUtils.isEmpty(selection)) {
                    // Update the identified row
                    rowsUpdated = sqlDB.update(OndotTables.DYNAMIC_LINKS.getName(),
                            values,
                            StringSlicer.decode(2499, ""),
                            new String[]{id});
                }
                else {
                    // Update the identified row within the additional constraints
                    rowsUpdated = sqlDB.update(OndotTables.DYNAMIC_LINKS.getName(),
                            values,
                            selection + StringSlicer.decode(273, "") + StringSlicer.decode(945, "") + StringSlicer.decode(111, ""),
                            OnDotAppUtils.addToStringArray(selectionArgs, id));
                }
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.decode(113, "") + uri);
        }

        // Force an update for any notifications on this content URL
        getContext().getContentResolver().notifyChange(uri, null);

        // Return the number of rows affected
        return rowsUpdated;
    }
}
