/*
 * Exposes an attachments table, stored through the SQLCipher database classes, as an Android
 * content provider addressed by URI. A shared UriMatcher sorts each URI into whole-table or
 * single-row form, and each operation branches on that code: unknown URIs raise
 * IllegalArgumentException, single-row URIs add an id test built from the last path segment.
 * Writes go through the inherited dbHandler's writable database and then notify observers of the
 * URI. Queries validate the projection, always filter by the current subscriber's credentials, and
 * hand the built query to the inherited getCursor.
 */
package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.Context;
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

/**
 * Depends on the superclass for dbHandler, used by every write path, and for getCursor, which
 * finishes each query.
 */
public class AttachmentsProvider extends DBProvider {

    /**
     * Static fields initialise in textual order, so AUTHORITY and BASE_PATH are set before the
     * static block below reads them to build CONTENT_URI and the matcher patterns.
     */
    protected static final String AUTHORITY = getAuthority();
    protected static final String BASE_PATH = OndotTables.ATTACHMENTS.getName();
    /**
     * Assigned once in the static block from a decoded scheme prefix, AUTHORITY, a separator and
     * BASE_PATH.
     */
    public static final Uri CONTENT_URI;
    /**
     * None of these public column constants is read anywhere in this class; checkProjection builds
     * its own list of allowed names.
     */
    public static final String ATTACHMENT_REFERENCE_ID = "";
    public static final String ATTACHMENT_PATH = "";
    public static final String SUBSCRIBER_REFERENCE_ID = "";
    public static final String TRANSACTION_REFERENCE_ID = "";
    public static final String ATTACHMENT_TYPE = "";
    public static final String ATTACHMENT_FORMAT = "";
    public static final String ATTACHMENT_ENCODING_TYPE = "";
    /**
     * One matcher shared by all instances; it is filled once in the static block and only read
     * afterwards.
     */
    private static final UriMatcher uriMatcher;

    static {
        // CONTENT_URI is the concatenation prefix + AUTHORITY + separator + BASE_PATH, parsed once
        // at class load.
        StringBuilder builder = new StringBuilder();
        int key = StringSlicer.substring();
        CONTENT_URI = Uri.parse(builder.append(StringSlicer.substring(1377,
                key * 3 % key != 0
                ? StringSlicer.substring(53, "") : ""))
                .append(AUTHORITY).append("").append(BASE_PATH).toString());
        // 1: whole table, 2: single row addressed by the last path segment
        uriMatcher = new UriMatcher(-1);
        // Passing -1 to the constructor makes match return -1 for anything unregistered, which
        // every operation sends to its IllegalArgumentException branch.
        uriMatcher.addURI(AUTHORITY, BASE_PATH, 1);
        // The single-row pattern is BASE_PATH followed by a decoded suffix; query, update and
        // delete read the row id from the matched URI's last path segment.
        StringBuilder itemPath = new StringBuilder().append(BASE_PATH);
        int key1 = StringSlicer.substring();
        uriMatcher.addURI(AUTHORITY,
                itemPath.append(StringSlicer.substring(61,
                key1 * 5 % key1 == 0 ? "" : StringDecoder.regionMatches("", 103)))
                .toString(), 2);
    }

    /**
     * Looks up the authority registered for this provider class through the application instance;
     * any exception is swallowed and null is returned instead.
     */
    private static String getAuthority() {
        try {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), AttachmentsProvider.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a fixed nine-name allow list and throws IllegalArgumentException when the caller's
     * projection names any column outside it. A null projection skips the check, which allows all
     * columns.
     */
    private void checkProjection(String[] projection) {
        int branch = 9;
        // Nine slots, one per allowed column; each stage below decodes one name and stores it in
        // the next slot.
        String[] columns = new String[9];
        int parseInt = Integer.parseInt("");
        HashSet requested = null;
        int slot = 0;
        int key = 1;
        String[] target;
        int key1;
        int targetSlot;
        if (parseInt != 0) {
            target = null;
            key1 = 1;
            targetSlot = 1;
        } else {
            key1 = StringDecoder.regionMatches();
            target = columns;
            targetSlot = 0;
        }
        String column;
        if (key1 * 3 % key1 != 0) {
            column = StringSlicer.substring(30, "");
        } else {
            column = "";
        }
        int parseInt1 = Integer.parseInt("");
        String marker = "";
        String marker1;
        if (parseInt1 != 0) {
            marker1 = "";
        } else {
            column = StringDecoder.regionMatches(column, 3);
            branch = 11;
            marker1 = "";
        }
        int slot1;
        if (branch != 0) {
            // On the path that builds the names, targetSlot is 0 here and slot1 becomes 1, so the
            // next name goes into index 1.
            target[targetSlot] = column;
            target = columns;
            marker1 = "";
            slot1 = 1;
        } else {
            slot1 = 0;
        }
        int parseInt2 = Integer.parseInt(marker1);
        int factor = 5;
        int key2;
        int divisor2;
        int factor2;
        if (parseInt2 != 0) {
            slot1 = 1;
            key2 = 1;
            divisor2 = 1;
            factor2 = 1;
        } else {
            key2 = StringDecoder.regionMatches();
            divisor2 = key2;
            factor2 = 5;
        }
        String column2;
        if (key2 * factor2 % divisor2 != 0) {
            column2 = StringSlicer.substring(45, "");
        } else {
            column2 = "";
        }
        int parseInt3 = Integer.parseInt("");
        int branch2 = 10;
        String marker2;
        int branch3;
        if (parseInt3 != 0) {
            marker2 = "";
            branch3 = 10;
        } else {
            column2 = StringDecoder.regionMatches(column2, 783);
            marker2 = "";
            branch3 = 2;
        }
        if (branch3 != 0) {
            target[slot1] = column2;
            target = columns;
            marker2 = "";
        }
        int key3;
        int divisor3;
        int slot3;
        if (Integer.parseInt(marker2) != 0) {
            key3 = 1;
            divisor3 = 1;
            slot3 = 1;
        } else {
            key3 = StringDecoder.regionMatches();
            divisor3 = key3;
            slot3 = 2;
        }
        String column3;
        if (key3 * 2 % divisor3 == 0) {
            column3 = "";
        } else {
            column3 = StringSlicer.substring(74, "");
        }
        // slot3 is 2 on the decoding path, so this fills the third entry.
        target[slot3] = Integer.parseInt("") == 0 ? StringDecoder.regionMatches(column3, 3) : column3;
        int parseInt4 = Integer.parseInt("");
        int branch4 = 4;
        int key4;
        int divisor4;
        int factor4;
        if (parseInt4 != 0) {
            key4 = 1;
            divisor4 = 1;
            factor4 = 1;
        } else {
            key4 = StringDecoder.regionMatches();
            divisor4 = key4;
            factor4 = 4;
        }
        String column4;
        if (key4 * factor4 % divisor4 == 0) {
            column4 = "";
        } else {
            column4 = StringDecoder.regionMatches("", 108);
        }
        int parseInt5 = Integer.parseInt("");
        int branch5 = 12;
        String marker3;
        int branch6;
        if (parseInt5 != 0) {
            marker3 = "";
            branch6 = 12;
        } else {
            column4 = StringDecoder.regionMatches(column4, 119);
            marker3 = "";
            branch6 = 13;
        }
        int slot4;
        if (branch6 != 0) {
            // Index 3 is written directly rather than through a slot variable; slot4 then moves on
            // to 4 for the next name.
            columns[3] = column4;
            marker3 = "";
            slot4 = 4;
        } else {
            slot4 = 3;
        }
        int key5;
        int divisor5;
        int factor5;
        if (Integer.parseInt(marker3) != 0) {
            key5 = 1;
            divisor5 = 1;
            factor5 = 1;
        } else {
            key5 = StringDecoder.regionMatches();
            divisor5 = key5;
            factor5 = 3;
        }
        String column5;
        if (key5 * factor5 % divisor5 == 0) {
            column5 = "";
        } else {
            column5 = StringSlicer.substring(68, "");
        }
        String marker4;
        if (Integer.parseInt("") != 0) {
            marker4 = "";
        } else {
            column5 = StringDecoder.regionMatches(column5, 205);
            marker4 = "";
            branch2 = 13;
        }
        if (branch2 != 0) {
            columns[slot4] = column5;
            marker4 = "";
        }
        int key6;
        int divisor6;
        int slot5;
        if (Integer.parseInt(marker4) != 0) {
            key6 = 1;
            divisor6 = 1;
            slot5 = 1;
        } else {
            key6 = StringDecoder.regionMatches();
            divisor6 = key6;
            slot5 = 5;
        }
        String column6;
        if (key6 * 2 % divisor6 != 0) {
            column6 = StringDecoder.regionMatches("", 107);
        } else {
            column6 = "";
        }
        int parseInt6 = Integer.parseInt("");
        int slot6 = 8;
        String marker5;
        if (parseInt6 != 0) {
            marker5 = "";
            branch4 = 8;
        } else {
            column6 = StringDecoder.regionMatches(column6, 4);
            marker5 = "";
        }
        int branch7 = 6;
        if (branch4 != 0) {
            // slot5 is 5 on the decoding path; slot then becomes 6 for the following name.
            columns[slot5] = column6;
            marker5 = "";
            slot = 6;
        }
        int key7;
        int divisor7;
        if (Integer.parseInt(marker5) != 0) {
            key7 = 1;
            divisor7 = 1;
            factor = 1;
        } else {
            key7 = StringDecoder.regionMatches();
            divisor7 = key7;
        }
        String column7;
        if (key7 * factor % divisor7 != 0) {
            column7 = StringDecoder.regionMatches("", 101);
        } else {
            column7 = "";
        }
        String marker6;
        if (Integer.parseInt("") != 0) {
            marker6 = "";
        } else {
            column7 = StringDecoder.regionMatches(column7, 98);
            marker6 = "";
            branch5 = 13;
        }
        if (branch5 != 0) {
            // Writes index 6, then advances slot to 7 so the next stage writes index 7.
            columns[slot] = column7;
            marker6 = "";
            slot = 7;
        }
        int key8;
        int divisor8;
        int factor8;
        if (Integer.parseInt(marker6) != 0) {
            key8 = 1;
            divisor8 = 1;
            factor8 = 1;
        } else {
            key8 = StringDecoder.regionMatches();
            divisor8 = key8;
            factor8 = 3;
        }
        String column8;
        if (key8 * factor8 % divisor8 != 0) {
            column8 = StringSlicer.substring(114, "");
        } else {
            column8 = "";
        }
        if (Integer.parseInt("") != 0) {
            marker = "";
        } else {
            column8 = StringDecoder.regionMatches(column8, -55);
            branch7 = 14;
        }
        if (branch7 != 0) {
            // Fills index 7; slot6 keeps its starting value of 8 here and is only replaced by slot
            // when branch7 is zero.
            columns[slot] = column8;
            marker = "";
        } else {
            slot6 = slot;
        }
        int factor9;
        int divisor9;
        if (Integer.parseInt(marker) != 0) {
            factor9 = 1;
            divisor9 = 1;
        } else {
            key = StringDecoder.regionMatches();
            divisor9 = key;
            factor9 = 3;
        }
        // Final name goes into slot6, normally 8, completing all nine entries before any
        // comparison is made.
        columns[slot6] = StringDecoder.regionMatches(key * factor9 % divisor9 == 0 ? ""
                : StringDecoder.regionMatches("", 7), 2703);
        // A null projection means the caller asked for the default columns, so no check is done
        // and no exception can come from here.
        if (projection != null) {
            // Converting to sets drops duplicates, so asking for the same column twice is still
            // accepted.
            HashSet projectionSet = new HashSet<>(Arrays.asList(projection));
            if (Integer.parseInt("") == 0) {
                HashSet allowedSet = new HashSet<>(Arrays.asList(columns));
                // Variables are swapped so that projectionSet now holds the allowed names and
                // requested holds the caller's names for the containment test.
                requested = projectionSet;
                projectionSet = allowedSet;
            }
            // The check passes only if every requested name is one of the nine allowed names. For
            // example, a projection of two allowed names plus one unknown name fails.
            if (!projectionSet.containsAll(requested)) {
                int errorKey;
                // The message ends with Arrays.toString of the caller's original array, so the
                // rejected projection shows up in the exception text.
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringDecoder.regionMatches((errorKey = StringDecoder.regionMatches())
                        * 2 % errorKey != 0
                        ? StringSlicer.substring(84, "")
                        : "", 3)).append(Arrays.toString(projection)).toString());
            }
        }
    }

    /**
     * Deletes rows either by caller selection over the whole table or by row id for a single-row
     * URI. Returns the number of rows removed as reported by the database.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match;
        int branch;
        if (Integer.parseInt("") != 0) {
            match = 1;
            branch = 6;
        } else {
            // Match code 1 takes the whole-table path further down; code 2 takes the id path;
            // anything else throws.
            match = uriMatcher.match(uri);
            branch = 8;
        }
        DBHandler handler;
        if (branch != 0) {
            handler = this.dbHandler;
        } else {
            match = 1;
            handler = null;
        }
        // The writable database is opened before the URI is checked, so an unknown URI still opens
        // it before the exception is thrown.
        SQLiteDatabase writableDatabase = handler.getWritableDatabase();
        int count;
        if (match != 1) {
            int branch2 = 5;
            // Reached for -1 or any other unregistered code; the message ends with the offending
            // URI.
            if (match != 2) {
                int errorKey;
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringSlicer.substring(5,
                        (errorKey = StringSlicer.substring()) * 2 % errorKey == 0
                        ? "" : StringSlicer.substring(27, ""))).append(uri)
                        .toString());
            }
            // The id for a single-row URI is its last path segment, bound as a parameter rather
            // than pasted into the SQL text.
            String lastPathSegment = uri.getLastPathSegment();
            String[] idArgs;
            int branch3;
            if (Integer.parseInt("") != 0) {
                lastPathSegment = null;
                idArgs = null;
                branch3 = 6;
            } else {
                idArgs = new String[1];
                branch3 = 4;
            }
            if (branch3 != 0) {
                idArgs[0] = lastPathSegment;
            }
            // TextUtils.isEmpty treats both null and "" as empty, so either form deletes by id
            // alone with idArgs as the only bound argument.
            if (TextUtils.isEmpty(selection)) {
                String name = OndotTables.ATTACHMENTS.getName();
                int key = StringSlicer.substring();
                count = writableDatabase.delete(name,
                        StringSlicer.substring(989,
                        key * 3 % key == 0 ? ""
                        : StringDecoder.regionMatches("", 124)), idArgs);
            } else {
                // With a caller selection, the where clause is the selection followed by three
                // decoded fragments that add the id test, and the arguments are selectionArgs
                // combined with the id.
                StringBuilder builder = new StringBuilder();
                int branch4;
                int base;
                if (Integer.parseInt("") != 0) {
                    branch4 = 14;
                    base = 0;
                } else {
                    builder.append(selection);
                    base = 29;
                    branch4 = 11;
                }
                int index;
                int key;
                if (branch4 != 0) {
                    // On this path base is 29, so index is 29 * 25 = 725, the first argument
                    // passed to StringSlicer.substring for the first fragment.
                    index = base * 25;
                    key = StringSlicer.substring();
                } else {
                    key = 1;
                    index = 1;
                }
                String part1 = StringSlicer.substring(index,
                        key * 5 % key == 0 ? ""
                        : StringDecoder.regionMatches("", 94));
                int base1;
                int delta;
                if (Integer.parseInt("") != 0) {
                    base1 = 0;
                    delta = 0;
                    branch2 = 11;
                } else {
                    builder.append(part1);
                    base1 = 22;
                    delta = -15;
                }
                int index1;
                int key1;
                if (branch2 != 0) {
                    // base1 22 plus delta -15 gives index1 = 7 for the second fragment.
                    index1 = base1 + delta;
                    key1 = StringSlicer.substring();
                } else {
                    index1 = 1;
                    key1 = 1;
                }
                String part2 = StringSlicer.substring(index1,
                        key1 * 4 % key1 == 0 ? ""
                        : StringDecoder.regionMatches("", 106));
                int branch5;
                int base2;
                int factor;
                if (Integer.parseInt("") != 0) {
                    branch5 = 15;
                    base2 = 0;
                    factor = 0;
                } else {
                    builder.append(part2);
                    base2 = 51;
                    factor = 39;
                    branch5 = 6;
                }
                int index2;
                int key2;
                if (branch5 != 0) {
                    // 51 * 39 gives index2 = 1989 for the third fragment.
                    index2 = base2 * factor;
                    key2 = StringSlicer.substring();
                } else {
                    index2 = 1;
                    key2 = 1;
                }
                String part3 = StringSlicer.substring(index2,
                        key2 * 2 % key2 == 0 ? ""
                        : StringSlicer.substring(7, ""));
                String whereClause = Integer.parseInt("") != 0 ? null : builder.append(part3).toString();
                // The clause text and this argument array are built in step so the id fills the id
                // test's placeholder after any placeholders in the caller's selection.
                String[] whereArgs = OnDotAppUtils.addToStringArray(selectionArgs, lastPathSegment);
                count = writableDatabase.delete(OndotTables.ATTACHMENTS.getName(), whereClause, whereArgs);
            }
        } else {
            // The whole-table path passes the caller's selection and arguments to the database
            // unchanged.
            count = writableDatabase.delete(OndotTables.ATTACHMENTS.getName(), selection, selectionArgs);
        }
        // Observers of the URI are notified even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Inserts through database.replace and accepts only the whole-table URI; a single-row or
     * unknown URI throws IllegalArgumentException.
     */
    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        int match = uriMatcher.match(uri);
        String flagText = "";
        int parseInt = Integer.parseInt("");
        int branch = 9;
        String separator = null;
        int branch1;
        DBHandler handler;
        if (parseInt != 0) {
            match = 1;
            branch1 = 9;
            handler = null;
        } else {
            handler = dbHandler;
            branch1 = 3;
        }
        // The writable database is opened before the match check, so an invalid URI still opens it
        // before the exception.
        SQLiteDatabase database = branch1 != 0 ? handler.getWritableDatabase() : null;
        if (match != 1) {
            int errorKey;
            throw new IllegalArgumentException(new StringBuilder()
                    .append(StringDecoder.regionMatches((errorKey = StringDecoder.regionMatches())
                    * 5 % errorKey == 0 ? ""
                    : StringSlicer.substring(43, ""), 38)).append(uri).toString());
        }
        // replace removes any row that conflicts on a unique key and then inserts the new one; it
        // returns the new row id, or -1 if the write failed.
        long y0 = database.replace(OndotTables.ATTACHMENTS.getName(), null, contentValues);
        Context context = getContext();
        String text;
        if (Integer.parseInt("") != 0) {
            text = "";
        } else {
            // Observers are notified before the result URI is built, and this happens even if
            // replace returned -1.
            context.getContentResolver().notifyChange(uri, null);
            text = "";
            branch = 5;
        }
        StringBuilder sb;
        int step;
        if (branch != 0) {
            sb = new StringBuilder();
            step = 0;
        } else {
            step = branch + 5;
            flagText = text;
            sb = null;
        }
        int step1;
        if (Integer.parseInt(flagText) != 0) {
            step1 = step + 5;
        } else {
            // The returned URI starts from BASE_PATH, not from CONTENT_URI, so it carries no
            // scheme or authority.
            sb.append(BASE_PATH);
            step1 = step + 5;
            separator = "";
        }
        if (step1 != 0) {
            sb.append(separator);
        } else {
            y0 = 0L;
        }
        // Result is BASE_PATH, a separator, then the row id. For example, row id 42 gives
        // BASE_PATH, the separator and "42"; a failed write gives "-1" at the end.
        return Uri.parse(sb.append(y0).toString());
    }

    /**
     * Builds a query over the attachments table that is always limited to the current subscriber,
     * with an extra id test for single-row URIs. The rest is handed to the inherited getCursor.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder sQLiteQueryBuilder = new SQLiteQueryBuilder();
        String flagText = "";
        int parseInt = Integer.parseInt("");
        Context context = null;
        if (parseInt != 0) {
            sQLiteQueryBuilder = null;
        } else {
            // An invalid projection throws here, before the table is set or any SQL is built.
            checkProjection(projection);
        }
        sQLiteQueryBuilder.setTables(OndotTables.ATTACHMENTS.getName());
        int branch;
        StringBuilder sb;
        if (Integer.parseInt("") != 0) {
            branch = 9;
            sb = null;
        } else {
            // The subscriber filter is built as a decoded prefix followed by the credentials
            // value, then added as the first where text.
            sb = new StringBuilder();
            branch = 14;
        }
        int key;
        int factor;
        int divisor;
        if (branch != 0) {
            key = StringDecoder.regionMatches();
            factor = 4;
            divisor = key;
        } else {
            key = 1;
            divisor = 1;
            factor = 1;
        }
        String prefix;
        if (key * factor % divisor != 0) {
            prefix = StringDecoder.regionMatches("", 94);
        } else {
            prefix = "";
        }
        int parseInt1 = Integer.parseInt("");
        String text = "";
        String text1;
        int branch1;
        if (parseInt1 != 0) {
            text1 = "";
            branch1 = 13;
        } else {
            prefix = StringDecoder.regionMatches(prefix, -42);
            branch1 = 11;
            text1 = "";
        }
        int step;
        if (branch1 != 0) {
            sb.append(prefix);
            // Needs the provider's context to get the shared user model on the next stage.
            context = getContext();
            step = 0;
            text1 = "";
        } else {
            step = branch1 + 14;
        }
        if (Integer.parseInt(text1) != 0) {
            step += 13;
            text = text1;
        } else {
            // The credentials of the shared user model are written straight into the where text,
            // so each query returns only rows tied to that subscriber.
            sb.append(MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
            step += 8;
        }
        if (step != 0) {
            sb.append("");
        } else {
            flagText = text;
        }
        if (Integer.parseInt(flagText) == 0) {
            // Sets the base where text. Any selection the caller passes goes to getCursor
            // separately and is combined with it there.
            sQLiteQueryBuilder.appendWhere(sb.toString());
        }
        // The matcher is checked only after the subscriber filter is built, so an unknown URI
        // still runs the user model lookup before throwing.
        int match = uriMatcher.match(uri);
        if (match != 1) {
            if (match != 2) {
                int errorKey;
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringDecoder.regionMatches((errorKey = StringDecoder.regionMatches())
                        * 2 % errorKey == 0 ? ""
                        : StringDecoder.regionMatches("", 64), 118)).append(uri).toString());
            }
            StringBuilder sb2 = new StringBuilder();
            int idKey = StringDecoder.regionMatches();
            // appendWhere adds raw text to the existing where clause without inserting a
            // connector, so this decoded fragment must itself join the id test to the subscriber
            // filter.
            sQLiteQueryBuilder.appendWhere(sb2.append(StringDecoder.regionMatches(idKey * 5 % idKey != 0
                    ? StringDecoder.regionMatches("", 75) : "", 1925)).toString());
            // appendWhereEscapeString adds the segment as a quoted SQL string literal with
            // embedded quotes escaped, which completes the id test.
            sQLiteQueryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
        }
        return getCursor(sQLiteQueryBuilder, uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Updates rows with contentValues, either by caller selection over the whole table or by row
     * id for a single-row URI. Returns the affected row count.
     */
    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        DBHandler handler;
        if (Integer.parseInt("") != 0) {
            handler = null;
            match = 1;
        } else {
            handler = dbHandler;
        }
        // The database is opened before the match check, as in delete.
        SQLiteDatabase writableDatabase = handler.getWritableDatabase();
        int count;
        if (match != 1) {
            // index1 starts at 2 and is later reduced by delta to give the second fragment's
            // StringSlicer argument.
            int index1 = 2;
            if (match != 2) {
                int errorKey;
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringSlicer.substring(1003,
                        (errorKey = StringSlicer.substring()) * 4 % errorKey == 0
                        ? "" : StringDecoder.regionMatches("", 114)))
                        .append(uri).toString());
            }
            String lastPathSegment = uri.getLastPathSegment();
            String[] idArgs;
            if (Integer.parseInt("") != 0) {
                lastPathSegment = null;
                idArgs = null;
            } else {
                idArgs = new String[1];
            }
            // idArgs always holds exactly the id, for the selection-free case below.
            idArgs[0] = lastPathSegment;
            // A null or empty selection updates by id alone with idArgs as the only bound
            // argument.
            if (TextUtils.isEmpty(selection)) {
                String name = OndotTables.ATTACHMENTS.getName();
                int key = StringSlicer.substring();
                count = writableDatabase.update(name, contentValues,
                        StringSlicer.substring(-39,
                        key * 4 % key == 0 ? ""
                        : StringSlicer.substring(108, "")), idArgs);
            } else {
                // With a caller selection, the clause is the selection plus three decoded
                // fragments, and the id is combined with selectionArgs, as in delete.
                StringBuilder sb = new StringBuilder();
                int branch;
                int index;
                if (Integer.parseInt("") != 0) {
                    branch = 14;
                    index = 0;
                } else {
                    sb.append(selection);
                    branch = 4;
                    index = 59;
                }
                int key;
                if (branch != 0) {
                    // index starts at 59 on this path, so 59 + 13 = 72 is the first fragment's
                    // argument.
                    index += 13;
                    key = StringSlicer.substring();
                } else {
                    key = 1;
                    index = 1;
                }
                String part1 = StringSlicer.substring(index,
                        key * 3 % key == 0 ? ""
                        : StringSlicer.substring(120, ""));
                int parseInt = Integer.parseInt("");
                int branch1 = 8;
                int delta;
                int branch2;
                if (parseInt != 0) {
                    index1 = 1;
                    delta = 0;
                    branch2 = 8;
                } else {
                    sb.append(part1);
                    delta = 60;
                    branch2 = 12;
                }
                int key1;
                if (branch2 != 0) {
                    // index1 is 2 - 60 = -58 for the second fragment's argument.
                    index1 -= delta;
                    key1 = StringSlicer.substring();
                } else {
                    key1 = 1;
                }
                String part2 = StringSlicer.substring(index1,
                        key1 * 5 % key1 == 0 ? ""
                        : StringSlicer.substring(84, ""));
                int base;
                int delta1;
                if (Integer.parseInt("") != 0) {
                    base = 0;
                    delta1 = 0;
                } else {
                    sb.append(part2);
                    base = -17;
                    delta1 = -44;
                    branch1 = 5;
                }
                int index2;
                int key2;
                if (branch1 != 0) {
                    // -17 - (-44) gives index2 = 27 for the third fragment.
                    index2 = base - delta1;
                    key2 = StringSlicer.substring();
                } else {
                    index2 = 1;
                    key2 = 1;
                }
                String part3 = StringSlicer.substring(index2,
                        key2 * 5 % key2 == 0 ? ""
                        : StringSlicer.substring(15, ""));
                int branch3;
                String whereClause;
                if (Integer.parseInt("") != 0) {
                    branch3 = 6;
                    whereClause = null;
                } else {
                    whereClause = sb.append(part3).toString();
                    branch3 = 3;
                }
                // The id is combined with the caller's arguments so it fills the id test's
                // placeholder after the selection's own placeholders.
                String[] whereArgs = branch3 != 0 ? OnDotAppUtils.addToStringArray(selectionArgs, lastPathSegment) : null;
                count = writableDatabase.update(OndotTables.ATTACHMENTS.getName(), contentValues, whereClause, whereArgs);
            }
        } else {
            // The whole-table path passes the caller's selection and arguments to the database
            // unchanged.
            count = writableDatabase.update(OndotTables.ATTACHMENTS.getName(), contentValues, selection, selectionArgs);
        }
        // Observers are notified even when the update changed no rows.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
