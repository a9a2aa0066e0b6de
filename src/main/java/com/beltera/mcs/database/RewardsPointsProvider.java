/*
 * Exposes the rewards points table of a SQLCipher database through a content provider. A static
 * UriMatcher maps a table-level URI to code 0 and a single-row URI to code 1. Each of delete,
 * insert, query and update switches on that code, throws IllegalArgumentException for an unmatched
 * URI, and works on the table through the inherited dbHandler. After each write the provider
 * notifies content resolver observers of the incoming URI.
 */
package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Arrays;
import java.util.HashSet;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

public class RewardsPointsProvider extends DBProvider {

    /**
     * Assigned in the static block below, which runs before tableName, CONTENT_URI and the matcher
     * registrations because Java runs static initializers in textual order; all of them read this
     * value.
     */
    private static final String authority;

    static {
        authority = resolveAuthority();
    }

    private static String resolveAuthority() {
        try {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(),
                    RewardsPointsProvider.class);
        } catch (RewardsPointsProvider$ArrayOutOfBoundsException ex) {
            return null;
        }
    }

    private static final String tableName = OndotTables.REWARDS_POINTS.getName();
    public static final Uri CONTENT_URI = Uri.parse(LabelStringDecoder.regionMatches("", 101) + authority + "" + tableName);

    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // 0 matches the whole table, 1 matches a single row
        uriMatcher.addURI(authority, tableName, 0);
        // Code 1 is the form that delete, update and query treat as one row, reading the key from
        // the URI's last path segment.
        uriMatcher.addURI(authority, tableName + LabelStringDecoder.regionMatches("", -53), 1);
    }

    // Rejects projections that ask for columns outside the known set
    private void checkProjection(String[] projection) {
        String[] available = {LabelStringDecoder.regionMatches("", 3),
                LabelStringDecoder.regionMatches("", 1767),
                LabelStringDecoder.regionMatches("", 1551),
                LabelStringDecoder.regionMatches("", -21),
                LabelStringDecoder.regionMatches("", 5),
                LabelStringDecoder.regionMatches("", 35),
                LabelStringDecoder.regionMatches("", 72),
                LabelStringDecoder.regionMatches("", 32)
        };

        // A null projection skips the check and passes on to the query unchanged. The sets
        // collapse duplicates, so {a, a} is accepted whenever a is a known column.
        if (projection != null) {
            HashSet<String> requestedColumns = new HashSet<>(Arrays.asList(projection));
            HashSet<String> availableColumns = new HashSet<>(Arrays.asList(available));

            // For a projection {a, x} where x is not a known column, containsAll fails and the
            // message lists the whole requested array.
            if (!availableColumns.containsAll(requestedColumns)) {
                throw new IllegalArgumentException(LabelStringDecoder.regionMatches("", 63) + Arrays.toString(projection));
            }
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = dbHandler.getWritableDatabase();

        int rowsRemoved = 0;

        switch (uriType) {
            case 0:
                // At the table level the caller's selection and arguments go to the database
                // unchanged, so a null selection deletes every row.
                rowsRemoved = db.delete(OndotTables.REWARDS_POINTS.getName(), selection, selectionArgs);
                break;
            case 1:
                String primaryKey = uri.getLastPathSegment();
                String[] queryParameters = new String[] {primaryKey};
                String localSelection;
                String[] localSelectionArgs;
                // With no caller selection, a fixed clause is used and the key is the only
                // argument. Otherwise a fixed suffix is appended to the caller's clause, and the
                // key is added after the caller's own arguments.
                if(TextUtils.isEmpty(selection)) {
                    localSelection = StringSlicer.substring(86, "");
                    localSelectionArgs = queryParameters;
                } else{
                    localSelection = selection + StringSlicer.substring(5, "") + StringSlicer.substring(-96, "")
                            + StringSlicer.substring(1271, "");
                    localSelectionArgs = OnDotAppUtils.addToStringArray(selectionArgs, primaryKey);
                }
                rowsRemoved = db.delete(OndotTables.REWARDS_POINTS.getName(), localSelection, localSelectionArgs);
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(6, "") + uri);
        }

        // Observers are notified even when no row was removed.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsRemoved;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = dbHandler.getWritableDatabase();
        long id = 0;

        switch (uriType) {
            case 0:
            case 1:
                // Both codes write with replace, so a row that collides with an existing unique
                // key replaces it instead of failing. A single-row URI adds no key of its own; the
                // values decide which row is written.
                id = db.replace(OndotTables.REWARDS_POINTS.getName(), null, values);
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(5, "") + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        // The returned Uri is built from the table name and the row id returned by replace, not
        // from CONTENT_URI.
        return Uri.parse(tableName + "" + id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // The projection is checked before the URI is matched, so a bad column throws even for an
        // unmatched URI.
        checkProjection(projection);
        queryBuilder.setTables(OndotTables.REWARDS_POINTS.getName());

        int uriType = uriMatcher.match(uri);

        switch (uriType) {
            case 0:
                break;
            case 1:
                // sqlEscapeString quotes the last path segment as an SQL string literal before it
                // goes into the WHERE clause. The builder holds this clause apart from the
                // caller's selection, which goes to getCursor separately.
                queryBuilder.appendWhere(StringSlicer.substring(493, "") + DatabaseUtils.sqlEscapeString(uri.getLastPathSegment()));
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(71, "") + uri);
        }

        return getCursor(queryBuilder, uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = dbHandler.getWritableDatabase();

        int rowsUpdated = 0;

        switch (uriType) {
            case 0:
                // At the table level the caller's selection applies as given, so an empty
                // selection updates every row.
                rowsUpdated = db.update(OndotTables.REWARDS_POINTS.getName(), values, selection, selectionArgs);
                break;
            case 1:
                String primaryKey = uri.getLastPathSegment();
                String[] queryParameters = new String[] {primaryKey};
                String localSelection;
                String[] localSelectionArgs;
                // The key is merged with the caller's selection in the same way delete does for a
                // single-row URI.
                if(TextUtils.isEmpty(selection)) {
                    localSelection = StringSlicer.substring(146, "");
                    localSelectionArgs = queryParameters;
                } else{
                    localSelection = selection + StringSlicer.substring(3, "") + StringSlicer.substring(1581, "")
                            + StringSlicer.substring(705, "");
                    localSelectionArgs = OnDotAppUtils.addToStringArray(selectionArgs, primaryKey);
                }
                rowsUpdated = db.update(OndotTables.REWARDS_POINTS.getName(), values, localSelection, localSelectionArgs);
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(-3, "") + uri);
        }

        // The notification is sent whether or not any row changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

    public static final String CARD_REFERENCE_ID = "";
    public static final String AVAILABLE_POINTS = "";
    public static final String VESTED_POINTS = "";
    public static final String POINTS_TO_DATE = "";
    public static final String FORMATTED_AVAILABLE_POINTS = "";
    public static final String FORMATTED_VESTED_POINTS = "";
    public static final String FORMATTED_POINTS_TO_DATE = "";
    public static final String IS_REWARDS_READ_ONLY = "";
    public static final String STATUS_CODE = "";
    public static final String ERROR_MESSAGE = "";
}
