/*
 * Exposes the alert card region mapping table through a content provider. A static block registers
 * two Uri patterns, one for the whole table and one for a single row addressed by its last path
 * segment. Query, insert, update and delete each dispatch on the matched pattern. For a single
 * row, that segment is bound as a selection argument, either alone or after the caller's own
 * selection and arguments. Successful writes notify observers of the Uri they were given, while an
 * unmatched Uri raises IllegalArgumentException before any notification; column names and clauses
 * come from the decoder helpers at runtime.
 */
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

import java.util.Arrays;
import java.util.HashSet;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

public class AlertCardRegionMappingProvider extends DBProvider {

    public static final String ALERT_REGION_ID = "";
    /**
     * Resolved by ContentProviderUtility for this class; it must be initialised before the static
     * block below, which reads it when building CONTENT_URI and registering both matcher patterns.
     */
    protected static final String AUTHORITY = getAuthority();

    protected static final String BASE_PATH = OndotTables.ALERT_CARD_REGION_MAPPING.getName();
    /**
     * Assigned once in the static block, from a decoded prefix followed by AUTHORITY and
     * BASE_PATH.
     */
    public static final Uri CONTENT_URI;


    /**
     * Returns null instead of propagating a NullPointerException from the lookup, so a failed
     * lookup does not abort class initialisation; that null then flows into CONTENT_URI and the
     * matcher registrations.
     */
    private static String getAuthority()
    {
        try
        {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), AlertCardRegionMappingProvider.class);
        }catch(NullPointerException e)
        {
            return null;
        }

    }

    /**
     * Matcher code for the table Uri itself, AUTHORITY plus BASE_PATH.
     */
    private static final int DIRECTORY = 1;

    /**
     * Matcher code for the single-row Uri, whose last path segment is later used as the row key.
     */
    private static final int LINK_TABLE_LINE_ITEM = 2;

    /**
     * Unmatched Uris return NO_MATCH, which falls to the default branch of every switch and
     * throws. It is declared above the static block because static initialisers run in textual
     * order and the block calls addURI on it.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Encoded strings are resolved at runtime; the check value selects the encoded input
        int check = StringDecoder.checkValue();
        CONTENT_URI = Uri.parse(StringDecoder.decode(check * 5 % check == 0 ? "" : StringSlicer.decode(62, ""), 55) + AUTHORITY + "" + BASE_PATH);
        uriMatcher.addURI(AUTHORITY, BASE_PATH, DIRECTORY);
        check = StringDecoder.checkValue();
        // The row pattern is BASE_PATH with a decoded suffix appended, registered under the same
        // authority as the table pattern.
        uriMatcher.addURI(AUTHORITY, BASE_PATH + StringDecoder.decode(check * 5 % check == 0 ? "" : StringSlicer.decode(100, ""), 64), LINK_TABLE_LINE_ITEM);
    } // end of Static Init block

    /**
     * Validates a caller's projection against the four column names decoded below; a null
     * projection skips the check and so allows every column.
     */
    private void checkProjection(String[] projection)
    {
        String[] available = new String[4];
        int check = StringSlicer.checkValue();
        available[0] = StringSlicer.decode(851, check * 5 % check == 0 ? "" : StringSlicer.decode(69, ""));
        check = StringSlicer.checkValue();
        available[1] = StringSlicer.decode(26, check * 2 % check != 0 ? StringDecoder.decode("", 111) : "");
        check = StringSlicer.checkValue();
        available[2] = StringSlicer.decode(6, check * 4 % check != 0 ? StringSlicer.decode(101, "") : "");
        check = StringSlicer.checkValue();
        available[3] = StringSlicer.decode(77, check * 5 % check != 0 ? StringDecoder.decode("", 87) : "");

        if (projection != null)
        {
            HashSet<String> requestedColumns = new HashSet<>(Arrays.asList(projection));
            HashSet<String> availableColumns = new HashSet<>(Arrays.asList(available));

            // The sets drop duplicates and ordering, so a projection naming an allowed column
            // twice still passes, while any single unknown name rejects the whole request with the
            // projection in the message.
            if (!availableColumns.containsAll(requestedColumns)) {
                check = StringSlicer.checkValue();
                throw new IllegalArgumentException(StringSlicer.decode(6, check * 5 % check == 0 ? "" : StringDecoder.decode("", 65)) + Arrays.toString(projection));
            }
        } // end of if Statement
    } // end of checkProjection(String[])

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        // The writable database is opened before the Uri is matched, so even an unmatched Uri
        // opens it before the default branch throws.
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsDeleted = 0;
        switch (uriType) {
            case DIRECTORY:
                // A whole-table delete passes the caller's selection and arguments through
                // unchanged, and the count comes straight from the database.
                rowsDeleted = sqlDB.delete(OndotTables.ALERT_CARD_REGION_MAPPING.getName(), selection, selectionArgs);
                break;
            case LINK_TABLE_LINE_ITEM:
                // The segment is taken as text and bound as an argument rather than spliced into
                // the SQL.
                String regionId = uri.getLastPathSegment();

                String[] regionIds = {regionId};

                // With no caller selection, the decoded clause alone is used, with the segment as
                // its only argument.
                if (TextUtils.isEmpty(selection)) {
                    String tableName = OndotTables.ALERT_CARD_REGION_MAPPING.getName();
                    int check = StringSlicer.checkValue();
                    rowsDeleted = sqlDB.delete(tableName, StringSlicer.decode(106, check * 2 % check == 0 ? "" : StringDecoder.decode("", 6)), regionIds);
                } else {
                    // Otherwise the caller's selection is followed by three decoded pieces, and
                    // the segment is added to the caller's arguments through
                    // OnDotAppUtils.addToStringArray, so the argument order must match the
                    // combined clause.
                    StringBuilder where = new StringBuilder();
                    where.append(selection);
                    int check = StringSlicer.checkValue();
                    where.append(StringSlicer.decode(214, check * 3 % check == 0 ? "" : StringDecoder.decode("", 52)));
                    check = StringSlicer.checkValue();
                    where.append(StringSlicer.decode(7, check * 2 % check == 0 ? "" : StringDecoder.decode("", 40)));
                    check = StringSlicer.checkValue();
                    where.append(StringSlicer.decode(-47, check * 4 % check == 0 ? "" : StringSlicer.decode(37, "")));
                    rowsDeleted = sqlDB.delete(OndotTables.ALERT_CARD_REGION_MAPPING.getName(), where.toString(), OnDotAppUtils.addToStringArray(selectionArgs, regionId));
                } // end of else/If Statement
                break;
            default:
                int check = StringSlicer.checkValue();
                throw new IllegalArgumentException(StringSlicer.decode(6, check * 2 % check != 0 ? StringSlicer.decode(40, "") : "") + uri);
        } // end of switch Statement

        // Notify the UI of the change
        getContext().getContentResolver().notifyChange(uri, null);
        // This is reached only after a matched delete; the count may be zero when nothing matched,
        // and observers are notified either way.
        return rowsDeleted;
    } // end of delete(Uri,String,String[])

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        long id = 0;
        switch (uriType) {
            case DIRECTORY:
                // Only the table Uri accepts inserts; insertOrThrow raises on failure, which skips
                // the notification below.
                id = sqlDB.insertOrThrow(OndotTables.ALERT_CARD_REGION_MAPPING.getName(), null, values);
                break;
            default:
                int check = StringDecoder.checkValue();
                throw new IllegalArgumentException(StringDecoder.decode(check * 2 % check != 0 ? StringSlicer.decode(13, "") : "", -118) + uri);
        } // end of switch Statement

        // Notify the UI that a notification has occurred
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned Uri is built from BASE_PATH and the new row id alone, without the decoded
        // prefix and AUTHORITY that CONTENT_URI carries.
        return Uri.parse(BASE_PATH + "" + id);
    } // end of insert(Uri,ContentValues)

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Uisng SQLitequery Builder class to make queries easier
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // Check if the caller has requested a column which does not exist
        checkProjection(projection);

        queryBuilder.setTables(OndotTables.ALERT_CARD_REGION_MAPPING.getName());

        // The projection has already been validated at this point, so a bad column list fails even
        // for a Uri that would not match.
        int uriType = uriMatcher.match(uri);

        switch (uriType) {
            case DIRECTORY:
                // The table Uri keeps the caller's selection, arguments and sort order exactly as
                // given.
                break;
            case LINK_TABLE_LINE_ITEM:

                String regionId = uri.getLastPathSegment();

                if (TextUtils.isEmpty(selection)) {
                    int itemCheck = StringSlicer.checkValue();
                    selection = StringSlicer.decode(106, itemCheck * 2 % itemCheck == 0 ? "" : StringDecoder.decode("", 6));
                    // The caller's arguments are discarded here, since there is no caller
                    // selection for them to fill.
                    selectionArgs = new String[]{regionId};
                } else {
                    StringBuilder where = new StringBuilder();
                    where.append(selection);
                    int itemCheck = StringSlicer.checkValue();
                    where.append(StringSlicer.decode(214, itemCheck * 3 % itemCheck == 0 ? "" : StringDecoder.decode("", 52)));
                    itemCheck = StringSlicer.checkValue();
                    where.append(StringSlicer.decode(7, itemCheck * 2 % itemCheck == 0 ? "" : StringDecoder.decode("", 40)));
                    itemCheck = StringSlicer.checkValue();
                    where.append(StringSlicer.decode(-47, itemCheck * 4 % itemCheck == 0 ? "" : StringSlicer.decode(37, "")));
                    selection = where.toString();
                    // The segment goes after the caller's arguments, matching its place after the
                    // caller's clause.
                    selectionArgs = OnDotAppUtils.addToStringArray(selectionArgs, regionId);
                } // end of else/If Statement
                break;
            default:
                int check = StringSlicer.checkValue();
                throw new IllegalArgumentException(StringSlicer.decode(107, check * 5 % check != 0 ? StringSlicer.decode(120, "") : "") + uri);
        }


        // The inherited getCursor runs the assembled query; reads send no change notification.
        return getCursor(queryBuilder, uri, projection, selection, selectionArgs, sortOrder);
    } // end of query(Uri,String[],String,String[],String)

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsUpdated = 0;
        switch (uriType) {
            case DIRECTORY:
                // A whole-table update applies the values to every row matched by the caller's
                // selection.
                rowsUpdated = sqlDB.update(OndotTables.ALERT_CARD_REGION_MAPPING.getName(), values, selection, selectionArgs);
                break;
            case LINK_TABLE_LINE_ITEM:
                String regionId = uri.getLastPathSegment();
                String[] regionIds = {regionId};

                if (TextUtils.isEmpty(selection)) {
                    String tableName = OndotTables.ALERT_CARD_REGION_MAPPING.getName();
                    int check = StringDecoder.checkValue();
                    // Row handling matches delete, with the clause produced by StringDecoder
                    // rather than StringSlicer.
                    rowsUpdated = sqlDB.update(tableName, values, StringDecoder.decode(check * 5 % check == 0 ? "" : StringDecoder.decode("", 35), 2303), regionIds);
                } else {
                    StringBuilder where = new StringBuilder();
                    where.append(selection);
                    int check = StringDecoder.checkValue();
                    where.append(StringDecoder.decode(check * 5 % check == 0 ? "" : StringDecoder.decode("", 64), -40));
                    check = StringDecoder.checkValue();
                    where.append(StringDecoder.decode(check * 4 % check != 0 ? StringSlicer.decode(42, "") : "", 5));
                    check = StringDecoder.checkValue();
                    where.append(StringDecoder.decode(check * 4 % check != 0 ? StringDecoder.decode("", 12) : "", 1265));
                    // The combined clause and arguments are built as in delete, with the segment
                    // last.
                    rowsUpdated = sqlDB.update(OndotTables.ALERT_CARD_REGION_MAPPING.getName(), values, where.toString(), OnDotAppUtils.addToStringArray(selectionArgs, regionId));
                } // end of else/If Statement
                break;
            default:
                int check = StringDecoder.checkValue();
                throw new IllegalArgumentException(StringDecoder.decode(check * 3 % check == 0 ? "" : StringDecoder.decode("", 62), 4) + uri);
        } // end of switch Statement

        // Notify the UI of the change
        getContext().getContentResolver().notifyChange(uri, null);
        // Returns the number of updated rows; a count of zero has still triggered the notification
        // above.
        return rowsUpdated;
    } // end of update(Uri,ContentValues,String,String[])
} // end of Class AlertCardRegionMappingProvider
