/*
 * Runs as a background task that turns rows from a caller-supplied Cursor into a list of
 * OndotTransaction objects or a list of card objects, depending on the operation code, and hands
 * that list to a MySpendDatabaseCallback when it finishes. doInBackground sends codes 101, 102,
 * 104 and 105 to loadTransactions and code 103 to loadCards, and returns null for any other code.
 * Each loader stores its list in the result field. onPostExecute reads that field, not its own
 * parameter, passes it to the callback with the untouched resultCode and extra, and then removes
 * the task from the shared runningOperations list. For every transaction row, loadTransactions
 * also queries the enrichment content provider and attaches any parsed EnrichmentData.
 */
package com.beltera.mcs.spendinsights.database;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;
import com.beltera.mcs.R;
import com.beltera.mcs.database.EnrichmentDataProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.CofStatus;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.utils.MySpendConstants;
import com.beltera.mcs.spendinsights.view.MySpendActivity;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.transaction.TransactionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance handles one operation code and one cursor; the object returned by doInBackground
 * reaches onPostExecute only as its unused parameter, so callers see the data only through the
 * callback.
 */
public class MySpendTransactionOperation extends OnDotAsyncTask<Context, Integer, Object> {
    /**
     * Set only by the loaders after a full pass over the cursor, so it stays null if the cursor is
     * null or closed, if the code matches no loader, or if reading throws partway.
     */
    private Object result = null;
    private final MySpendDatabaseCallback callback;
    private final int operationType;
    /**
     * Read from its current position onward; loadCards closes it when done, while loadTransactions
     * leaves it open for its owner.
     */
    private final Cursor cursor;
    /**
     * resultCode and extra are never read here; they are passed back unchanged so the callback can
     * match the data to its request.
     */
    private final int resultCode;
    private final String extra;
    /**
     * Shared with whoever started the task; onPostExecute removes this instance after the callback
     * has run.
     */
    private List<MySpendTransactionOperation> runningOperations;

    /**
     * Any exception from either loader is logged with its message and swallowed, so the callback
     * still fires, but it receives a null result.
     */
    @Override
    public Object doInBackground(Context... params) {
        try {
            // Codes 101, 104 and 105 return the list, while code 102 returns null after
            // loadTransactions has stored the list in the result field, so the callback receives
            // the list for all four codes.
            if (operationType == 101 || operationType == 104 || operationType == 105 || operationType == 102 ) {
                return loadTransactions(params[0], this.operationType, this.cursor);
            }
            if (operationType == 103 ) {

                return loadCards(params[0], this.operationType, this.cursor);
            }
        } catch (Exception e) {
            MCSLogger logger = new MCSLogger();
            int key;
            int factor;
            int modulus;
            if (Integer.parseInt("") != 0) {
                key = 1;
                factor = 1;
                modulus = 1;
            } else {
                key = StringDecoder.seed();
                factor = 2;
                modulus = key;
            }
            logger.error(StringDecoder.decode(key * factor % modulus != 0
                    ? StringSlicer.substring(36, "")
                    : "", 2623), e.getMessage());
        }
        // Reached for unknown codes and after a caught exception.
        return null;
    }

    /**
     * Only stores its arguments, so the cursor must still be open when the task runs in the
     * background.
     */
    public MySpendTransactionOperation(int operationType, MySpendDatabaseCallback callback, Cursor cursor,
                                int resultCode, String extra, List<MySpendTransactionOperation> runningOperations) {
        this.callback = callback;
        this.operationType = operationType;
        this.cursor = cursor;
        this.resultCode = resultCode;
        this.extra = extra;
        this.runningOperations = runningOperations;
    }

    /**
     * Builds one OndotTransaction per remaining cursor row by reading columns by name, then looks
     * up enrichment data keyed on the row's reference id. Every row becomes a transaction, even
     * when no enrichment match exists.
     */
    private Object loadTransactions(Context context, int operationType, Cursor cursor) {
        List<OndotTransaction> transactions = new ArrayList<>();
        String transReferenceId = "";
        String transactionId = "";

        if (cursor != null && !cursor.isClosed()) {
            // isClosed is checked on every pass because the cursor is shared with the caller, so
            // the loop stops at the next row if it is closed elsewhere.
            while (!cursor.isClosed() && cursor.moveToNext()) {

                int key = StringSlicer.substring();
                transReferenceId = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(5,
                        key * 3 % key != 0 ? StringSlicer.substring(101, "") : "")));
                key = StringSlicer.substring();
                transactionId = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(5,
                        key * 3 % key != 0 ? StringSlicer.substring(29, "") : "")));

                OndotTransaction transaction;
                if (Integer.parseInt("") != 0) {
                    transactionId = null;
                    transaction = null;
                } else {
                    transaction = new OndotTransaction();
                }

                // The reference id read above is used twice: it is stored on the transaction here,
                // and it is appended to the enrichment lookup clause further down.
                transaction.setTransactionReferenceId(transReferenceId);

                key = StringSlicer.substring();
                transaction.setTransMerchant(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(127,
                        key * 2 % key != 0 ? StringSlicer.substring(117, "") : ""))));

                key = StringSlicer.substring();
                // The date column is read as text and converted through toTimestamp into a long.
                transaction.setTransDate(toTimestamp(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(6,
                        key * 5 % key == 0 ? "" : StringSlicer.substring(6, ""))))));

                key = StringSlicer.substring();
                // The amount is read as a double and stored as text, so a value of 100 becomes
                // "100.0" and 12.5 becomes "12.5".
                transaction.settransAmount("" + cursor.getDouble(cursor
                        .getColumnIndex(StringSlicer.substring(77, key * 2 % key != 0 ? StringSlicer.substring(17, "") : ""))));

                key = StringSlicer.substring();
                transaction.settransStatus(cursor.getString(cursor
                        .getColumnIndex(StringSlicer.substring(341, key * 2 % key != 0 ? StringDecoder.decode("", 86) : ""))));

                // These setters take constant values instead of cursor columns, so the tag,
                // merchant address, card used, account number and generated alert are all empty
                // strings on every transaction.
                transaction.settag("");

                key = StringSlicer.substring();
                transaction.setalertStatus(StringSlicer.substring(137, key * 2 % key == 0 ? "" : StringSlicer.substring(47, "")));
                key = StringSlicer.substring();
                transaction.settranCurrency(cursor.getString(cursor
                        .getColumnIndex(StringSlicer.substring(2475, key * 3 % key == 0 ? "" : StringDecoder.decode("", 7)))));
                key = StringSlicer.substring();
                transaction.settranType(cursor.getString(cursor
                        .getColumnIndex(StringSlicer.substring(69, key * 2 % key == 0 ? "" : StringDecoder.decode("", 113)))));
                key = StringSlicer.substring();
                transaction.setCity(cursor.getString(cursor
                        .getColumnIndex(StringSlicer.substring(2451, key * 4 % key == 0 ? "" : StringDecoder.decode("", 40)))));
                if (Integer.parseInt("") == 0) {
                    transaction.settransMerchantAddress("");
                }
                transaction.setcardUsed("");
                if (Integer.parseInt("") == 0) {
                    transaction.setactNumber("");
                }
                // The posted date is not read from the cursor; every transaction gets
                // Long.MIN_VALUE.
                transaction.setpostedDate(Long.MIN_VALUE);
                if (Integer.parseInt("") == 0) {
                    transaction.setGeneratedAlert("");
                }

                // A new CofStatus is created for each row, so no status fields carry over from the
                // previous transaction.
                CofStatus cofStatus = new CofStatus();
                key = StringSlicer.substring();
                // The active flag is set only when its column holds a non-null value. It becomes
                // true when the text equals a fixed token, ignoring case, so "YES" and "yes" would
                // match the same token.
                if (cursor.getString(cursor.getColumnIndex(StringSlicer.substring(3,
                        key * 4 % key == 0 ? "" : StringSlicer.substring(28, "")))) != null) {
                    key = StringSlicer.substring();
                    String activeValue = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(6,
                            key * 4 % key == 0 ? "" : StringSlicer.substring(63, ""))));
                    key = StringSlicer.substring();
                    cofStatus.setActive(activeValue
                            .equalsIgnoreCase(StringSlicer.substring(3, key * 2 % key == 0 ? "" : StringDecoder.decode("", 42))));
                }
                key = StringSlicer.substring();
                // The feedback flag follows the same pattern: it is skipped when the column is
                // null and otherwise set by a case-insensitive comparison.
                if (cursor.getString(cursor.getColumnIndex(StringSlicer.substring(35,
                        key * 2 % key == 0 ? "" : StringDecoder.decode("", 93)))) != null) {
                    key = StringSlicer.substring();
                    String feedbackValue = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(85,
                            key * 4 % key == 0 ? "" : StringDecoder.decode("", 14))));
                    key = StringSlicer.substring();
                    cofStatus.setNeedCofFeedback(feedbackValue
                            .equalsIgnoreCase(StringSlicer.substring(122, key * 4 % key == 0 ? "" : StringSlicer.substring(123, ""))));
                }
                key = StringSlicer.substring();
                // These CofStatus text fields are copied as they are, so a null column gives a
                // null field.
                cofStatus.setStatusReason(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(1265,
                        key * 3 % key != 0 ? StringSlicer.substring(115, "") : ""))));
                key = StringSlicer.substring();
                cofStatus.setDetectionReason(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(1749,
                        key * 3 % key == 0 ? "" : StringDecoder.decode("", 106)))));
                key = StringSlicer.substring();
                cofStatus.setCofType(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(123,
                        key * 2 % key != 0 ? StringDecoder.decode("", 20) : ""))));
                key = StringSlicer.substring();
                cofStatus.setMerchantClassId(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(5,
                        key * 3 % key == 0 ? "" : StringDecoder.decode("", 65)))));
                key = StringSlicer.substring();
                cofStatus.setMerchantClass(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(285,
                        key * 4 % key != 0 ? StringSlicer.substring(52, "") : ""))));
                if (Integer.parseInt("") == 0) {
                    transaction.setCofStatus(cofStatus);
                }
                // The transaction id was read at the top of the loop, but it is only applied here,
                // after the card-on-file status has been attached.
                transaction.setTransactionId(transactionId);
                key = StringSlicer.substring();
                transaction.setCardReferenceId(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(2401,
                        key * 3 % key != 0 ? StringSlicer.substring(13, "") : ""))));
                key = StringSlicer.substring();
                transaction.setCardNumberMask(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-111,
                        key * 5 % key != 0 ? StringDecoder.decode("", 16) : ""))));
                key = StringSlicer.substring();
                // Besides the raw column text, the setter receives the app's localized yes and no
                // strings, which it can use to interpret or display the alert flag.
                transaction.setalertGenerated(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(4,
                        key * 4 % key != 0 ? StringSlicer.substring(9, "") : ""))), context.getString(R.string.app_global_yes_text), context.getString(R.string.app_global_no_text));
                key = StringSlicer.substring();
                transaction.settranSubType(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(207,
                        key * 3 % key != 0 ? StringSlicer.substring(61, "") : ""))));
                key = StringSlicer.substring();
                transaction.setTransactionGroupId(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(1173,
                        key * 5 % key == 0 ? "" : StringSlicer.substring(81, "")))));
                key = StringSlicer.substring();
                transaction.setMerchantPostalCode(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(122,
                        key * 4 % key != 0 ? StringDecoder.decode("", 31) : ""))));
                key = StringSlicer.substring();
                transaction.setMerchantType(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(49,
                        key * 2 % key != 0 ? StringSlicer.substring(71, "") : ""))));
                key = StringSlicer.substring();
                transaction.setState(cursor.getString(cursor
                        .getColumnIndex(StringSlicer.substring(-53, key * 3 % key != 0 ? StringDecoder.decode("", 48) : ""))));
                key = StringSlicer.substring();
                transaction.setCountryCode(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(182,
                        key * 5 % key == 0 ? "" : StringSlicer.substring(90, "")))));
                // The country name is derived from the country code and group id set just above,
                // so those two setters must run before this line.
                transaction.setCountry(TransactionUtils.getCountryName(context,transaction.getCountryCode(),transaction.getTransactionGroupId()));
                key = StringSlicer.substring();
                transaction.setSubscriberLat(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(1271,
                        key * 5 % key != 0 ? StringDecoder.decode("", 61) : ""))));
                key = StringSlicer.substring();
                transaction.setSubscriberLong(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(153,
                        key * 4 % key == 0 ? "" : StringDecoder.decode("", 51)))));
                key = StringSlicer.substring();
                transaction.setSubscriberLocationAccuracy(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(42,
                        key * 3 % key == 0 ? "" : StringSlicer.substring(56, "")))));
                key = StringSlicer.substring();
                transaction.setTransactionLatitude(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(60,
                        key * 3 % key != 0 ? StringSlicer.substring(58, "") : ""))));
                key = StringSlicer.substring();
                transaction.setTransactionLongitude(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(36,
                        key * 2 % key != 0 ? StringDecoder.decode("", 84) : ""))));
                key = StringSlicer.substring();
                transaction.setPostalCodeLatitude(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(5,
                        key * 4 % key == 0 ? "" : StringDecoder.decode("", 54)))));
                key = StringSlicer.substring();
                transaction.setPostalCodeLongitude(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(78,
                        key * 5 % key == 0 ? "" : StringDecoder.decode("", 4)))));
                key = StringSlicer.substring();
                transaction.setPostalCodeLocationAccuracy(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(32,
                        key * 5 % key != 0 ? StringSlicer.substring(38, "") : ""))));
                // Search to see if there is match for this transaction details in Enrichment data.
                // If match is found add enrichment data to the transaction.
                StringBuilder selection;
                if (Integer.parseInt("") != 0) {
                    selection = null;
                } else {
                    selection = new StringBuilder();
                }
                int factor = 4;
                if (Integer.parseInt("") != 0) {
                    factor = 1;
                    key = 1;
                } else {
                    key = StringSlicer.substring();
                }
                String selectionPrefix = StringSlicer.substring(68,
                        key * factor % key != 0 ? StringSlicer.substring(39, "") : "");
                String selectionArgs;
                if (Integer.parseInt("") == 0) {
                    selection.append(selectionPrefix);
                    selection.append(transReferenceId);
                }
                // The clause is a fixed prefix followed by the raw reference id. It is passed to
                // query as the selection text with no bind arguments, so the id is written
                // straight into the clause.
                selectionArgs = selection.toString();
                ContentResolver contentResolver;
                Uri enrichmentDataUri;
                Cursor enrichmentDataCursor;
                StringBuilder requestUrl = new  StringBuilder();
                String uriSuffix;
                if (Integer.parseInt("") != 0) {
                    uriSuffix = null;
                } else {
                    requestUrl.append(EnrichmentDataProvider.CONTENT_URI);
                    uriSuffix = "";
                }
                requestUrl.append(uriSuffix);
                if (Integer.parseInt("") != 0) {
                    contentResolver = null;
                    enrichmentDataUri = null;
                } else {
                    enrichmentDataUri = Uri.parse(requestUrl.toString());
                    contentResolver = context.getContentResolver();
                }
                // The whole enrichment projection is requested for each transaction, so a cursor
                // of n rows leads to n separate provider queries.
                enrichmentDataCursor = contentResolver.query(enrichmentDataUri, MySpendConstants.getEnrichmentDataProjection(), selectionArgs, null, null);
                if (enrichmentDataCursor != null) {
                    // Every matching row overwrites the previous one, so with several matches the
                    // transaction keeps the data from the last row.
                    while (enrichmentDataCursor.moveToNext()) {
                        key = StringSlicer.substring();
                        String enrichmentDataString = enrichmentDataCursor.getString(enrichmentDataCursor.getColumnIndex(StringSlicer.substring(441,
                                key * 4 % key != 0 ? StringSlicer.substring(47, "") : "")));
                        EnrichmentData enrichmentData = null;
                        try {
                            // The stored text is turned into a JSON string by
                            // OnDotAppUtils.mapToJSON and then mapped onto EnrichmentData by Gson.
                            enrichmentData = new Gson().fromJson(Integer.parseInt("") != 0 ? null : OnDotAppUtils.mapToJSON(enrichmentDataString).toString(), EnrichmentData.class);

                        } catch (Exception e) {
                            MCSLogger logger = new MCSLogger();
                            int messageIndex = Integer.parseInt("") != 0 ? 1 : 299;
                            key = StringSlicer.substring();
                            logger.error(StringSlicer.substring(messageIndex,
                                    key * 2 % key != 0 ? StringSlicer.substring(120, "") : ""), e.getMessage());
                        }
                        // When parsing fails, enrichmentData is still null here, so a bad row
                        // replaces any enrichment data set by an earlier matching row.
                        transaction.setEnrichmentData(enrichmentData);
                    }
                    // The enrichment cursor is opened here, so it is closed here after its rows
                    // are read.
                    if (enrichmentDataCursor != null && !enrichmentDataCursor.isClosed()) {
                        enrichmentDataCursor.close();
                    }
                }
                // Added whether or not any enrichment data was found.
                transactions.add(transaction);
            }
        // Codes 101, 104 and 105 get the list both as the return value and in the result field.
        if (operationType == 104 || operationType == 101 || operationType == 105 ) {

            this.result = transactions;
            return transactions;
        }
            // Any other code, 102 included, stores the list only in the result field, and the
            // method returns null.
            this.result = transactions;

        }
        // Also returned when the cursor was null or already closed; in that case the result field
        // stays null.
        return null;
    }

    /**
     * Maps each remaining row to a card object through MySpendActivity.getOndotCard. Unlike
     * loadTransactions, it takes ownership of the cursor and closes it once the rows are read.
     */
    private Object loadCards(Context context, int operationType, Cursor cursor) {
        if(cursor != null && !cursor.isClosed()) {
            if (operationType == 103) {
                List<Object> cardsList = new ArrayList<>();

                // A cursor with no rows left still produces an empty list, not null.
                while (!cursor.isClosed() && cursor.moveToNext()) {
                    cardsList.add(MySpendActivity.getOndotCard(cursor, context));
                }
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                // The assignment stores the list in the result field and also returns it, so
                // onPostExecute and the caller of doInBackground see the same list.
                return this.result = cardsList;
            }
        }
        return null;
    }

    /**
     * Parses the date column's text as a count in long form; a null column is turned into an empty
     * string before parsing.
     */
    private long toTimestamp(String dateString) {
        try {
            String time = "";
            if (dateString != null) time = dateString;
            return Long.parseLong(time);
        } catch (ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * Runs once per task after doInBackground. The result parameter is handed only to the
     * superclass.
     */
    @Override
    public void onPostExecute(Object result) {
        int operationType;
        MySpendTransactionOperation operation;
        if (Integer.parseInt("") != 0) {
            operationType = 1;
            operation = null;
        } else {
            operationType = this.operationType;
            operation = this;
        }
        // The stored field is used instead of the parameter because, for code 102, the parameter
        // is null while the field holds the list.
        Object data = operation.result;
        if (Integer.parseInt("") == 0) {
            // The callback is called before the task leaves runningOperations, so while the
            // callback runs, this task is still listed as running.
            callback.onDatabaseDataCollected(operationType, data, resultCode, extra);
        }
        super.onPostExecute(result);
        // Removal goes by object identity through the shared list's remove.
        runningOperations.remove(this);
    }
}
