/*
 * Serves the card-attribute table of a SQLCipher database as an Android content provider. Each
 * request first goes through a static UriMatcher built once from AUTHORITY and BASE_PATH. One
 * match code stands for the whole table and another for a single row named by the last path
 * segment; any other URI raises IllegalArgumentException. delete and update pass the caller's
 * selection straight through for the table URI, and for one row they bind the row id into the
 * selection; both then notify observers. insert accepts only the table URI, while query checks the
 * projection, limits rows to the current subscriber and delegates to getCursor.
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

public class CardAttributeProvider extends DBProvider
{
    public static final String ATTRIBUTE_VALUE         = "";
    public static final String CATEGORY_CODE           = "";
    public static final String DYNAMIC_ATTRIBUTE_ID    = "";
    public static final String GROUP_ID                = "";
    public static final String SUBSCRIBER_REFERENCE_ID = "";

    /**
     * Resolved once, when the class loads, by asking ContentProviderUtility for the authority
     * registered for this class. If that lookup throws ArrayOutOfBoundsException the value is
     * null, and that null then goes into CONTENT_URI and both matcher patterns.
     */
    protected static final String AUTHORITY = resolveAuthority();

    /**
     * The table name doubles as the URI path segment, so the paths the matcher knows follow the
     * table name in OndotTables.
     */
    protected static final String BASE_PATH = OndotTables.CARD_ATTRIBUTE.getName();

    /**
     * Final but assigned in the static block, because it is composed at run time from the resolved
     * authority and the path.
     */
    public static final Uri CONTENT_URI;

    /**
     * The match code for the whole-table URI; insert accepts only this code.
     */
    private static final int PATH_ALL = 1;

    /**
     * The match code for the one-row URI, whose last path segment is read as the row id.
     */
    private static final int PATH_SINGLE = 2;

    /**
     * Shared by all four operations, so a URI these patterns do not recognise fails identically in
     * delete, insert, query and update.
     */
    private static final UriMatcher uriMatcher;

    /**
     * Static initialisers run in textual order, so this block relies on AUTHORITY and BASE_PATH
     * being declared above it; moved below, both would still be null here.
     */
    static
    {
        StringBuilder uriBuilder = new StringBuilder();
        int uriSeed = StringDecoder.seed();
        // The URI is a decoded prefix, then the authority, a literal and the table path, joined in
        // that order and parsed once.
        CONTENT_URI = Uri.parse(uriBuilder.append(StringDecoder.decode(uriSeed * 4 % uriSeed == 0 ? "" : StringSlicer.decode(116, ""), 3))
                .append(AUTHORITY).append("").append(BASE_PATH).toString());
        // -1 is UriMatcher.NO_MATCH, so an unknown URI yields -1 and falls through to the
        // IllegalArgumentException branches.
        uriMatcher = new UriMatcher(-1);
        // The bare table path maps to PATH_ALL.
        uriMatcher.addURI(AUTHORITY, BASE_PATH, PATH_ALL);
        StringBuilder singlePath = new StringBuilder().append(BASE_PATH);
        int singleSeed = StringDecoder.seed();
        // The one-row pattern is the table path extended with a decoded suffix; handlers rely only
        // on the last path segment of a URI matched here.
        uriMatcher.addURI(AUTHORITY, singlePath.append(StringDecoder.decode(singleSeed * 2 % singleSeed == 0 ? "" : StringDecoder.decode("", 23), -5)).toString(), PATH_SINGLE);
    }

    /**
     * Catches only ArrayOutOfBoundsException; any other exception from the lookup escapes and
     * fails class initialisation.
     */
    private static String resolveAuthority()
    {
        try
        {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), CardAttributeProvider.class);
        }
        catch (ArrayOutOfBoundsException e)
        {
            return null;
        }
    }

    /**
     * Returns the number of rows removed. For PATH_ALL the caller's constraint and values reach
     * the database unchanged; for PATH_SINGLE the row id from the URI is bound as an argument.
     */
    @Override
    public int delete(Uri uri, String constraint, String[] constraintValue)
    {
        int thirdGate = 12;
        int argsGate  = 13;
        int handlerGate;
        int match;
        if (Integer.parseInt("") != 0)
        {
            handlerGate = 12;
            match = 1;
        }
        else
        {
            // The match code chooses the branch below; an unmatched URI gives -1 and ends in the
            // exception.
            match = uriMatcher.match(uri);
            handlerGate = 13;
        }

        DBHandler handler;
        if (handlerGate != 0)
        {
            handler = dbHandler;
        }
        else
        {
            match = 1;
            handler = null;
        }

        // All deletes in this call share this one writable connection from the inherited handler.
        SQLiteDatabase database = handler.getWritableDatabase();
        int            delCount;

        // Any code other than PATH_ALL is either the one-row pattern or an error.
        if (match != PATH_ALL)
        {
            int secondGate = 2;
            // An unknown URI is rejected before anything is deleted, and the message ends with the
            // URI itself.
            if (match != PATH_SINGLE)
            {
                int errorSeed;
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringSlicer.decode(3, (errorSeed = StringSlicer.seed()) * 4 % errorSeed != 0 ? StringDecoder.decode("", 97) : ""))
                        .append(uri).toString());
            }

            // The last path segment is used as the row id and sent only as a bound argument, never
            // spliced into the SQL text.
            String id = uri.getLastPathSegment();
            int firstGate = 14;

            String[] constraintValues;
            int      fillGate;
            if (Integer.parseInt("") != 0)
            {
                id = null;
                constraintValues = null;
                fillGate = 14;
            }
            else
            {
                // A one-element argument array for the fixed selection used when the caller gives
                // no constraint.
                constraintValues = new String[1];
                fillGate = 2;
            }

            if (fillGate != 0)
            {
                constraintValues[0] = id;
            }

            // TextUtils.isEmpty treats null and the empty string alike, so either one selects the
            // fixed one-row selection.
            if (TextUtils.isEmpty(constraint))
            {
                String name = OndotTables.CARD_ATTRIBUTE.getName();
                int    seed = StringSlicer.seed();
                // The fixed selection comes from StringSlicer.decode and is bound to the single id
                // argument, so its placeholder count has to match that one-element array.
                delCount = database.delete(name, StringSlicer.decode(1581, seed * 2 % seed != 0 ? StringDecoder.decode("", 22) : ""), constraintValues);
            }
            else
            {
                // The caller's constraint goes first and three decoded fragments follow in order;
                // placeholders bind left to right, so the combined argument array must keep the
                // same order.
                StringBuilder where    = new StringBuilder();
                int           dividend = 256;
                int           firstDividend;
                if (Integer.parseInt("") != 0)
                {
                    firstGate = 7;
                    firstDividend = 256;
                }
                else
                {
                    where.append(constraint);
                    firstDividend = 1209;
                }

                int firstKey;
                int seed;
                if (firstGate != 0)
                {
                    firstKey = firstDividend / 206;
                    seed = StringSlicer.seed();
                }
                else
                {
                    firstKey = 1;
                    seed = 1;
                }

                // The first fragment is decoded with a key computed just above; it joins the
                // caller's text to the next fragment.
                String firstPart = StringSlicer.decode(firstKey, seed * 4 % seed == 0 ? "" : StringSlicer.decode(116, ""));

                int thirdKey = 4;
                int divisor;
                if (Integer.parseInt("") != 0)
                {
                    secondGate = 4;
                    divisor = 0;
                }
                else
                {
                    where.append(firstPart);
                    dividend = 725;
                    divisor = 120;
                }

                int secondSeed;
                int secondModulus;
                int secondKey;
                if (secondGate != 0)
                {
                    secondKey = dividend / divisor;
                    secondSeed = StringSlicer.seed();
                    secondModulus = secondSeed;
                }
                else
                {
                    secondSeed = 1;
                    secondModulus = 1;
                    secondKey = 1;
                }

                // The second fragment's key is the integer quotient of the two values set just
                // above.
                String secondPart = StringSlicer.decode(secondKey, secondSeed * 5 % secondModulus != 0 ? StringDecoder.decode("", 69) : "");

                int offset;
                if (Integer.parseInt("") != 0)
                {
                    thirdGate = 8;
                    thirdKey = 1;
                    offset = 0;
                }
                else
                {
                    where.append(secondPart);
                    offset = -2;
                }

                int thirdSeed;
                if (thirdGate != 0)
                {
                    thirdKey -= offset;
                    thirdSeed = StringSlicer.seed();
                }
                else
                {
                    thirdSeed = 1;
                }

                // The third fragment closes the combined selection; its key is thirdKey reduced by
                // the offset.
                String thirdPart = StringSlicer.decode(thirdKey, thirdSeed * 3 % thirdSeed == 0 ? "" : StringSlicer.decode(73, ""));

                String selection;
                if (Integer.parseInt("") != 0)
                {
                    selection = null;
                }
                else
                {
                    selection = where.append(thirdPart).toString();
                    argsGate = 10;
                }

                // The caller's values and the id are merged by OnDotAppUtils.addToStringArray into
                // one array that must match the placeholders of the combined selection.
                String[] selectionArgs = argsGate != 0 ? OnDotAppUtils.addToStringArray(constraintValue, id) : null;
                // The same table name as every other branch, so a one-row delete with a constraint
                // removes at most the rows that match both the id and the caller's selection.
                delCount = database.delete(OndotTables.CARD_ATTRIBUTE.getName(), selection, selectionArgs);
            }
        }
        else
        {
            // Table URI: the caller's selection is used as is, and with a null constraint SQLite
            // deletes every row and reports how many.
            delCount = database.delete(OndotTables.CARD_ATTRIBUTE.getName(), constraint, constraintValue);
        }

        // Observers of the URI are notified after every delete that got this far, even when no row
        // was removed.
        getContext().getContentResolver().notifyChange(uri, null);

        // The count returned by SQLiteDatabase.delete, which may be zero.
        return delCount;
    }

    /**
     * Only the table URI is accepted. The row is inserted as given by values, and the returned URI
     * is the table path and the new row id joined by a separator.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        // The match is taken first, but the writable database is opened before it is checked, so a
        // rejected URI still opens the connection.
        int    match      = uriMatcher.match(uri);
        String pathFlag   = "";
        int    notifyGate = 4;
        String separator  = null;
        int    handlerGate;
        DBHandler handler;
        if (Integer.parseInt("") != 0)
        {
            match = 1;
            handlerGate = 4;
            handler = null;
        }
        else
        {
            handler = dbHandler;
            handlerGate = 10;
        }

        SQLiteDatabase database = handlerGate != 0 ? handler.getWritableDatabase() : null;
        // A one-row URI is rejected too, because inserting into a row that is already named makes
        // no sense here.
        if (match != PATH_ALL)
        {
            int errorSeed;
            throw new IllegalArgumentException(new StringBuilder()
                    .append(StringDecoder.decode((errorSeed = StringDecoder.seed()) * 4 % errorSeed == 0 ? "" : StringDecoder.decode("", 27), 69))
                    .append(uri).toString());
        }

        // A null column hack is passed, so empty values cannot insert an all-null row; on failure
        // SQLiteDatabase.insert returns -1 and no exception is raised.
        long    id      = database.insert(OndotTables.CARD_ATTRIBUTE.getName(), null, values);
        Context context = getContext();
        String  notifyFlag;
        if (Integer.parseInt("") != 0)
        {
            notifyFlag = "";
        }
        else
        {
            // Observers are notified right after the insert call, whatever id it returned,
            // including -1.
            context.getContentResolver().notifyChange(uri, null);
            notifyGate = 7;
            notifyFlag = "";
        }

        StringBuilder where;
        int           pathGate;
        if (notifyGate != 0)
        {
            where = new StringBuilder();
            pathGate = 0;
        }
        else
        {
            pathGate = notifyGate + 11;
            pathFlag = notifyFlag;
            where = null;
        }

        if (Integer.parseInt(pathFlag) != 0)
        {
            pathGate += 15;
        }
        else
        {
            where.append(BASE_PATH);
            pathGate += 10;
            separator = "";
        }

        if (pathGate != 0)
        {
            where.append(separator);
        }
        else
        {
            id = 0L;
        }

        // For example a new row id of 42 yields the table path, the separator and then "42"; a
        // failed insert leaves -1 in that last position.
        return Uri.parse(where.append(id).toString());
    }

    /**
     * Validates the projection, limits the builder to the current subscriber's rows, narrows to
     * one row for PATH_SINGLE and leaves the caller's selection, arguments and sort order to
     * getCursor.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        String             whereFlag    = "";
        int                skip         = Integer.parseInt("");
        StringBuilder      sql          = null;
        String             pendingFlag  = "";
        int                tableGate;
        String             tableFlag;
        if (skip != 0)
        {
            tableGate = 13;
            tableFlag = "";
            queryBuilder = null;
        }
        else
        {
            // The projection is checked before any table is set or the database is touched, so a
            // bad column list fails at once.
            checkProjection(projection);
            tableFlag = "";
            tableGate = 2;
        }

        int seedGate;
        if (tableGate != 0)
        {
            // The builder reads from the same table the other operations write to.
            queryBuilder.setTables(OndotTables.CARD_ATTRIBUTE.getName());
            seedGate = 0;
            tableFlag = "";
        }
        else
        {
            seedGate = tableGate + 4;
        }

        if (Integer.parseInt(tableFlag) == 0)
        {
            // Collects the subscriber restriction, which is appended as one piece once complete.
            sql = new StringBuilder();
        }

        seedGate += 8;
        int seed;
        int modulus;
        int factor;
        if (seedGate != 0)
        {
            seed = StringDecoder.seed();
            modulus = seed;
            factor = 2;
        }
        else
        {
            seed = 1;
            modulus = 1;
            factor = 1;
        }

        String prefix;
        if (seed * factor % modulus == 0)
        {
            prefix = "";
        }
        else
        {
            prefix = StringSlicer.decode(4, "");
        }

        // The restriction begins with a decoded prefix.
        sql.append(Integer.parseInt("") == 0 ? StringDecoder.decode(prefix, 1551) : prefix);

        Context contextResource = getContext();
        int     suffixGate;
        if (Integer.parseInt("") != 0)
        {
            suffixGate = 9;
            pendingFlag = "";
        }
        else
        {
            // The current subscriber's credentials from MCSUserModel go straight into the
            // restriction text, so every query is limited to that subscriber whatever the caller
            // passes.
            sql.append(MCSUserModel.getSharedInstance(contextResource).getUniqueSubscriberCredentials());
            suffixGate = 2;
        }

        if (suffixGate != 0)
        {
            sql.append("");
        }
        else
        {
            whereFlag = pendingFlag;
        }

        if (Integer.parseInt(whereFlag) == 0)
        {
            // appendWhere adds text to the builder's own WHERE part, which SQLiteQueryBuilder
            // wraps in parentheses and combines with the caller's selection using AND.
            queryBuilder.appendWhere(sql.toString());
        }

        // The URI is matched only after the subscriber restriction is in place, so the one-row
        // case adds to it and does not replace it.
        int match = uriMatcher.match(uri);
        if (match != PATH_ALL)
        {
            if (match != PATH_SINGLE)
            {
                int errorSeed;
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringDecoder.decode((errorSeed = StringDecoder.seed()) * 2 % errorSeed == 0 ? "" : StringDecoder.decode("", 15), -4))
                        .append(uri).toString());
            }

            StringBuilder sb     = new StringBuilder();
            int           idSeed = StringDecoder.seed();
            // appendWhere joins fragments with no separator, so this decoded text has to connect
            // the subscriber clause to the id that follows.
            queryBuilder.appendWhere(sb.append(StringDecoder.decode(idSeed * 3 % idSeed != 0 ? StringDecoder.decode("", 98) : "", 47))
                    .toString());
            // appendWhereEscapeString quotes the last path segment as an SQL string literal, so
            // the id cannot end the clause early.
            queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
        }

        // getCursor, inherited from DBProvider, receives the prepared builder together with the
        // URI and the caller's arguments.
        return getCursor(queryBuilder, uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Returns the number of rows changed, following the same routing as delete: the caller's
     * selection for the table URI, or a selection bound to the row id for a single row.
     */
    @Override
    public int update(Uri uri, ContentValues values, String constraint, String[] constraintValue)
    {
        // An unmatched URI gives -1 here and is rejected below, after the writable database has
        // been opened.
        int       match = uriMatcher.match(uri);
        DBHandler handler;
        if (Integer.parseInt("") != 0)
        {
            handler = null;
            match = 1;
        }
        else
        {
            handler = dbHandler;
        }

        // All updates in this call run on this one writable connection.
        SQLiteDatabase db = handler.getWritableDatabase();
        int            rowCount;

        if (match != PATH_ALL)
        {
            if (match != PATH_SINGLE)
            {
                int errorSeed;
                // An unknown URI is rejected with a message that ends with the URI, before any row
                // changes.
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringSlicer.decode(199, (errorSeed = StringSlicer.seed()) * 4 % errorSeed != 0 ? StringSlicer.decode(25, "") : ""))
                        .append(uri).toString());
            }

            // The last path segment is the row id and travels only as a bound argument.
            String id = uri.getLastPathSegment();

            String[] constraintValues;
            int      fillGate;
            if (Integer.parseInt("") != 0)
            {
                id = null;
                constraintValues = null;
                fillGate = 4;
            }
            else
            {
                // A one-element argument array for the fixed one-row selection.
                constraintValues = new String[1];
                fillGate = 3;
            }

            if (fillGate != 0)
            {
                constraintValues[0] = id;
            }

            // Null and empty constraints both take the fixed-selection path.
            if (TextUtils.isEmpty(constraint))
            {
                String name = OndotTables.CARD_ATTRIBUTE.getName();
                int    seed = StringSlicer.seed();
                // The fixed selection from StringSlicer.decode is bound to the single id, so it
                // must contain exactly one placeholder.
                rowCount = db.update(name, values, StringSlicer.decode(10, seed * 3 % seed != 0 ? StringSlicer.decode(83, "") : ""), constraintValues);
            }
            else
            {
                // The caller's constraint goes first and three decoded fragments follow, the same
                // pattern delete uses.
                StringBuilder sb = new StringBuilder();
                int           firstGate;
                int           firstKey;
                if (Integer.parseInt("") != 0)
                {
                    firstGate = 6;
                    firstKey = 0;
                }
                else
                {
                    sb.append(constraint);
                    firstKey = -29;
                    firstGate = 13;
                }

                int seed;
                if (firstGate != 0)
                {
                    // The first key is the value set above plus 17.
                    firstKey += 17;
                    seed = StringSlicer.seed();
                }
                else
                {
                    seed = 1;
                    firstKey = 1;
                }

                String firstPart = StringSlicer.decode(firstKey, seed * 4 % seed != 0 ? StringDecoder.decode("", 67) : "");

                int subtrahend;
                int minuend;
                int secondGate;
                if (Integer.parseInt("") != 0)
                {
                    subtrahend = 1;
                    minuend = 0;
                    secondGate = 10;
                }
                else
                {
                    sb.append(firstPart);
                    minuend = 26;
                    secondGate = 2;
                    subtrahend = 5;
                }

                int secondKey;
                int secondSeed;
                if (secondGate != 0)
                {
                    // The second key is the difference of the two values set just above.
                    secondKey = minuend - subtrahend;
                    secondSeed = StringSlicer.seed();
                }
                else
                {
                    secondKey = 1;
                    secondSeed = 1;
                }

                String secondPart = StringSlicer.decode(secondKey, secondSeed * 4 % secondSeed == 0 ? "" : StringSlicer.decode(34, ""));

                int multiplicand;
                int multiplier;
                int thirdGate;
                if (Integer.parseInt("") != 0)
                {
                    multiplicand = 0;
                    multiplier = 0;
                    thirdGate = 4;
                }
                else
                {
                    sb.append(secondPart);
                    multiplicand = 7;
                    multiplier = 45;
                    thirdGate = 5;
                }

                int thirdKey;
                int thirdSeed;
                if (thirdGate != 0)
                {
                    // The third key is the product of the two values set just above.
                    thirdKey = multiplicand * multiplier;
                    thirdSeed = StringSlicer.seed();
                }
                else
                {
                    thirdKey = 1;
                    thirdSeed = 1;
                }

                String thirdPart = StringSlicer.decode(thirdKey, thirdSeed * 2 % thirdSeed != 0 ? StringSlicer.decode(99, "") : "");

                String where;
                int    argsGate;
                if (Integer.parseInt("") != 0)
                {
                    where = null;
                    argsGate = 13;
                }
                else
                {
                    where = sb.append(thirdPart).toString();
                    argsGate = 10;
                }

                // The merged arguments from OnDotAppUtils.addToStringArray must keep the order of
                // the placeholders in the combined text.
                String[] whereArgs = argsGate != 0 ? OnDotAppUtils.addToStringArray(constraintValue, id) : null;
                // Only rows that match both the id and the caller's selection receive the new
                // values.
                rowCount = db.update(OndotTables.CARD_ATTRIBUTE.getName(), values, where, whereArgs);
            }
        }
        else
        {
            // Table URI: with a null constraint SQLite updates every row of the table.
            rowCount = db.update(OndotTables.CARD_ATTRIBUTE.getName(), values, constraint, constraintValue);
        }

        // Observers are notified after every update that got this far, even when no row changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowCount;
    }

    // Rejects a projection that asks for columns outside the known column set.
    private void checkProjection(String[] projection)
    {
        // Ten slots for the allowed column names; each decoded name goes in the next index,
        // tracked through slot, laterSlot, eighthSlot and lastSlot.
        String[]        available = new String[10];
        int             skip      = Integer.parseInt("");
        HashSet<String> requested = null;
        int             laterSlot = 0;
        int             lastSeed  = 1;
        String[]        target;
        int             seed;
        int             slot;
        if (skip != 0)
        {
            target = null;
            seed = 1;
            slot = 1;
        }
        else
        {
            seed = StringDecoder.seed();
            target = available;
            slot = 0;
        }

        String column;
        if (seed * 3 % seed == 0)
        {
            column = "";
        }
        else
        {
            column = StringSlicer.decode(13, "");
        }

        int    sixthGate = 11;
        String lastFlag  = "";
        String flag;
        int    step;
        if (Integer.parseInt("") != 0)
        {
            flag = "";
            step = 5;
        }
        else
        {
            column = StringDecoder.decode(column, -70);
            step = 11;
            flag = "";
        }

        if (step != 0)
        {
            // The first decoded name goes at index 0, then the position moves to 1 for the next
            // name.
            target[slot] = column;
            target = available;
            flag = "";
            slot = 1;
        }
        else
        {
            slot = 0;
        }

        int lastFactor = 3;
        int modulus;
        int factor;
        if (Integer.parseInt(flag) != 0)
        {
            slot = 1;
            seed = 1;
            modulus = 1;
            factor = 1;
        }
        else
        {
            seed = StringDecoder.seed();
            modulus = seed;
            factor = 3;
        }

        if (seed * factor % modulus != 0)
        {
            column = StringDecoder.decode("", 30);
        }
        else
        {
            column = "";
        }

        int lastSlot = 9;
        if (Integer.parseInt("") != 0)
        {
            flag = "";
            step = 5;
        }
        else
        {
            column = StringDecoder.decode(column, 6);
            flag = "";
            step = 9;
        }

        int seventhFactor = 2;
        if (step != 0)
        {
            target[slot] = column;
            target = available;
            flag = "";
            slot = 2;
        }

        if (Integer.parseInt(flag) != 0)
        {
            seed = 1;
            modulus = 1;
            factor = 1;
        }
        else
        {
            seed = StringDecoder.seed();
            modulus = seed;
            factor = 3;
        }

        if (seed * factor % modulus == 0)
        {
            column = "";
        }
        else
        {
            column = StringSlicer.decode(55, "");
        }

        int eighthSlot = 8;
        if (Integer.parseInt("") != 0)
        {
            flag = "";
            step = 8;
        }
        else
        {
            column = StringDecoder.decode(column, 1007);
            step = 10;
            flag = "";
        }

        if (step != 0)
        {
            target[slot] = column;
            target = available;
            flag = "";
            slot = 3;
        }

        if (Integer.parseInt(flag) != 0)
        {
            seed = 1;
            modulus = 1;
            factor = 1;
        }
        else
        {
            seed = StringDecoder.seed();
            modulus = seed;
            factor = 4;
        }

        if (seed * factor % modulus != 0)
        {
            column = StringSlicer.decode(37, "");
        }
        else
        {
            column = "";
        }

        if (Integer.parseInt("") != 0)
        {
            flag = "";
            step = 4;
        }
        else
        {
            column = StringDecoder.decode(column, 25);
            flag = "";
            step = 2;
        }

        if (step != 0)
        {
            target[slot] = column;
            target = available;
            flag = "";
            slot = 4;
        }

        if (Integer.parseInt(flag) != 0)
        {
            seed = 1;
            modulus = 1;
            factor = 1;
        }
        else
        {
            seed = StringDecoder.seed();
            modulus = seed;
            factor = 5;
        }

        if (seed * factor % modulus != 0)
        {
            column = StringSlicer.decode(74, "");
        }
        else
        {
            column = "";
        }

        int ninthGate = 15;
        if (Integer.parseInt("") != 0)
        {
            flag = "";
            step = 15;
        }
        else
        {
            column = StringDecoder.decode(column, 2021);
            flag = "";
            step = 6;
        }

        if (step != 0)
        {
            target[slot] = column;
            target = available;
            flag = "";
            slot = 5;
        }

        if (Integer.parseInt(flag) != 0)
        {
            seed = 1;
            modulus = 1;
            factor = 1;
        }
        else
        {
            seed = StringDecoder.seed();
            modulus = seed;
            factor = 2;
        }

        if (seed * factor % modulus == 0)
        {
            column = "";
        }
        else
        {
            column = StringSlicer.decode(126, "");
        }

        if (Integer.parseInt("") != 0)
        {
            flag = "";
            sixthGate = 9;
        }
        else
        {
            column = StringDecoder.decode(column, 3);
            flag = "";
        }

        if (sixthGate != 0)
        {
            target[slot] = column;
            target = available;
            flag = "";
            laterSlot = 6;
        }

        if (Integer.parseInt(flag) != 0)
        {
            seed = 1;
            modulus = 1;
            seventhFactor = 1;
        }
        else
        {
            seed = StringDecoder.seed();
            modulus = seed;
        }

        if (seed * seventhFactor % modulus != 0)
        {
            column = StringDecoder.decode("", 122);
        }
        else
        {
            column = "";
        }

        if (Integer.parseInt("") != 0)
        {
            flag = "";
            step = 6;
        }
        else
        {
            column = StringDecoder.decode(column, 126);
            flag = "";
            step = 9;
        }

        if (step != 0)
        {
            // From here the running position is laterSlot, which starts at 6 and then moves to 7.
            target[laterSlot] = column;
            laterSlot = 7;
            target = available;
            flag = "";
        }

        if (Integer.parseInt(flag) != 0)
        {
            seed = 1;
            modulus = 1;
            factor = 1;
        }
        else
        {
            seed = StringDecoder.seed();
            modulus = seed;
            factor = 3;
        }

        if (seed * factor % modulus == 0)
        {
            column = "";
        }
        else
        {
            column = StringSlicer.decode(98, "");
        }

        if (Integer.parseInt("") != 0)
        {
            flag = "";
            step = 10;
        }
        else
        {
            column = StringDecoder.decode(column, 6);
            step = 5;
            flag = "";
        }

        if (step != 0)
        {
            target[laterSlot] = column;
            target = available;
            flag = "";
        }
        else
        {
            eighthSlot = laterSlot;
        }

        if (Integer.parseInt(flag) != 0)
        {
            seed = 1;
            modulus = 1;
            factor = 1;
        }
        else
        {
            seed = StringDecoder.seed();
            modulus = seed;
            factor = 3;
        }

        if (seed * factor % modulus == 0)
        {
            column = "";
        }
        else
        {
            column = StringSlicer.decode(75, "");
        }

        if (Integer.parseInt("") != 0)
        {
            lastFlag = "";
        }
        else
        {
            column = StringDecoder.decode(column, 3);
            ninthGate = 9;
        }

        if (ninthGate != 0)
        {
            // The ninth name goes at eighthSlot, index 8 unless the else branch above copied
            // laterSlot into it.
            target[eighthSlot] = column;
            target = available;
            lastFlag = "";
        }
        else
        {
            lastSlot = eighthSlot;
        }

        int lastModulus;
        if (Integer.parseInt(lastFlag) != 0)
        {
            lastModulus = 1;
            lastFactor = 1;
        }
        else
        {
            lastSeed = StringDecoder.seed();
            lastModulus = lastSeed;
        }

        // The last decoded name fills lastSlot, index 9, completing the list of allowed columns.
        target[lastSlot] = StringDecoder.decode(lastSeed * lastFactor % lastModulus == 0 ? "" : StringDecoder.decode("", 26), 2537);

        // A null projection skips the check, because it asks for every column rather than for
        // named ones.
        if (projection != null)
        {
            // Both sides become sets, so duplicate names in the projection count once and order
            // does not matter.
            HashSet<String> container = new HashSet<>(Arrays.asList(projection));
            if (Integer.parseInt("") == 0)
            {
                HashSet<String> availableColumns = new HashSet<>(Arrays.asList(available));
                requested = container;
                container = availableColumns;
            }

            // The check passes when each requested name is in the allowed set; an empty projection
            // array passes, because an empty set is contained in any set.
            if (!container.containsAll(requested))
            {
                int errorSeed;
                // The message ends with the whole projection as given, duplicates included.
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringDecoder.decode((errorSeed = StringDecoder.seed()) * 5 % errorSeed == 0 ? "" : StringSlicer.decode(89, ""), 117))
                        .append(Arrays.toString(projection)).toString());
            }
        }
    }
}
