/*
 * A ContentProvider whose standard query, insert, update and delete overrides do not touch the
 * database. Data access instead goes through public helpers. getCursor runs a caller-built
 * SQLiteQueryBuilder against the readable database and registers the uri for change notification.
 * bulkInsert writes rows in one transaction and then notifies observers of that uri. Both helpers
 * rely on the DBHandler singleton fetched in onCreate. The string constants name the columns of
 * the auth configuration and notification tables.
 */
package com.beltera.mcs.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.provider.Settings;

import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

public class DBProvider extends ContentProvider {
    public static final String UNKNOWN_COLUMNS = "Unknown columns: ";
    public static final String AND = " AND ";
    public static final String UN_SUPPORTED_URI = "Unsupported URI: ";

    /**
     * Set only in onCreate. Until then it is null, and getSQLiteDatabase returns null instead of
     * throwing.
     */
    DBHandler dbHandler;

    // auth configuration columns
    public static final String CREATE_TIME = "create_time";
    public static final String LAST_UPDATE_TIME = "last_update_time";
    public static final String CARD_REFERENCE_ID = "card_reference_id";
    public static final String AUTH_ON_OFF_STATE = "auth_on_off_state";
    public static final String AUTH_ENABLED_BITMAP = "auth_enabled_bitmap";
    public static final String AUTH_MERCHANT_TYPE_BITMAP = "auth_merchant_type_bitmap";
    public static final String AUTH_TRANSACTION_TYPE_BITMAP = "auth_transaction_type_bitmap";
    public static final String AUTH_MAX_TXN_AMOUNT  = "auth_max_txn_amount";
    public static final String AUTH_WEEKLY_SPEND_THRESHOLD  = "auth_weekly_spend_threshold";
    public static final String AUTH_MONTHLY_SPEND_THRESHOLD  = "auth_monthly_spend_threshold";

    // notification columns
    public static final String ALERT_ALWAYS  = "alert_always";
    public static final String ALERT_ENABLED_BITMAP  = "alert_enabled_bitmap";
    public static final String ALERT_ALLOWED_CHANNEL_BITMAP  = "allowed_channel_bitmap";
    public static final String ALERT_MERCHANT_TYPE_BITMAP  = "alert_merchant_type_bitmap";
    public static final String ALERT_TRANSACTION_TYPE_BITMAP  = "alert_transaction_type_bitmap";
    public static final String ALERT_MINIMUM_TRANS_AMOUNT  = "alert_minimum_trans_amount";
    public static final String ALERT_WEEKLY_SPEND_THRESHOLD  = "alert_weekly_spend_threshold";
    public static final String ALERT_MONTHLY_SPEND_THRESHOLD  = "alert_monthly_spend_threshold";

    public static final String IS_LATEST = "isLatest";

    private MCSLogger logger = new MCSLogger();

    /**
     * getInstance only builds the helper, so the encrypted file is opened later by the first
     * getReadableDatabase or getWritableDatabase call. A null context shows up as a caught
     * NullPointerException and returns false.
     */
    @Override
    public boolean onCreate() {
        boolean ret = false;
        try {
            dbHandler = DBHandler.getInstance(getContext());
            ret = dbHandler != null;
        } catch(NullPointerException e) {
            ret = false;
        }
        return ret;
    }

    @Override
    public Cursor query(final Uri uri, final String[] columns, final String selection, final String[] selectionArgs,
                        final String sortOrder) {
        // Returns null for every uri; reads go through getCursor, which takes its query builder
        // from the caller.
        return null;
    }

    /**
     * The uri is used only to register the cursor for change notification, which bulkInsert
     * triggers through notifyChange on the same uri. Grouping and having are not applied. Any
     * failure, including a null dbHandler, yields null, so callers must check the result.
     */
    public Cursor getCursor(SQLiteQueryBuilder builder, final Uri uri, final String[] columns, final String selection, final String[] selectionArgs,
                            final String sortOrder){

        Cursor cursor = null;
        try {
            cursor = builder.query(dbHandler.getReadableDatabase(), columns, selection,
                    selectionArgs, null, null, sortOrder);

            if (null != cursor) {
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
            }
        }catch (Exception e){
            cursor = null;
        }

        return cursor;
    }

    @Override
    public String getType(final Uri uri) {
        String type = null;
        try {
            // The incoming uri is ignored. The type reported is whatever the resolver returns for
            // the system settings URI, or null if the context is missing.
            type = getContext().getContentResolver().getType(Settings.System.CONTENT_URI);
        } catch(NullPointerException e) {
        }
        return type;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        return  null;
    }

    public SQLiteDatabase getSQLiteDatabase() {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            // Only a missing helper is caught here; errors from opening the encrypted database
            // reach the caller.
            sqLiteDatabase = dbHandler.getWritableDatabase();
        } catch(NullPointerException e) {
        }
        return sqLiteDatabase;
    }

    /**
     * Synchronized on the provider, so overlapping calls through this overload run one at a time,
     * while the five-argument overload is not synchronized. This overload inserts rather than
     * replaces. It turns a NullPointerException, such as one from a null database or values array,
     * into 0.
     */
    public synchronized int bulkInsert(final Context context, final String tableName, final Uri uri,
                                       final ContentValues[] values) {
        int ret = 0;
        try {
            ret = bulkInsert(context, tableName, uri, values, false);
        } catch(NullPointerException e) {
            ret = 0;
        }
        return ret;
    }

    /**
     * Inserts all rows inside a single transaction and notifies observers of the uri.
     */
    public int bulkInsert(final Context context, final String tableName, final Uri uri,
                          final ContentValues[] values, final boolean replace) {


        // A null result makes beginTransaction throw a NullPointerException, which only the
        // four-argument overload catches.
        SQLiteDatabase database = getSQLiteDatabase();

        database.beginTransaction();

        try {
            for (ContentValues cv : values) {
                long newID;
                // With replace, a row that conflicts on a unique key takes the place of the
                // existing row; a plain insert reports a conflict or error as -1.
                if(replace) {
                    newID = database.replace(tableName, null, cv);
                } else {
                    newID = database.insert(tableName, null, cv);
                }
                // Any non-positive id aborts the write. The SQLException is thrown before
                // setTransactionSuccessful, so endTransaction rolls back every row written so far.
                // For example, with three rows where the second fails, none are kept, and the
                // exception reaches the caller because the wrapper catches only
                // NullPointerException.
                if (newID <= 0) {
                    throw new SQLException(StringSlicer.decode(3, "") + uri);
                }
            }
            // No exception, commit the transaction when rows were given
            if (values.length > 0) {
                database.setTransactionSuccessful();
                context.getContentResolver().notifyChange(uri, null);
            }
            // The count is the number of rows given. With an empty array it is 0, nothing is
            // marked successful and no observer is notified.
            return values.length;
        }
        finally {
            // Ends the transaction on every path, committing only if setTransactionSuccessful ran.
            database.endTransaction();
        }
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection,
                      final String[] selectionArgs) {
        // Neither update nor delete changes any rows; in this class only bulkInsert writes to the
        // database.
        return 0;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        return 0;
    }
}
