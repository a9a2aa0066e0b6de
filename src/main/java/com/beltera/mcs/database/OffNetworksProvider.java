/*
 * A content provider for the single OndotTables.FEES_AND_ADJUSTMENT_DATA table, stored in an
 * SQLCipher database reached through the inherited dbHandler. A UriMatcher maps two path patterns
 * under the loaded authority to code 1, and delete, insert, query and update accept only that
 * code, throwing IllegalArgumentException otherwise. Writes use the writable database and then
 * notify content observers on the request URI. Queries first check the projection against an
 * allowed column list and then restrict rows by the current subscriber's credentials. The static
 * filterQuery separately builds a raw SQL string from a FeesSearchModel.
 */
package com.beltera.mcs.database;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.FeesSearchModel;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Arrays;
import java.util.HashSet;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

public class OffNetworksProvider extends DBProvider {

    /**
     * Resolved once, when the class loads; it is null if the lookup throws. It must be declared
     * above the static block, because Java runs static initializers in textual order and the block
     * reads it.
     */
    private static final String authority = loadAuthority();
    private static final String tableName = OndotTables.FEES_AND_ADJUSTMENT_DATA.getName();
    public static final Uri CONTENT_URI;

    /**
     * Both registered patterns return code 1, so every provider method treats them the same way.
     */
    private static final UriMatcher uriMatcher;

    static {
        int key;
        // If authority is null, string concatenation puts the text "null" into the URI rather than
        // failing.
        CONTENT_URI = Uri.parse(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 2 % key != 0 ? LabelStringDecoder.regionMatches("", 78) : "", 6) + authority + "" + tableName);
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // The second pattern is the table name plus a suffix returned by the helper call. It maps
        // to the same code 1 as the bare table path registered next.
        uriMatcher.addURI(authority, tableName + LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 3 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 109), 1995), 1);
        uriMatcher.addURI(authority, tableName,1);
    }

    // region Table Fields ------------------------------------------------------

    public static final String SUBSCRIBER_REFERENCE_ID = "";

    public static final String TRANSACTION_DATE = "";

    public static final String TRANSACTION_DESCRIPTION = "";

    public static final String SHORT_DESCRIPTION = "";

    public static final String GROUP_ID = "";

    public static final String AMOUNT = "";

    // endregion ---------------------------------------------------------

    private static String loadAuthority() {
        try {
            // The authority is looked up from the application instance for this provider class.
            // The declared exception becomes a null authority, so class loading continues.
            return ContentProviderUtility.getAuthority(MCSApplicationInstance.getInstance(), OffNetworksProvider.class);
        }catch (OffNetworksProvider$Exception e){
            return null;
        }
    }

    /**
     * Builds the nine allowed column names and rejects any projection that names a column outside
     * them. A null projection passes unchecked and means all columns. For example, a projection of
     * two names where the second is not among the nine throws, and the message ends with the whole
     * projection array.
     */
    private void checkProjection(String[] projection) {
        int key;
        String[] columns = new String[9];
        columns[0] = StringSlicer.substring(935, (key = StringSlicer.substring()) * 2 % key == 0 ? "" : StringSlicer.substring(84, ""));
        columns[1] = StringSlicer.substring(561, (key = StringSlicer.substring()) * 4 % key != 0 ? LabelStringDecoder.regionMatches("", 68) : "");
        columns[2] = StringSlicer.substring(5, (key = StringSlicer.substring()) * 3 % key != 0 ? LabelStringDecoder.regionMatches("", 24) : "");
        columns[3] = StringSlicer.substring(129, (key = StringSlicer.substring()) * 3 % key == 0 ? "" : StringSlicer.substring(85, ""));
        columns[4] = StringSlicer.substring(-11, (key = StringSlicer.substring()) * 4 % key != 0 ? StringSlicer.substring(95, "") : "");
        columns[5] = StringSlicer.substring(45, (key = StringSlicer.substring()) * 5 % key != 0 ? LabelStringDecoder.regionMatches("", 45) : "");
        columns[6] = StringSlicer.substring(32, (key = StringSlicer.substring()) * 2 % key != 0 ? StringSlicer.substring(3, "") : "");
        columns[7] = StringSlicer.substring(162, (key = StringSlicer.substring()) * 3 % key != 0 ? LabelStringDecoder.regionMatches("", 81) : "");
        columns[8] = StringSlicer.substring(62, (key = StringSlicer.substring()) * 2 % key != 0 ? LabelStringDecoder.regionMatches("", 33) : "");
        if (projection != null) {
            // Sets make the check ignore order and duplicates; a projection listing one allowed
            // name twice still passes.
            HashSet<String> requestedColumns = new HashSet<String>(Arrays.asList(projection));
            HashSet<String> currentColumns = new HashSet<String>(Arrays.asList(columns));
            // Check if all columns which are requested are available
            if (!currentColumns.containsAll(requestedColumns)) {
                throw new IllegalArgumentException(StringSlicer.substring(126, (key = StringSlicer.substring()) * 3 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 81)) + Arrays.toString(projection));
            }
        }
    }

    /**
     * Builds SQL by plain concatenation, so the model's values land in the text itself and are not
     * bound as arguments. The card reference id is always appended after the two opening
     * fragments. The amount and amount-range filters exclude each other, while the date and text
     * filters are added independently. For example, if isAmountSearch and isDateRangeSearch are
     * both true, the result is the base, then the amount clause, then the date clause, and the
     * text clause is skipped.
     */
    public static String filterQuery(FeesSearchModel model){
        int key;
        StringBuilder sql = new StringBuilder();
        sql.append(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 2 % key != 0 ? StringSlicer.substring(53, "") : "", 777));
        sql.append(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 2 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 46), 1247));
        sql.append(model.getCardReferenceId());
        sql.append("");

        // Computed once and shared by the exact-amount and range branches, so both compare against
        // the same column.
        String amountColumnName = LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringSlicer.substring(65, ""), 245);
        if(model.isAmountSearch()){
            sql.append(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 5 % key == 0 ? "" : StringSlicer.substring(122, ""), 4));
            sql.append(amountColumnName);
            sql.append(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringSlicer.substring(33, ""), 5));
            sql.append(model.getAmount());
        }
        else if(model.isAmountRangeSearch()){
            sql.append(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 2 % key != 0 ? StringSlicer.substring(5, "") : "", 126));
            sql.append(amountColumnName);
            sql.append(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 4 % key != 0 ? LabelStringDecoder.regionMatches("", 31) : "", -50));
            sql.append(model.getFromAmount());
            sql.append(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 3 % key != 0 ? StringSlicer.substring(114, "") : "", 2793));
            sql.append(model.getToAmount());
        }

        // The start and end dates are placed between fixed fragments in that order, so a swapped
        // range is passed through as given.
        if(model.isDateRangeSearch()){
            sql.append(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringSlicer.substring(45, ""), 5));
            sql.append(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 3 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 17), 90));
            sql.append(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 5 % key == 0 ? "" : StringSlicer.substring(97, ""), 13));
            sql.append(model.getStartDate());
            sql.append(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 3 % key != 0 ? LabelStringDecoder.regionMatches("", 26) : "", 4));
            sql.append(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 4 % key != 0 ? LabelStringDecoder.regionMatches("", 113) : "", 3));
            sql.append("");
            sql.append(model.getEndDate());
            sql.append("");
        }
        
        // The search text goes between two fragments exactly as the model returns it.
        if(model.isTextSearch()){
            sql.append(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 2 % key != 0 ? StringSlicer.substring(100, "") : "", -57));
            sql.append(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 5 % key != 0 ? StringSlicer.substring(56, "") : "", 663));
            sql.append(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringSlicer.substring(68, ""), 3));
            sql.append(model.getSearchText());
            sql.append(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 5 % key != 0 ? LabelStringDecoder.regionMatches("", 122) : "", 2115));
        }

        return sql.toString();
    }

    // region provider methods ----------------------------------------------------------------

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        // As with Android's SQLiteDatabase, a null selection deletes every row of the table.
        int uriType = uriMatcher.match(uri);
        DBHandler hdpHandler = dbHandler;
        SQLiteDatabase sqlDB = hdpHandler.getWritableDatabase();
        int key;

        switch (uriType) {
            case 1: {
                int result = sqlDB.delete(OndotTables.FEES_AND_ADJUSTMENT_DATA.getName(), selection, selectionArgs);
                // Observers are notified only after the delete returns, with the number of rows
                // removed as the result.
                getContext().getContentResolver().notifyChange(uri, null);
                return result;
            }

            default:
                // Any URI that matches neither pattern ends here, and the URI is appended to the
                // message.
                throw new IllegalArgumentException(StringSlicer.substring(131, (key = StringSlicer.substring()) * 5 % key != 0 ? LabelStringDecoder.regionMatches("", 113) : "") + uri);
        }
    }

    @Override
    public synchronized int bulkInsert(Uri uri, ContentValues[] values) {
        // This local variable hides the static tableName. Both assignments give the same table, so
        // the match result never changes the target, and unmatched URIs are not rejected. The work
        // is done by the inherited bulkInsert.
        String tableName = OndotTables.FEES_AND_ADJUSTMENT_DATA.getName();
        int match = uriMatcher.match(uri);
        if (1 == match) {
            tableName = OndotTables.FEES_AND_ADJUSTMENT_DATA.getName();
        }
        return bulkInsert(getContext(), tableName, uri, values);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        int uriType = uriMatcher.match(uri);
        DBHandler hdpHandler = dbHandler;
        SQLiteDatabase sqlDB = hdpHandler.getWritableDatabase();
        long id = 0;
        int key;

        switch (uriType) {
            case 1: {
                // replace inserts the row, or replaces a row that conflicts with it. As with
                // Android's SQLiteDatabase, it returns the new row id, or -1 on error.
                id = sqlDB.replace(OndotTables.FEES_AND_ADJUSTMENT_DATA.getName(), null, values);

                getContext().getContentResolver().notifyChange(uri, null);

                // The returned URI is built from the static table name and the row id, without the
                // authority or a scheme.
                return Uri.parse(tableName + "" + id);
            }

            default:
                throw new IllegalArgumentException(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 4 % key == 0 ? "" : StringSlicer.substring(14, ""), 1161) + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Unlike the write methods, query is not synchronized.
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        int key;

        // check if the caller has requested a column which does not exists
        checkProjection(projection);

        // Set the table
        queryBuilder.setTables(OndotTables.FEES_AND_ADJUSTMENT_DATA.getName());

        // The URI is matched only after the projection check, so a bad column is reported before a
        // bad URI.
        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case 1:
                break;

            default:
                throw new IllegalArgumentException(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 5 % key != 0 ? LabelStringDecoder.regionMatches("", 9) : "", -6) + uri);

        }

        // SQLiteQueryBuilder ANDs this fragment, built around the URI-decoded subscriber
        // credentials from MCSUserModel, with the caller's selection. Every query is therefore
        // narrowed by the current user.
        queryBuilder.appendWhere(LabelStringDecoder.regionMatches((key = LabelStringDecoder.regionMatches()) * 3 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 112), 115) + Uri.decode(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials()) + "");
        // The inherited getCursor runs the built query with the caller's projection, selection,
        // arguments and sort order.
        return getCursor(queryBuilder, uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        DBHandler hdpHandler = dbHandler;
        SQLiteDatabase sqlDB = hdpHandler.getWritableDatabase();
        int rowsUpdated = 0;
        int key;

        switch (uriType) {
            case 1: {
                // Updates only the rows that match the caller's selection; a null selection
                // updates every row.
                rowsUpdated = sqlDB.update(OndotTables.FEES_AND_ADJUSTMENT_DATA.getName(), values, selection, selectionArgs);
                break;
            }

            default:
                throw new IllegalArgumentException(StringSlicer.substring(86, (key = StringSlicer.substring()) * 4 % key != 0 ? StringSlicer.substring(25, "") : "") + uri);
        }

        // Reached only for code 1, and it notifies even when rowsUpdated is zero.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

    // endregion ---------------------------------------------------------------------------------

}
