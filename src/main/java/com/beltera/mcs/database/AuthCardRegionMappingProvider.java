/*
 * Serves the auth card region mapping table through an Android content provider backed by
 * dbHandler's database. A UriMatcher built in the static block sorts each URI into a whole-table
 * case or a single-row case. For a single row, delete, update and query add a condition on the
 * URI's last path segment; insert accepts only the whole-table URI. Every successful write calls
 * notifyChange on the same URI so observers reload. Static initializers run in textual order, so
 * AUTHORITY and BASE_PATH are set before the static block reads them.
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

public class AuthCardRegionMappingProvider extends DBProvider
{
    /**
     * Resolved once when the class loads; it is null if the lookup fails.
     */
    protected static final String AUTHORITY = loadAuthority();
    protected static final String BASE_PATH = OndotTables.AUTH_CARD_REGIONS_MAPPING.getName();
    public static final Uri CONTENT_URI;
    public static final String CARD_REFERENCE_ID = "";
    public static final String REGION_ID = "";
    /**
     * Match codes for UriMatcher; they must differ from each other and from UriMatcher.NO_MATCH,
     * which unmatched URIs return.
     */
    private static final int TABLE_NAMES = 1;
    private static final int TABLE_DATA = 2;
    private static final UriMatcher uriMatcher;

    /**
     * Asks ContentProviderUtility for the authority registered for this class. It returns null
     * instead of propagating AuthCardRegionMappingProviderException, so class loading still
     * completes.
     */
    private static String loadAuthority()
    {
        try
        {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), AuthCardRegionMappingProvider.class);
        }
        catch (AuthCardRegionMappingProviderException e)
        {
            return null;
        }
    }

    // Rejects projections that ask for columns this table does not offer.
    private void checkProjection(String[] projection)
    {
        // The four permitted column names are decoded on every call; a projection may name any
        // subset of them.
        String[] available = new String[4];
        int key = StringSlicer.seed();
        available[0] = StringSlicer.decode(-28, key * 2 % key != 0 ? StringSlicer.decode(90, "") : "");
        key = StringSlicer.seed();
        available[1] = StringSlicer.decode(609, key * 2 % key == 0 ? "" : StringDecoder.decode("", 21));
        key = StringSlicer.seed();
        available[2] = StringSlicer.decode(26, key * 4 % key != 0 ? StringDecoder.decode("", 109) : "");
        key = StringSlicer.seed();
        available[3] = StringSlicer.decode(32, key * 3 % key != 0 ? StringDecoder.decode("", 28) : "");
        // A null projection asks for all columns and skips the check.
        if (projection != null)
        {
            // Comparing as sets ignores order and repeats, so a projection naming one permitted
            // column twice still passes.
            HashSet projectionSet = new HashSet(Arrays.asList(projection));
            HashSet availableSet = new HashSet(Arrays.asList(available));
            // Any column outside the four fails the query with IllegalArgumentException, whose
            // message ends with the projection's text.
            if (!availableSet.containsAll(projectionSet))
            {
                key = StringSlicer.seed();
                throw new IllegalArgumentException(StringSlicer.decode(8, key * 2 % key == 0 ? "" : StringSlicer.decode(96, ""))
                        + Arrays.toString(projection));
            }
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        // The match code decides whether the URI addresses the whole table or one row.
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsDeleted;
        switch (uriType)
        {
            case TABLE_NAMES:
                // The caller's selection and arguments pass straight through; a null selection
                // removes every row.
                rowsDeleted = sqlDB.delete(OndotTables.AUTH_CARD_REGIONS_MAPPING.getName(), selection, selectionArgs);
                break;
            case TABLE_DATA:
                // A URI ending in /7 yields "7", which is bound as an argument rather than spliced
                // into the SQL text.
                String id = uri.getLastPathSegment();
                String[] selectionArgsParsed = new String[1];
                selectionArgsParsed[0] = id;
                // With no caller selection, the decoded clause is paired with a one-element array
                // holding only the id.
                if (TextUtils.isEmpty(selection))
                {
                    int key = StringSlicer.seed();
                    rowsDeleted = sqlDB.delete(OndotTables.AUTH_CARD_REGIONS_MAPPING.getName(),
                            StringSlicer.decode(703, key * 3 % key == 0 ? "" : StringDecoder.decode("", 49)),
                            selectionArgsParsed);
                }
                else
                {
                    // Extends the caller's selection with the row condition taken from the URI.
                    int key = StringSlicer.seed();
                    String where = selection + StringSlicer.decode(12, key * 3 % key != 0 ? StringDecoder.decode("", 79) : "");
                    key = StringSlicer.seed();
                    where += StringSlicer.decode(4, key * 5 % key != 0 ? StringDecoder.decode("", 43) : "");
                    key = StringSlicer.seed();
                    where += StringSlicer.decode(6, key * 5 % key == 0 ? "" : StringDecoder.decode("", 75));
                    // The id goes through OnDotAppUtils.addToStringArray together with the
                    // caller's arguments, so it binds alongside them.
                    rowsDeleted = sqlDB.delete(OndotTables.AUTH_CARD_REGIONS_MAPPING.getName(),
                            where,
                            OnDotAppUtils.addToStringArray(selectionArgs, id));
                }
                break;
            // An unmatched URI throws before any row is touched, so no change notification is
            // sent.
            default:
                int messageKey = StringSlicer.seed();
                throw new IllegalArgumentException(StringSlicer.decode(35, messageKey * 4 % messageKey == 0 ? "" : StringDecoder.decode("", 72)) + uri);
        }
        // Observers are notified even when zero rows were removed.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsDeleted;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        long id = 0;
        switch (uriType)
        {
            case TABLE_NAMES:
                // insertOrThrow raises SQLException on failure instead of returning -1, so the
                // notification below runs only after a real insert.
                id = sqlDB.insertOrThrow(OndotTables.AUTH_CARD_REGIONS_MAPPING.getName(), null, values);
                break;
            // Only the whole-table URI accepts inserts; a single-row URI also lands here.
            default:
                int messageKey = StringDecoder.seed();
                throw new IllegalArgumentException(StringDecoder.decode(messageKey * 3 % messageKey == 0 ? "" : StringSlicer.decode(18, ""), 155) + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned Uri is built from BASE_PATH and the new row id.
        return Uri.parse(BASE_PATH + "" + id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        try
        {
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            // The projection is validated before the URI is matched, so a bad column is rejected
            // even for an unknown URI.
            checkProjection(projection);
            queryBuilder.setTables(OndotTables.AUTH_CARD_REGIONS_MAPPING.getName());
            int uriType = uriMatcher.match(uri);
            switch (uriType)
            {
                case TABLE_NAMES:
                    break;
                case TABLE_DATA:
                    int whereKey = StringDecoder.seed();
                    // sqlEscapeString wraps the segment as a quoted SQL literal and doubles any
                    // single quotes, so a segment of 7 becomes '7'.
                    queryBuilder.appendWhere(StringDecoder.decode(whereKey * 5 % whereKey != 0 ? StringSlicer.decode(122, "") : "", 57)
                            + DatabaseUtils.sqlEscapeString(uri.getLastPathSegment()));
                    break;
                default:
                    int messageKey = StringDecoder.seed();
                    throw new IllegalArgumentException(StringDecoder.decode(messageKey * 2 % messageKey != 0 ? StringSlicer.decode(52, "") : "", 585) + uri);
            }
            // Building and running the cursor is left to DBProvider's getCursor.
            return getCursor(queryBuilder, uri, projection, selection, selectionArgs, sortOrder);
        }
        catch (AuthCardRegionMappingProviderException e)
        {
            return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs)
    {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsUpdated = 0;
        switch (uriType)
        {
            case TABLE_NAMES:
                // Updates with the caller's selection as given; a null selection updates every
                // row.
                rowsUpdated = sqlDB.update(OndotTables.AUTH_CARD_REGIONS_MAPPING.getName(), values,
                        selection, selectionArgs);
                break;
            case TABLE_DATA:
                String id = uri.getLastPathSegment();
                String[] selectionArgsParsed = new String[1];
                selectionArgsParsed[0] = id;
                // This follows the same scheme as delete: with no caller selection, a decoded
                // clause is paired with the id alone.
                if (TextUtils.isEmpty(selection))
                {
                    int key = StringDecoder.seed();
                    rowsUpdated = sqlDB.update(OndotTables.AUTH_CARD_REGIONS_MAPPING.getName(),
                            values, StringDecoder.decode(key * 3 % key == 0 ? "" : StringSlicer.decode(108, ""), 9), selectionArgsParsed);
                }
                else
                {
                    // Extends the caller's selection with the row condition taken from the URI.
                    int key = StringDecoder.seed();
                    String where = selection + StringDecoder.decode(key * 5 % key != 0 ? StringSlicer.decode(9, "") : "", 195);
                    key = StringDecoder.seed();
                    where += StringDecoder.decode(key * 5 % key == 0 ? "" : StringDecoder.decode("", 77), -44);
                    key = StringDecoder.seed();
                    where += StringDecoder.decode(key * 2 % key != 0 ? StringDecoder.decode("", 74) : "", 4);
                    // The id goes through OnDotAppUtils.addToStringArray with the caller's
                    // arguments so it binds alongside them.
                    rowsUpdated = sqlDB.update(OndotTables.AUTH_CARD_REGIONS_MAPPING.getName(),
                                values,
                                where,
                                OnDotAppUtils.addToStringArray(selectionArgs, id)
                        );
                }
                break;
            default:
                int messageKey = StringDecoder.seed();
                throw new IllegalArgumentException(StringDecoder.decode(messageKey * 5 % messageKey != 0 ? StringDecoder.decode("", 126) : "", 4) + uri);
        }
        // Observers are notified even when no row matched.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

    static
    {
        int key = StringSlicer.seed();
        // CONTENT_URI joins a decoded prefix, the authority and the base path.
        CONTENT_URI = Uri.parse(StringSlicer.decode(589, key * 2 % key == 0 ? "" : StringDecoder.decode("", 89))
                + AUTHORITY + "" + BASE_PATH);
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // The bare base path maps to the whole-table case.
        uriMatcher.addURI(AUTHORITY, BASE_PATH, TABLE_NAMES);
        key = StringSlicer.seed();
        // The base path plus a decoded suffix maps to the single-row case, whose last path segment
        // delete, update and query read as the row id.
        uriMatcher.addURI(AUTHORITY, BASE_PATH + StringSlicer.decode(31, key * 4 % key == 0 ? "" : StringSlicer.decode(12, "")), TABLE_DATA);
    }
}
