package com.beltera.mcs.database;

import android.content.ContentValues;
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
 * Class PaymentPortfolioProvider uses the payment portfolio table to present user payment methods.
 */
public class PaymentPortfolioProvider extends DBProvider {

    protected static final String AUTHORITY = loadAuthority();
    protected static final String BASE_PATH = OndotTables.PAYMENT_PORTFOLIO.getName();
    public static final Uri CONTENT_URI = Uri.parse(StringDecoder.regionMatches("", 162) + AUTHORITY + "" + BASE_PATH);
    public static final String CARD_REFERENCE_ID = "";
    public static final String PAYMENT_PORTFOLIO_DATA = "";
    public static final String GROUP_ID = "";
    public static final String CREATE_TIME = "";
    public static final String LAST_UPDATE_TIME = "";
    public static final String SUBSCRIBER_REFERENCE_ID = "";

    private static final int LIST = 1;
    private static final int ITEM = 2;
    private static final UriMatcher uriMatcher;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, BASE_PATH, LIST);
        uriMatcher.addURI(AUTHORITY, BASE_PATH + StringDecoder.regionMatches("", 111), ITEM);
    }

    private static String loadAuthority() {
        try {
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), PaymentPortfolioProvider.class);
        } catch (PortfolioException e) {
            return null;
        }
    }

    /**
     * checkProjection method checks arguments of method Projection to prevent creating crashes by unknown arguments
     *
     * @param projection which is array of string(s)
     */
    private void checkProjection(String[] projection) {
        String[] available = {StringSlicer.substring(30, ""), StringSlicer.substring(96, ""),
                StringSlicer.substring(1599, ""), StringSlicer.substring(67, ""), StringSlicer.substring(3, "")};
        if (projection != null) {
            HashSet<String> requestedColumns = new HashSet<String>(Arrays.asList(projection));
            HashSet<String> availableColumns = new HashSet<String>(Arrays.asList(available));
            if (!availableColumns.containsAll(requestedColumns))
                throw new IllegalArgumentException(StringSlicer.substring(10, "") + Arrays.toString(projection));
        }
    }

    /**
     * <h1>delete method</h1>
     * this method deletes selected row from table using parameters
     *
     * @param uri           the Uri to delete from
     * @param selection     which is a filter to determine the rows to apply delete; if it is null, all rows are deleted
     * @param selectionArgs You may include ?s in selection, which will be replaced by the values from selectionArgs, in order that they appear in the selection statement
     * @return the number of rows deleted
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        int rowsDeleted = 0;
        if (uriType == LIST) {
            rowsDeleted = sqlDB.delete(OndotTables.PAYMENT_PORTFOLIO.getName(), selection,
                    selectionArgs);
        } else {
            throw new IllegalArgumentException(StringSlicer.substring(101, "") + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsDeleted;
    }

    /**
     * <h1>insert method</h1>
     * this method insert new record to PaymentPortfolioProvider table
     *
     * @param uri   is Uri which is instance from PaymentPortfolioProvider.CONTENT_URI
     * @param value is ContentValues data which is going to insert to table
     * @return an Uri instance
     */
    @Override
    public Uri insert(Uri uri, ContentValues value) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        long id = 0;
        if (uriType == LIST) {
            id = sqlDB.replace(OndotTables.PAYMENT_PORTFOLIO.getName(), null, value);
        } else {
            throw new IllegalArgumentException(StringSlicer.substring(133, "") + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.parse(new StringBuilder().append(BASE_PATH).append("").append(id).toString());
    }

    /**
     * <h1>query method</h1>
     * this method loads stored data record by record and append them in Cursor data structure
     *
     * @param uri               which is used in ContentResolver query method
     * @param projection        if it set to NULL, all columns returned or its going to restricted set for all columns
     * @param selection         is a filter to determine the rows to return (formatted as SQL WHERE clause excluding the WHERE itself)
     * @param selectionArgs     can be null if not used
     * @param sortOrderNotUsing the order in which rows are loaded in cursor
     * @return return Cursor which contains all rows selected from database
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrderNotUsing) {
        // Using SQLiteQueryBuilder instead of query() method
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // Set the table
        checkProjection(projection);
        queryBuilder.setTables(OndotTables.PAYMENT_PORTFOLIO.getName());
        // Restrict rows to the current subscriber
        StringBuilder conditionBuilder = new StringBuilder();
        conditionBuilder.append(StringSlicer.substring(72, ""));
        conditionBuilder.append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials());
        conditionBuilder.append("");
        queryBuilder.appendWhere(conditionBuilder.toString());
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();
        Cursor cursor = null;
        if (uriType == LIST) {
            cursor = queryBuilder.query(sqlDB, projection, selection,
                    selectionArgs, null, null, sortOrderNotUsing);
        } else {
            throw new IllegalArgumentException(StringSlicer.substring(153, "") + uri);
        }
        //Make sure that potential listeners are getting notified
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * <h1>update method</h1>
     * this method will update records in database which match conditions in selection and selectionArgs
     *
     * @param uri           the Uri to update
     * @param value         is new data from ContentValues
     * @param selection     is a filter used for SQL WHERE clause to select rows which going to be update
     * @param selectionArgs selectArgs are values using in WHERE clause when you use '?' in WHERE clause
     * @return an Integer which shows count of updated rows
     */
    @Override
    public int update(Uri uri, ContentValues value, String selection,
                      String[] selectionArgs) {
        try {
            int uriType = uriMatcher.match(uri);
            SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();

            int rowsUpdated = 0;
            if (uriType == LIST) {
                rowsUpdated = sqlDB.update(OndotTables.PAYMENT_PORTFOLIO.getName(), value,
                        selection, selectionArgs);
            } else {
                throw new IllegalArgumentException(StringSlicer.substring(155, "") + uri);
            }
            getContext().getContentResolver().notifyChange(uri, null);
            return rowsUpdated;
        } catch (PortfolioException e) {
            return 0;
        }

    }
}
