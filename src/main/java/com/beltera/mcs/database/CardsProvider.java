/*
 * Serves the cards table of an SQLCipher database through the ContentProvider interface, routing
 * each call by the code its UriMatcher assigns to the incoming URI. Single and batched inserts and
 * updates write straight to the table. Queries and subscriber-scoped deletes add a clause built
 * from the current user's unique subscriber credentials, either through SQLiteQueryBuilder or by
 * assembling raw SQL from text templates. Changes are announced through the ContentResolver. Once
 * InsertionCount reports its total reached, an inner observer watches the shared-user provider and
 * re-notifies the cards URI a single time per registration. The database comes from the inherited
 * dbHandler, and insert and query are synchronized on the provider instance.
 */
package com.beltera.mcs.database;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

/**
 * Six URI codes are registered in the static block below. Each CRUD method accepts only some of
 * them and throws IllegalArgumentException for the rest, with the URI appended to the message.
 * bulkInsert is the exception: it never rejects a URI by its code. Column-name constants are
 * public so callers can build ContentValues, projections and selections against the same table
 * this provider writes.
 */
public class CardsProvider extends DBProvider
{
    /**
     * Column names of the cards table, written exactly as callers must use them in ContentValues
     * keys, projections and selections. The mixed snake_case and camelCase spellings are the
     * literal names, not a pattern to normalise.
     */
    public static final String ADMINISTRATIVE_STATE = "administrative_state";
    public static final String ALERT_READ_CAPABILITY_BITMAP = "alert_read_capability_bitmap";
    public static final String ALERT_WRITE_CAPABILITY_BITMAP = "alert_write_capability_bitmap";
    /**
     * SQL text fragments that qualify a column with the table alias c or wrap a value in a NUMERIC
     * cast, for callers writing selections that refer to the cards table through the alias c.
     */
    public static final String ANDC = " AND c.";
    public static final String AUTH_OVERRIDE_END_TIME = "auth_override_end_time";
    public static final String AUTH_READ_CAPABILITY_BITMAP = "auth_read_capability_bitmap";
    public static final String AUTH_WRITE_CAPABILITY_BITMAP = "auth_write_capability_bitmap";
    public static final String AUTO_PAY_ON = "autoPayOn";
    public static final String AUTO_PAY_SCHEDULED_DATE = "autoPayScheduledDate";
    public static final String AVAILABLE_POINTS = "available_points";
    public static final int CARDS_MANGED = 4;
    public static final String CARDS_SUPPORTED_FEATURES = "supported_features";
    public static final String CARD_BIN_ID = "card_bin_id";
    public static final String CARD_BIN_TKN = "card_bin_token";
    public static final String CARD_EXPIRY_DATE = "card_expiry_date";
    public static final String CARD_GROUP_ID = "group_id";
    public static final String CARD_HOLDER_FULL_NAME = "card_holder_full_name";
    public static final String CARD_IMAGE = "card_image";
    public static final String CARD_INSTRUMENT_TYPE_CODE = "card_instrument_type_code";
    public static final String CARD_ISSUE_DATE = "card_issue_date";
    public static final String CARD_NUMBER_MASK = "card_number_mask";
    public static final String CARD_STATE_CODE = "card_state_code";
    public static final String CARD_TYPE_CODE = "card_type_code";
    public static final String CAST = " cast(";
    public static final String CURRENCY_CODE = "currency_code";
    public static final String DEPENDENT_CONTROL_CAPABLE = "dependent_control_capable";
    public static final String DEPENDENT_CONTROL_ENABLED = "dependent_control_enabled";
    public static final String ELIGIBLE_SAMSUNG = "eligible_samsung";
    public static final String ELIGIBLE_WALLET = "eligible_wallet";
    public static final String FOLLOWME_CONTROL_ENABLED = "followme_control_enabled";
    public static final String FOLLOW_ME_OWNER = "follow_me_owner";
    public static final String HOME_COUNTRY = "home_country";
    public static final String IS_AUTH_OVERRIDE_ENABLED = "is_auth_override_enabled";
    public static final String IS_DEPENDENT_CARD_ENABLED = "is_dependent_card";
    public static final String IS_PRIMARY = "is_primary";
    public static final String IS_SHARED = "is_shared";
    public static final String MANAGED = "managed";
    public static final String MINIMUM_DUE = "minimumDue";
    public static final String MONTHLY_DEPOSIT = "monthlyDepoitSpend";
    public static final String MONTHLY_RECURRING = "monthlyRecurringSpend";
    public static final String MONTHLY_SPEND = "monthly_spend";
    public static final String NUMERIC = " as NUMERIC)";
    public static final String ONE_TIME_PAYMENT_SCHEDULED_DATE = "oneTimePaymentScheduledDate";
    public static final String OPERATIONAL_STATUS = "operational_status";
    public static final String PAYMENT_DUE_DATE = "paymentDueDate";
    public static final String PAYMENT_PAYOFF_ENABLED = "paymentPayoffEnabled";
    public static final String PAYPAL_ELIGIBLE = "paypal_eligible";
    public static final String PAYPAL_PROVISIONING_INFO = "paypal_provisioning_info";
    public static final String PNO = "";
    /**
     * These names are written in upper case, unlike the rest. SQLite matches column names
     * case-insensitively, so the case only matters where callers compare names as Java strings,
     * for example when reading cursor column names.
     */
    public static final String PRIMARY_ACCOUNT_ID = "PRIMARY_ACCOUNT_ID";
    public static final String PRIMARY_ACCOUNT_MASK = "PRIMARY_ACCOUNT_MASK";
    public static final String PRIMARY_ACCOUNT_TYPE = "PRIMARY_ACCOUNT_TYPE";
    public static final String REPORTED_LOST_STOLEN = "reportedLostStolen";
    public static final String SHARED_CARD_COUNT = "SHARED_CARD_COUNT";
    public static final String SUBSCRIBER_REFERENCE_ID = "subscriber_reference_id";
    public static final String VESTED_POINTS = "vested_points";
    public static final String WEEKLY_SPEND = "weekly_spend";
    public static final String WHERE = " WHERE c.";
    /**
     * Resolved once, at class load, through ContentProviderUtility. It is null when resolution
     * raises AuthorityException, and the static block below uses the value as is.
     */
    protected static final String AUTHORITY = resolveAuthority();
    /**
     * Table name from OndotTables.CARDS, reused as the root of every URI pattern and of the
     * relative URI returned by insert.
     */
    protected static final String BASE_PATH = OndotTables.CARDS.getName();
    /**
     * Assigned only in the static block, from a leading StringSlicer fragment, then AUTHORITY,
     * then BASE_PATH. delete and the dependent-table observer both notify this URI.
     */
    public static final Uri CONTENT_URI;
    /**
     * Built with -1, which is UriMatcher.NO_MATCH. A URI outside the six registered patterns
     * therefore matches as -1 and falls into the throwing branches of delete, insert, query and
     * update.
     */
    private static final UriMatcher uriMatcher;
    /**
     * Created lazily by the first insert and kept afterwards. It is never reset to null, so after
     * the observer unregisters itself a later insert can register the same instance again.
     */
    UpdatedDependentTableObserver dependentTableObserver;

    /**
     * Runs after AUTHORITY and BASE_PATH are set, because Java initialises static members in
     * textual order and both fields are declared above this block. Moving the block above them
     * would build every pattern and CONTENT_URI from null values.
     */
    static
    {
        StringBuilder uriBuilder = new StringBuilder();
        int uriSeed = StringSlicer.substring();
        // Each seed-times-k modulo-seed test only chooses which argument goes to StringSlicer or
        // StringDecoder. A seed of zero would make the modulo throw ArithmeticException during
        // class initialisation.
        CONTENT_URI = Uri.parse(uriBuilder.append(StringSlicer.substring(-6,
                uriSeed * 2 % uriSeed == 0 ? ""
                : StringSlicer.substring(108, "")))
                .append(AUTHORITY).append("").append(BASE_PATH).toString());
        uriMatcher = new UriMatcher(-1);
        // Code 1 is the bare table path. It serves whole-table queries, updates and deletes, and
        // it is the only code that insert accepts.
        uriMatcher.addURI(AUTHORITY, BASE_PATH, 1);
        StringBuilder itemPathBuilder = new StringBuilder().append(BASE_PATH);
        int itemSeed = StringSlicer.substring();
        // Code 2 is BASE_PATH plus a suffix. query, update and delete all read the row key for
        // this code from uri.getLastPathSegment().
        uriMatcher.addURI(AUTHORITY,
                itemPathBuilder.append(StringSlicer.substring(177,
                itemSeed * 5 % itemSeed == 0 ? "" : StringSlicer.substring(64, "")))
                .toString(), 2);
        StringBuilder rawPathBuilder = new StringBuilder().append(BASE_PATH);
        int rawSeed = StringSlicer.substring();
        // Code 3 is handled only by query, which answers it with a raw SQL template instead of
        // SQLiteQueryBuilder.
        uriMatcher.addURI(AUTHORITY,
                rawPathBuilder.append(StringSlicer.substring(-12,
                rawSeed * 5 % rawSeed != 0 ? StringSlicer.substring(35, "")
                : "")).toString(), 3);
        StringBuilder filteredPathBuilder = new StringBuilder().append(BASE_PATH);
        int filteredSeed = StringSlicer.substring();
        // Code 4 is handled only by query, through SQLiteQueryBuilder with the subscriber clause
        // and one further where fragment.
        uriMatcher.addURI(AUTHORITY,
                filteredPathBuilder.append(StringSlicer.substring(22,
                filteredSeed * 3 % filteredSeed == 0 ? ""
                : StringDecoder.regionMatches("", 119))).toString(), 4);
        StringBuilder subscriberPathBuilder = new StringBuilder().append(BASE_PATH);
        int subscriberSeed = StringSlicer.substring();
        // Code 5 is handled only by delete, which limits the deletion to rows matching the current
        // subscriber's credentials.
        uriMatcher.addURI(AUTHORITY,
                subscriberPathBuilder.append(StringSlicer.substring(211,
                subscriberSeed * 4 % subscriberSeed == 0 ? ""
                : StringDecoder.regionMatches("", 106))).toString(), 5);
        StringBuilder customPathBuilder = new StringBuilder().append(BASE_PATH);
        int customSeed = StringSlicer.substring();
        // Code 6 is handled only by query, through a raw SQL template followed by a chain of
        // appended fragments.
        uriMatcher.addURI(AUTHORITY,
                customPathBuilder.append(StringSlicer.substring(56,
                customSeed * 4 % customSeed != 0
                ? StringSlicer.substring(3, "") : ""))
                .toString(), 6);
    }

    /**
     * Looks up this provider's authority through ContentProviderUtility, using the application
     * instance. It runs during static initialisation, so MCSApplicationInstance.getInstance() must
     * already return the application the first time this class loads.
     */
    private static final String resolveAuthority()
    {
        try
        {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), CardsProvider.class);
        }
        catch (AuthorityException e)
        {
            // Returning null here keeps class loading from failing. AUTHORITY is then null, and
            // every pattern registered in the static block carries that null.
            return null;
        }
    }

    /**
     * Inserts every ContentValues in one transaction and commits only when all of them succeed.
     * Each insert must return a row id above zero; otherwise an SQLException naming the URI is
     * thrown and the transaction ends without being marked successful. Example: for three values
     * whose second insert returns -1, the first row is rolled back, nothing is committed and no
     * change is notified.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] valuesArray)
    {
        int branch;
        String tableName;
        if (Integer.parseInt("") != 0)
        {
            branch = 6;
            tableName = null;
        } else
        {
            tableName = OndotTables.CARDS.getName();
            branch = 14;
        }
        // The match result only reassigns the cards table name. A URI that does not match code 1
        // is not rejected at this point.
        if (1 == (branch != 0 ? uriMatcher.match(uri) : 1))
        {
            tableName = OndotTables.CARDS.getName();
        }
        // The writable database comes from the inherited dbHandler, which owns the connection, so
        // it is not closed in this method.
        SQLiteDatabase writableDatabase = dbHandler.getWritableDatabase();
        // The transaction begins before the loop so that endTransaction in the finally block
        // either commits the whole batch or discards all of it.
        writableDatabase.beginTransaction();
        int length;
        try
        {
            for (ContentValues values : valuesArray)
            {
                // A row id of 0 counts as a failure as well, because the test is
                // less-than-or-equal to zero, not strictly negative.
                if ((Integer.parseInt("") != 0 ? 0L : writableDatabase.insert(tableName, null, values)) <= 0L)
                {
                    int seed;
                    throw new SQLException(new StringBuilder()
                            .append(StringDecoder.regionMatches((seed = StringDecoder.regionMatches())
                            * 2 % seed == 0 ? ""
                            : StringDecoder.regionMatches("", 51), 73)).append(uri).toString());
                }
            }
            length = valuesArray.length;
            // An empty array gives a length of 0. The transaction is then never marked successful,
            // observers are not notified, and 0 is returned.
            if (length > 0)
            {
                writableDatabase.setTransactionSuccessful();
                // Notification goes to the caller's URI while the transaction is still open; the
                // commit itself happens in endTransaction below.
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }
        finally
        {
            // Runs on success and on exception alike. Without it the connection would stay inside
            // an open transaction and block later writers.
            writableDatabase.endTransaction();
        }
        return length;
    }

    /**
     * Deletes from the cards table according to the match code. Code 1 uses the caller's selection
     * as given, code 2 limits the delete to the row named by the last path segment, and code 5
     * limits it to the current subscriber's credentials. Any other code throws
     * IllegalArgumentException. Returns the number of deleted rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        String flagText = "";
        int parseInt = Integer.parseInt("");
        int branch = 10;
        int handlerBranch;
        int match;
        if (parseInt != 0)
        {
            handlerBranch = 14;
            match = 1;
        } else
        {
            match = uriMatcher.match(uri);
            handlerBranch = 10;
        }
        DBHandler handler;
        if (handlerBranch != 0)
        {
            handler = this.dbHandler;
        } else
        {
            match = 1;
            handler = null;
        }
        // The writable database is opened before the code is validated, so even an unmatched URI
        // opens it before the exception is thrown.
        SQLiteDatabase writableDatabase = handler.getWritableDatabase();
        int deleted;
        // Codes are tested in the order 1, then 2, then 5. Only a URI matching none of the three
        // reaches the exception.
        if (match != 1)
        {
            int secondBranch = 5;
            if (match != 2)
            {
                if (match != 5)
                {
                    int seed;
                    throw new IllegalArgumentException(new StringBuilder()
                            .append(StringDecoder.regionMatches((seed = StringDecoder.regionMatches())
                            * 3 % seed != 0 ? StringSlicer.substring(33, "")
                            : "", 70)).append(uri).toString());
                }
                // With no selection, the subscriber filter alone forms the where clause and no
                // arguments are bound. The credentials come from MCSUserModel and are concatenated
                // into the SQL text.
                if (TextUtils.isEmpty(selection))
                {
                    String name = OndotTables.CARDS.getName();
                    StringBuilder builder = new StringBuilder();
                    int seed = StringDecoder.regionMatches();
                    deleted = writableDatabase.delete(name,
                            builder.append(StringDecoder.regionMatches(seed * 5 % seed != 0
                            ? StringDecoder.regionMatches("", 126)
                            : "", 841))
                            .append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials())
                            .append("").toString(), (String[]) null);
                } else
                {
                    String name = OndotTables.CARDS.getName();
                    StringBuilder builder = new StringBuilder();
                    int seed = StringDecoder.regionMatches();
                    // With a selection, the where clause is a StringDecoder fragment, then the
                    // credentials, then a second fragment, then the caller's selection.
                    // selectionArgs binds only the placeholders inside that trailing selection.
                    StringBuilder subscriberBuilder = builder.append(StringDecoder.regionMatches(seed * 2
                            % seed == 0 ? ""
                            : StringSlicer.substring(20, ""),
                            132)).append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials());
                    int joinSeed = StringDecoder.regionMatches();
                    deleted = writableDatabase.delete(name,
                            subscriberBuilder.append(StringDecoder.regionMatches(joinSeed * 2 % joinSeed
                            == 0 ? ""
                            : StringSlicer.substring(86, ""),
                            2709)).append(selection).toString(), selectionArgs);
                }
            } else
            {
                // For code 2 the last path segment is the row key. It is bound as an argument
                // rather than concatenated into the clause.
                String lastPathSegment = uri.getLastPathSegment();
                int argsBranch;
                String[] idArgs;
                if (Integer.parseInt("") != 0)
                {
                    argsBranch = 9;
                    lastPathSegment = null;
                    idArgs = null;
                } else
                {
                    idArgs = new String[1];
                    argsBranch = 4;
                }
                if (argsBranch != 0)
                {
                    idArgs[0] = lastPathSegment;
                }
                if (TextUtils.isEmpty(selection))
                {
                    String name = OndotTables.CARDS.getName();
                    int seed = StringDecoder.regionMatches();
                    // Without a selection, a StringDecoder fragment forms the entire where clause,
                    // bound to the one-element idArgs array holding the row key.
                    deleted = writableDatabase.delete(name,
                            StringDecoder.regionMatches(seed * 4 % seed != 0
                            ? StringDecoder.regionMatches("", 121)
                            : "", 99), idArgs);
                } else
                {
                    // The caller's selection comes first and the fragments are appended after it.
                    // The argument array therefore must list selectionArgs first and the row key
                    // last, as it is built below.
                    StringBuilder builder = new StringBuilder();
                    int selectionSeed;
                    if (Integer.parseInt("") != 0)
                    {
                        selectionSeed = 1;
                    } else
                    {
                        builder.append(selection);
                        selectionSeed = StringDecoder.regionMatches();
                    }
                    String firstPart;
                    // As elsewhere in this class, the seed test only picks the string
                    // StringDecoder receives. The clause text comes from the StringDecoder call
                    // that follows.
                    if (selectionSeed * 2 % selectionSeed == 0)
                    {
                        firstPart = "";
                    } else
                    {
                        firstPart = StringDecoder.regionMatches("", 5);
                    }
                    if (Integer.parseInt("") != 0)
                    {
                        secondBranch = 10;
                    } else
                    {
                        firstPart = StringDecoder.regionMatches(firstPart, 99);
                    }
                    int clauseSeed;
                    if (secondBranch != 0)
                    {
                        builder.append(firstPart);
                        clauseSeed = StringDecoder.regionMatches();
                    } else
                    {
                        clauseSeed = 1;
                    }
                    String secondPart;
                    if (clauseSeed * 5 % clauseSeed != 0)
                    {
                        secondPart = StringDecoder.regionMatches("",
                                80);
                    } else
                    {
                        secondPart = "";
                    }
                    if (Integer.parseInt("") != 0)
                    {
                        branch = 4;
                    } else
                    {
                        secondPart = StringDecoder.regionMatches(secondPart, 28);
                    }
                    int tailSeed;
                    if (branch != 0)
                    {
                        builder.append(secondPart);
                        tailSeed = StringDecoder.regionMatches();
                    } else
                    {
                        tailSeed = 1;
                    }
                    String thirdPart;
                    if (tailSeed * 4 % tailSeed == 0)
                    {
                        thirdPart = "";
                    } else
                    {
                        thirdPart = StringDecoder.regionMatches("", 44);
                    }
                    int finalBranch;
                    String emptyText;
                    if (Integer.parseInt("") != 0)
                    {
                        finalBranch = 8;
                        emptyText = "";
                    } else
                    {
                        thirdPart = StringDecoder.regionMatches(thirdPart, -55);
                        finalBranch = 7;
                        emptyText = "";
                    }
                    String whereClause;
                    if (finalBranch != 0)
                    {
                        // The finished where clause is the selection followed by three
                        // StringDecoder fragments, appended in fixed order.
                        whereClause = builder.append(thirdPart).toString();
                    } else
                    {
                        whereClause = null;
                        flagText = emptyText;
                    }
                    // Arguments are selectionArgs combined with lastPathSegment through
                    // OnDotAppUtils.addToStringArray, which matches the clause order of selection
                    // first, fragments after.
                    String[] whereArgs = Integer.parseInt(flagText) != 0 ? null
                            : OnDotAppUtils.addToStringArray(selectionArgs, lastPathSegment);
                    deleted = writableDatabase.delete(OndotTables.CARDS.getName(), whereClause, whereArgs);
                }
            }
        } else
        {
            // Code 1 passes selection and selectionArgs through unchanged, so a null selection
            // deletes every row of the cards table.
            deleted = writableDatabase.delete(OndotTables.CARDS.getName(), selection, selectionArgs);
        }
        // Every delete that returns notifies CONTENT_URI rather than the caller's URI, even when
        // no row was removed.
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        return deleted;
    }

    /**
     * Inserts one row, for code 1 only, and returns a URI made of BASE_PATH, an empty separator
     * and the new row id, with no scheme or authority. Because it is synchronized with query,
     * creating and registering dependentTableObserver cannot interleave with another insert or
     * with a query.
     */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values)
    {
        // The observer is created on first use and reused by every later insert.
        if (dependentTableObserver == null)
        {
            dependentTableObserver = new UpdatedDependentTableObserver();
        }
        int match = uriMatcher.match(uri);
        int parseInt = Integer.parseInt("");
        String separator = null;
        int branch;
        DBHandler handler;
        if (parseInt != 0)
        {
            branch = 13;
            match = 1;
            handler = null;
        } else
        {
            handler = dbHandler;
            branch = 15;
        }
        SQLiteDatabase database = branch != 0 ? handler.getWritableDatabase() : null;
        // Any code other than 1, including row URIs of code 2, is refused. The message is a
        // StringSlicer fragment followed by the URI.
        if (1 != match)
        {
            int seed;
            throw new IllegalArgumentException(new StringBuilder()
                    .append(StringSlicer.substring(3,
                    (seed = StringSlicer.substring()) * 3 % seed != 0
                    ? StringDecoder.regionMatches("", 117) : "")).append(uri)
                    .toString());
        }
        // The row id is used exactly as returned. This method neither checks it nor sends a change
        // notification itself.
        long rowId = database.insert(OndotTables.CARDS.getName(), null, values);
        // Once InsertionCount's count reaches its total, each further insert registers the
        // observer on CardsSharedUserProvider.CONTENT_URI with descendants included. The next
        // change there then re-notifies the cards URI.
        if (InsertionCount.getInstance().getCounts() >= InsertionCount.getInstance().getTotalCounts())
        {
            getContext().getContentResolver().registerContentObserver(CardsSharedUserProvider.CONTENT_URI, true, dependentTableObserver);
        }
        StringBuilder builder = new StringBuilder();
        int pathBranch;
        if (Integer.parseInt("") != 0)
        {
            pathBranch = 11;
        } else
        {
            builder.append(BASE_PATH);
            separator = "";
            pathBranch = 2;
        }
        if (pathBranch != 0)
        {
            builder.append(separator);
        } else
        {
            rowId = 0L;
        }
        // Example: for a table name T and row id 42 the result parses as T directly followed by
        // 42, because the separator appended on the normal path is an empty string.
        return Uri.parse(builder.append(rowId).toString());
    }

    /**
     * Reads cards for the current subscriber. Codes 1, 2 and 4 go through SQLiteQueryBuilder on
     * the cards table with the caller's projection, selection and arguments. Codes 3 and 6 run raw
     * SQL built from StringDecoder templates, which ignores the projection and any non-null
     * sortOrder. Other codes throw IllegalArgumentException.
     */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        int parseInt = Integer.parseInt("");
        int branch = 5;
        int builderBranch;
        SQLiteQueryBuilder builder;
        String flagText;
        if (parseInt != 0)
        {
            flagText = "";
            builderBranch = 5;
            builder = null;
        } else
        {
            builder = new SQLiteQueryBuilder();
            flagText = "";
            builderBranch = 8;
        }
        int offset;
        if (builderBranch != 0)
        {
            builder.setTables(OndotTables.CARDS.getName());
            flagText = "";
            offset = 0;
        } else
        {
            offset = builderBranch + 15;
            builder = null;
        }
        int matchOffset;
        int match;
        if (Integer.parseInt(flagText) != 0)
        {
            matchOffset = offset + 13;
            match = 1;
        } else
        {
            match = uriMatcher.match(uri);
            matchOffset = offset + 10;
            flagText = "";
        }
        String fallbackCredentials;
        int credentialsOffset;
        if (matchOffset != 0)
        {
            flagText = "";
            fallbackCredentials = "";
            credentialsOffset = 0;
        } else
        {
            credentialsOffset = matchOffset + 4;
            match = 1;
            fallbackCredentials = null;
        }
        int databaseOffset;
        if (Integer.parseInt(flagText) != 0)
        {
            databaseOffset = credentialsOffset + 5;
            fallbackCredentials = null;
        } else
        {
            databaseOffset = credentialsOffset + 8;
            flagText = "";
        }
        int contextOffset;
        SQLiteDatabase writableDatabase;
        if (databaseOffset != 0)
        {
            writableDatabase = dbHandler.getWritableDatabase();
            flagText = "";
            contextOffset = 0;
        } else
        {
            contextOffset = databaseOffset + 4;
            writableDatabase = null;
        }
        int flag = Integer.parseInt(flagText);
        int formatBranch = 12;
        String emptyCredentials;
        if (flag != 0)
        {
            contextOffset += 12;
            writableDatabase = null;
            emptyCredentials = null;
        } else
        {
            emptyCredentials = "";
            contextOffset += 8;
        }
        Context context;
        if (contextOffset != 0)
        {
            context = getContext();
        } else
        {
            context = null;
            emptyCredentials = null;
        }
        // Credentials are read from MCSUserModel. When they are empty or null, the empty string
        // held in emptyCredentials takes their place, so the subscriber clause still forms, only
        // with nothing after its prefix.
        String credentials = !TextUtils.isEmpty(MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials())
                ? MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials() : emptyCredentials;
        StringBuilder subscriberBuilder = new StringBuilder();
        int subscriberSeed;
        int subscriberDivisor;
        int subscriberFactor;
        if (Integer.parseInt("") != 0)
        {
            subscriberSeed = 1;
            subscriberDivisor = 1;
            subscriberFactor = 1;
        } else
        {
            subscriberSeed = StringDecoder.regionMatches();
            subscriberFactor = 2;
            subscriberDivisor = subscriberSeed;
        }
        String subscriberPrefix;
        if (subscriberSeed * subscriberFactor % subscriberDivisor == 0)
        {
            subscriberPrefix = "";
        } else
        {
            subscriberPrefix = StringDecoder.regionMatches("", 47);
        }
        subscriberBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(subscriberPrefix, 35) : subscriberPrefix);
        subscriberBuilder.append(credentials);
        if (Integer.parseInt("") == 0)
        {
            subscriberBuilder.append("");
        }
        // The subscriber clause is a StringDecoder prefix followed by the credentials. Every
        // branch below that returns a cursor includes it, either through appendWhere or inside the
        // raw SQL text.
        String subscriberClause = subscriberBuilder.toString();
        Cursor cursor;
        // Branch order is 1, 2, 3, 4, then 6. Code 5, which only delete serves, falls through to
        // the exception along with NO_MATCH.
        if (match != 1)
        {
            int orderBranch = 14;
            if (match != 2)
            {
                int suffixBranch = 7;
                if (match != 3)
                {
                    if (match != 4)
                    {
                        // Codes other than 1, 2, 3, 4 and 6 end here, including the delete-only
                        // code 5 and any unmatched URI.
                        if (match != 6)
                        {
                            int seed;
                            throw new IllegalArgumentException(new StringBuilder()
                                    .append(StringDecoder.regionMatches((seed = StringDecoder.regionMatches())
                                    * 5 % seed == 0 ? ""
                                    : StringDecoder.regionMatches("", 85), 1645)).append(uri)
                                    .toString());
                        }
                        int templateDivisor;
                        int templateSeed;
                        String nullCredentials;
                        if (Integer.parseInt("") != 0)
                        {
                            templateDivisor = 1;
                            templateSeed = 1;
                            nullCredentials = null;
                        } else
                        {
                            templateSeed = StringDecoder.regionMatches();
                            nullCredentials = "";
                            templateDivisor = templateSeed;
                        }
                        String templateKey;
                        if (templateSeed * 5 % templateDivisor != 0)
                        {
                            templateKey = StringDecoder.regionMatches("", 124);
                        } else
                        {
                            templateKey = "";
                        }
                        // Code 6 starts from a StringDecoder template and splices the credentials
                        // into it with String.replaceAll. When MCSUserModel returns null
                        // credentials, the empty string in nullCredentials is used instead.
                        String baseQuery = (Integer.parseInt("") == 0 ? StringDecoder.regionMatches(templateKey, 351) : templateKey)
                                .replaceAll("",
                                "" + (MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials()
                                != null ? MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials()
                                : nullCredentials) + "");
                        String filteredQuery;
                        // The caller's selection is used only when selectionArgs is also non-null.
                        // If either one is null, the raw query is built from the template and the
                        // subscriber clause alone, and the selection is dropped.
                        if (selection != null && selectionArgs != null)
                        {
                            StringBuilder queryBuilder = new StringBuilder();
                            int querySeed;
                            if (Integer.parseInt("") != 0)
                            {
                                querySeed = 1;
                            } else
                            {
                                queryBuilder.append(baseQuery);
                                querySeed = StringDecoder.regionMatches();
                            }
                            StringBuilder selectionBuilder = queryBuilder.append(StringDecoder.regionMatches(querySeed * 2 % querySeed
                                    == 0 ? ""
                                    : StringSlicer.substring(102,
                                    ""), 235));
                            int placeholderSeed = StringDecoder.regionMatches();
                            // The selection is first rewritten with a StringDecoder fragment, then
                            // String.format substitutes selectionArgs into its text. The arguments
                            // therefore become literal SQL, and each format specifier left in the
                            // selection needs a matching argument, or String.format throws.
                            String formattedSelection = selection.replace("",
                                    StringDecoder.regionMatches(placeholderSeed * 4 % placeholderSeed == 0 ? ""
                                    : StringDecoder.regionMatches("", 10),
                                    1845));
                            if (Integer.parseInt("") != 0)
                            {
                                formatBranch = 6;
                            } else
                            {
                                formattedSelection = String.format(formattedSelection, (Object[]) selectionArgs);
                            }
                            int quoteSeed;
                            int quoteDivisor;
                            int quoteFactor;
                            if (formatBranch != 0)
                            {
                                quoteSeed = StringDecoder.regionMatches();
                                quoteDivisor = quoteSeed;
                                quoteFactor = 4;
                            } else
                            {
                                quoteSeed = 1;
                                quoteDivisor = 1;
                                quoteFactor = 1;
                            }
                            String quoteKey;
                            if (quoteSeed * quoteFactor % quoteDivisor == 0)
                            {
                                quoteKey = "";
                            } else
                            {
                                quoteKey = StringDecoder.regionMatches("`b}fecyinjummo", 81);
                            }
                            String stepText = "";
                            if (Integer.parseInt("") == 0)
                            {
                                quoteKey = StringDecoder.regionMatches(quoteKey, 5);
                                stepText = "";
                                orderBranch = 15;
                            }
                            int appendOffset;
                            if (orderBranch != 0)
                            {
                                // A StringDecoder fragment is then stripped from the formatted
                                // selection before the selection is joined to the template.
                                formattedSelection = formattedSelection.replace(quoteKey, "");
                                stepText = "";
                                appendOffset = 0;
                            } else
                            {
                                appendOffset = orderBranch + 6;
                            }
                            String selectionQuery;
                            if (Integer.parseInt(stepText) != 0)
                            {
                                appendOffset += 15;
                                selectionQuery = null;
                            } else
                            {
                                // The formatted selection is appended after the template and its
                                // joining fragment, giving the template-plus-selection text.
                                selectionQuery = selectionBuilder.append(formattedSelection).toString();
                                appendOffset += 8;
                                stepText = "";
                            }
                            StringBuilder subscriberQueryBuilder;
                            if (appendOffset != 0)
                            {
                                subscriberQueryBuilder = new StringBuilder();
                                stepText = "";
                            } else
                            {
                                subscriberQueryBuilder = null;
                            }
                            int clauseSeed;
                            if (Integer.parseInt(stepText) != 0)
                            {
                                clauseSeed = 1;
                            } else
                            {
                                subscriberQueryBuilder.append(selectionQuery);
                                clauseSeed = StringDecoder.regionMatches();
                            }
                            String clauseKey;
                            if (clauseSeed * 3 % clauseSeed != 0)
                            {
                                clauseKey = StringDecoder.regionMatches("", 25);
                            } else
                            {
                                clauseKey = "";
                            }
                            // The subscriber clause follows the selection, joined to it by a
                            // StringDecoder fragment.
                            filteredQuery = subscriberQueryBuilder.append(Integer.parseInt("") == 0
                                    ? StringDecoder.regionMatches(clauseKey, 38) : clauseKey).append(subscriberClause).toString();
                        } else
                        {
                            StringBuilder queryBuilder = new StringBuilder();
                            int querySeed;
                            if (Integer.parseInt("") != 0)
                            {
                                querySeed = 1;
                            } else
                            {
                                queryBuilder.append(baseQuery);
                                querySeed = StringDecoder.regionMatches();
                            }
                            String clauseKey;
                            if (querySeed * 5 % querySeed == 0)
                            {
                                clauseKey = "";
                            } else
                            {
                                clauseKey = StringSlicer.substring(94, "");
                            }
                            // Without a usable selection, the subscriber clause is attached
                            // directly after the template through its own connecting fragment.
                            filteredQuery = queryBuilder.append(Integer.parseInt("") == 0
                                    ? StringDecoder.regionMatches(clauseKey, 2989) : clauseKey).append(subscriberClause).toString();
                        }
                        // Three further StringDecoder fragments are appended after the filtered
                        // query in a fixed order.
                        StringBuilder suffixBuilder = new StringBuilder();
                        int suffixSeed;
                        if (Integer.parseInt("") != 0)
                        {
                            suffixSeed = 1;
                        } else
                        {
                            suffixBuilder.append(filteredQuery);
                            suffixSeed = StringDecoder.regionMatches();
                        }
                        String suffixKey;
                        if (suffixSeed * 4 % suffixSeed != 0)
                        {
                            suffixKey = StringSlicer.substring(124,
                                    "");
                        } else
                        {
                            suffixKey = "";
                        }
                        if (Integer.parseInt("") == 0)
                        {
                            suffixKey = StringDecoder.regionMatches(suffixKey, 1701);
                            suffixBranch = 4;
                        }
                        int closingSeed;
                        int closingDivisor;
                        if (suffixBranch != 0)
                        {
                            suffixBuilder.append(suffixKey);
                            closingSeed = StringDecoder.regionMatches();
                            closingDivisor = closingSeed;
                        } else
                        {
                            closingSeed = 1;
                            closingDivisor = 1;
                        }
                        String closingKey;
                        if (closingSeed * 2 % closingDivisor != 0)
                        {
                            closingKey = StringDecoder.regionMatches("", 82);
                        } else
                        {
                            closingKey = "";
                        }
                        int endBranch;
                        if (Integer.parseInt("") != 0)
                        {
                            endBranch = 11;
                        } else
                        {
                            closingKey = StringDecoder.regionMatches(closingKey, 189);
                            endBranch = 10;
                        }
                        int endSeed;
                        if (endBranch != 0)
                        {
                            suffixBuilder.append(closingKey);
                            endSeed = StringDecoder.regionMatches();
                        } else
                        {
                            endSeed = 1;
                        }
                        String endKey;
                        if (endSeed * 4 % endSeed == 0)
                        {
                            endKey = "";
                        } else
                        {
                            endKey = StringDecoder.regionMatches("", 83);
                        }
                        // The finished raw query is the filtered query followed by the suffix
                        // fragments.
                        String rawQuery = suffixBuilder.append(Integer.parseInt("") == 0
                                ? StringDecoder.regionMatches(endKey, 6) : endKey).toString();
                        // A default ordering fragment is appended only when sortOrder is null. A
                        // caller-supplied sortOrder is not applied to this raw query.
                        if (sortOrder == null)
                        {
                            StringBuilder orderBuilder = new StringBuilder();
                            int orderSeed;
                            if (Integer.parseInt("") != 0)
                            {
                                orderSeed = 1;
                            } else
                            {
                                orderBuilder.append(rawQuery);
                                orderSeed = StringDecoder.regionMatches();
                            }
                            rawQuery = orderBuilder.append(StringDecoder.regionMatches(orderSeed * 5 % orderSeed == 0
                                    ? ""
                                    : StringDecoder.regionMatches("", 17), 4)).toString();
                        }
                        // rawQuery receives no bind arguments, because the credentials and the
                        // selection values are already part of the SQL text.
                        cursor = writableDatabase.rawQuery(rawQuery, (String[]) null);
                    } else
                    {
                        String order;
                        // Code 4 uses a StringDecoder default ordering when sortOrder is null and
                        // the caller's ordering otherwise.
                        if (sortOrder == null)
                        {
                            int orderSeed = StringDecoder.regionMatches();
                            order = StringDecoder.regionMatches(orderSeed * 4 % orderSeed == 0
                                    ? ""
                                    : StringSlicer.substring(85,
                                    ""), 5);
                        } else
                        {
                            order = sortOrder;
                        }
                        // appendWhere adds text to the builder's where clause verbatim, so the
                        // subscriber clause and the fragment after it are joined exactly as
                        // written. SQLiteQueryBuilder then combines that clause with the caller's
                        // selection.
                        builder.appendWhere(subscriberClause);
                        int whereSeed = StringDecoder.regionMatches();
                        builder.appendWhere(StringDecoder.regionMatches(whereSeed * 5 % whereSeed == 0
                                ? ""
                                : StringDecoder.regionMatches("", 13),
                                -29));
                        // selectionArgs are bound only to the caller's selection. Grouping and
                        // having are not used.
                        cursor = builder.query(writableDatabase, projection, selection, selectionArgs, null, null, order);
                    }
                } else
                {
                    // Code 3 follows the same template route as code 6, but with its own template
                    // and fallback credentials. It appends only the subscriber clause and, when
                    // sortOrder is null, a default ordering.
                    int templateSeed = StringDecoder.regionMatches();
                    String templateKey;
                    if (templateSeed * 2 % templateSeed != 0)
                    {
                        templateKey = StringDecoder.regionMatches("", 44);
                    } else
                    {
                        templateKey = "";
                    }
                    String baseQuery = (Integer.parseInt("") == 0 ? StringDecoder.regionMatches(templateKey, 667) : templateKey)
                            .replaceAll("",
                            "" + (MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials() != null
                            ? MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials() : fallbackCredentials) + "");
                    // Here the formatted selection replaces baseQuery itself, so the clause
                    // builder below starts from the template plus the selection.
                    if (selection != null && selectionArgs != null)
                    {
                        StringBuilder queryBuilder = new StringBuilder();
                        int querySeed;
                        if (Integer.parseInt("") != 0)
                        {
                            querySeed = 1;
                        } else
                        {
                            queryBuilder.append(baseQuery);
                            querySeed = StringDecoder.regionMatches();
                        }
                        StringBuilder selectionBuilder = queryBuilder.append(StringDecoder.regionMatches(querySeed * 3 % querySeed == 0
                                ? ""
                                : StringSlicer.substring(106,
                                ""), 166));
                        int placeholderSeed = StringDecoder.regionMatches();
                        String formattedSelection = selection.replace("",
                                StringDecoder.regionMatches(placeholderSeed * 4 % placeholderSeed != 0
                                ? StringSlicer.substring(63, "") : "", -90));
                        int formatStep;
                        if (Integer.parseInt("") != 0)
                        {
                            formatStep = 11;
                        } else
                        {
                            formattedSelection = String.format(formattedSelection, (Object[]) selectionArgs);
                            formatStep = 15;
                        }
                        int quoteSeed;
                        int quoteDivisor;
                        if (formatStep != 0)
                        {
                            quoteSeed = StringDecoder.regionMatches();
                            quoteDivisor = quoteSeed;
                        } else
                        {
                            quoteSeed = 1;
                            quoteDivisor = 1;
                            branch = 1;
                        }
                        String quoteKey;
                        if (quoteSeed * branch % quoteDivisor == 0)
                        {
                            quoteKey = "";
                        } else
                        {
                            quoteKey = StringDecoder.regionMatches("",
                                    36);
                        }
                        int replaceBranch;
                        if (Integer.parseInt("") != 0)
                        {
                            replaceBranch = 11;
                        } else
                        {
                            quoteKey = StringDecoder.regionMatches(quoteKey, 92);
                            replaceBranch = 7;
                        }
                        // Once the StringDecoder fragment is stripped, the formatted selection is
                        // appended after the template's joining fragment.
                        baseQuery = selectionBuilder.append(formattedSelection.replace(quoteKey, replaceBranch != 0 ? "" : null)).toString();
                    }
                    StringBuilder clauseBuilder = new StringBuilder();
                    int clauseSeed;
                    if (Integer.parseInt("") != 0)
                    {
                        clauseSeed = 1;
                    } else
                    {
                        clauseBuilder.append(baseQuery);
                        clauseSeed = StringDecoder.regionMatches();
                    }
                    String clauseKey;
                    if (clauseSeed * 5 % clauseSeed != 0)
                    {
                        clauseKey = StringDecoder.regionMatches("", 26);
                    } else
                    {
                        clauseKey = "";
                    }
                    // The subscriber clause is appended last, after a StringDecoder connecting
                    // fragment.
                    String rawQuery = clauseBuilder.append(Integer.parseInt("") == 0
                            ? StringDecoder.regionMatches(clauseKey, 31) : clauseKey).append(subscriberClause).toString();
                    if (sortOrder == null)
                    {
                        StringBuilder orderBuilder = new StringBuilder();
                        int orderSeed;
                        if (Integer.parseInt("") != 0)
                        {
                            orderSeed = 1;
                        } else
                        {
                            orderBuilder.append(rawQuery);
                            orderSeed = StringDecoder.regionMatches();
                        }
                        rawQuery = orderBuilder.append(StringDecoder.regionMatches(orderSeed * 5 % orderSeed == 0
                                ? ""
                                : StringDecoder.regionMatches("", 85), 68)).toString();
                    }
                    // The raw query is executed with no bind arguments. A non-null sortOrder has
                    // no effect on this path.
                    cursor = writableDatabase.rawQuery(rawQuery, (String[]) null);
                }
            } else
            {
                StringBuilder idBuilder = new StringBuilder();
                int idSeed = StringDecoder.regionMatches();
                // Code 2 limits the builder to the row named by the last path segment. That
                // segment is concatenated into the where text rather than bound.
                builder.appendWhere(idBuilder.append(StringDecoder.regionMatches(idSeed * 2 % idSeed == 0
                        ? "" : StringSlicer.substring(70, ""), 14))
                        .append(uri.getLastPathSegment()).toString());
                String order;
                if (sortOrder == null)
                {
                    int orderSeed = StringDecoder.regionMatches();
                    order = StringDecoder.regionMatches(orderSeed * 2 % orderSeed == 0
                            ? ""
                            : StringDecoder.regionMatches("", 11), 1197);
                } else
                {
                    order = sortOrder;
                }
                StringBuilder subscriberWhereBuilder = new StringBuilder();
                int whereSeed = StringDecoder.regionMatches();
                // The subscriber clause is appended after the row restriction, joined to it by a
                // StringDecoder fragment.
                builder.appendWhere(subscriberWhereBuilder.append(StringDecoder.regionMatches(whereSeed * 5 % whereSeed == 0
                        ? ""
                        : StringSlicer.substring(13, ""),
                        93)).append(subscriberClause).toString());
                // Only the caller's selection values are bound here; the row key and the
                // credentials are already part of the where text.
                cursor = builder.query(writableDatabase, projection, selection, selectionArgs, null, null, order);
            }
        } else
        {
            // Code 1 covers the whole table filtered by the subscriber clause, with the caller's
            // projection, selection and arguments. A StringDecoder default order is used when
            // sortOrder is null.
            String order;
            if (sortOrder == null)
            {
                int orderSeed = StringDecoder.regionMatches();
                order = StringDecoder.regionMatches(orderSeed * 3 % orderSeed == 0
                        ? ""
                        : StringSlicer.substring(65, ""), 6);
            } else
            {
                order = sortOrder;
            }
            builder.appendWhere(subscriberClause);
            cursor = builder.query(writableDatabase, projection, selection, selectionArgs, null, null, order);
        }
        // The returned cursor watches the requested URI for change notifications, so a later
        // notifyChange on that URI marks its data as stale.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Updates cards rows for code 1 using the caller's selection as given, or for code 2 limited
     * to the row named by the last path segment. Any other code throws IllegalArgumentException.
     * Returns the number of rows changed and notifies the caller's URI, not CONTENT_URI.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        int match = uriMatcher.match(uri);
        String flagText = "";
        DBHandler handler;
        if (Integer.parseInt("") != 0)
        {
            handler = null;
            match = 1;
        } else
        {
            handler = dbHandler;
        }
        // The database is opened before the code is checked, so an unmatched URI still opens it
        // first.
        SQLiteDatabase writableDatabase = handler.getWritableDatabase();
        int updated;
        if (match != 1)
        {
            int finalBranch = 2;
            // Only code 2 gets past this point; code 1 is handled in the outer else branch.
            if (match != 2)
            {
                int seed;
                throw new IllegalArgumentException(new StringBuilder()
                        .append(StringDecoder.regionMatches((seed = StringDecoder.regionMatches())
                        * 2 % seed == 0 ? ""
                        : StringDecoder.regionMatches("", 122),
                        1425)).append(uri).toString());
            }
            // The row key is taken from the last path segment and held in a one-element array for
            // the selection-less case.
            String lastPathSegment = uri.getLastPathSegment();
            String[] idArgs;
            int argsBranch;
            if (Integer.parseInt("") != 0)
            {
                lastPathSegment = null;
                idArgs = null;
                argsBranch = 5;
            } else
            {
                idArgs = new String[1];
                argsBranch = 15;
            }
            if (argsBranch != 0)
            {
                idArgs[0] = lastPathSegment;
            }
            // Without a selection, a StringDecoder fragment is the entire where clause and idArgs
            // binds the row key.
            if (TextUtils.isEmpty(selection))
            {
                String name = OndotTables.CARDS.getName();
                int seed = StringDecoder.regionMatches();
                updated = writableDatabase.update(name, values,
                        StringDecoder.regionMatches(seed * 3 % seed == 0
                        ? ""
                        : StringSlicer.substring(87, ""),
                        124), idArgs);
            } else
            {
                // With a selection, fragments are appended after it and the row key is added after
                // selectionArgs, so the argument order follows the clause order.
                StringBuilder builder = new StringBuilder();
                int selectionSeed;
                if (Integer.parseInt("") != 0)
                {
                    selectionSeed = 1;
                } else
                {
                    builder.append(selection);
                    selectionSeed = StringDecoder.regionMatches();
                }
                String firstPart;
                if (selectionSeed * 4 % selectionSeed == 0)
                {
                    firstPart = "";
                } else
                {
                    firstPart = StringSlicer.substring(106,
                            "");
                }
                int parseInt = Integer.parseInt("");
                int thirdBranch = 10;
                int secondBranch;
                if (parseInt != 0)
                {
                    secondBranch = 10;
                } else
                {
                    firstPart = StringDecoder.regionMatches(firstPart, 155);
                    secondBranch = 6;
                }
                int clauseSeed;
                if (secondBranch != 0)
                {
                    builder.append(firstPart);
                    clauseSeed = StringDecoder.regionMatches();
                } else
                {
                    clauseSeed = 1;
                }
                String secondPart;
                if (clauseSeed * 2 % clauseSeed == 0)
                {
                    secondPart = "";
                } else
                {
                    secondPart = StringDecoder.regionMatches("", 100);
                }
                if (Integer.parseInt("") != 0)
                {
                    thirdBranch = 11;
                } else
                {
                    secondPart = StringDecoder.regionMatches(secondPart, 3025);
                }
                int tailSeed;
                if (thirdBranch != 0)
                {
                    builder.append(secondPart);
                    tailSeed = StringDecoder.regionMatches();
                } else
                {
                    tailSeed = 1;
                }
                String thirdPart;
                if (tailSeed * 5 % tailSeed != 0)
                {
                    thirdPart = StringDecoder.regionMatches("",
                            93);
                } else
                {
                    thirdPart = "";
                }
                String emptyText;
                if (Integer.parseInt("") != 0)
                {
                    emptyText = "";
                    finalBranch = 15;
                } else
                {
                    thirdPart = StringDecoder.regionMatches(thirdPart, 25);
                    emptyText = "";
                }
                String whereClause;
                if (finalBranch != 0)
                {
                    whereClause = builder.append(thirdPart).toString();
                } else
                {
                    whereClause = null;
                    flagText = emptyText;
                }
                // The argument array is the caller's selectionArgs with lastPathSegment added
                // through OnDotAppUtils.addToStringArray.
                String[] whereArgs = Integer.parseInt(flagText) != 0 ? null : OnDotAppUtils.addToStringArray(selectionArgs, lastPathSegment);
                updated = writableDatabase.update(OndotTables.CARDS.getName(), values, whereClause, whereArgs);
            }
        } else
        {
            // Code 1 passes everything through, so a null selection updates every row of the cards
            // table.
            updated = writableDatabase.update(OndotTables.CARDS.getName(), values, selection, selectionArgs);
        }
        // Notification is sent even when update returns 0 because no row changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return updated;
    }

    /**
     * Re-notifies the cards URI when the shared user table changes, then unregisters itself.
     */
    public class UpdatedDependentTableObserver extends ContentObserver
    {
        /**
         * Delegates to the two-argument form with a null URI. That form uses neither argument, so
         * every change notification follows the same path.
         */
        @Override
        public void onChange(boolean selfChange)
        {
            try
            {
                onChange(selfChange, null);
            }
            catch (AuthorityException e)
            {
            }
        }

        /**
         * Notifies CONTENT_URI with syncToNetwork false, so the notification does not request a
         * sync. It then unregisters the observer held in the outer field, which makes each
         * registration react only once.
         */
        @Override
        public void onChange(boolean selfChange, Uri uri)
        {
            ContentProvider provider = CardsProvider.this;
            int branch;
            ContentResolver resolver;
            Uri contentUri;
            if (Integer.parseInt("") != 0)
            {
                branch = 12;
                resolver = null;
                contentUri = null;
            } else
            {
                resolver = provider.getContext().getContentResolver();
                contentUri = CardsProvider.CONTENT_URI;
                branch = 3;
            }
            if (branch != 0)
            {
                // Cards observers are notified first, before the unregister, so even the last
                // change seen from the shared-user provider reaches cards cursors.
                resolver.notifyChange(contentUri, null, false);
            }
            CardsProvider cardsProvider = CardsProvider.this;
            // The null check covers the case where the field was never set. The field itself is
            // not cleared, so insert can later reuse the same instance.
            if (cardsProvider.dependentTableObserver != null)
            {
                cardsProvider.getContext().getContentResolver().unregisterContentObserver(CardsProvider.this.dependentTableObserver);
            }
        }

        /**
         * Passing a null Handler means onChange runs on the thread that delivers the notification
         * instead of being posted to a Looper.
         */
        public UpdatedDependentTableObserver()
        {
            super(null);
        }
    }
}
