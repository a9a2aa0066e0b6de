/*
 * Exposes one SQLCipher-backed table, the one named by OndotTables.GOOGLE_PAY_PUSH_PROVISIONING,
 * through the ContentProvider interface. The static block resolves the provider authority and the
 * table name once, then builds CONTENT_URI and registers the single URI pattern that the matcher
 * maps to code 1. insert, query and update each match the incoming URI against that pattern, take
 * a database from the inherited dbHandler, and reject any other URI with an
 * IllegalArgumentException. query first checks the requested columns against a fixed set of four
 * names assembled in checkProjection.
 */
package com.beltera.mcs.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Arrays;
import java.util.HashSet;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

public class GooglePayPushProvisioningProvider extends DBProvider {

    private static final String authority;
    private static final String tableName;
    /**
     * Built by concatenating a decoded prefix, the authority and the table name, so it depends on
     * authority and tableName being assigned first in the static block.
     */
    public static final Uri CONTENT_URI;
    /**
     * Maps URIs to integer codes. Its only registered pattern yields 1, and every method's switch
     * treats any other result as an unknown URI.
     */
    private static final UriMatcher uriMatcher;

    public final static String WALLET_ID = "";

    public final static String LAST_UPDATE_TIME = "";

    public final static String TOKEN_ID = "";

    public final static String PAYMENT_KEY = "";

    static {
        // Runs before the URI and matcher are built, because both embed this value.
        authority = authority();
        tableName = OndotTables.GOOGLE_PAY_PUSH_PROVISIONING.getName();
        int regionMatches = StringDecoder.regionMatches();
        CONTENT_URI = Uri.parse(
                StringDecoder.regionMatches(
                        regionMatches * 3 % regionMatches != 0
                                ? StringDecoder.regionMatches("", 75) : "",
                        1845
                ) + authority + "" + tableName
        );
        // Passing -1 makes the root node's code -1, which is UriMatcher.NO_MATCH. An unregistered
        // URI therefore matches -1 and falls to the default branches below.
        uriMatcher = new UriMatcher(-1);
        // Registers exactly authority/tableName with no wildcard segment. A URI that ends in a row
        // id such as /5 does not match and is rejected.
        uriMatcher.addURI(authority, tableName, 1);
    }

    private static String authority() {
        String authority = null;
        try {
            // The authority is looked up from the application instance for this provider class
            // instead of being hard-coded.
            authority = ContentProviderUtility.getAuthority(
                    MCSApplicationInstance.getInstance(),
                    GooglePayPushProvisioningProvider.class
            );
        } catch (GooglePayPushProvisioningProvider$IOException exception) {
            // the authority stays null
        }
        // Returns null when the lookup threw. The static block then uses that null for both
        // CONTENT_URI and the matcher registration.
        return authority;
    }

    /**
     * Ensure that the projection is known
     *
     * @param projection The projection array that is sent in as part of a query
     */
    private void checkProjection(String[] projection) {
        // Columns that a query may request
        String[] available = new String[4];
        HashSet requestedColumns = null;
        // The write position into the four-slot column array. The steps below fill slots 0, 1 and
        // 2 in order, and lastIndex fills slot 3.
        int index = 0;
        int lastSeed = 1;
        String[] columns;
        int firstSeed;
        int firstIndex;
        if (Integer.parseInt("") != 0) {
            columns = null;
            firstSeed = 1;
            firstIndex = 1;
        } else {
            firstSeed = StringDecoder.regionMatches();
            columns = available;
            firstIndex = 0;
        }
        String firstColumn;
        if (firstSeed * 5 % firstSeed == 0) {
            firstColumn = "";
        } else {
            firstColumn = StringDecoder.regionMatches("", 14);
        }
        String lastNumber = "";
        int lastMultiplier = 2;
        int firstState;
        String firstNumber;
        if (Integer.parseInt("") != 0) {
            firstState = 9;
            firstNumber = "";
        } else {
            firstColumn = StringDecoder.regionMatches(firstColumn, 1311);
            firstNumber = "";
            firstState = 2;
        }
        if (firstState != 0) {
            // Stores the first permitted column name in slot 0 (firstIndex) and advances index to
            // 1 for the next name.
            columns[firstIndex] = firstColumn;
            columns = available;
            firstNumber = "";
            index = 1;
        }
        int lastIndex = 3;
        int secondSeed;
        int secondDivisor;
        int secondMultiplier;
        if (Integer.parseInt(firstNumber) != 0) {
            index = 1;
            secondSeed = 1;
            secondDivisor = 1;
            secondMultiplier = 1;
        } else {
            secondSeed = StringDecoder.regionMatches();
            secondDivisor = secondSeed;
            secondMultiplier = 3;
        }
        String secondColumn;
        if (secondSeed * secondMultiplier % secondDivisor == 0) {
            secondColumn = "";
        } else {
            secondColumn = StringSlicer.substring(25, "");
        }
        int thirdMultiplier = 5;
        String secondNumber;
        int secondState;
        if (Integer.parseInt("") != 0) {
            secondNumber = "";
            secondState = 5;
        } else {
            secondColumn = StringDecoder.regionMatches(secondColumn, -21);
            secondState = 15;
            secondNumber = "";
        }
        if (secondState != 0) {
            // Stores the second permitted column in slot 1, then moves index to 2.
            columns[index] = secondColumn;
            columns = available;
            secondNumber = "";
            index = 2;
        }
        int thirdSeed;
        int thirdDivisor;
        if (Integer.parseInt(secondNumber) != 0) {
            thirdSeed = 1;
            thirdDivisor = 1;
            thirdMultiplier = 1;
        } else {
            thirdSeed = StringDecoder.regionMatches();
            thirdDivisor = thirdSeed;
        }
        String thirdColumn;
        if (thirdSeed * thirdMultiplier % thirdDivisor == 0) {
            thirdColumn = "";
        } else {
            thirdColumn = StringSlicer.substring(109, "");
        }
        int thirdState;
        if (Integer.parseInt("") != 0) {
            thirdState = 10;
            lastNumber = "";
        } else {
            thirdColumn = StringDecoder.regionMatches(thirdColumn, 241);
            thirdState = 13;
        }
        if (thirdState != 0) {
            // Stores the third permitted column in slot 2. lastIndex only takes index's value when
            // this step is skipped.
            columns[index] = thirdColumn;
            columns = available;
            lastNumber = "";
        } else {
            lastIndex = index;
        }
        int lastDivisor;
        if (Integer.parseInt(lastNumber) != 0) {
            lastDivisor = 1;
            lastMultiplier = 1;
        } else {
            lastSeed = StringDecoder.regionMatches();
            lastDivisor = lastSeed;
        }
        // Fills the final slot, normally 3. After this, all four entries of available are the
        // names a query may request.
        columns[lastIndex] = StringDecoder.regionMatches(
                lastSeed * lastMultiplier % lastDivisor != 0
                        ? StringDecoder.regionMatches("", 69) : "",
                91
        );

        // A null projection skips the check entirely, so the query returns every column of the
        // table.
        if (projection != null) {
            // Converting to a set drops duplicates. A projection that names one permitted column
            // twice becomes a one-element set and passes.
            HashSet checkedColumns = new HashSet(Arrays.asList(projection));
            if (Integer.parseInt("") == 0) {
                HashSet availableColumns = new HashSet(Arrays.asList(available));
                requestedColumns = checkedColumns;
                checkedColumns = availableColumns;
            }
            // Check if all columns which are requested are available
            if (!checkedColumns.containsAll(requestedColumns)) {
                int key = StringDecoder.regionMatches();
                // The message ends with the full requested projection, so the caller can see which
                // array was refused. Any single name outside the four rejects the whole query.
                throw new IllegalArgumentException(
                        StringDecoder.regionMatches(
                                key * 3 % key == 0
                                        ? "" : StringDecoder.regionMatches("", 90),
                                14
                        ) + Arrays.toString(projection));
            }
        }
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        int count = 0;
        ContentResolver contentResolver;
        if (Integer.parseInt("") != 0) {
            contentResolver = null;
        } else {
            // The resolver is taken from the provider's context at call time, not cached.
            contentResolver = getContext().getContentResolver();
        }
        // Notifies observers registered on this URI, including cursors returned by query. The
        // method returns 0 without issuing any SQL against the table.
        contentResolver.notifyChange(uri, null);
        return count;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int uriType = uriMatcher.match(uri);
        String separator = null;
        DBHandler handler;
        if (Integer.parseInt("") != 0) {
            uriType = 1;
            handler = null;
        } else {
            handler = dbHandler;
        }
        // Opens the writable database before the URI is validated, so an unknown URI still opens
        // it before throwing.
        SQLiteDatabase sqlDB = handler.getWritableDatabase();
        long orgId = 0;

        switch (uriType) {
            case 1:
                // SQLite REPLACE either inserts a new row or deletes and re-inserts a row that
                // conflicts on a unique constraint. It returns the new row id, or -1 on failure.
                orgId = sqlDB.replace(
                        OndotTables.GOOGLE_PAY_PUSH_PROVISIONING.getName(), null, values
                );
                break;
            default:
                // The unknown-URI branch: the message is a decoded prefix followed by the rejected
                // URI.
                int key = StringSlicer.substring();
                throw new IllegalArgumentException(
                        StringSlicer.substring(
                                -75,
                                key * 4 % key == 0
                                        ? ""
                                        : StringSlicer.substring(37, "")
                        ) + uri
                );
        }

        StringBuilder tableNameBuilder = new StringBuilder();
        int state;
        if (Integer.parseInt("") != 0) {
            state = 13;
        } else {
            // The returned URI is the bare table name, a separator and the row id. For example,
            // row id 7 yields tableName followed by the separator and "7".
            tableNameBuilder.append(tableName);
            separator = "";
            state = 15;
        }
        if (state != 0) {
            tableNameBuilder.append(separator);
        } else {
            orgId = 0L;
        }

        return Uri.parse(tableNameBuilder.append(orgId).toString());
    }

    @Override
    public Cursor query(
            Uri uri,
            String[] projection,
            String selection,
            String[] selectionArgs,
            String sortOrder
    ) {
        // Check if the caller has requested column which do not exists
        checkProjection(projection);
        int uriType;
        int parserInt;
        if (Integer.parseInt("") == 0) {
            // The match is done after checkProjection, so a bad column list is rejected even when
            // the URI is also wrong.
            uriType = uriMatcher.match(uri);
            parserInt = 8;
        } else {
            uriType = 1;
            parserInt = 10;
        }
        DBHandler handler;
        if (parserInt != 0) {
            handler = this.dbHandler;
        } else {
            uriType = 1;
            handler = null;
        }
        // Reads use the readable database from the same inherited dbHandler that insert and update
        // write through.
        SQLiteDatabase database = handler.getReadableDatabase();
        SQLiteQueryBuilder queryBuilder = null;

        switch (uriType) {
            case 1:
                queryBuilder = new SQLiteQueryBuilder();
                if (Integer.parseInt("") != 0) {
                    queryBuilder = null;
                } else {
                    // Restricts the builder to the provisioning table, so selection and sortOrder
                    // are applied only to it.
                    queryBuilder.setTables(OndotTables.GOOGLE_PAY_PUSH_PROVISIONING.getName());
                }
                break;
            default:
                int key = StringDecoder.regionMatches();
                throw new IllegalArgumentException(
                        StringDecoder.regionMatches(
                                key * 4 % key != 0
                                        ? StringSlicer.substring(57, "")
                                        : "",
                                1353
                        ) + uri
                );
        }

        // selectionArgs is not forwarded here. The selection string is passed as given, with null
        // grouping, having and limit.
        Cursor cursor = queryBuilder.query(
                database, projection, selection, null, null, null, sortOrder
        );
        if (cursor != null) {
            // Ties the cursor to the request URI so that notifyChange on that URI, as delete
            // issues, tells the cursor its data changed.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Matches before opening the database, but the exception for a bad URI is only thrown
        // after the database is opened.
        int uriType = uriMatcher.match(uri);
        int defaultValue;
        SQLiteDatabase database = null;
        DBHandler handler;
        if (Integer.parseInt("") != 0) {
            uriType = 1;
            defaultValue = 14;
            handler = null;
        } else {
            handler = this.dbHandler;
            defaultValue = 5;
        }

        // The writable database is acquired only when defaultValue is nonzero; otherwise database
        // stays null.
        if (defaultValue != 0) database = handler.getWritableDatabase();

        int count = 0;

        switch (uriType) {
            case 1:
                // Passes selection and selectionArgs straight to SQLite. A null selection updates
                // every row of the table.
                count = database.update(
                        OndotTables.GOOGLE_PAY_PUSH_PROVISIONING.getName(),
                        values, selection, selectionArgs
                );
                break;
            default:
                int key = StringSlicer.substring();
                throw new IllegalArgumentException(
                        StringSlicer.substring(
                                1935,
                                key * 2 % key == 0 ? ""
                                        : StringSlicer.substring(116, "")
                        ) + uri
                );
        }

        // The number of rows the update changed, which is 0 when nothing matched the selection.
        return count;
    }

}
