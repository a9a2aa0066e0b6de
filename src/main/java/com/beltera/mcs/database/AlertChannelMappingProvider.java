/*
 * Serves the alert channel mapping table through the content provider interface, routing each URI
 * to its rows by matching it against three patterns registered under a runtime-resolved authority.
 * Query, insert, update and delete all look up the same static matcher, work on the same table
 * obtained from dbHandler, and reject URIs whose pattern they do not handle with an
 * IllegalArgumentException. Every query is restricted to the current user's subscriber credentials
 * before any URI-specific restriction is added. Each successful insert, update and delete notifies
 * observers of the URI it was called with.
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

public class AlertChannelMappingProvider extends DBProvider {

    // used for the UriMatcher
    private static final int ALERT_CHANNEL_MAPPINGS = 1;
    private static final int ALERT_CHANNEL_MAPPING_ID = 2;
    /**
     * Match code for the list URI; delete and update use its last path segment as the single bound
     * argument, while query appends it to the WHERE text.
     */
    private static final int ALERT_CHANNEL_MAPPING_LIST = 3;

    /**
     * Resolved once, when the class initializes; a parse failure leaves it null, and the matcher
     * patterns and CONTENT_URI are then built with that null.
     */
    protected static final String AUTHORITY = resolveAuthority();

    protected static final String BASE_PATH = OndotTables.ALERT_CHANNEL_MAPPING.getName();
    public static final Uri CONTENT_URI = Uri.parse( StringDecoder.regionMatches("", -104) + AUTHORITY + ""
            + BASE_PATH);

    public static final String ALERT_TYPE_CODE = "";

    public static final String ALERT_ATTRIBUTES = "";

    public static final String ENABLED = "";

    public static final String CARD = "";

    public static final String CARD_REFERENCE_ID= "";

    public static final String SUBSCRIBER_REFERENCE_ID = "";

    public static final String MANDATORY = "";

    public static final String CHANNEL_BITMAP = "";

    public static final String ALERT_GROUP_BIT_POSITION = "";

    /**
     * Shared by all four operations; filled once in the static block below, so it must be
     * initialized after AUTHORITY and BASE_PATH, which it reads.
     */
    private static final UriMatcher uriMatcher;

    static {
        // URIs that fit no pattern yield NO_MATCH, which falls to the default branch of each
        // switch and throws.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, BASE_PATH, ALERT_CHANNEL_MAPPINGS);
        uriMatcher.addURI(AUTHORITY, BASE_PATH + StringDecoder.regionMatches("", 4), ALERT_CHANNEL_MAPPING_ID);
        uriMatcher.addURI(AUTHORITY, BASE_PATH + StringDecoder.regionMatches("", 144) + StringDecoder.regionMatches("", 3), ALERT_CHANNEL_MAPPING_LIST);
    }

    private static String resolveAuthority() {
        try {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(),
                    AlertChannelMappingProvider.class);
        } catch (AlertChannelMappingParseException e) {
            return null;
        }
    }

    /**
     * Rejects any requested column outside the fixed list, for example a projection naming a
     * column not listed there throws and echoes the whole projection in the message.
     */
    private void checkProjection(String[] projection) {

        // Repeated entries here are harmless, because the list is turned into a set before
        // comparison.
        String[] available = { StringDecoder.regionMatches("", 4),
                StringDecoder.regionMatches("", 209),
                StringDecoder.regionMatches("", 5),
                StringDecoder.regionMatches("", 82),
                StringDecoder.regionMatches("", 4),
                StringDecoder.regionMatches("", 5),
                StringDecoder.regionMatches("", 1519),
                StringDecoder.regionMatches("", 1287) };

        // A null projection skips the check entirely, so callers asking for all columns are never
        // rejected here.
        if (projection != null) {
            HashSet<String> requestedColumns = new HashSet<String>(Arrays
                    .asList(projection));
            HashSet<String> availableColumns = new HashSet<String>(Arrays
                    .asList(available));
            // Check if all columns which are requested are available
            if (!availableColumns.containsAll(requestedColumns)) {
                throw new IllegalArgumentException(StringDecoder.regionMatches("", -113)
                        + Arrays.toString(projection));
            }
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A AlertChannelMappingParseException anywhere in the block makes the method return 0
        // without notifying observers.
        try {
            int uriType = uriMatcher.match(uri);
            SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
            int rowsDeleted = 0;
            String id = null;
            switch (uriType) {
                case ALERT_CHANNEL_MAPPINGS:
                    rowsDeleted = sqlDB.delete(OndotTables.ALERT_CHANNEL_MAPPING.getName(),
                            selection,
                            selectionArgs);
                    break;
                case ALERT_CHANNEL_MAPPING_ID:
                    // For a URI whose last path segment is 42, id becomes "42" and is bound as a
                    // WHERE argument, not written into the SQL text.
                    id = uri.getLastPathSegment();
                    String mustbeNull = null;
                    String[] mustbeNullWhereArgs = new String[]{id};
                    // With no caller selection, a fixed clause with the id as its only argument is
                    // used; otherwise the fixed pieces are joined onto the caller's clause.
                    if (TextUtils.isEmpty(selection)) {
                        rowsDeleted = sqlDB.delete(OndotTables.ALERT_CHANNEL_MAPPING.getName(),
                                StringSlicer.substring(67, ""),
                                mustbeNullWhereArgs);
                    } else {
                        StringBuilder where = new StringBuilder();
                        where.append(selection);
                        String temp1 = StringSlicer.substring(12, "");
                        where.append(temp1);
                        String temp2 = StringSlicer.substring(60, "");
                        where.append(temp2);
                        mustbeNull = where.toString();
                        // The id is combined with the caller's args so the placeholder added after
                        // the caller's clause receives a value.
                        selectionArgs = OnDotAppUtils.addToStringArray(selectionArgs, id);
                        rowsDeleted = sqlDB.delete(OndotTables.ALERT_CHANNEL_MAPPING.getName(),
                                mustbeNull,
                                selectionArgs);
                    }
                    break;
                case ALERT_CHANNEL_MAPPING_LIST:
                    id = uri.getLastPathSegment();
                    rowsDeleted = sqlDB.delete(OndotTables.ALERT_CHANNEL_MAPPING.getName(),
                            StringSlicer.substring(-13, ""),
                            new String[]{id});
                    break;

                // Throws before notifyChange runs, so unmatched URIs notify no one.
                default:
                    throw new IllegalArgumentException(StringSlicer.substring(61, "") + uri);
            }
            // Reached only after a matched delete, even when rowsDeleted is 0.
            getContext().getContentResolver().notifyChange(uri, null);
            return rowsDeleted;
        } catch (AlertChannelMappingParseException e) {
            return 0;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the collection URI accepts inserts; item and list URIs fall to the default branch.
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        long id = 0;

        switch (uriType) {
            case ALERT_CHANNEL_MAPPINGS:
                // insertOrThrow raises an exception on failure instead of returning -1, so
                // notifyChange below runs only after a row was written.
                id = sqlDB.insertOrThrow(OndotTables.ALERT_CHANNEL_MAPPING.getName(), null, values);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            default:
                throw new IllegalArgumentException(StringSlicer.substring(6, "") + uri);
        }
        // The returned Uri is built from BASE_PATH and the new row id, for example id 7 gives
        // BASE_PATH followed by the literal and "7"; AUTHORITY is not included, unlike
        // CONTENT_URI.
        return Uri.parse(BASE_PATH + "" + id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Using SQLiteQueryBuilder instead of query() method
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // Set the table
        queryBuilder.setTables(OndotTables.ALERT_CHANNEL_MAPPING.getName());

        // Security check
        checkProjection(projection);

        // This credential restriction is appended for every matched URI, so even the collection
        // URI returns only the current subscriber's rows.
        StringBuilder query = new StringBuilder();
        String appendPortion = query.append(StringSlicer.substring(161, ""))
                .append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials())
                .append("").toString();

        queryBuilder.appendWhere(appendPortion);

        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case ALERT_CHANNEL_MAPPINGS:
                break;
            // The item and list branches add a second restriction using the raw last path segment
            // after the credential restriction.
            case ALERT_CHANNEL_MAPPING_ID:
                StringBuilder internalVar = new StringBuilder();
                String format = StringSlicer.substring(2623, "");
                internalVar.append(format);
                internalVar.append(uri.getLastPathSegment());
                queryBuilder.appendWhere(internalVar.toString());
                break;
            case ALERT_CHANNEL_MAPPING_LIST:
                StringBuilder listWhere = new StringBuilder();
                listWhere.append(StringSlicer.substring(5, ""));
                listWhere.append(uri.getLastPathSegment());
                queryBuilder.appendWhere(listWhere.toString());
                break;
            default:
                // Thrown after the credential restriction was added, so the prepared builder is
                // discarded.
                throw new IllegalArgumentException(StringSlicer.substring(5, "") + uri);
        }

        // The builder, with its table and WHERE parts, is passed to DBProvider.getCursor together
        // with the caller's selection, arguments and sort order.
        Cursor cursor = getCursor(queryBuilder, uri, projection, selection, selectionArgs, sortOrder);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {

        // Update accepts the collection and list URIs only; an item URI throws here even though
        // query and delete accept it.
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsUpdated = 0;

        switch (uriType) {
            case ALERT_CHANNEL_MAPPINGS:
                rowsUpdated = sqlDB.update(OndotTables.ALERT_CHANNEL_MAPPING.getName(),
                        values,
                        selection,
                        selectionArgs);
                break;
            case ALERT_CHANNEL_MAPPING_LIST:
                String id = uri.getLastPathSegment();
                String mustbeNull = null;
                String[] mustbeNullWhereArgs = new String[]{id};
                // Same split as delete: a fixed clause bound to the id alone, or the caller's
                // clause extended with fixed pieces.
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update(OndotTables.ALERT_CHANNEL_MAPPING.getName(),
                            values,
                            StringDecoder.regionMatches("", 26),
                            mustbeNullWhereArgs);
                } else {
                    StringBuilder where = new StringBuilder();
                    where.append(selection);
                    String temp1 = StringDecoder.regionMatches("", 85);
                    where.append(temp1);
                    String temp2 = StringDecoder.regionMatches("", 1);
                    where.append(temp2);
                    String temp3 = StringDecoder.regionMatches("", 475);
                    where.append(temp3);
                    mustbeNull = where.toString();
                    // The id is combined with the caller's args so the placeholder in the added
                    // pieces gets a value.
                    selectionArgs = OnDotAppUtils.addToStringArray(selectionArgs, id);
                    rowsUpdated = sqlDB.update(OndotTables.ALERT_CHANNEL_MAPPING.getName(),
                            values,
                            mustbeNull,
                            selectionArgs);
                }
                break;
            default:
                throw new IllegalArgumentException(StringDecoder.regionMatches("", 427) + uri);
        }
        // Runs after either branch, including updates that matched no rows.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }
}
