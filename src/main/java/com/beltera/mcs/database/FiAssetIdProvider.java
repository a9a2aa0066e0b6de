/*
 * Exposes a single SQLCipher table, OndotTables.FI_ASSET_ID, through Android's ContentProvider
 * calls for query, insert, update and delete, using the dbHandler inherited from DBProvider.
 * Static initializers build CONTENT_URI and a UriMatcher that maps URIs to three codes: the whole
 * table, one row by id, and a row lookup. Each method switches on the matched code and throws
 * IllegalArgumentException for codes it does not handle. Update, insert and delete notify the
 * ContentResolver on the request URI, and query registers its cursor on that URI, so observers of
 * a URI learn about writes made through it.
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

public class FiAssetIdProvider extends DBProvider {

    public static final String ASSET_TAG = "";
    public static final String ASSET_VALUE = "";
    public static final String CATEGORY = "";
    /**
     * Match code for a URI naming one row by its id; update, delete and query read the id from the
     * URI's last path segment.
     */
    public static final int FI_ASSETS_ID = 2;
    public static final String FI_TKN = "";
    public static final String GROUP_ID = "";
    public static final String LANGUAGE = "";

    /**
     * Java runs static initializers in textual order, so AUTHORITY and BASE_PATH must stay
     * declared above the static blocks that read them; moved below, those blocks would see null.
     */
    protected static final String AUTHORITY = resolveAuthority();

    protected static final String BASE_PATH = OndotTables.FI_ASSET_ID.getName();

    /**
     * Assigned once, in the first static block below.
     */
    public static final Uri CONTENT_URI;

    // Used to handle content Uri requests
    private static final UriMatcher uriMatcher;

    /**
     * FI_ASSETS addresses the whole table; FI_ROWS is matched only by query, which filters on the
     * last path segment.
     */
    private static final int FI_ASSETS = 1;
    private static final int FI_ROWS = 3;

    static {
        // The URI is a runtime-built prefix, then the authority, then the table path. If
        // resolveAuthority returned null, StringBuilder.append writes the text "null" into it.
        int check = StringSlicer.substring();
        StringBuilder uriBuilder = new StringBuilder();
        uriBuilder.append(StringSlicer.substring(99, check * 5 % check == 0 ? "" : StringSlicer.substring(25, "(((((")));
        uriBuilder.append(AUTHORITY);
        uriBuilder.append("");
        uriBuilder.append(BASE_PATH);
        CONTENT_URI = Uri.parse(uriBuilder.toString());
    }

    static {
        // With NO_MATCH as the root code, an unregistered URI matches to -1, which reaches every
        // method's default branch.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, BASE_PATH, FI_ASSETS);
        int check = StringSlicer.substring();
        // The id and row patterns are BASE_PATH plus a suffix built at run time, so both must be
        // registered after BASE_PATH is set.
        uriMatcher.addURI(AUTHORITY, BASE_PATH + StringSlicer.substring(4,
                check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 125)), FI_ASSETS_ID);
        check = StringSlicer.substring();
        uriMatcher.addURI(AUTHORITY, BASE_PATH + StringSlicer.substring(3,
                check * 5 % check != 0 ? StringSlicer.substring(119, "") : ""), FI_ROWS);
    }

    // Rejects a projection that asks for columns outside the known set
    private void checkProjection(String[] projection) {
        // Builds the seven column names a projection may use. They are rebuilt on every query
        // call.
        String[] wire = new String[7];
        int check = StringDecoder.regionMatches();
        wire[0] = StringDecoder.regionMatches(check * 3 % check != 0 ? StringSlicer.substring(5, "") : "", -81);
        check = StringDecoder.regionMatches();
        wire[1] = StringDecoder.regionMatches(check * 4 % check == 0 ? "" : StringSlicer.substring(34, ""), 6);
        check = StringDecoder.regionMatches();
        wire[2] = StringDecoder.regionMatches(check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 25), 22);
        check = StringDecoder.regionMatches();
        wire[3] = StringDecoder.regionMatches(check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 42), 943);
        check = StringDecoder.regionMatches();
        wire[4] = StringDecoder.regionMatches(check * 5 % check != 0 ? StringSlicer.substring(16, "") : "", 109);
        check = StringDecoder.regionMatches();
        wire[5] = StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 6), 1147);
        check = StringDecoder.regionMatches();
        wire[6] = StringDecoder.regionMatches(check * 3 % check == 0 ? "" : StringSlicer.substring(113, ""), -85);

        // A null projection skips the check, and the query then returns every column.
        if (projection != null) {
            // Comparing sets ignores order and duplicates. For example, a projection of two copies
            // of one allowed name passes, while one unknown name among allowed ones fails.
            HashSet<String> currentFields = new HashSet<String>(Arrays.asList(projection));
            HashSet<String> wireFields = new HashSet<String>(Arrays.asList(wire));
            if (!wireFields.containsAll(currentFields)) {
                check = StringDecoder.regionMatches();
                StringBuilder x = new StringBuilder();
                // The message is a fixed prefix followed by the whole rejected projection as
                // printed by Arrays.toString.
                x.append(StringDecoder.regionMatches(check * 5 % check == 0 ? "" : StringSlicer.substring(66, ""), -89));
                x.append(Arrays.toString(projection));
                throw new IllegalArgumentException(x.toString());
            }
        }
    }

    /**
     * Asks ContentProviderUtility for the authority of this class, using the application instance.
     * A ParseException yields null instead of failing class loading.
     */
    private static String resolveAuthority() {
        try {
            String authority = ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), FiAssetIdProvider.class);
            return authority;
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = this.dbHandler.getWritableDatabase();
        int rowsUpdated = 0;
        switch (uriType) {
            case FI_ASSETS:
                // The caller's selection and arguments go straight to the table; a null selection
                // updates every row.
                rowsUpdated = db.update(OndotTables.FI_ASSET_ID.getName(), values, selection, selectionArgs);
                break;
            case FI_ASSETS_ID:
                // For a URI ending in /42, id is "42".
                String id = uri.getLastPathSegment();
                String[] selectionArgsFinal = new String[]{id};
                // With no caller selection, a fixed where clause is used and the id is its only
                // argument.
                if (TextUtils.isEmpty(selection)) {
                    int check = StringSlicer.substring();
                    rowsUpdated = db.update(OndotTables.FI_ASSET_ID.getName(), values,
                            StringSlicer.substring(1209, check * 2 % check == 0 ? "" : StringSlicer.substring(73, "")),
                            selectionArgsFinal);
                } else {
                    // The caller's selection is extended with three runtime-built fragments that
                    // bring in the id. OnDotAppUtils.addToStringArray merges the id into the
                    // caller's arguments, and the placeholder order in the built clause must match
                    // the order that helper produces.
                    StringBuilder sb = new StringBuilder();
                    sb.append(selection);
                    int check = StringSlicer.substring();
                    sb.append(StringSlicer.substring(3477, check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 91)));
                    check = StringSlicer.substring();
                    sb.append(StringSlicer.substring(5, check * 2 % check == 0 ? "" : StringSlicer.substring(67, "")));
                    check = StringSlicer.substring();
                    sb.append(StringSlicer.substring(130, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 31)));
                    rowsUpdated = db.update(OndotTables.FI_ASSET_ID.getName(),
                            values,
                            sb.toString(),
                            OnDotAppUtils.addToStringArray(selectionArgs, id));
                }
                break;
            default:
                // Throwing here skips the notifyChange below, so a rejected URI notifies no
                // observers.
                int check = StringSlicer.substring();
                throw new IllegalArgumentException(StringSlicer.substring(4,
                        check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 120)) + uri);
        }
        // Cursors returned by query for this URI were registered with setNotificationUri, so they
        // are told to reload.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = dbHandler.getWritableDatabase();
        // insertOrThrow raises SQLException on failure instead of returning -1, so control reaches
        // the return only with a real row id.
        long id = 0;
        switch (uriType) {
            case FI_ASSETS:
                // Only the whole-table URI accepts inserts; an id or row URI falls to the default
                // branch.
                id = db.insertOrThrow(OndotTables.FI_ASSET_ID.getName(),
                        null, values);
                break;
            default:
                int check = StringDecoder.regionMatches();
                throw new IllegalArgumentException(StringDecoder.regionMatches(
                        check * 5 % check != 0 ? StringSlicer.substring(57, "") : "", 3) + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // The result is BASE_PATH followed by the new row id, for example BASE_PATH then 7. It
        // carries no scheme or authority, unlike CONTENT_URI.
        return Uri.parse(new StringBuilder().append(BASE_PATH).append("").append(id).toString());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        // Using SQLiteQueryBuilder instead of query() method
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // The projection is checked before the URI is matched, so a bad projection throws even
        // when the URI is unknown.
        checkProjection(projection);

        // Set the table
        queryBuilder.setTables(OndotTables.FI_ASSET_ID.getName());

        int uriType = uriMatcher.match(uri);
        int check;
        switch (uriType) {
            case FI_ASSETS:
                // Whole-table queries add no condition; only the caller's selection filters.
                break;
            case FI_ASSETS_ID:
                // Adding the ID to the original query
                check = StringDecoder.regionMatches();
                // The last path segment is written into the where text itself, not passed as an
                // argument. SQLiteQueryBuilder joins this clause with the caller's selection using
                // AND.
                queryBuilder.appendWhere(new StringBuilder()
                        .append(StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 77), 135))
                        .append(uri.getLastPathSegment())
                        .toString());
                break;
            case FI_ROWS:
                // Adding the ROW to the original query
                check = StringDecoder.regionMatches();
                // Same as the id case, but with a different runtime-built prefix before the last
                // path segment.
                queryBuilder.appendWhere(new StringBuilder()
                        .append(StringDecoder.regionMatches(check * 3 % check != 0 ? StringSlicer.substring(25, "") : "", 3))
                        .append(uri.getLastPathSegment())
                        .append("")
                        .toString());
                break;
            default:
                check = StringDecoder.regionMatches();
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringDecoder.regionMatches(check * 2 % check != 0 ? StringSlicer.substring(12, "") : "", 195))
                        .append(uri)
                        .toString());
        }

        // Group-by and having are null. The writable database handle also serves reads.
        Cursor cursor = queryBuilder.query(this.dbHandler.getWritableDatabase(), projection, selection,
                selectionArgs, null, null, sortOrder);
        // make sure that potential listeners are getting notified
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = this.dbHandler.getWritableDatabase();
        int rowsDeleted = 0;
        switch (uriType) {
            case FI_ASSETS:

                // As in update, a null selection deletes every row in the table.
                rowsDeleted = db.delete(OndotTables.FI_ASSET_ID.getName(),
                        selection,
                        selectionArgs);
                break;

            case FI_ASSETS_ID:

                String id = uri.getLastPathSegment();
                String[] selectionArgsFinal = new String[]{id};

                // Mirrors update: with no caller selection, a fixed clause is used and the id is
                // its only argument.
                if (TextUtils.isEmpty(selection)) {
                    int check = StringSlicer.substring();
                    rowsDeleted = db.delete(OndotTables.FI_ASSET_ID.getName(),
                            StringSlicer.substring(3213, check * 5 % check == 0 ? "" : StringSlicer.substring(117, "")),
                            selectionArgsFinal);
                } else {
                    // The caller's selection is extended with three fragments, and the id joins
                    // the caller's arguments through addToStringArray. The placeholder order must
                    // match that helper's output.
                    StringBuilder sb = new StringBuilder();
                    sb.append(selection);
                    int check = StringSlicer.substring();
                    sb.append(StringSlicer.substring(3355, check * 3 % check == 0 ? "" : StringSlicer.substring(44, "")));
                    check = StringSlicer.substring();
                    sb.append(StringSlicer.substring(132, check * 5 % check == 0 ? "" : StringSlicer.substring(19, "")));
                    check = StringSlicer.substring();
                    sb.append(StringSlicer.substring(3, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 19)));

                    rowsDeleted = db.delete(OndotTables.FI_ASSET_ID.getName(),
                            sb.toString(),
                            OnDotAppUtils.addToStringArray(selectionArgs, id));
                }
                break;
            default:
                // Unknown URIs throw before any row is touched or any observer is notified.
                int check = StringSlicer.substring();
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringSlicer.substring(134, check * 4 % check != 0 ? StringDecoder.regionMatches("", 7) : ""))
                        .append(uri)
                        .toString());
        }
        // Observers are notified even when rowsDeleted is zero.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsDeleted;
    }
}
