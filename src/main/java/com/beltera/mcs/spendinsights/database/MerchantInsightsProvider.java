/*
 * Stores merchant-type spending insights in one encrypted SQLite table and exposes that table to
 * other components through the content-provider interface. Class loading first resolves the
 * provider authority, then builds CONTENT_URI from it and fills the column-name array. insert,
 * bulkInsert, query, update and delete each work on that single table and ignore the path of the
 * passed Uri. All data methods except getType are synchronized on the provider, so only one runs
 * at a time per instance. bulkInsert, update and delete notify the content resolver of a change;
 * insert does not.
 */
package com.beltera.mcs.spendinsights.database;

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
import com.beltera.mcs.database.DBProvider;
import com.beltera.mcs.database.OndotTables;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Objects;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

public class MerchantInsightsProvider extends DBProvider {

    /**
     * Resolved once, when the class loads; it is null if the lookup throws the caught exception.
     */
    private static final String authority = resolveAuthority();
    /**
     * The same table name is used for CONTENT_URI, the insert result and every database call, so
     * they stay in step.
     */
    private static final String merchantInsightsTable = OndotTables.MERCHANT_TYPE_INSIGHTS.getName();

    public static final String INSIGHTS_ID = "";
    public static final String CARD_REFERENCE_ID = "";
    public static final String SUBSCRIBER_REFERENCE_ID= "";
    public static final String TYPE_CODE = "";
    public static final String TOTAL_SPEND = "";
    public static final String NO_OF_TRANS = "";
    public static final String INSIGHTS = "";
    public static final String TRANS_REF_IDS = "";
    public static final String CREATE_TIME = "";

    public static final Uri CONTENT_URI;

    /**
     * Holds the ten column names filled in by the static block.
     */
    protected static final String[] merchantTableColumns;

    static {
        int seed = StringSlicer.substring();
        // Static initializers run in textual order, so authority and merchantInsightsTable are
        // already set here; a null authority is appended as the text "null".
        CONTENT_URI = Uri
                .parse(new StringBuilder(StringSlicer.substring(-43, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 98) : ""))
                    .append(authority)
                    .append("")
                    .append(merchantInsightsTable)
                    .toString());

        // Column names of the merchant insights table
        String[] columns = new String[10];
        seed = StringSlicer.substring();
        columns[0] = StringSlicer.substring(531, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 72));
        seed = StringSlicer.substring();
        columns[1] = StringSlicer.substring(10, seed * 5 % seed != 0 ? StringSlicer.substring(20, "") : "");
        seed = StringSlicer.substring();
        columns[2] = StringSlicer.substring(42, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 101) : "");
        seed = StringSlicer.substring();
        columns[3] = StringSlicer.substring(-18, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 88) : "");
        seed = StringSlicer.substring();
        columns[4] = StringSlicer.substring(1485, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 20) : "");
        seed = StringSlicer.substring();
        columns[5] = StringSlicer.substring(6, seed * 4 % seed == 0 ? "" : StringSlicer.substring(27, ""));
        seed = StringSlicer.substring();
        columns[6] = StringSlicer.substring(-61, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 80) : "");
        seed = StringSlicer.substring();
        columns[7] = StringSlicer.substring(14, seed * 4 % seed != 0 ? StringSlicer.substring(38, "") : "");
        seed = StringSlicer.substring();
        columns[8] = StringSlicer.substring(65, seed * 5 % seed == 0 ? "" : StringSlicer.substring(7, ""));
        seed = StringSlicer.substring();
        columns[9] = StringSlicer.substring(195, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 92) : "");
        merchantTableColumns = columns;
    }

    /**
     * Looks up the authority registered for this provider class using the application instance;
     * swallowing the exception keeps class loading from failing.
     */
    private static String resolveAuthority() {
        String authorityValue = null;
        try {
            authorityValue = ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(),
                    MerchantInsightsProvider.class);
        } catch (MerchantInsightsProvider$IOException e) {}
        return authorityValue;
    }

    @Override
    public synchronized int bulkInsert(Uri uri, ContentValues[] values) {
        int insertCount = 0;
        String table = OndotTables.MERCHANT_TYPE_INSIGHTS.getName();
        final SQLiteDatabase db = getSQLiteDatabase();
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                long rowId = Integer.parseInt("") != 0 ? 0 : db.insert(table,
                        null, value);
                if (rowId <= 0) {
                    int seed = StringSlicer.substring();
                    throw new SQLException(StringSlicer.substring(1025, seed * 4 % seed == 0 ? "" : StringSlicer.substring(67, "")) + uri);
                }
            }
            // Reaching this line means every element was inserted, so the array length is the
            // inserted count.
            insertCount = values.length;
            if (insertCount > 0) {
                db.setTransactionSuccessful();
                getContext().getContentResolver().notifyChange(uri, null);
            }
        } finally {
            // In the finally block, endTransaction commits only when setTransactionSuccessful ran;
            // after an exception it rolls back.
            db.endTransaction();
        }
        return insertCount;
    }

    @Override
    public synchronized int delete(Uri uri, String where, String[] selectionArgs) {
        SQLiteDatabase db = getSQLiteDatabase();
        int count = Integer.parseInt("") != 0 ? 1 : db.delete(OndotTables.MERCHANT_TYPE_INSIGHTS.getName(),
                null, null);
        (Integer.parseInt("") != 0 ? null
                : getContext().getContentResolver()).notifyChange(CONTENT_URI, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        String mimeType = null;
        try {
            synchronized (this) {
                mimeType = getContext().getContentResolver().getType(Settings.System.CONTENT_URI);
            }
        } catch (MerchantInsightsProvider$IOException e) {
        }
        return mimeType;
    }


    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = 0;
        String table = OndotTables.MERCHANT_TYPE_INSIGHTS.getName();
        SQLiteDatabase db = getSQLiteDatabase();
        if (!(Integer.parseInt("") != 0)) {
            id = db.insert(table, null, values);
        }
        StringBuilder insertId = new StringBuilder();
        String separator = null;
        if (!(Integer.parseInt("") != 0)) {
            insertId.append(merchantInsightsTable);
            separator = "";
        }
        insertId.append(separator);
        insertId.append(id);

        return Uri.parse(insertId.toString());
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String orderBy) {
        SQLiteQueryBuilder mQueryBuilder = new SQLiteQueryBuilder();
        if (!(Integer.parseInt("") != 0)) {
            mQueryBuilder.setTables(OndotTables.MERCHANT_TYPE_INSIGHTS.getName());
        } else {
            mQueryBuilder = null;
        }
        SQLiteDatabase syncValueDB = getSQLiteDatabase();
        if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials())) {
            int seed = StringDecoder.regionMatches();
            mQueryBuilder.appendWhere(new StringBuilder()
                    .append(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 105), 375))
                    .append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials())
                    .append("")
                    .toString());
        }
        // A null orderBy is replaced with a default sort, so results come back in a set order.
        if (orderBy == null) {
            int seed = StringDecoder.regionMatches();
            orderBy = StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(76, "") : "", -55);
        }
        Cursor localCursor = mQueryBuilder.query(syncValueDB, projection, selection, selectionArgs, null, null, orderBy);
        // Ties the cursor to the requested uri, so observers of that uri learn of later changes.
        localCursor.setNotificationUri(getContext().getContentResolver(), uri);
        return localCursor;
    }


    @Override
    public synchronized int update(Uri uri, ContentValues values, String where, String[] selectionArgs) {
        ContentResolver localContentResolver;
        int count = 1;
        String str2 = "";
        SQLiteDatabase db = getSQLiteDatabase();
        if (!(Integer.parseInt("") != 0)) {
            count = db.update(OndotTables.MERCHANT_TYPE_INSIGHTS.getName(),  values, where, selectionArgs);
            str2 = "";
        }
        Context context = getContext();
        localContentResolver = (Integer.parseInt(str2) != 0)? null : context.getContentResolver();
        localContentResolver.notifyChange(uri, null);
        return count;
    }
}
