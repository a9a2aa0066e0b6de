/*
 * Exposes the payment history table through the content provider API. A static initializer builds
 * the authority, base path, content URI and a UriMatcher. Each of query, insert, update and delete
 * then matches the incoming URI, opens a writable database through the inherited dbHandler and
 * runs one SQLCipher call on the PAYMENT_HISTORY table. A URI that matches any code other than 1
 * is rejected with IllegalArgumentException. Query checks the projection against five fixed column
 * names and limits rows to the current user's subscriber credentials. Delete and update call
 * notifyChange on the request URI after writing, and query registers its cursor on that URI.
 */
package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Arrays;
import java.util.HashSet;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

/**
 * Gets dbHandler from DBProvider, and every operation dereferences it to open the database, so it
 * must be in place before the first request arrives.
 */
public class PaymentHistoryProvider extends DBProvider {

    /**
     * The identifier for the card reference ID request or result
     */
    public static final String CARD_REF_ID = "";
    /**
     * The identifier for the create time.
     */
    public static final String CREATE_TIME = "";
    /**
     * The identifier for the group id.
     */
    public static final String GROUP_ID = "";
    /**
     * The identifier for the last update time.
     */
    public static final String LAST_UPDATE_TIME = "";
    /**
     * The identifier for the returned data
     */
    public static final String PAYMENT_HISTORY_DATA = "";
    /**
     * The identifier for the subscriber reference ID request or result
     */
    public static final String SUBSCRIBER_REFERENCE_ID = "";

    // Auth and base table.
    protected static final String AUTHORITY;
    /**
     * Holds the PAYMENT_HISTORY table name, which is used both as the URI path and as the start of
     * the Uri string that insert returns.
     */
    protected static final String BASE_PATH;
    /**
     * The content {@link Uri} of this provider
     */
    public static final Uri CONTENT_URI;
    /**
     * Maps the bare base path to code 1 and the base path plus a suffix to code 2; none of the
     * methods here serves code 2.
     */
    private static final UriMatcher uriMatcher;

    static {
        // Held in locals so each static final field is assigned exactly once after the try, even
        // when a ParseException cuts the block short and leaves later values null.
        String authority = null;
        String basePath = null;
        Uri contentUri = null;
        UriMatcher matcher = null;
        try {
            // Comes from ContentProviderUtility for this class, or null when that lookup throws,
            // in which case the Uri and matcher are still built around a null authority.
            authority = resolveAuthority();
            basePath = OndotTables.PAYMENT_HISTORY.getName();

            // Content uri.
            StringBuilder uriBuilder = new StringBuilder();
            // The key's arithmetic test only chooses which string the slicer receives; the result
            // is then followed by the authority, a separator piece and the base path.
            int schemeKey = StringSlicer.substring();
            contentUri = Uri.parse(uriBuilder.append(StringSlicer.substring(3,
                    schemeKey * 2 % schemeKey != 0 ? StringDecoder.regionMatches("", 113)
                    : "")).append(authority).append("")
                    .append(basePath).toString());

            // Create URI matcher.
            matcher = new UriMatcher(-1);

            // Code 1 is the table path itself and is the only code the CRUD methods accept.
            matcher.addURI(authority, basePath, 1);

            int itemKey = StringSlicer.substring();
            // Code 2 appends a sliced suffix to the base path; URIs matching it reach each
            // method's error branch.
            matcher.addURI(authority, basePath + StringSlicer.substring(1357,
                    itemKey * 2 % itemKey == 0 ? "" : StringSlicer.substring(26, "")), 2);
        } catch (PaymentHistoryProvider$ParseException unused) {
        }
        // Runs whether or not the try finished, so each field receives whatever its local held
        // when the block ended.
        AUTHORITY = authority;
        BASE_PATH = basePath;
        CONTENT_URI = contentUri;
        uriMatcher = matcher;
    }

    /**
     * Resolves the authority for the provider.
     * @return The resolved authority, or null if it can't be resolved.
     */
    private static String resolveAuthority() {
        try {
            // Looks up the authority registered for this provider class, using the application
            // instance as the context.
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), PaymentHistoryProvider.class);
        } catch (PaymentHistoryProvider$ParseException unused) {
            // Swallowing the exception lets class initialization continue rather than fail.
            return null;
        }
    }

    /**
     * Checks that the requested projection contains only known columns.
     * @param projection the requested columns
     */
    private void checkProjection(String[] projection) {
        // Fills allTableColumnsNames with the five permitted column names, one slot at a time.
        // When a projection is given, it then requires every requested name to be among them.
        int lastFactor = 5;
        // Slots 0 to 4 are written in order below: the first three through target at a moving
        // index, then slot 3 again through index, then slot 4 directly.
        String[] allTableColumnsNames = new String[5];
        int flag = Integer.parseInt("");
        HashSet<String> requestedColumns = null;
        int index = 0;
        int lastKey = 1;
        String[] target;
        int firstKey;
        int firstIndex;
        if (flag != 0) {
            target = null;
            firstKey = 1;
            firstIndex = 1;
        } else {
            firstKey = StringDecoder.regionMatches();
            target = allTableColumnsNames;
            firstIndex = 0;
        }
        String firstColumn;
        // Each column follows the same pattern: a key from StringDecoder, a key times factor
        // modulo divisor test that chooses the argument string, and a second decode with a fixed
        // number.
        if (firstKey * 2 % firstKey != 0) {
            firstColumn = StringSlicer.substring(44, "");
        } else {
            firstColumn = "";
        }
        int secondFlag = Integer.parseInt("");
        String fourthText = "";
        int firstStep;
        String firstText;
        if (secondFlag != 0) {
            firstStep = 14;
            firstText = "";
        } else {
            firstColumn = StringDecoder.regionMatches(firstColumn, 180);
            firstStep = 13;
            firstText = "";
        }
        if (firstStep != 0) {
            // Stores the first decoded name and advances index to 1 for the next column.
            target[firstIndex] = firstColumn;
            target = allTableColumnsNames;
            firstText = "";
            index = 1;
        }
        int secondKey;
        int secondDivisor;
        int secondFactor;
        if (Integer.parseInt(firstText) != 0) {
            secondKey = 1;
            secondDivisor = 1;
            index = 1;
            secondFactor = 1;
        } else {
            secondKey = StringDecoder.regionMatches();
            secondFactor = 5;
            secondDivisor = secondKey;
        }
        String secondColumn;
        if (secondKey * secondFactor % secondDivisor != 0) {
            secondColumn = StringSlicer.substring(49, "");
        } else {
            secondColumn = "";
        }
        int secondStep;
        String secondText;
        if (Integer.parseInt("") != 0) {
            secondStep = 10;
            secondText = "";
        } else {
            secondColumn = StringDecoder.regionMatches(secondColumn, 5);
            secondStep = 6;
            secondText = "";
        }
        int fourthFactor = 2;
        if (secondStep != 0) {
            // Stores the second name at index 1 and advances index to 2.
            target[index] = secondColumn;
            target = allTableColumnsNames;
            secondText = "";
            index = 2;
        }
        int thirdKey;
        int thirdDivisor;
        int thirdFactor;
        if (Integer.parseInt(secondText) != 0) {
            thirdKey = 1;
            thirdDivisor = 1;
            thirdFactor = 1;
        } else {
            thirdKey = StringDecoder.regionMatches();
            thirdDivisor = thirdKey;
            thirdFactor = 3;
        }
        String thirdColumn;
        if (thirdKey * thirdFactor % thirdDivisor == 0) {
            thirdColumn = "";
        } else {
            thirdColumn = StringDecoder.regionMatches("", 111);
        }
        int thirdStep;
        if (Integer.parseInt("") != 0) {
            thirdStep = 11;
            fourthText = "";
        } else {
            thirdColumn = StringDecoder.regionMatches(thirdColumn, 6);
            thirdStep = 5;
        }
        if (thirdStep != 0) {
            // Stores the third name at index 2 and moves index to 3, which the fourth column
            // reuses.
            target[index] = thirdColumn;
            target = allTableColumnsNames;
            fourthText = "";
            index = 3;
        }
        int fourthKey;
        int fourthDivisor;
        if (Integer.parseInt(fourthText) != 0) {
            fourthKey = 1;
            fourthDivisor = 1;
            fourthFactor = 1;
        } else {
            fourthKey = StringDecoder.regionMatches();
            fourthDivisor = fourthKey;
        }
        String fourthColumn;
        if (fourthKey * fourthFactor % fourthDivisor != 0) {
            fourthColumn = StringDecoder.regionMatches("", 98);
        } else {
            fourthColumn = "";
        }
        // Writes the fourth name into target at the current index, using decode offset -56.
        target[index] = Integer.parseInt("") == 0 ? StringDecoder.regionMatches(fourthColumn, -56) : fourthColumn;
        int lastDivisor;
        if (Integer.parseInt("") != 0) {
            lastFactor = 1;
            lastDivisor = 1;
        } else {
            lastKey = StringDecoder.regionMatches();
            lastDivisor = lastKey;
        }
        // The fifth name goes straight into slot 4 without using target or index.
        allTableColumnsNames[4] = StringDecoder.regionMatches(lastKey * lastFactor % lastDivisor != 0
                ? StringSlicer.substring(3, "") : "", 3);
        // A null projection means all columns, so only an explicit list is checked.
        if (projection != null) {
            HashSet<String> allColumns = new HashSet<String>(Arrays.asList(projection));
            if (Integer.parseInt("") == 0) {
                // After this swap, requestedColumns holds the caller's names and allColumns holds
                // the table's five; duplicate names in projection collapse inside the set.
                HashSet<String> tableColumns = new HashSet<String>(Arrays.asList(allTableColumnsNames));
                requestedColumns = allColumns;
                allColumns = tableColumns;
            }
            // Check if all columns which are requested are available
            if (!allColumns.containsAll(requestedColumns)) {
                int errorKey = StringDecoder.regionMatches();
                throw new IllegalArgumentException(StringDecoder.regionMatches(errorKey * 3 % errorKey == 0 ? ""
                        : StringSlicer.substring(58, ""), 164) + Arrays.toString(projection));
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see android.content.ContentProvider#delete(android.net.Uri,
     * java.lang.String, java.lang.String[])
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        int step;
        int uriType;
        if (Integer.parseInt("") != 0) {
            step = 10;
            uriType = 1;
        } else {
            // Only code 1 leads to a delete; any other result, including -1 for no match, leads to
            // the exception below.
            uriType = uriMatcher.match(uri);
            step = 15;
        }

        DBHandler handler;
        if (step != 0) {
            handler = dbHandler;
        } else {
            uriType = 1;
            handler = null;
        }
        // Deletes go through the writable SQLCipher database held by the shared handler.
        SQLiteDatabase sqlDB = handler.getWritableDatabase();

        int rowsDeleted = 0;
        if (uriType == 1) {
            // The selection and its arguments are passed through unchanged, so a null selection
            // removes every row of the table; the return value is the number of rows removed.
            rowsDeleted = sqlDB.delete(OndotTables.PAYMENT_HISTORY.getName(), selection, selectionArgs);
        } else {
            int errorKey = StringDecoder.regionMatches();
            throw new IllegalArgumentException(StringDecoder.regionMatches(errorKey * 2 % errorKey == 0 ? ""
                    : StringSlicer.substring(95, ""), 6) + uri);
        } getContext().getContentResolver().notifyChange(uri, null);
        // Returned only after observers of the URI have been notified, even when zero rows were
        // removed.
        return rowsDeleted;
    }

    /*
     * (non-Javadoc)
     * @see android.content.ContentProvider#insert(android.net.Uri,
     * android.content.ContentValues)
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // The URI is matched before the database is opened, but it is only checked after the
        // database has been obtained.
        int uriType = uriMatcher.match(uri);
        int flag = Integer.parseInt("");
        String separator = null;
        int step;
        DBHandler handler;
        if (flag != 0) {
            step = 9;
            uriType = 1;
            handler = null;
        } else {
            handler = dbHandler;
            step = 10;
        }

        // Opens the writable database only when step is nonzero; otherwise sqlDB stays null.
        SQLiteDatabase sqlDB = step != 0 ? handler.getWritableDatabase() : null;

        if (uriType != 1) {
            int errorKey = StringSlicer.substring();
            throw new IllegalArgumentException(StringSlicer.substring(3213,
                    errorKey * 2 % errorKey != 0 ? StringDecoder.regionMatches("", 113) : "") + uri);
        }
        // replace inserts the row, or, when a unique constraint clashes, deletes the clashing row
        // and inserts the new one; it returns the new row id, or -1 on failure.
        long id = sqlDB.replace(OndotTables.PAYMENT_HISTORY.getName(), null, values);
        Context context = getContext();
        if (Integer.parseInt("") == 0) {
            // Notifies observers of the request URI so cursors registered by query can reload.
            context.getContentResolver().notifyChange(uri, null);
        }
        StringBuilder builder = new StringBuilder();
        int pathStep;
        if (Integer.parseInt("") != 0) {
            pathStep = 6;
        } else {
            builder.append(BASE_PATH);
            separator = "";
            pathStep = 14;
        }
        if (pathStep != 0) {
            builder.append(separator);
        } else {
            id = 0L;
        }
        // Builds the result from BASE_PATH, the separator and the row id rather than from
        // CONTENT_URI. For example, row id 7 yields the base path, the separator, then 7, and a
        // failed replace puts -1 there.
        return Uri.parse(builder.append(id).toString());
    }

    /*
     * (non-Javadoc)
     * @see android.content.ContentProvider#query(android.net.Uri,
     * java.lang.String[], java.lang.String, java.lang.String[],
     * java.lang.String)
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {

        String matchText = "";
        int flag = Integer.parseInt("");
        int whereStep = 13;
        String whereText = "";
        DBHandler handler = null;
        String stepText;
        int builderStep;
        SQLiteQueryBuilder queryBuilder;
        if (flag != 0) {
            stepText = "";
            builderStep = 7;
            queryBuilder = null;
        } else {
            // The builder collects the table and the subscriber where clause before the URI is
            // checked.
            queryBuilder = new SQLiteQueryBuilder();
            builderStep = 13;
            stepText = "";
        }
        int matchStep = 0;
        int projectionStep;
        if (builderStep != 0) {
            // Unknown columns throw IllegalArgumentException here, before any database work.
            checkProjection(projection);
            stepText = "";
            projectionStep = 0;
        } else {
            projectionStep = builderStep + 7;
            queryBuilder = null;
        }
        int tableStep;
        if (Integer.parseInt(stepText) != 0) {
            tableStep = projectionStep + 13;
        } else {
            // Every query reads only the PAYMENT_HISTORY table, whatever path the URI carries.
            queryBuilder.setTables(OndotTables.PAYMENT_HISTORY.getName());
            tableStep = projectionStep + 14;
            stepText = "";
        }
        StringBuilder sb;
        if (tableStep != 0) {
            sb = new StringBuilder();
            stepText = "";
            tableStep = 0;
        } else {
            tableStep += 6;
            sb = null;
        }
        int prefixOffset;
        if (Integer.parseInt(stepText) != 0) {
            tableStep += 6;
            prefixOffset = 1;
        } else {
            tableStep += 5;
            prefixOffset = 3;
        }
        int prefixKey;
        int prefixFactor;
        int prefixDivisor;
        if (tableStep != 0) {
            prefixKey = StringSlicer.substring();
            prefixFactor = 3;
            prefixDivisor = prefixKey;
        } else {
            prefixKey = 1;
            prefixDivisor = 1;
            prefixFactor = 1;
        }
        // The prefix that opens the where clause, sliced at prefixOffset; the modulo test only
        // picks the slicer's second argument.
        String prefix = StringSlicer.substring(prefixOffset,
                prefixKey * prefixFactor % prefixDivisor == 0 ? ""
                : StringSlicer.substring(54, ""));
        String credentialsText;
        Context context;
        if (Integer.parseInt("") != 0) {
            credentialsText = "";
            context = null;
            whereStep = 14;
        } else {
            sb.append(prefix);
            // Context is captured here because MCSUserModel needs it to find the shared user
            // model.
            context = getContext();
            credentialsText = "";
        }
        if (whereStep != 0) {
            // Adds the current user's unique subscriber credentials, so rows are limited to that
            // subscriber.
            sb.append(MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
            credentialsText = "";
            whereStep = 0;
        } else {
            whereStep += 6;
        }
        if (Integer.parseInt(credentialsText) != 0) {
            whereStep += 12;
            whereText = credentialsText;
        } else {
            // Closes the clause after the credentials with a trailing piece.
            sb.append("");
            whereStep += 11;
        }
        if (whereStep != 0) {
            // SQLiteQueryBuilder ANDs this clause with the caller's selection, so callers cannot
            // widen the query past the subscriber filter.
            queryBuilder.appendWhere(sb.toString());
        } else {
            matchStep = whereStep + 7;
            matchText = whereText;
        }
        int uriType;
        if (Integer.parseInt(matchText) != 0) {
            matchStep += 11;
            uriType = 1;
        } else {
            // Matching happens only after the where clause has been built; a mismatch below throws
            // before the database is queried.
            uriType = uriMatcher.match(uri);
            matchStep += 9;
        }
        if (matchStep != 0) {
            handler = dbHandler;
        } else {
            uriType = 1;
        }

        // Reads also use the writable database, the same handle the other operations open.
        SQLiteDatabase db = handler.getWritableDatabase();

        if (uriType != 1) {
            int errorKey = StringSlicer.substring();
            throw new IllegalArgumentException(StringSlicer.substring(4,
                    errorKey * 2 % errorKey == 0 ? ""
                    : StringSlicer.substring(54, "")) + uri);
        }

        // Runs with no grouping or having, and passes projection, selection, arguments and sort
        // order straight through.
        Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Make sure that potential listeners are getting notified
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        // The caller owns the returned cursor and must close it.
        return cursor;

    }

    /*
     * (non-Javadoc)
     * @see android.content.ContentProvider#update(android.net.Uri,
     * android.content.ContentValues, java.lang.String, java.lang.String[])
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {

        // As in delete, only code 1 is served; an unmatched URI yields -1 and is rejected below.
        int uriType = uriMatcher.match(uri);

        DBHandler handler;
        if (Integer.parseInt("") != 0) {
            uriType = 1;
            handler = null;
        } else {
            handler = dbHandler;
        }

        // Opens the writable database before the code is checked, so a rejected URI still obtains
        // a database handle.
        SQLiteDatabase sqlDB = handler.getWritableDatabase();
        int rowsUpdated = 0;
        if (uriType == 1) {
            // Updates every row that matches the selection, with no subscriber filter; a null
            // selection updates the whole table.
            rowsUpdated = sqlDB.update(OndotTables.PAYMENT_HISTORY.getName(),
                    values,
                    selection,
                    selectionArgs);
        } else {
            int errorKey = StringDecoder.regionMatches();
            throw new IllegalArgumentException(StringDecoder.regionMatches(errorKey * 2 % errorKey == 0 ? ""
                    : StringSlicer.substring(108, ""), 3) + uri);
        } getContext().getContentResolver().notifyChange(uri, null);
        // Returns the number of changed rows after observers have been told, even when that number
        // is zero.
        return rowsUpdated;
    }

}
