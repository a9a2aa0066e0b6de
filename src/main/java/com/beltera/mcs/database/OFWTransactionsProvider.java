/*
 * Serves one SQLCipher table of transaction rows as a content provider and routes each URI through
 * a three-code UriMatcher: code 1 for the whole table, code 2 for one row keyed by the last path
 * segment, and code 3 for a raw lookup keyed by that segment. Before a query opens the database,
 * checkProjection rebuilds a list of 39 column names and checks the projection against it. The
 * query then adds a where chunk holding the signed-in subscriber's credentials. Insert, update and
 * delete call notifyChange on the URI, which reaches cursors that query registered with
 * setNotificationUri.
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
 * Relies on DBProvider for the dbHandler field that query, insert, update and delete open
 * databases through, and for the four-argument bulkInsert helper that the overriding bulkInsert
 * delegates to.
 */
public class OFWTransactionsProvider extends DBProvider {
    /**
     * Column-name constants published for callers that build projections, selections and
     * ContentValues. checkProjection does not read them and builds its own 39-entry list, so a new
     * name here is accepted in a projection only once a matching entry is built there too.
     */
    public static final String ACCOUNT_TYPE_CODE = "";
    public static final String OFW_ACCOUNT_NUMBER_MASK = "";
    public static final String OFW_ACCOUNT_REFERENCE_ID = "";
    public static final String OFW_AMOUNT = "";
    public static final String OFW_CARD_NUMBER_MASK = "";
    public static final String OFW_CARD_REFERENCE_ID = "";
    public static final String OFW_CONTROLS_BITMAP = "";
    public static final String OFW_CREATE_TIME = "";
    public static final String OFW_CURRENCY_CODE = "";
    public static final String OFW_DESCRIPTION = "";
    public static final String OFW_DESCRIPTION_HEADER = "";
    public static final String OFW_GROUP_ID = "";
    public static final String OFW_HAS_ATTACHMENT = "";
    public static final String OFW_IS_DISPUTED = "";
    public static final String OFW_LAST_UPDATE_TIME = "";
    public static final String OFW_MERCHANT_CITY = "";
    public static final String OFW_MERCHANT_COUNTRY_CODE = "";
    public static final String OFW_MERCHANT_NAME = "";
    public static final String OFW_MERCHANT_POSTAL_CODE = "";
    public static final String OFW_MERCHANT_TYPE_CODE = "";
    public static final String OFW_NOTIFICATION_STATUS = "";
    public static final String OFW_POSTED_TIME = "";
    public static final String OFW_REASON_DENIED_CODE = "";
    public static final String OFW_REVERSAL_AMOUNT = "";
    public static final String OFW_REVERSAL_TIME = "";
    public static final String OFW_SECONDARY_ACCOUNT_REFERENCE_ID = "";
    public static final String OFW_SUBSCRIBER_REFERENCE_ID = "";
    public static final String OFW_TRACE_ID = "";
    public static final String OFW_TRANSACTION_ALERT_BITMAP = "";
    public static final String OFW_TRANSACTION_DISPLAYABLE_CURRENCY = "";
    public static final String OFW_TRANSACTION_ID = "";
    public static final String OFW_TRANSACTION_MEMO = "";
    public static final String OFW_TRANSACTION_REFERENCE_ID = "";
    public static final String OFW_TRANSACTION_STATUS_CODE = "";
    public static final String OFW_TRANSACTION_SUB_TYPE_CODE = "";
    public static final String OFW_TRANSACTION_TAG_BITMAP = "";
    public static final String OFW_TRANSACTION_TIME = "";
    public static final String OFW_TRANSACTION_TYPE_CODE = "";
    public static final String OFW_UNREAD_NOTIFICATION = "";
    public static final String OFW_US_STATE_CODE = "";
    public static final String TERMINAL_ID = "";
    public static final String TRANSACTION_DISPLAYABLE_SUBTYPE = "";
    public static final String TRANSACTION_DISPLAYABLE_TYPE = "";
    /**
     * Static initializers run in textual order, so authority and tableName already hold their
     * values when the static block below builds CONTENT_URI and registers the matcher paths.
     * Moving that block above these two lines would make it read both as null.
     */
    private static final String authority = fetchAuthority();
    private static final String tableName = OndotTables.OFW_TRANSACTIONS.getName();
    /**
     * Assigned only in the static block, which joins a prefix string, the authority, a separator
     * string and tableName, in that order.
     */
    public static final Uri CONTENT_URI;
    /**
     * Filled once in the static block and only read after that, by bulkInsert, delete, insert,
     * query and update.
     */
    private static final UriMatcher uriMatcher;

    static {
        // The prefix comes from StringSlicer.substring at offset 68, and a remainder test on
        // uriKey picks the second argument of that call.
        StringBuilder builder = new StringBuilder();
        int uriKey = StringSlicer.substring();
        CONTENT_URI = Uri.parse(builder.append(StringSlicer.substring(68,
                uriKey * 4 % uriKey != 0 ? StringDecoder.regionMatches("", 113)
                : "")).append(authority).append("").append(tableName).toString());
        // -1 is the code UriMatcher.match returns for a URI that fits no registered path. delete,
        // insert, query and update throw IllegalArgumentException for it, while bulkInsert falls
        // back to its computed table name.
        uriMatcher = new UriMatcher(-1);
        // 1: whole table, 2: single row, 3: lookup by last path segment
        uriMatcher.addURI(authority, tableName, 1);
        // The code 2 path is tableName followed by a suffix from StringSlicer.substring at offset
        // 139. For this code, delete, update and query take the row key from
        // uri.getLastPathSegment.
        StringBuilder itemBuilder = new StringBuilder().append(tableName);
        int itemKey = StringSlicer.substring();
        uriMatcher.addURI(authority,
                itemBuilder.append(StringSlicer.substring(139,
                itemKey * 4 % itemKey != 0 ? StringDecoder.regionMatches("", 122) : ""))
                .toString(), 2);
        // The code 3 path is tableName plus a suffix from offset 33. Of query, delete, insert and
        // update, only query accepts code 3; the other three throw for it.
        StringBuilder lookupBuilder = new StringBuilder().append(tableName);
        int lookupKey = StringSlicer.substring();
        uriMatcher.addURI(authority,
                lookupBuilder.append(StringSlicer.substring(33,
                lookupKey * 2 % lookupKey == 0 ? ""
                : StringDecoder.regionMatches("", 92))).toString(), 3);
    }

    /**
     * Runs once during class initialization, before the static block, and looks up the authority
     * through ContentProviderUtility with the application instance. If the utility throws
     * OFWTransactionsProvider$IOException, authority is null and the static block builds the URI
     * and the matcher paths with that null.
     */
    private static String fetchAuthority() {
        try {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(),
                    OFWTransactionsProvider.class);
        } catch (OFWTransactionsProvider$IOException ex) {
            return null;
        }
    }

    // Throws if the projection asks for a column that is not one of the 39 known columns.
    private void checkProjection(String[] projection) {
        // Slots 0 to 38 are filled one per round below, and the last round writes slot 38
        // directly. The array length, the number of rounds and the final index must change
        // together when a column is added or removed.
        String[] columns = new String[39];
        // Each round below sets a step counter, derives seed from it, builds one name into decoded
        // and stores it at target[index]. midStep, laterStep, nextToLastMultiplier, lastStep,
        // lastKey, lastMultiplier and lastZero are read only from slot 30 onward.
        int parsed = Integer.parseInt("");
        String lastZero = "";
        int lastKey = 1;
        int lastStep = 11;
        int lastMultiplier = 5;
        int nextToLastMultiplier = 3;
        int midStep = 9;
        int laterStep = 6;
        String zero;
        int step;
        int index;
        int seed;
        String[] target;
        // Both branches give step a nonzero value, 15 or 2, so the test below always subtracts 31.
        // On the branch that sets seed to 34, this leaves seed at 3 for slot 0.
        if (parsed != 0) {
            zero = "";
            step = 15;
            index = 1;
            seed = 0;
            target = null;
        } else {
            // target refers to columns, so every target[index] store below writes into the array
            // that the final containsAll check reads.
            target = columns;
            zero = "";
            step = 2;
            seed = 34;
            index = 0;
        }
        if (step != 0) {
            seed -= 31;
            zero = "";
        } else {
            seed = 1;
        }
        int key;
        int modulus;
        int multiplier;
        // key, modulus and multiplier feed the remainder test that picks the second argument
        // StringSlicer.substring receives along with seed. The same trio is recomputed at the
        // start of each round.
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 2;
        }
        String decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0
                ? StringDecoder.regionMatches("", 72)
                : "");
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 12;
            index = 0;
        } else {
            // Stores the slot 0 name and moves index to 1. Every later round ends with the same
            // store-then-advance step, guarded by the parse test.
            target[index] = decoded;
            target = columns;
            zero = "";
            index = 1;
            step = 2;
        }
        // Both branches above leave step nonzero, 12 or 2, so seed here is -36 for slot 1.
        if (step != 0) {
            seed = -36;
            zero = "";
        } else {
            seed = 1;
            index = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 2;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0 ? StringSlicer.substring(39, "") : "");
        parsed = Integer.parseInt("");
        if (parsed != 0) {
            zero = "";
            step = 11;
        } else {
            // Stores slot 1 and moves index to 2.
            target[index] = decoded;
            target = columns;
            step = 5;
            zero = "";
            index = 2;
        }
        // Slots 2 and 3 both get seed 3, because step is 11 or 5 here and then 12 or 5. They
        // differ only in the multiplier (3, then 2) and in the fallback offset for the inner
        // StringSlicer.substring call (76, then 15).
        if (step != 0) {
            zero = "";
            seed = 3;
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 3;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus == 0 ? ""
                : StringSlicer.substring(76, ""));
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 12;
        } else {
            target[index] = decoded;
            target = columns;
            step = 5;
            zero = "";
            index = 3;
        }
        if (step != 0) {
            zero = "";
            seed = 3;
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 2;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus == 0 ? ""
                : StringSlicer.substring(15, ""));
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 11;
        } else {
            target[index] = decoded;
            target = columns;
            step = 13;
            index = 4;
            zero = "";
        }
        // Slots 4 and 5 both get seed 4. Their multipliers are 3 and 4, and their fallbacks come
        // from regionMatches with 8 and with 120.
        if (step != 0) {
            zero = "";
            seed = 4;
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 3;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0
                ? StringDecoder.regionMatches("", 8)
                : "");
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 7;
        } else {
            target[index] = decoded;
            target = columns;
            index = 5;
            step = 4;
            zero = "";
        }
        if (step != 0) {
            zero = "";
            seed = 4;
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 4;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus == 0 ? ""
                : StringDecoder.regionMatches("", 120));
        parsed = Integer.parseInt("");
        if (parsed != 0) {
            zero = "";
            step = 9;
            index = 0;
        } else {
            target[index] = decoded;
            target = columns;
            zero = "";
            index = 6;
            step = 15;
        }
        // step is 9 or 15, so slot 6 gets seed 837.
        if (step != 0) {
            seed = 837;
            zero = "";
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 3;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus == 0 ? ""
                : StringDecoder.regionMatches("",
                76));
        // Slots 7 to 9 use no step counter. The store is guarded only by the parse test, and the
        // next name's offset is a literal (399, then 1, then 4) rather than a seed.
        if (Integer.parseInt("") == 0) {
            target[index] = decoded;
            target = columns;
            index = 7;
        }
        if (Integer.parseInt("") != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 5;
        }
        decoded = StringSlicer.substring(399,
                key * multiplier % modulus != 0 ? StringDecoder.regionMatches("", 30)
                : "");
        if (Integer.parseInt("") == 0) {
            target[index] = decoded;
            target = columns;
            index = 8;
        }
        if (Integer.parseInt("") != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 5;
        }
        decoded = StringSlicer.substring(1,
                key * multiplier % modulus != 0
                ? StringDecoder.regionMatches("",
                102) : "");
        if (Integer.parseInt("") == 0) {
            target[index] = decoded;
            target = columns;
            index = 9;
        }
        if (Integer.parseInt("") != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 2;
        }
        decoded = StringSlicer.substring(4,
                key * multiplier % modulus == 0 ? ""
                : StringSlicer.substring(100, ""));
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 13;
        } else {
            target[index] = decoded;
            target = columns;
            index = 10;
            zero = "";
            step = 8;
        }
        // Seeds come from step again: slot 10 uses 4, and slots 11 and 12 use 3. Every branch
        // before each test sets step to a nonzero value.
        if (step != 0) {
            zero = "";
            seed = 4;
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 3;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0
                ? StringDecoder.regionMatches("", 6)
                : "");
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 14;
        } else {
            target[index] = decoded;
            target = columns;
            step = 5;
            zero = "";
            index = 11;
        }
        if (step != 0) {
            zero = "";
            seed = 3;
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 5;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus == 0 ? "" : StringSlicer.substring(13, ""));
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 4;
        } else {
            target[index] = decoded;
            target = columns;
            step = 5;
            zero = "";
            index = 12;
        }
        if (step != 0) {
            zero = "";
            seed = 3;
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 5;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0 ? StringSlicer.substring(14, "")
                : "");
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 8;
        } else {
            target[index] = decoded;
            target = columns;
            step = 13;
            index = 13;
            zero = "";
        }
        // step is 8 or 13, so slot 13 gets seed 3465. Slot 14, right after it, goes back to a
        // literal offset, 5, with no counter.
        if (step != 0) {
            seed = 3465;
            zero = "";
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 2;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0 ? StringDecoder.regionMatches("", 91) : "");
        if (Integer.parseInt("") == 0) {
            target[index] = decoded;
            target = columns;
            index = 14;
        }
        if (Integer.parseInt("") != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 3;
        }
        decoded = StringSlicer.substring(5,
                key * multiplier % modulus == 0 ? "" : StringDecoder.regionMatches("", 109));
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 10;
        } else {
            target[index] = decoded;
            target = columns;
            zero = "";
            step = 11;
            index = 15;
        }
        // Slots 15 to 27 follow the same pattern with seeds -67, 177, 59, 1475, 8, 41, 7, 47, -95,
        // 6, 72, 5 and 1595 in turn. A negative seed goes to StringSlicer.substring unchanged.
        if (step != 0) {
            seed = -67;
            zero = "";
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 2;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0
                ? StringDecoder.regionMatches("", 81)
                : "");
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 6;
        } else {
            // From here on, index advances before target is reassigned. Because target already
            // refers to columns, this order does not change which array gets written.
            target[index] = decoded;
            index = 16;
            target = columns;
            zero = "";
            step = 3;
        }
        if (step != 0) {
            seed = 177;
            zero = "";
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 3;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus == 0 ? ""
                : StringSlicer.substring(6, ""));
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 14;
        } else {
            target[index] = decoded;
            index = 17;
            target = columns;
            zero = "";
            step = 12;
        }
        if (step != 0) {
            seed = 59;
            zero = "";
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 3;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0
                ? StringDecoder.regionMatches("", 26)
                : "");
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 7;
        } else {
            target[index] = decoded;
            index = 18;
            target = columns;
            zero = "";
            step = 2;
        }
        if (step != 0) {
            seed = 1475;
            zero = "";
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 2;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0
                ? StringDecoder.regionMatches("",
                100) : "");
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 12;
        } else {
            target[index] = decoded;
            index = 19;
            target = columns;
            zero = "";
            step = 13;
        }
        if (step != 0) {
            zero = "";
            seed = 8;
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 4;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus == 0 ? ""
                : StringSlicer.substring(52, ""));
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 13;
        } else {
            target[index] = decoded;
            index = 20;
            target = columns;
            zero = "";
            step = 6;
        }
        if (step != 0) {
            seed = 41;
            zero = "";
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 4;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus == 0 ? ""
                : StringDecoder.regionMatches("", 5));
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 14;
        } else {
            target[index] = decoded;
            index = 21;
            target = columns;
            zero = "";
            step = 6;
        }
        if (step != 0) {
            zero = "";
            seed = 7;
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 5;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0 ? StringSlicer.substring(72, "")
                : "");
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 15;
        } else {
            target[index] = decoded;
            index = 22;
            target = columns;
            zero = "";
            step = 6;
        }
        if (step != 0) {
            seed = 47;
            zero = "";
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 4;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0 ? StringDecoder.regionMatches("", 60)
                : "");
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 7;
        } else {
            target[index] = decoded;
            index = 23;
            target = columns;
            zero = "";
            step = 3;
        }
        if (step != 0) {
            seed = -95;
            zero = "";
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 2;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0 ? StringSlicer.substring(126, "") : "");
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 14;
        } else {
            target[index] = decoded;
            index = 24;
            target = columns;
            zero = "";
            step = 8;
        }
        if (step != 0) {
            zero = "";
            seed = 6;
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 4;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus == 0 ? ""
                : StringDecoder.regionMatches("", 114));
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 4;
        } else {
            target[index] = decoded;
            index = 25;
            target = columns;
            zero = "";
            step = 12;
        }
        if (step != 0) {
            zero = "";
            seed = 72;
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 3;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0
                ? StringSlicer.substring(83, "")
                : "");
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 13;
        } else {
            target[index] = decoded;
            index = 26;
            target = columns;
            step = 5;
            zero = "";
        }
        if (step != 0) {
            zero = "";
            seed = 5;
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 4;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0 ? StringDecoder.regionMatches("", 11)
                : "");
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 10;
        } else {
            target[index] = decoded;
            index = 27;
            target = columns;
            zero = "";
            step = 11;
        }
        if (step != 0) {
            seed = 1595;
            zero = "";
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 4;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0 ? StringDecoder.regionMatches("", 72)
                : "");
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 9;
        } else {
            target[index] = decoded;
            index = 28;
            target = columns;
            zero = "";
            step = 4;
        }
        // Slot 28 builds its seed from two values instead of one literal. With step nonzero (9 or
        // 4), seedLeft is 63 and seedRight is 33.
        int seedRight;
        int seedLeft;
        if (step != 0) {
            zero = "";
            seedRight = 33;
            seedLeft = 63;
        } else {
            seedLeft = 0;
            seedRight = 0;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            seed = 1;
        } else {
            // On this branch seed is 63 * 33 = 2079. This round also multiplies key by the literal
            // 3 rather than by multiplier.
            seed = seedLeft * seedRight;
            key = StringSlicer.substring();
            modulus = key;
        }
        decoded = StringSlicer.substring(seed,
                key * 3 % modulus == 0 ? ""
                : StringSlicer.substring(14, ""));
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 4;
        } else {
            target[index] = decoded;
            index = 29;
            target = columns;
            step = 5;
            zero = "";
        }
        if (step != 0) {
            zero = "";
            seed = 7;
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 5;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0
                ? StringDecoder.regionMatches("", 9)
                : "");
        if (Integer.parseInt("") != 0) {
            zero = "";
        } else {
            target[index] = decoded;
            index = 30;
            target = columns;
            zero = "";
            // This round tests midStep instead of step. midStep is 9 from the start or 15 after
            // this store, so slot 30 gets seed 62 either way.
            midStep = 15;
        }
        if (midStep != 0) {
            seed = 62;
            zero = "";
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 5;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus == 0 ? ""
                : StringDecoder.regionMatches("", 65));
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 4;
        } else {
            target[index] = decoded;
            index = 31;
            target = columns;
            zero = "";
            step = 12;
        }
        if (step != 0) {
            seed = -6;
            zero = "";
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 4;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus == 0 ? ""
                : StringDecoder.regionMatches("", 5));
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 11;
        } else {
            target[index] = decoded;
            index = 32;
            target = columns;
            zero = "";
            step = 3;
        }
        if (step != 0) {
            seed = 741;
            zero = "";
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 3;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus == 0 ? ""
                : StringDecoder.regionMatches("", 78));
        if (Integer.parseInt("") != 0) {
            zero = "";
            // laterStep keeps its starting 6 on the storing branch and becomes 15 on the other
            // branch, so slot 33 gets seed 5 either way.
            laterStep = 15;
        } else {
            target[index] = decoded;
            index = 33;
            target = columns;
            zero = "";
        }
        if (laterStep != 0) {
            zero = "";
            seed = 5;
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 3;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus == 0 ? ""
                : StringSlicer.substring(34, ""));
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 13;
        } else {
            target[index] = decoded;
            target = columns;
            index = 34;
            zero = "";
            step = 11;
        }
        if (step != 0) {
            seed = 3025;
            zero = "";
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 2;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0 ? StringDecoder.regionMatches("", 10) : "");
        if (Integer.parseInt("") == 0) {
            target[index] = decoded;
            index = 35;
            target = columns;
        }
        if (Integer.parseInt("") != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 3;
        }
        // Slot 35 takes the literal offset 80, and its key uses multiplier 3.
        decoded = StringSlicer.substring(80,
                key * multiplier % modulus != 0
                ? StringDecoder.regionMatches("",
                113) : "");
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 13;
        } else {
            target[index] = decoded;
            index = 36;
            target = columns;
            zero = "";
            step = 15;
        }
        if (step != 0) {
            seed = 1551;
            zero = "";
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            multiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
            multiplier = 4;
        }
        decoded = StringSlicer.substring(seed,
                key * multiplier % modulus != 0 ? StringSlicer.substring(61, "") : "");
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 15;
        } else {
            target[index] = decoded;
            index = 37;
            target = columns;
            zero = "";
            step = 11;
        }
        if (step != 0) {
            seed = 122;
            zero = "";
        } else {
            seed = 1;
        }
        if (Integer.parseInt(zero) != 0) {
            key = 1;
            modulus = 1;
            // Slot 37 uses nextToLastMultiplier, which is 3 from the start, unless this branch
            // resets it to 1. Its seed is 122, because step is 15 or 11.
            nextToLastMultiplier = 1;
        } else {
            key = StringSlicer.substring();
            modulus = key;
        }
        decoded = StringSlicer.substring(seed,
                key * nextToLastMultiplier % modulus == 0 ? ""
                : StringSlicer.substring(90,
                ""));
        if (Integer.parseInt("") != 0) {
            lastZero = "";
            lastStep = 5;
        } else {
            target[index] = decoded;
            index = 38;
            target = columns;
        }
        // The last round uses its own lastStep, lastZero, lastKey and lastMultiplier (starting at
        // 11, "", 1 and 5). It writes slot 38 straight into target, so no store step follows it.
        if (lastStep != 0) {
            seed = 817;
            lastZero = "";
        } else {
            seed = 1;
        }
        if (Integer.parseInt(lastZero) != 0) {
            modulus = 1;
            lastMultiplier = 1;
        } else {
            lastKey = StringSlicer.substring();
            modulus = lastKey;
        }
        target[index] = StringSlicer.substring(seed,
                lastKey * lastMultiplier % modulus == 0 ? ""
                : StringSlicer.substring(112, ""));
        // A null projection asks for every column and skips the check. An empty array also passes,
        // because containsAll with an empty set is true.
        if (projection != null) {
            // Duplicates in the projection collapse in the set, so asking for one column twice
            // passes the same way as asking once.
            HashSet<String> available = new HashSet<>(Arrays.asList(projection));
            HashSet<String> requested;
            if (Integer.parseInt("") != 0) {
                requested = null;
            } else {
                // After this swap, available holds the 39 known names and requested holds the
                // caller's names, the reverse of what the first assignment suggests. The test
                // below therefore requires every requested name to be a known one.
                HashSet<String> known = new HashSet<>(Arrays.asList(columns));
                requested = available;
                available = known;
            }
            if (!available.containsAll(requested)) {
                int guard;
                // The message is a fixed prefix followed by the whole projection as
                // Arrays.toString prints it, such as [a, b], so the caller sees every name, not
                // just the unknown ones.
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringSlicer.substring(59,
                        (guard = StringSlicer.substring()) * 5 % guard != 0
                        ? StringSlicer.substring(41, "") : ""))
                        .append(Arrays.toString(projection)).toString());
            }
        }
    }

    /**
     * Picks the target table and hands off to the inherited four-argument bulkInsert with the
     * provider's Context. Like insert, update and delete, it is synchronized on this instance, so
     * these calls do not overlap each other.
     */
    @Override
    public synchronized int bulkInsert(Uri uri, ContentValues[] values) {
        int key = StringDecoder.regionMatches();
        String table;
        // A remainder test on key chooses the starting string. regionMatches with 5 then turns
        // that string into the fallback table name.
        if (key * 3 % key != 0) {
            table = StringSlicer.substring(29, "");
        } else {
            table = "";
        }
        int step;
        if (Integer.parseInt("") != 0) {
            step = 14;
        } else {
            table = StringDecoder.regionMatches(table, 5);
            step = 6;
        }
        int match;
        // step ends as 14 or 6, both nonzero, so the URI is always matched here.
        if (step != 0) {
            match = uriMatcher.match(uri);
        } else {
            table = null;
            match = 1;
        }
        // Code 1 writes to the transactions table. Any other code, including -1 for an unknown
        // URI, uses the computed name instead, so an unmatched URI is not rejected here the way
        // insert rejects it.
        String resolvedTable = 1 == match ? OndotTables.OFW_TRANSACTIONS.getName() : table;
        return bulkInsert(getContext(), resolvedTable, uri, values);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes rows according to the URI code and returns the count from SQLiteDatabase.delete.
        // Code 1 applies the caller's selection to the whole table, code 2 limits the delete to
        // the row keyed by the last path segment, and any other code throws.
        int parsed = Integer.parseInt("");
        int argsStep = 12;
        int builderStep = 4;
        int matchStep;
        int match;
        if (parsed != 0) {
            matchStep = 12;
            match = 1;
        } else {
            match = uriMatcher.match(uri);
            matchStep = 4;
        }
        DBHandler handler;
        // matchStep is 12 or 4, so handler is always the inherited dbHandler here.
        if (matchStep != 0) {
            handler = this.dbHandler;
        } else {
            match = 1;
            handler = null;
        }
        // The writable database is opened before the code is checked, so an unknown URI still
        // opens it before the exception is thrown.
        SQLiteDatabase writableDatabase = handler.getWritableDatabase();
        int count;
        if (match != 1) {
            if (match != 2) {
                int guard;
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringSlicer.substring(403,
                        (guard = StringSlicer.substring()) * 2 % guard != 0
                        ? StringSlicer.substring(4,
                        "") : "")).append(uri).toString());
            }
            // For code 2, the row key is the last path segment as text. It is bound as an argument
            // rather than spliced into the SQL.
            String lastPathSegment = uri.getLastPathSegment();
            String[] idArgs;
            if (Integer.parseInt("") != 0) {
                lastPathSegment = null;
                idArgs = null;
            } else {
                idArgs = new String[1];
                argsStep = 8;
            }
            // argsStep is 12 or 8, both nonzero, so the segment is always copied into idArgs[0].
            if (argsStep != 0) {
                idArgs[0] = lastPathSegment;
            }
            // With no caller selection, the where text is a fixed string from
            // StringSlicer.substring at offset 77, and idArgs supplies its single argument.
            if (TextUtils.isEmpty(selection)) {
                String name = OndotTables.OFW_TRANSACTIONS.getName();
                int key = StringSlicer.substring();
                count = writableDatabase.delete(name,
                        StringSlicer.substring(77,
                        key * 4 % key != 0
                        ? StringSlicer.substring(82,
                        "")
                        : ""), idArgs);
            } else {
                // With a caller selection, the where text is the selection followed by three
                // generated parts. The arguments are selectionArgs extended with the segment by
                // OnDotAppUtils.addToStringArray, so the count of ? in the joined text must equal
                // the length of that extended array.
                StringBuilder builder = new StringBuilder();
                int offset;
                if (Integer.parseInt("") != 0) {
                    offset = 0;
                } else {
                    builder.append(selection);
                    offset = 24;
                    builderStep = 8;
                }
                int key;
                if (builderStep != 0) {
                    // builderStep is 4 or 8, so 33 is always added. On the branch that appended
                    // the selection, the first part's offset is 24 + 33 = 57; on the other branch
                    // it is 0 + 33 = 33.
                    offset += 33;
                    key = StringSlicer.substring();
                } else {
                    offset = 1;
                    key = 1;
                }
                String firstPart = StringSlicer.substring(offset,
                        key * 3 % key != 0
                        ? StringSlicer.substring(17, "")
                        : "");
                int partStep;
                int left;
                int right;
                if (Integer.parseInt("") != 0) {
                    partStep = 10;
                    left = 0;
                    right = 0;
                } else {
                    builder.append(firstPart);
                    right = 35;
                    left = 37;
                    partStep = 2;
                }
                int secondKey;
                int secondOffset;
                int secondModulus;
                if (partStep != 0) {
                    secondKey = StringSlicer.substring();
                    // The second part's offset is left * right: 37 * 35 = 1295 on the branch that
                    // appended the first part, or 0 * 0 = 0 on the other.
                    secondOffset = left * right;
                    secondModulus = secondKey;
                } else {
                    secondKey = 1;
                    secondModulus = 1;
                    secondOffset = 1;
                }
                String secondPart = StringSlicer.substring(secondOffset,
                        secondKey * 3 % secondModulus == 0 ? ""
                        : StringDecoder.regionMatches("", 57));
                int dividend;
                int divideStep;
                int divisor;
                if (Integer.parseInt("") != 0) {
                    dividend = 256;
                    divideStep = 11;
                    divisor = 256;
                } else {
                    builder.append(secondPart);
                    dividend = 1130;
                    divisor = 174;
                    divideStep = 7;
                }
                int thirdOffset;
                int thirdKey;
                if (divideStep != 0) {
                    // Integer division gives 1130 / 174 = 6 (174 * 6 = 1044, remainder 86) when
                    // the second part was appended, or 256 / 256 = 1 otherwise.
                    thirdOffset = dividend / divisor;
                    thirdKey = StringSlicer.substring();
                } else {
                    thirdOffset = 1;
                    thirdKey = 1;
                }
                String thirdPart = StringSlicer.substring(thirdOffset,
                        thirdKey * 2 % thirdKey != 0
                        ? StringSlicer.substring(61, "") : "");
                int buildStep;
                String where;
                if (Integer.parseInt("") != 0) {
                    buildStep = 15;
                    where = null;
                } else {
                    where = builder.append(thirdPart).toString();
                    buildStep = 13;
                }
                // buildStep is 15 or 13, so the extended argument array is always built. What
                // happens to a null selectionArgs is left to OnDotAppUtils.addToStringArray.
                String[] whereArgs = buildStep != 0 ? OnDotAppUtils.addToStringArray(selectionArgs, lastPathSegment) : null;
                count = writableDatabase.delete(OndotTables.OFW_TRANSACTIONS.getName(), where, whereArgs);
            }
        } else {
            // Code 1 passes the caller's selection and arguments through unchanged. As with
            // SQLiteDatabase.delete, a null selection removes every row of the table.
            count = writableDatabase.delete(OndotTables.OFW_TRANSACTIONS.getName(), selection, selectionArgs);
        }
        // The notification goes out after every delete that returns, even when count is 0, so
        // observers of this URI may requery even though no row changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Accepts only code 1 and inserts values with a null nullColumnHack. It returns a URI parsed
     * from tableName, a separator and the row id from SQLiteDatabase.insert, which is -1 when the
     * insert fails, and that value is formatted into the URI as it is.
     */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        int match = uriMatcher.match(uri);
        int parsed = Integer.parseInt("");
        int step = 7;
        String separator = null;
        int handlerStep;
        DBHandler handler;
        if (parsed != 0) {
            match = 1;
            handlerStep = 7;
            handler = null;
        } else {
            handler = dbHandler;
            handlerStep = 3;
        }
        // handlerStep is 7 or 3, so the writable database is opened before the code check, as in
        // delete.
        SQLiteDatabase database = handlerStep != 0 ? handler.getWritableDatabase() : null;
        if (1 != match) {
            int guard;
            throw new IllegalArgumentException(new StringBuilder()
                    .append(StringDecoder.regionMatches((guard = StringDecoder.regionMatches())
                    * 3 % guard != 0
                    ? StringSlicer.substring(46, "")
                    : "", 90)).append(uri).toString());
        }
        long rowId = database.insert(OndotTables.OFW_TRANSACTIONS.getName(), null, values);
        Context context = getContext();
        String zero = "";
        if (Integer.parseInt("") == 0) {
            // Observers are notified before the returned URI is built. The notification uses the
            // URI passed in, not the new row's URI.
            context.getContentResolver().notifyChange(uri, null);
            zero = "";
            step = 11;
        }
        StringBuilder builder;
        int offset;
        // step is 7 or 11 here, so a fresh builder and offset 0 are always chosen. offset then
        // becomes 13 or 14, so the separator is always appended and rowId keeps the value the
        // insert returned.
        if (step != 0) {
            builder = new StringBuilder();
            zero = "";
            offset = 0;
        } else {
            offset = step + 5;
            builder = null;
        }
        if (Integer.parseInt(zero) != 0) {
            offset += 14;
        } else {
            builder.append(tableName);
            separator = "";
            offset += 13;
        }
        if (offset != 0) {
            builder.append(separator);
        } else {
            rowId = 0L;
        }
        // For example, row id 42 gives the text tableName + separator + 42, which is then parsed
        // into the returned URI.
        return Uri.parse(builder.append(rowId).toString());
    }

    /**
     * Unlike the write methods, this method is not synchronized, so a read may run while another
     * thread is inside insert, update, delete or bulkInsert on this instance.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String matchZero = "";
        int parsed = Integer.parseInt("");
        DBHandler handler = null;
        String fallbackZero = "";
        int step;
        String zero;
        if (parsed != 0) {
            step = 9;
            zero = "";
            builder = null;
        } else {
            // Projection checking runs first, so an unknown column name throws
            // IllegalArgumentException before any database is opened.
            checkProjection(projection);
            zero = "";
            step = 10;
        }
        int offset;
        if (step != 0) {
            // step is 9 or 10, so the table is always set on the builder before any where text is
            // added.
            builder.setTables(OndotTables.OFW_TRANSACTIONS.getName());
            zero = "";
            offset = 0;
        } else {
            offset = step + 12;
        }
        int whereParsed = Integer.parseInt(zero);
        int appendStep = 6;
        StringBuilder where;
        if (whereParsed != 0) {
            offset += 15;
            where = null;
        } else {
            where = new StringBuilder();
            // offset ends as 15 or 6, never 0, so key below always comes from
            // StringDecoder.regionMatches with multiplier 3.
            offset += 6;
        }
        int key;
        int modulus;
        int multiplier;
        if (offset != 0) {
            key = StringDecoder.regionMatches();
            modulus = key;
            multiplier = 3;
        } else {
            key = 1;
            modulus = 1;
            multiplier = 1;
        }
        String prefix;
        if (key * multiplier % modulus == 0) {
            prefix = "";
        } else {
            prefix = StringDecoder.regionMatches("", 13);
        }
        String appendZero;
        if (Integer.parseInt("") != 0) {
            appendZero = "";
            appendStep = 12;
        } else {
            // The prefix is passed through regionMatches with -19 and becomes the first text in
            // the where builder.
            prefix = StringDecoder.regionMatches(prefix, -19);
            appendZero = "";
        }
        Context context;
        if (appendStep != 0) {
            where.append(prefix);
            context = getContext();
            appendZero = "";
            appendStep = 0;
        } else {
            appendStep += 8;
            context = null;
        }
        if (Integer.parseInt(appendZero) != 0) {
            appendStep += 14;
        } else {
            // Restrict rows to the signed-in subscriber.
            where.append(MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
            // The credentials value is appended as SQL text, not bound as an argument, so it adds
            // nothing to the selectionArgs the caller passes.
            appendStep += 8;
            appendZero = "";
        }
        int whereStep;
        if (appendStep != 0) {
            where.append("");
            appendZero = "";
            whereStep = 0;
        } else {
            whereStep = appendStep + 13;
        }
        if (Integer.parseInt(appendZero) != 0) {
            whereStep += 12;
            fallbackZero = appendZero;
        } else {
            // Everything appended to where becomes one builder chunk. SQLiteQueryBuilder puts it
            // in parentheses ahead of the caller's selection and joins the two with AND, so the
            // subscriber restriction applies to codes 1 and 2.
            builder.appendWhere(where.toString());
            whereStep += 5;
        }
        int match;
        if (whereStep != 0) {
            // whereStep ends as 12 or 5, so the URI is always matched before dispatch.
            match = uriMatcher.match(uri);
        } else {
            matchZero = fallbackZero;
            match = 1;
        }
        if (Integer.parseInt(matchZero) != 0) {
            match = 1;
        } else {
            handler = dbHandler;
        }
        // The readable database is opened before dispatch, so an unknown code still opens it
        // before the exception below is thrown.
        SQLiteDatabase readableDatabase = handler.getReadableDatabase();
        Cursor cursor;
        if (match != 1) {
            if (match != 2) {
                if (match != 3) {
                    int guard;
                    throw new IllegalArgumentException(new StringBuilder()
                            .append(StringDecoder.regionMatches((guard = StringDecoder.regionMatches())
                            * 5 % guard == 0 ? ""
                            : StringSlicer.substring(111, ""), 133)).append(uri)
                            .toString());
                }
                // Code 3 runs a raw statement produced by regionMatches with 945 and binds the
                // last path segment twice, so that statement must hold exactly two placeholders.
                // rawQuery bypasses the builder, so the subscriber chunk, projection, selection
                // and sort order do not apply to this result.
                int guard = StringDecoder.regionMatches();
                cursor = readableDatabase.rawQuery(StringDecoder.regionMatches(guard * 3 % guard
                        != 0 ? StringDecoder.regionMatches("", 64)
                        : "",
                        945), new String[]{uri.getLastPathSegment(), uri.getLastPathSegment()});
            } else {
                // Code 2 appends a second chunk that ends in ?. appendWhere adds no separator, so
                // the generated text must itself join onto the credentials chunk.
                StringBuilder idWhere = new StringBuilder();
                int guard = StringDecoder.regionMatches();
                builder.appendWhere(idWhere.append(StringDecoder.regionMatches(guard * 5 % guard != 0
                        ? StringSlicer.substring(119, "")
                        : "", 3)).append("?").toString());
                // The builder's chunks come before the caller's selection in the final SQL, so the
                // segment has to be the first bound argument. withLeadingArg puts it in front of
                // selectionArgs.
                cursor = builder.query(readableDatabase, projection, selection,
                        withLeadingArg(uri.getLastPathSegment(), selectionArgs), null, null, sortOrder);
            }
        } else {
            // Code 1 hands the caller's selection, arguments and sort order to the builder
            // unchanged; only the subscriber chunk is added to them.
            cursor = builder.query(readableDatabase, projection, selection, selectionArgs, null, null, sortOrder);
        }
        if (cursor != null) {
            // Registering the notification URI ties this cursor to the notifyChange calls that
            // delete, insert and update make for the same URI.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    /**
     * Returns a new array with first at index 0 followed by args. For example, first 42 and args
     * [a, b] give [42, a, b], and null args give [42] alone. args itself is not modified.
     */
    private static String[] withLeadingArg(String first, String[] args) {
        if (args == null) {
            return new String[]{first};
        }
        String[] result = new String[args.length + 1];
        result[0] = first;
        System.arraycopy(args, 0, result, 1, args.length);
        return result;
    }

    /**
     * Works like delete: code 1 updates with the caller's selection, code 2 limits the update to
     * the row keyed by the last path segment, and other codes throw. It returns the count from
     * SQLiteDatabase.update.
     */
    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        DBHandler handler;
        if (Integer.parseInt("") != 0) {
            handler = null;
            match = 1;
        } else {
            handler = dbHandler;
        }
        // The writable database is opened before the code check, so an unknown URI opens it before
        // the exception.
        SQLiteDatabase writableDatabase = handler.getWritableDatabase();
        int count;
        if (match != 1) {
            if (match != 2) {
                int guard;
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringDecoder.regionMatches((guard = StringDecoder.regionMatches())
                        * 5 % guard != 0 ? StringDecoder.regionMatches("", 44)
                        : "", 96)).append(uri).toString());
            }
            String lastPathSegment = uri.getLastPathSegment();
            int parsed = Integer.parseInt("");
            int buildStep = 9;
            String[] idArgs;
            int argsStep;
            if (parsed != 0) {
                lastPathSegment = null;
                idArgs = null;
                argsStep = 9;
            } else {
                idArgs = new String[1];
                argsStep = 3;
            }
            // argsStep is 9 or 3, so the segment is always copied into idArgs[0] for the
            // single-argument case below.
            if (argsStep != 0) {
                idArgs[0] = lastPathSegment;
            }
            // With no caller selection, the where text comes from regionMatches with 138 and has
            // idArgs as its only argument.
            if (TextUtils.isEmpty(selection)) {
                String name = OndotTables.OFW_TRANSACTIONS.getName();
                int key = StringDecoder.regionMatches();
                count = writableDatabase.update(name, values,
                        StringDecoder.regionMatches(key * 4 % key != 0
                        ? StringSlicer.substring(105, "") : "",
                        138), idArgs);
            } else {
                // With a caller selection, the where text is the selection plus three parts, each
                // passed through regionMatches (with 65, 3 and 4). The segment is then added to
                // selectionArgs by OnDotAppUtils.addToStringArray.
                StringBuilder builder = new StringBuilder();
                int key;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                } else {
                    builder.append(selection);
                    key = StringDecoder.regionMatches();
                }
                String firstPart;
                if (key * 5 % key != 0) {
                    firstPart = StringSlicer.substring(35, "");
                } else {
                    firstPart = "";
                }
                int partParsed = Integer.parseInt("");
                int partStep = 12;
                int appendStep;
                if (partParsed != 0) {
                    appendStep = 12;
                } else {
                    firstPart = StringDecoder.regionMatches(firstPart, 65);
                    appendStep = 11;
                }
                int secondKey;
                // appendStep is 12 or 11, so the first part is always appended after the
                // selection.
                if (appendStep != 0) {
                    builder.append(firstPart);
                    secondKey = StringDecoder.regionMatches();
                } else {
                    secondKey = 1;
                }
                String secondPart;
                if (secondKey * 4 % secondKey != 0) {
                    secondPart = StringSlicer.substring(20, "");
                } else {
                    secondPart = "";
                }
                if (Integer.parseInt("") == 0) {
                    secondPart = StringDecoder.regionMatches(secondPart, 3);
                    partStep = 3;
                }
                int thirdKey;
                // partStep is 12 or 3, so the second part is always appended.
                if (partStep != 0) {
                    builder.append(secondPart);
                    thirdKey = StringDecoder.regionMatches();
                } else {
                    thirdKey = 1;
                }
                String thirdPart;
                if (thirdKey * 3 % thirdKey == 0) {
                    thirdPart = "";
                } else {
                    thirdPart = StringDecoder.regionMatches("", 18);
                }
                String zero = "";
                if (Integer.parseInt("") != 0) {
                    buildStep = 6;
                } else {
                    thirdPart = StringDecoder.regionMatches(thirdPart, 4);
                    zero = "";
                }
                String where;
                // buildStep is 9 or 6, so where is always the full built text, never null.
                if (buildStep != 0) {
                    where = builder.append(thirdPart).toString();
                    zero = "";
                } else {
                    where = null;
                }
                // The arguments pair with the built where text the same way as in delete, so the
                // count of ? in the three parts plus the selection must match the extended array.
                String[] whereArgs = Integer.parseInt(zero) != 0 ? null : OnDotAppUtils.addToStringArray(selectionArgs, lastPathSegment);
                count = writableDatabase.update(OndotTables.OFW_TRANSACTIONS.getName(), values, where, whereArgs);
            }
        } else {
            // Code 1 passes the caller's selection and arguments through unchanged; a null
            // selection updates every row.
            count = writableDatabase.update(OndotTables.OFW_TRANSACTIONS.getName(), values, selection, selectionArgs);
        }
        // The notification goes out after every update that returns, even one that changed no
        // rows.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
