/*
 * Exposes one table of an SQLCipher database, obtained through DBHandler, as an Android content
 * provider for insert, bulk insert, query, update and delete. onCreate must succeed first, because
 * it stores the DBHandler that every data method dereferences. Writes go through the writable
 * database, and every method except insert then notifies ContentResolver observers. query limits
 * rows to the current subscriber when a credential is present and registers the cursor for change
 * notifications. Every entry point locks on the provider instance, so calls run one at a time.
 */
package com.beltera.mcs.spendinsights.database;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.database.ContentProviderUtility;
import com.beltera.mcs.database.DBHandler;
import com.beltera.mcs.database.OndotTables;
import com.beltera.mcs.database.ProviderException;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Objects;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

public class MonthlyInsightsProvider extends ContentProvider {

    /**
     * Set at class load, before the static block runs, because static initializers execute in
     * textual order; CONTENT_URI below depends on that order.
     */
    private static final String authority =
            getAuthority();

    private static final String tableName;

    public static final String INSIGHTS_ID = "";
    public static final String SUBSCRIBER_REFERENCE_ID = "";
    public static final String CARD_REFERENCE_ID = "";
    public static final String MONTH = "";
    public static final String YEAR = "";
    public static final String MONTH_NUMBER = "";
    public static final String NO_OF_TRANS = "";
    public static final String TOTAL_SPEND = "";
    public static final String PENDING_INSIGHTS = "";
    public static final String INSIGHTS = "";
    public static final String TRANS_REF_IDS = "";
    public static final String CATEGORY = "";
    public static final String CREATE_TIME = "";

    /**
     * Built from a decoded prefix, the authority, a separator and the table name; delete uses it
     * as its notification URI.
     */
    public static final Uri CONTENT_URI;

    /**
     * Fourteen entries, one per array slot, filled in the static block.
     */
    final static String[] columns;

    static {
        tableName = OndotTables.MONTHLY_INSIGHTS.getName();

        int key = StringDecoder.offset();
        // Appends in this order: prefix, authority, separator, table name; a null authority would
        // be appended as the text "null".
        CONTENT_URI = Uri.parse(new StringBuilder().append(StringDecoder.decode(key * 2 % key != 0
                ? StringDecoder.decode("", 114) : "", 357)).append(
                authority).append("").append(tableName).toString());

        // Each slot draws a fresh offset before its own decode call, so the key is never shared
        // between entries.
        String[] names = new String[14];
        key = StringDecoder.offset();
        names[0] = StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.slice(21, ""), -42);
        key = StringDecoder.offset();
        names[1] = StringDecoder.decode(key * 3 % key != 0 ? StringSlicer.slice(18, "") : "", 31);
        key = StringDecoder.offset();
        names[2] = StringDecoder.decode(key * 4 % key != 0 ? StringDecoder.decode("", 40) : "", 68);
        key = StringDecoder.offset();
        names[3] = StringDecoder.decode(key * 4 % key != 0 ? StringSlicer.slice(17, "") : "", 14);
        key = StringDecoder.offset();
        names[4] = StringDecoder.decode(key * 4 % key != 0 ? StringDecoder.decode("", 78) : "", 2585);
        key = StringDecoder.offset();
        names[5] = StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.slice(41, ""), 3);
        key = StringDecoder.offset();
        names[6] = StringDecoder.decode(key * 3 % key == 0 ? "" : StringDecoder.decode("", 43), 100);
        key = StringDecoder.offset();
        names[7] = StringDecoder.decode(key * 2 % key != 0 ? StringDecoder.decode("", 64) : "", 176);
        key = StringDecoder.offset();
        names[8] = StringDecoder.decode(key * 2 % key != 0 ? StringSlicer.slice(80, "") : "", 3);
        key = StringDecoder.offset();
        names[9] = StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.slice(43, ""), 1333);
        key = StringDecoder.offset();
        names[10] = StringDecoder.decode(key * 4 % key != 0 ? StringDecoder.decode("", 11) : "", 6);
        key = StringDecoder.offset();
        names[11] = StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.slice(114, ""), 513);
        key = StringDecoder.offset();
        names[12] = StringDecoder.decode(key * 4 % key != 0 ? StringSlicer.slice(60, "") : "", 427);
        key = StringDecoder.offset();
        names[13] = StringDecoder.decode(key * 3 % key == 0 ? "" : StringSlicer.slice(14, ""), 158);
        columns = names;
    }

    /**
     * Stays null until onCreate succeeds; bulkInsert, delete, insert, query and update all read it
     * without a null check.
     */
    private DBHandler dbHandler;

    /**
     * The platform creates providers through a public no-argument constructor; setup belongs in
     * onCreate.
     */
    public MonthlyInsightsProvider() {

    }

    /**
     * Returns null rather than failing class loading when ContentProviderUtility throws
     * ProviderException for this provider class.
     */
    private static String getAuthority() {
        String authority = null;
        try {
            authority =
                    ContentProviderUtility.getAuthority(
                            MCSApplicationInstance.getInstance(), MonthlyInsightsProvider.class);
        } catch (ProviderException pe) {
        }
        return authority;
    }

    /**
     * Inserts every row in one transaction, so one failed insert throws SQLException and the
     * finally block ends the transaction without success, rolling back the whole batch. An empty
     * array skips the loop, returns 0, and neither commits nor notifies.
     */
    @Override
    public synchronized int bulkInsert(Uri uri,
                                       final ContentValues[] initialValues) {

        final String TABLE_NAME = OndotTables.MONTHLY_INSIGHTS.getName();
        SQLiteDatabase db = dbHandler.getWritableDatabase();
        db.beginTransaction();
        long rowID;
        try {
            // Ends only through the break once i reaches the array length, or through the thrown
            // exception.
            for (int i = 0;; i++) {
                if (i < initialValues.length) {
                    rowID = Integer.parseInt("") != 0 ? 0L : db.insert(TABLE_NAME, null,
                            initialValues[i]);
                    // SQLiteDatabase.insert returns -1 on failure, which this check catches along
                    // with 0.
                    if (rowID <= 0) {
                        int key = StringDecoder.offset();
                        throw new SQLException(new StringBuilder().append(StringDecoder.decode(key * 3 % key == 0 ? ""
                                : StringDecoder.decode("", 51), 1595)).append(uri).toString());
                    }
                } else {
                    break;
                }
            }
            int returnCount = initialValues.length;
            if (returnCount > 0) {
                // Marks the work for commit; the commit itself happens in endTransaction inside
                // the finally block.
                db.setTransactionSuccessful();
                Context context = getContext();
                Objects.requireNonNull(context);
                ContentResolver contentResolver = context.getContentResolver();
                contentResolver.notifyChange(uri, null);
            }
            // Reports the input length, which equals the rows inserted because any failed row has
            // already thrown.
            return returnCount;
        } finally {
            db.endTransaction();
        }
    }

    // Clears the whole table; the selection arguments are not used.
    @Override
    public synchronized int delete(Uri uri, String where, String[] whereArgs) {
        int rowsDeleted = 1;
        DBHandler dbHandler = this.dbHandler;
        final String TABLE_NAME = OndotTables.MONTHLY_INSIGHTS.getName();
        // When this branch is skipped, the database delete below runs with a null where clause, so
        // the count comes from that call.
        if (Integer.parseInt("") != 0) {
            dbHandler = null;
        } else {
            SQLiteDatabase database = dbHandler.getWritableDatabase();
            rowsDeleted = database.delete(TABLE_NAME, null,
                    null);
        }
        Context context = getContext();
        ContentResolver contentResolver;
        if (Integer.parseInt("") != 0) {
            contentResolver = null;
        } else {
            Objects.requireNonNull(context);
            contentResolver = context.getContentResolver();
        }
        // Notifies the fixed table URI, not the caller's uri as update and bulkInsert do.
        contentResolver.notifyChange(CONTENT_URI, null);
        return rowsDeleted;
    }

    /**
     * Ignores the given uri and returns the MIME type the resolver reports for
     * Settings.System.CONTENT_URI, or null if ProviderException is thrown.
     */
    @Override
    public String getType(Uri uri) {
        synchronized (this) {
            try {
                Context context = getContext();
                Objects.requireNonNull(context);
                ContentResolver contentResolver = context.getContentResolver();
                Uri uri1 = Settings.System.CONTENT_URI;

                return contentResolver.getType(uri1);
            } catch (ProviderException pe) {
            }
        }
        return null;
    }

    /**
     * Inserts without notifying observers, so cursors registered by query are not refreshed by
     * this call.
     */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        DBHandler dbHandler;
        long rowID = 0;
        if (Integer.parseInt("") != 0) {
            dbHandler = null;
        } else {
            dbHandler = this.dbHandler;
            final String TABLE_NAME = OndotTables.MONTHLY_INSIGHTS.getName();
            SQLiteDatabase database = dbHandler.getWritableDatabase();
            rowID = database.insert(TABLE_NAME, null, values);
        }

        String insertedURI;

        if (Integer.parseInt("") != 0) {
            insertedURI = null;
        } else {
            // Result URI text is the table name, a separator and the new row id; a failed insert
            // gives -1 as the id.
            insertedURI = new StringBuilder().append(tableName)
                    .append("").toString();
        }
        Uri rowUri = Uri.parse(insertedURI + rowID);

        return rowUri;
    }

    /**
     * Returning false leaves dbHandler null, and the data methods depend on it.
     */
    @Override
    public boolean onCreate() {
        synchronized (this) {
            try {
                dbHandler = DBHandler.getInstance(getContext());
            } catch (ProviderException pe) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs against the writable database, so reads share the handle the write methods use.
     */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection,
                                     String selection, String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        if (Integer.parseInt("") != 0) {
            sqLiteQueryBuilder = null;
        } else {
            sqLiteQueryBuilder.setTables(OndotTables.MONTHLY_INSIGHTS.getName());
        }

        Context userContext = null;
        SQLiteDatabase database = dbHandler.getWritableDatabase();
        if (Integer.parseInt("") != 0) {
            database = null;
        } else {
            userContext = getContext();
        }

        // The subscriber filter is added only when the shared user model holds a non-empty
        // credential; otherwise every row is visible to the selection.
        if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(userContext)
                .getUniqueSubscriberCredentials())) {

            int key = StringSlicer.offset();
            // SQLiteQueryBuilder ANDs text added with appendWhere with the caller's selection. The
            // credential is placed directly into the clause text, not bound as an argument.
            sqLiteQueryBuilder.appendWhere(new StringBuilder().append(
                    StringSlicer.slice(78, key * 2 % key != 0 ? StringSlicer.slice(53,
                            "") : "")).append(
                    MCSUserModel.getSharedInstance(getContext())
                            .getUniqueSubscriberCredentials()).append("")
                    .toString());
        }

        // Applies a default ordering only when the caller gives none; a caller-supplied sortOrder
        // passes through unchanged.
        if (sortOrder == null) {
            int key;
            int position;
            if (Integer.parseInt("") != 0) {
                key = 1;
                position = 1;
            } else {
                key = StringSlicer.offset();
                position = 4;
            }
            sortOrder = StringSlicer.slice(position,
                    key * 2 % key != 0 ? StringDecoder.decode("", 89) : "");
        }

        Cursor cursor = sqLiteQueryBuilder.query(database, projection,
                selection, selectionArgs, null, null, sortOrder);
        Context context = getContext();
        Objects.requireNonNull(context);
        ContentResolver contentResolver = context.getContentResolver();
        // Ties the cursor to the request uri, so notifyChange on that uri from update or
        // bulkInsert lets observers requery.
        cursor.setNotificationUri(contentResolver, uri);

        return cursor;
    }

    /**
     * Passes the caller's where clause and arguments straight to SQLite and returns the number of
     * rows it reports changed.
     */
    @Override
    public synchronized int update(Uri uri, ContentValues values, String where,
                                   String[] whereArgs) {
        int count = 1;
        String TABLE_NAME;
        if (Integer.parseInt("") != 0) {
            TABLE_NAME = null;
        } else {
            TABLE_NAME = OndotTables.MONTHLY_INSIGHTS.getName();
            count = dbHandler.getWritableDatabase().update(TABLE_NAME, values, where, whereArgs);
        }
        Context context = getContext();

        ContentResolver contentResolver;
        if (Integer.parseInt("") != 0) {
            contentResolver = null;
        } else {
            Objects.requireNonNull(context);
            contentResolver = context.getContentResolver();
        }
        // Notifies the caller's uri even when the update changed zero rows.
        contentResolver.notifyChange(uri, null);
        return count;
    }

}
