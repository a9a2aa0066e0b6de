/*
 * Turns a connector response map into database rows and bulk-inserts them through content
 * providers during a background database task. The Context overload of doInBackground first calls
 * addToTransactionList on the first Context and then hands over to the superclass.
 * addToTransactionList reads a push request id from the response. For ids 0 and 4 it walks the
 * transaction list, building one transaction row per item plus attachment, attribute, enrichment
 * and detail-data rows kept in separate lists. The lists are inserted only after the whole loop,
 * attachments first and transactions last, with responseData and requestId carrying state between
 * the steps.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.AttachmentsProvider;
import com.beltera.mcs.database.EnrichmentDataProvider;
import com.beltera.mcs.database.TransactionAttributeProvider;
import com.beltera.mcs.database.TransactionDetailDataProvider;
import com.beltera.mcs.database.TransactionsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the row building inside the background step inherited from OndotDatabaseAsync. The class
 * has no setters, so the response a run processes is fixed when the instance is built; a new
 * response needs a new instance made with the three-argument constructor.
 */
public class TransactionDetailsOperation extends OndotDatabaseAsync {

    /**
     * Holds the account id given to the constructor until addToTransactionList finds a push key in
     * the response. From then on it holds the decimal text of the push request id, so after a run
     * it may hold either kind of id.
     */
    private String requestId;
    /**
     * Parsed response held as nested maps and lists. The code casts nested values to Map and List
     * at fixed keys, so the response must have those shapes there or the run stops with
     * ClassCastException. A null value makes addToTransactionList return right after clearing the
     * shared batch ids.
     */
    private Map<String, Object> responseData;
    private ConnectorResponseListener responseListener;

    public static final String KEY_TRANSACTION_ACTIVE = "";
    public static final String KEY_TRANSACTION_STATUS_REASON = "";
    public static final String KEY_TRANSACTION_COF_STATUS = "";
    public static final String KEY_TRANSACTION_NEED_FEEDBACK = "";
    public static final String KEY_TRANSACTION_COF_TYPE = "";
    public static final String KEY_TRANSACTION_DETECTION_REASON = "";
    public static final String TRANSACTION_REFERENCE_ID = "";
    public static final String TRANSACTION_ID = "";
    public static final String TRANSACTION_MERCHANT_CLASS = "";
    public static final String TRANSACTION_MERCHANT_CLASS_ID = "";
    public static final String TRANSACTION_DISPUTABLE = "";
    public static final String TRANSACTION_DISPUTE_INFO = "";
    public static final String TRANSACTION_STATUS_CODE = "";
    public static final String ENRICHMENT_DATA = "";

    /**
     * Leaves responseData and requestId null. A run on such an instance clears the shared batch
     * ids and inserts nothing before deferring to the superclass.
     */
    public TransactionDetailsOperation() {

    }

    /**
     * The map reference is stored as given rather than copied, so changes made to it before the
     * task runs are seen by addToTransactionList. The account id only seeds requestId and may be
     * replaced during the run.
     */
    public TransactionDetailsOperation(String accountId, Map<String, Object> data, ConnectorResponseListener listener) {
        this.responseData = data;
        this.responseListener = listener;
        this.requestId = accountId;
    }

    /**
     * Does all row building and every bulk insert on the calling thread before
     * super.doInBackground runs, so the superclass step starts only after the inserts have been
     * issued. Only params[0] is used, and an empty array throws ArrayIndexOutOfBoundsException. If
     * TransactionDetailsOperation$ParseException escapes, the method returns null and the
     * superclass step is not reached.
     */
    @Override
    public String doInBackground(Context... params) {
        try {
            addToTransactionList(params[0]);
            return super.doInBackground(params);
        } catch (TransactionDetailsOperation$ParseException e) {
            return null;
        }
    }

    /**
     * Turns one transaction's nested list into attribute rows, one row per element and in list
     * order, so a list of three maps gives three rows. Each row gets subscriberId, plus
     * transactionRefId when that is not null, and up to two optional fields copied as text. A null
     * or empty input returns an empty list, never null. The object must be a List of Maps, since
     * both casts are unchecked.
     */
    private List<ContentValues> buildValuesList(Object object, String subscriberId, String transactionRefId) {
        List<Object> data = (List<Object>) object;
        List<ContentValues> cvList = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            for (Object object1 : data) {
                Map<String, Object> rewardData;
                if (Integer.parseInt("") != 0) {
                    rewardData = null;
                } else {
                    rewardData = (Map<String, Object>) object1;
                }

                ContentValues rewardsCV = new ContentValues();
                int seed = StringSlicer.substring();
                rewardsCV.put(StringSlicer.substring(3,
                        seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 99)), subscriberId);
                // A null reference id leaves the linking column out of the row entirely. Such a
                // row then carries only the subscriber and whatever optional fields are present.
                if (transactionRefId != null) {
                    seed = StringSlicer.substring();
                    rewardsCV.put(StringSlicer.substring(3,
                            seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 78)), transactionRefId);
                }

                seed = StringSlicer.substring();
                // The guard and the read are two separate lookups whose keys are computed
                // independently, and both must reach the same entry. Only a non-null value is
                // copied, and it is stored as its toString() text, so an Integer 25 becomes "25".
                if (rewardData.get(StringSlicer.substring(-30,
                        seed * 2 % seed == 0 ? "" : StringSlicer.substring(33, ""))) != null) {
                    seed = StringSlicer.substring();
                    String column = StringSlicer.substring(33,
                            seed * 4 % seed != 0 ? StringSlicer.substring(69, "") : "");
                    seed = StringSlicer.substring();
                    rewardsCV.put(column, rewardData.get(StringSlicer.substring(-110,
                            seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 6))).toString());
                }

                seed = StringSlicer.substring();
                // A missing or null entry leaves this column out of the row rather than writing a
                // null, so rows built from one list can carry different column sets.
                if (rewardData.get(StringSlicer.substring(34,
                        seed * 3 % seed != 0 ? StringSlicer.substring(85, "") : "")) != null) {
                    seed = StringSlicer.substring();
                    String column = StringSlicer.substring(315,
                            seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 112));
                    seed = StringSlicer.substring();
                    rewardsCV.put(column, rewardData.get(StringSlicer.substring(1769,
                            seed * 4 % seed == 0 ? "" : StringSlicer.substring(114, ""))).toString());
                }

                // Every element adds exactly one row, even when both optional fields are missing.
                // The returned list therefore has the same size as the input list.
                cvList.add(rewardsCV);
            }
        }
        return cvList;
    }


    /**
     * Generic overload that casts the array and forwards to the Context overload. The cast
     * succeeds only when the array's runtime type is Context[] or a subtype. An Object[] that
     * merely holds Context elements fails with ClassCastException before any work is done.
     */
    @Override
    public Object doInBackground(Object[] objects) {
        try {
            return doInBackground((Context[]) objects);
        } catch (TransactionDetailsOperation$ParseException e) {
            return null;
        }
    }

    /**
     * Steps run in a fixed order. It clears the shared batch ids, resolves the push request id,
     * returns unless the id is 0 or 4, fetches the transaction list and prepares five row lists.
     * It then reads the subscriber, the already-marked ids and a preference, builds rows per item,
     * and finally issues up to five bulk inserts. The context must be non-null, because it
     * supplies the user model, preferences and the content resolver.
     */
    @SuppressWarnings("unchecked")
    public void addToTransactionList(Context context) {
        // Runs on every call, before the null check on responseData. A run with no response, or
        // with a push id other than 0 or 4, still leaves the shared batch id set empty.
        TransactionsCurrentValue.getSharedInstance().clearBatchTxnIds();
        if (this.responseData != null) {

            int pushKeyOffset;
            Map<String, Object> pushData;
            if (Integer.parseInt("") != 0) {
                pushKeyOffset = 0;
                pushData = null;
            } else {
                pushData = this.responseData;
                pushKeyOffset = 63;
            }
            int seed = StringSlicer.substring();
            int pushReqID;
            // When the push key exists, the nested info map under a second key must also be
            // present and its id entry must parse as a decimal int, so "4" gives 4. A missing map
            // or entry raises NullPointerException, and non-numeric text raises
            // NumberFormatException. Either one stops the run before any row is built.
            if (pushData.containsKey(StringSlicer.substring(pushKeyOffset * 51,
                    seed * 4 % seed != 0 ? StringSlicer.substring(117, "") : ""))) {
                Map<String, Object> responseMap = this.responseData;
                int infoKeyOffset = Integer.parseInt("") != 0 ? 1 : 91;
                seed = StringSlicer.substring();
                Map responseInfo = (Map) responseMap.get(StringSlicer.substring(infoKeyOffset,
                        seed * 2 % seed != 0 ? StringSlicer.substring(29, "") : ""));
                seed = StringSlicer.substring();
                Object pushIdValue = responseInfo.get(StringSlicer.substring(11,
                        seed * 4 % seed != 0 ? StringSlicer.substring(49, "") : ""));
                if (Integer.parseInt("") != 0) {
                    pushReqID = 1;
                } else {
                    pushReqID = Integer.parseInt(pushIdValue.toString());
                }
                StringBuilder idBuilder = new StringBuilder();
                if (Integer.parseInt("") == 0) {
                    idBuilder.append("");
                }
                // Replaces the account id with text built from the parsed push id. Later readers
                // of requestId on this instance see the push id instead.
                this.requestId = idBuilder.append(pushReqID).toString();
            } else {
                // -1 marks a response without the push key. It fails the check for 0 or 4 below,
                // so such a response stores nothing, although the batch ids were already cleared.
                pushReqID = -1;
            }

            // Transactions are only stored for push request ids 0 and 4
            if (pushReqID == 0 || pushReqID == 4) {
                Map<String, Object> listData = this.responseData;
                int listKeyOffset = Integer.parseInt("") != 0 ? 1 : -8;
                seed = StringSlicer.substring();
                // The value is cast to List without a check, so a non-list value throws
                // ClassCastException. A missing or null list skips all row building and every bulk
                // insert, because they all sit inside the null check.
                List<Object> transactionData = (List<Object>) listData.get(StringSlicer.substring(listKeyOffset,
                        seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 121)));
                if (transactionData != null) {
                    // Each fresh list is handed on in turn: transactions, attachments, labels,
                    // enrichment data; the last one collects the detail data values
                    List<ContentValues> valuesList = new ArrayList<>();
                    List<ContentValues> details;
                    if (Integer.parseInt("") != 0) {
                        details = null;
                    } else {
                        details = valuesList;
                        valuesList = new ArrayList<>();
                    }
                    List<ContentValues> attachmentList = valuesList;
                    valuesList = new ArrayList<>();
                    List<ContentValues> dataList;
                    if (Integer.parseInt("") != 0) {
                        dataList = null;
                    } else {
                        dataList = valuesList;
                        valuesList = new ArrayList<>();
                    }
                    // From here there are five distinct list objects: details, attachmentList,
                    // dataList, enrichmentInfoList and valuesList. They must stay separate because
                    // each one is sent to a different provider URI after the loop.
                    List<ContentValues> enrichmentInfoList = valuesList;
                    valuesList = new ArrayList<>();

                    MCSUserModel oModel;
                    if (Integer.parseInt("") != 0) {
                        valuesList = null;
                        oModel = null;
                    } else {
                        oModel = MCSUserModel.getSharedInstance(context);
                    }
                    // Read once per run and written into rows of every kind, so all rows from one
                    // response share the same subscriber value.
                    String subscriberId = oModel.getUniqueSubscriberCredentials();

                    // Queried once before the loop rather than once per item. Each item's id is
                    // checked against this list further down to decide whether the marker column
                    // is added.
                    List<String> otoTransactionRefIds = getOtoShownRefIds(context);

                    seed = StringSlicer.substring();
                    // Mode 0 is Context.MODE_PRIVATE. Only the emptiness of the stored string is
                    // tested later; its contents are never parsed here.
                    SharedPreferences pref = context.getSharedPreferences(StringSlicer.substring(3,
                            seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 48)), 0);
                    int prefKeyOffset = Integer.parseInt("") != 0 ? 1 : 16;
                    seed = StringSlicer.substring();
                    String transactionDebitSummaryPrefKey = StringSlicer.substring(prefKeyOffset,
                            seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 36) : "");
                    String transactionDebitSummaryPrefRawVal;
                    if (Integer.parseInt("") != 0) {
                        transactionDebitSummaryPrefRawVal = null;
                    } else {
                        // Read once before the loop, so a change to the preference while the loop
                        // runs has no effect on this run. A missing entry returns the empty
                        // default, and then no detail-data rows are built or inserted.
                        transactionDebitSummaryPrefRawVal = pref.getString(transactionDebitSummaryPrefKey, "");
                    }
                    // Each element is cast to Map without a check. Null elements and empty maps
                    // are skipped silently, so they produce no row of any kind.
                    for (Object object : transactionData) {
                        Map<String, Object> transactionItem = (Map<String, Object>) object;

                        if (transactionItem != null && transactionItem.entrySet().iterator().hasNext()) {

                            ContentValues transactionCV = new ContentValues();
                            seed = StringSlicer.substring();
                            String idKeyFallback = seed * 3 % seed != 0 ? StringSlicer.substring(79, "") : "";
                            String transactionId = null;
                            // transactionId stays null when the entry is missing or null. Several
                            // later steps need it to be set: the id column, attribute rows,
                            // enrichment rows, and the marker check against the stored ids.
                            if (transactionItem.get(StringSlicer.substring(-87, idKeyFallback)) != null) {
                                seed = StringSlicer.substring();
                                transactionId = transactionItem.get(StringSlicer.substring(-9,
                                        seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 123))).toString();
                            }
                            if (!TextUtils.isEmpty(transactionDebitSummaryPrefRawVal)) {
                                try {
                                    // The whole item is written to JSON with Gson and read back
                                    // with org.json, only to obtain its JSON text. createKeyValues
                                    // then stores that text with the transaction id, which may be
                                    // null, and the subscriber.
                                    JSONObject transactionDebitSummaryPrefVal = new JSONObject(new Gson().toJson(object));
                                    valuesList.add(Integer.parseInt("") != 0 ? null
                                            : createKeyValues(transactionId, subscriberId, transactionDebitSummaryPrefVal.toString()));
                                } catch (JSONException e) {
                                    // A JSON parse failure is logged at debug level with the
                                    // exception message appended. The loop carries on and the
                                    // transaction row is still built, just without a detail-data
                                    // row for this item.
                                    MCSLogger logger = new MCSLogger();
                                    int tagOffset = Integer.parseInt("") != 0 ? 1 : 61;
                                    seed = StringSlicer.substring();
                                    String tag = StringSlicer.substring(tagOffset,
                                            seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 13) : "");
                                    StringBuilder message = Integer.parseInt("") != 0 ? null : new StringBuilder();
                                    int messageSeed = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
                                    String messageKey = messageSeed * 3 % messageSeed != 0 ? StringSlicer.substring(7, "") : "";
                                    logger.debug(tag, message.append(StringSlicer.substring(159, messageKey))
                                            .append(e.getMessage()).toString());
                                }
                            }

                            seed = StringSlicer.substring();
                            // Put for every processed item whatever else it contains, so every
                            // transaction row carries the subscriber column.
                            transactionCV.put(StringSlicer.substring(455,
                                    seed * 5 % seed == 0 ? "" : StringSlicer.substring(36, "")), subscriberId);

                            seed = StringSlicer.substring();
                            // Every optional field below follows the same pattern: a guard lookup,
                            // a computed column name, then a second lookup whose value is stored
                            // as toString() text. ContentValues.put replaces an existing entry, so
                            // if two blocks ever resolve to the same column, the later block wins.
                            if (transactionItem.get(StringSlicer.substring(4,
                                    seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 64))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(203,
                                        seed * 3 % seed != 0 ? StringSlicer.substring(77, "") : "");
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(58,
                                        seed * 2 % seed == 0 ? "" : StringSlicer.substring(48, ""))).toString());
                            }

                            seed = StringSlicer.substring();
                            // A missing entry leaves the column absent from this row. Rows in the
                            // same bulk insert can therefore differ in which columns they carry.
                            if (transactionItem.get(StringSlicer.substring(1595,
                                    seed * 3 % seed == 0 ? "" : StringSlicer.substring(77, ""))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(4,
                                        seed * 5 % seed == 0 ? "" : StringSlicer.substring(44, ""));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(5,
                                        seed * 3 % seed != 0 ? StringSlicer.substring(113, "") : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // Values of any type are accepted because only toString() is used. A
                            // Boolean true is stored as "true" and a Double 2.0 as "2.0", so
                            // numeric data reaches these columns as text.
                            if (transactionItem.get(StringSlicer.substring(3,
                                    seed * 2 % seed == 0 ? "" : StringSlicer.substring(50, ""))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(143,
                                        seed * 5 % seed != 0 ? StringSlicer.substring(66, "") : "");
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(279,
                                        seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 99) : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // The guard key and the value key are built by separate calls. When
                            // changing a field, keep them pointing at the same entry, or the
                            // guarded read can return null and throw NullPointerException on
                            // toString().
                            if (transactionItem.get(StringSlicer.substring(3465,
                                    seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 59))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(75,
                                        seed * 4 % seed == 0 ? "" : StringSlicer.substring(55, ""));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(141,
                                        seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 27) : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // Normalized field. If the raw text matches a fixed text, ignoring
                            // case, the stored value is the item's text with one fixed substring
                            // replaced. Otherwise the value from a further lookup is stored
                            // unchanged.
                            if (transactionItem.get(StringSlicer.substring(5,
                                    seed * 5 % seed != 0 ? StringSlicer.substring(82, "") : "")) != null) {
                                seed = StringSlicer.substring();
                                Object rawValue = transactionItem.get(StringSlicer.substring(5,
                                        seed * 2 % seed != 0 ? StringSlicer.substring(36, "") : ""));
                                String rawText;
                                int compareOffset;
                                if (Integer.parseInt("") != 0) {
                                    rawText = null;
                                    compareOffset = 0;
                                } else {
                                    rawText = rawValue.toString();
                                    compareOffset = 33 - 49;
                                }
                                seed = StringSlicer.substring();
                                String normalizedValue;
                                // equalsIgnoreCase ignores letter case only, so "Abc" and "ABC"
                                // both match "abc", but surrounding spaces make the match fail.
                                if (rawText.equalsIgnoreCase(StringSlicer.substring(compareOffset,
                                        seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 9) : ""))) {
                                    seed = StringSlicer.substring();
                                    Object replaceSource = transactionItem.get(StringSlicer.substring(5,
                                            seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 126) : ""));
                                    String sourceText;
                                    int searchOffset;
                                    if (Integer.parseInt("") != 0) {
                                        sourceText = null;
                                        searchOffset = 0;
                                    } else {
                                        sourceText = replaceSource.toString();
                                        searchOffset = 29 * 21;
                                    }
                                    seed = StringSlicer.substring();
                                    String searchText = StringSlicer.substring(searchOffset,
                                            seed * 2 % seed != 0 ? StringSlicer.substring(65, "") : "");
                                    int replacementOffset = Integer.parseInt("") != 0 ? 1 : 5;
                                    seed = StringSlicer.substring();
                                    // String.replace swaps every occurrence of the search text,
                                    // not just the first, so replacing "-" with "_" turns "a-b-c"
                                    // into "a_b_c". If the search text is absent, the value is
                                    // stored as read.
                                    normalizedValue = sourceText.replace(searchText, StringSlicer.substring(replacementOffset,
                                            seed * 2 % seed == 0 ? "" : StringSlicer.substring(82, "")));
                                } else {
                                    seed = StringSlicer.substring();
                                    normalizedValue = transactionItem.get(StringSlicer.substring(4,
                                            seed * 4 % seed != 0 ? StringSlicer.substring(80, "") : "")).toString();
                                }
                                seed = StringSlicer.substring();
                                // Whichever branch produced it, the normalized text goes into one
                                // fixed column, so this column never holds both a raw and a
                                // normalized form.
                                transactionCV.put(StringSlicer.substring(-88,
                                        seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 99)), normalizedValue);
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. It is only added to the transaction row, not
                            // to the attribute, attachment or enrichment rows built for the same
                            // item.
                            if (transactionItem.get(StringSlicer.substring(193,
                                    seed * 4 % seed != 0 ? StringSlicer.substring(11, "") : "")) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(26,
                                        seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 44));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(116,
                                        seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 23) : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. Blocks are independent of one another, so
                            // reordering them changes nothing unless two resolve to the same
                            // column.
                            if (transactionItem.get(StringSlicer.substring(689,
                                    seed * 5 % seed != 0 ? StringSlicer.substring(16, "") : "")) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(1029,
                                        seed * 3 % seed == 0 ? "" : StringSlicer.substring(29, ""));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(77,
                                        seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 34))).toString());
                            }

                            // Written only when the id is neither null nor empty, so a row without
                            // an id has no id column at all rather than an empty one.
                            if (!TextUtils.isEmpty(transactionId)) {
                                seed = StringSlicer.substring();
                                transactionCV.put(StringSlicer.substring(10,
                                        seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 116) : ""), transactionId);
                            }

                            seed = StringSlicer.substring();
                            // Needs the key to exist and its value to be non-null. A key that is
                            // present but mapped to null is treated the same as a missing key.
                            if (transactionItem.containsKey(StringSlicer.substring(74,
                                    seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 24) : ""))) {
                                seed = StringSlicer.substring();
                                if (transactionItem.get(StringSlicer.substring(81,
                                        seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 62))) != null) {
                                    seed = StringSlicer.substring();
                                    String column = StringSlicer.substring(1989,
                                            seed * 4 % seed != 0 ? StringSlicer.substring(5, "") : "");
                                    seed = StringSlicer.substring();
                                    transactionCV.put(column, transactionItem.get(StringSlicer.substring(6,
                                            seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 72) : "")).toString());
                                }
                            }

                            seed = StringSlicer.substring();
                            // URL-encoded field: non-empty text is encoded before storage, and an
                            // empty value is stored as an empty string without encoding.
                            if (transactionItem.get(StringSlicer.substring(429,
                                    seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 16) : "")) != null) {
                                seed = StringSlicer.substring();
                                String fieldValue = transactionItem.get(StringSlicer.substring(1537,
                                        seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 84))).toString();
                                if (fieldValue.length() > 0) {
                                    try {
                                        seed = StringSlicer.substring();
                                        // URLEncoder.encode applies form encoding with the charset
                                        // named by the computed text, so "a b&c" becomes
                                        // "a+b%26c".
                                        fieldValue = URLEncoder.encode(fieldValue, StringSlicer.substring(43,
                                                seed * 5 % seed == 0 ? "" : StringSlicer.substring(40, "")));
                                    } catch (Exception e) {
                                    }
                                }
                                // If encoding throws, for instance on an unknown charset name, the
                                // catch leaves fieldValue as the unencoded text and that is what
                                // gets stored.
                                seed = StringSlicer.substring();
                                transactionCV.put(StringSlicer.substring(173,
                                        seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 82)), fieldValue);
                            }

                            seed = StringSlicer.substring();
                            // A value that is itself a nested map or list is still copied, as its
                            // toString() text. An ArrayList holding 1 and 2 would be stored as
                            // "[1, 2]".
                            if (transactionItem.get(StringSlicer.substring(-16,
                                    seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 126))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(130,
                                        seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 30) : "");
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(5,
                                        seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 69) : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. The value is read twice from the same
                            // unchanged map, once to guard and once to store, so both reads see
                            // the same entry.
                            if (transactionItem.get(StringSlicer.substring(2867,
                                    seed * 5 % seed == 0 ? "" : StringSlicer.substring(58, ""))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(-13,
                                        seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 114) : "");
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(85,
                                        seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 44))).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. Only the presence of a non-null value
                            // matters; an empty string passes the guard and is stored as "".
                            if (transactionItem.get(StringSlicer.substring(715,
                                    seed * 4 % seed == 0 ? "" : StringSlicer.substring(55, ""))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(-24,
                                        seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 111) : "");
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(5,
                                        seed * 3 % seed == 0 ? "" : StringSlicer.substring(106, ""))).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. To add a field, repeat this shape: guard
                            // lookup, column name, value lookup with toString(), placed before the
                            // row is added to details.
                            if (transactionItem.get(StringSlicer.substring(2173,
                                    seed * 4 % seed == 0 ? "" : StringSlicer.substring(30, ""))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(-34,
                                        seed * 2 % seed != 0 ? StringSlicer.substring(23, "") : "");
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(-41,
                                        seed * 4 % seed == 0 ? "" : StringSlicer.substring(87, ""))).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. The keys do not depend on the item, so every
                            // transaction in the list is read through the same set of keys.
                            if (transactionItem.get(StringSlicer.substring(1333,
                                    seed * 4 % seed == 0 ? "" : StringSlicer.substring(22, ""))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(97,
                                        seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 3) : "");
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(15,
                                        seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 79))).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. Missing entries are skipped quietly; nothing
                            // records that a field was absent.
                            if (transactionItem.get(StringSlicer.substring(96,
                                    seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 17))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(5,
                                        seed * 4 % seed != 0 ? StringSlicer.substring(118, "") : "");
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(-107,
                                        seed * 3 % seed == 0 ? "" : StringSlicer.substring(109, ""))).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. toString() is called on whatever object the
                            // map holds, so a custom type is stored using its own toString()
                            // output.
                            if (transactionItem.get(StringSlicer.substring(-51,
                                    seed * 2 % seed == 0 ? "" : StringSlicer.substring(27, ""))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(-117,
                                        seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 32) : "");
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(-29,
                                        seed * 2 % seed != 0 ? StringSlicer.substring(24, "") : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy into the transaction row. The item map is only
                            // read here, never changed, so later steps see the same entries.
                            if (transactionItem.get(StringSlicer.substring(18,
                                    seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 52) : "")) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(6,
                                        seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 54));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(851,
                                        seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 71))).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. A column name that resolves to one written
                            // earlier in this row overwrites that earlier value.
                            if (transactionItem.get(StringSlicer.substring(11,
                                    seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 72))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(315,
                                        seed * 3 % seed != 0 ? StringSlicer.substring(26, "") : "");
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(92,
                                        seed * 2 % seed != 0 ? StringSlicer.substring(11, "") : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. The row is built in memory and nothing
                            // reaches the provider until the bulk insert after the loop.
                            if (transactionItem.get(StringSlicer.substring(9,
                                    seed * 3 % seed == 0 ? "" : StringSlicer.substring(108, ""))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(-17,
                                        seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 54));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(507,
                                        seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 113) : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. A failure at any toString() call in this loop
                            // stops the whole run, and rows gathered for earlier items are never
                            // inserted.
                            if (transactionItem.get(StringSlicer.substring(83,
                                    seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 18) : "")) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(-2,
                                        seed * 3 % seed == 0 ? "" : StringSlicer.substring(1, ""));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(4,
                                        seed * 3 % seed != 0 ? StringSlicer.substring(85, "") : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. A number passes through toString(), so an
                            // Integer 0 is stored as "0", not as an absent value.
                            if (transactionItem.get(StringSlicer.substring(96,
                                    seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 43))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(39,
                                        seed * 5 % seed == 0 ? "" : StringSlicer.substring(116, ""));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(105,
                                        seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 99))).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. The map's own key order has no effect,
                            // because fields are read by key, never by iteration.
                            if (transactionItem.get(StringSlicer.substring(59,
                                    seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 126))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(110,
                                        seed * 3 % seed == 0 ? "" : StringSlicer.substring(41, ""));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(10,
                                        seed * 5 % seed == 0 ? "" : StringSlicer.substring(126, ""))).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. Whitespace in the value is kept, because no
                            // trimming happens before storage.
                            if (transactionItem.get(StringSlicer.substring(66,
                                    seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 52))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(100,
                                        seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 114));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(4,
                                        seed * 3 % seed == 0 ? "" : StringSlicer.substring(102, ""))).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. Each lookup computes its key text anew at the
                            // point of use; no key is cached between items.
                            if (transactionItem.get(StringSlicer.substring(165,
                                    seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 35))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(2067,
                                        seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 45));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(145,
                                        seed * 5 % seed == 0 ? "" : StringSlicer.substring(65, ""))).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. As in the other blocks, null means skip, so a
                            // column can only hold text written by toString().
                            if (transactionItem.get(StringSlicer.substring(1935,
                                    seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 68))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(108,
                                        seed * 5 % seed == 0 ? "" : StringSlicer.substring(101, ""));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(429,
                                        seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 73) : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. The same column may also appear in rows from
                            // other responses, because a separate run builds a fresh ContentValues
                            // for each item.
                            if (transactionItem.get(StringSlicer.substring(171,
                                    seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 6))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(143,
                                        seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 33));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(-36,
                                        seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 48) : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. Only string values are written here; typed
                            // puts appear only for the timestamp below.
                            if (transactionItem.get(StringSlicer.substring(6,
                                    seed * 4 % seed == 0 ? "" : StringSlicer.substring(83, ""))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(1953,
                                        seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 92) : "");
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(83,
                                        seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 83) : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. Its guard and value keys differ in form, so
                            // both must be updated together when the response format changes.
                            if (transactionItem.get(StringSlicer.substring(133,
                                    seed * 5 % seed == 0 ? "" : StringSlicer.substring(23, ""))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(1155,
                                        seed * 2 % seed != 0 ? StringSlicer.substring(80, "") : "");
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(3,
                                        seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 64) : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. Because every value is stored as text, two
                            // items with the same value of different types, such as 1 and 1.0, end
                            // up as different strings.
                            if (transactionItem.get(StringSlicer.substring(4,
                                    seed * 3 % seed != 0 ? StringSlicer.substring(76, "") : "")) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(158,
                                        seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 51) : "");
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(4,
                                        seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 116))).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. A Boolean false passes the non-null guard and
                            // is stored as "false".
                            if (transactionItem.get(StringSlicer.substring(693,
                                    seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 54) : "")) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(132,
                                        seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 12));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(119,
                                        seed * 3 % seed == 0 ? "" : StringSlicer.substring(81, ""))).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. An absent key in one item does not affect the
                            // same column for the next item, since each item gets a new
                            // ContentValues.
                            if (transactionItem.get(StringSlicer.substring(4,
                                    seed * 2 % seed != 0 ? StringSlicer.substring(11, "") : "")) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(112,
                                        seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 57));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(20,
                                        seed * 5 % seed == 0 ? "" : StringSlicer.substring(52, ""))).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. Duplicate transactions in the list give
                            // duplicate rows; this loop does no de-duplication.
                            if (transactionItem.get(StringSlicer.substring(10,
                                    seed * 4 % seed != 0 ? StringSlicer.substring(39, "") : "")) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(429,
                                        seed * 2 % seed != 0 ? StringSlicer.substring(37, "") : "");
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(6,
                                        seed * 3 % seed != 0 ? StringSlicer.substring(39, "") : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy into the transaction row.
                            if (transactionItem.get(StringSlicer.substring(-74,
                                    seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 85))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(6,
                                        seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 71));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(5,
                                        seed * 3 % seed != 0 ? StringSlicer.substring(10, "") : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. Any value that passes the guard is written.
                            if (transactionItem.get(StringSlicer.substring(5,
                                    seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 84) : "")) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(4,
                                        seed * 3 % seed == 0 ? "" : StringSlicer.substring(110, ""));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(605,
                                        seed * 2 % seed == 0 ? "" : StringSlicer.substring(78, ""))).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. The column is left out when the entry is
                            // missing.
                            if (transactionItem.get(StringSlicer.substring(113,
                                    seed * 5 % seed != 0 ? StringSlicer.substring(45, "") : "")) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(27,
                                        seed * 3 % seed != 0 ? StringSlicer.substring(53, "") : "");
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(3,
                                        seed * 2 % seed != 0 ? StringSlicer.substring(75, "") : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. Text is stored exactly as toString() returns
                            // it.
                            if (transactionItem.get(StringSlicer.substring(-35,
                                    seed * 4 % seed != 0 ? StringSlicer.substring(23, "") : "")) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(5,
                                        seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 77));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(205,
                                        seed * 4 % seed != 0 ? StringSlicer.substring(20, "") : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. Follows the guard, name and value pattern
                            // used above.
                            if (transactionItem.get(StringSlicer.substring(-22,
                                    seed * 5 % seed == 0 ? "" : StringSlicer.substring(57, ""))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(-20,
                                        seed * 4 % seed == 0 ? "" : StringSlicer.substring(81, ""));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(6,
                                        seed * 5 % seed != 0 ? StringSlicer.substring(110, "") : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. Same null-skip rule as the surrounding
                            // blocks.
                            if (transactionItem.get(StringSlicer.substring(6,
                                    seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 28) : "")) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(62,
                                        seed * 4 % seed == 0 ? "" : StringSlicer.substring(99, ""));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(171,
                                        seed * 3 % seed != 0 ? StringSlicer.substring(47, "") : "")).toString());
                            }

                            seed = StringSlicer.substring();
                            // The last plain optional copy before the marker check. Like the
                            // others, it adds a column only when a value is present.
                            if (transactionItem.get(StringSlicer.substring(5,
                                    seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 106) : "")) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(-50,
                                        seed * 2 % seed == 0 ? "" : StringSlicer.substring(70, ""));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(2679,
                                        seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 54))).toString());
                            }

                            // ArrayList.contains compares with equals, so ids must match exactly,
                            // including case. A fixed value is put into a marker column for
                            // transactions whose ids were already in the queried set.
                            if (otoTransactionRefIds.contains(transactionId)) {
                                seed = StringSlicer.substring();
                                transactionCV.put(StringSlicer.substring(67,
                                        seed * 3 % seed != 0 ? StringSlicer.substring(78, "") : ""), "");
                            }

                            seed = StringSlicer.substring();
                            // Starts as an empty string so that the attribute-id lookup below
                            // always receives a non-null identifier, even when the item has no
                            // source entry.
                            String sourceIdentifier = "";
                            // Needs the key to exist and its value to be non-null. Only then is
                            // the identifier replaced and also written into the row.
                            if (transactionItem.containsKey(StringSlicer.substring(49,
                                    seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 125)))) {
                                seed = StringSlicer.substring();
                                if (transactionItem.get(StringSlicer.substring(1995,
                                        seed * 5 % seed == 0 ? "" : StringSlicer.substring(68, ""))) != null) {
                                    seed = StringSlicer.substring();
                                    sourceIdentifier = transactionItem.get(StringSlicer.substring(16,
                                            seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 104) : "")).toString();
                                    seed = StringSlicer.substring();
                                    transactionCV.put(StringSlicer.substring(10,
                                            seed * 5 % seed == 0 ? "" : StringSlicer.substring(39, "")), sourceIdentifier);
                                }
                            }

                            seed = StringSlicer.substring();
                            // TransactionListOperation.getAttributeIdWithKey resolves an attribute
                            // id from the source identifier and a fixed key. The result is used
                            // only for the fee flag computed further down.
                            String feeAttributeId = TransactionListOperation.getAttributeIdWithKey(context, sourceIdentifier,
                                    StringSlicer.substring(84, seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 44)));

                            seed = StringSlicer.substring();
                            // A plain optional copy, placed after the source identifier lookup. It
                            // does not depend on that lookup.
                            if (transactionItem.get(StringSlicer.substring(483,
                                    seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 54) : "")) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(6,
                                        seed * 4 % seed != 0 ? StringSlicer.substring(89, "") : "");
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(3,
                                        seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 80))).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy. Like the earlier blocks it treats a null
                            // value as absent.
                            if (transactionItem.get(StringSlicer.substring(551,
                                    seed * 4 % seed != 0 ? StringSlicer.substring(72, "") : "")) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(-35,
                                        seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 25));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(-15,
                                        seed * 5 % seed == 0 ? "" : StringSlicer.substring(16, ""))).toString());
                            }

                            seed = StringSlicer.substring();
                            // A plain optional copy, the last of the single-guard blocks.
                            if (transactionItem.get(StringSlicer.substring(63,
                                    seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 40))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(10,
                                        seed * 3 % seed == 0 ? "" : StringSlicer.substring(34, ""));
                                seed = StringSlicer.substring();
                                transactionCV.put(column, transactionItem.get(StringSlicer.substring(5,
                                        seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 29))).toString());
                            }

                            seed = StringSlicer.substring();
                            // From here, each block checks containsKey, then a non-null get,
                            // before copying. A key mapped to null is skipped, just as a missing
                            // key is.
                            if (transactionItem.containsKey(StringSlicer.substring(2475,
                                    seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 91) : ""))) {
                                seed = StringSlicer.substring();
                                if (transactionItem.get(StringSlicer.substring(150,
                                        seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 109) : "")) != null) {
                                    seed = StringSlicer.substring();
                                    String column = StringSlicer.substring(-38,
                                            seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 54) : "");
                                    seed = StringSlicer.substring();
                                    transactionCV.put(column, transactionItem.get(StringSlicer.substring(3,
                                            seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 31) : "")).toString());
                                }
                            }

                            seed = StringSlicer.substring();
                            // A double-guarded copy. Its value is stored as text, as in all the
                            // other transaction columns.
                            if (transactionItem.containsKey(StringSlicer.substring(13,
                                    seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 88) : ""))) {
                                seed = StringSlicer.substring();
                                if (transactionItem.get(StringSlicer.substring(109,
                                        seed * 2 % seed == 0 ? "" : StringSlicer.substring(31, ""))) != null) {
                                    seed = StringSlicer.substring();
                                    String column = StringSlicer.substring(213,
                                            seed * 3 % seed != 0 ? StringSlicer.substring(57, "") : "");
                                    seed = StringSlicer.substring();
                                    transactionCV.put(column, transactionItem.get(StringSlicer.substring(2115,
                                            seed * 5 % seed != 0 ? StringSlicer.substring(43, "") : "")).toString());
                                }
                            }

                            seed = StringSlicer.substring();
                            // A double-guarded copy. Both guards and the value read use keys
                            // computed at each step.
                            if (transactionItem.containsKey(StringSlicer.substring(-29,
                                    seed * 2 % seed != 0 ? StringSlicer.substring(99, "") : ""))) {
                                seed = StringSlicer.substring();
                                if (transactionItem.get(StringSlicer.substring(107,
                                        seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 22) : "")) != null) {
                                    seed = StringSlicer.substring();
                                    String column = StringSlicer.substring(-14,
                                            seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 22) : "");
                                    seed = StringSlicer.substring();
                                    transactionCV.put(column, transactionItem.get(StringSlicer.substring(2989,
                                            seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 27) : "")).toString());
                                }
                            }

                            seed = StringSlicer.substring();
                            // A double-guarded copy into the transaction row.
                            if (transactionItem.containsKey(StringSlicer.substring(90,
                                    seed * 5 % seed == 0 ? "" : StringSlicer.substring(18, "")))) {
                                seed = StringSlicer.substring();
                                if (transactionItem.get(StringSlicer.substring(120,
                                        seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 83) : "")) != null) {
                                    seed = StringSlicer.substring();
                                    String column = StringSlicer.substring(2303,
                                            seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 23) : "");
                                    seed = StringSlicer.substring();
                                    transactionCV.put(column, transactionItem.get(StringSlicer.substring(3,
                                            seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 57) : "")).toString());
                                }
                            }

                            seed = StringSlicer.substring();
                            // A double-guarded copy. A missing key leaves the column out of the
                            // row.
                            if (transactionItem.containsKey(StringSlicer.substring(435,
                                    seed * 4 % seed != 0 ? StringSlicer.substring(81, "") : ""))) {
                                seed = StringSlicer.substring();
                                if (transactionItem.get(StringSlicer.substring(6,
                                        seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 45) : "")) != null) {
                                    seed = StringSlicer.substring();
                                    String column = StringSlicer.substring(-41,
                                            seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 94) : "");
                                    seed = StringSlicer.substring();
                                    transactionCV.put(column, transactionItem.get(StringSlicer.substring(217,
                                            seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 122) : "")).toString());
                                }
                            }

                            seed = StringSlicer.substring();
                            // The value is fetched a third time after both guards. If that lookup
                            // yields null, Objects.requireNonNull throws NullPointerException and
                            // the run ends before any insert.
                            if (transactionItem.containsKey(StringSlicer.substring(6,
                                    seed * 3 % seed == 0 ? "" : StringSlicer.substring(11, "")))) {
                                seed = StringSlicer.substring();
                                if (transactionItem.get(StringSlicer.substring(255,
                                        seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 18) : "")) != null) {
                                    seed = StringSlicer.substring();
                                    String column = StringSlicer.substring(57,
                                            seed * 4 % seed == 0 ? "" : StringSlicer.substring(74, ""));
                                    seed = StringSlicer.substring();
                                    Object value = transactionItem.get(StringSlicer.substring(837,
                                            seed * 5 % seed == 0 ? "" : StringSlicer.substring(84, "")));
                                    Objects.requireNonNull(value);
                                    transactionCV.put(column, value.toString());
                                }
                            }

                            seed = StringSlicer.substring();
                            // Same triple-lookup shape with requireNonNull. The guard keys and the
                            // value key must all reach the same entry.
                            if (transactionItem.containsKey(StringSlicer.substring(851,
                                    seed * 3 % seed != 0 ? StringSlicer.substring(104, "") : ""))) {
                                seed = StringSlicer.substring();
                                if (transactionItem.get(StringSlicer.substring(5,
                                        seed * 3 % seed != 0 ? StringSlicer.substring(72, "") : "")) != null) {
                                    seed = StringSlicer.substring();
                                    String column = StringSlicer.substring(151,
                                            seed * 4 % seed != 0 ? StringSlicer.substring(108, "") : "");
                                    seed = StringSlicer.substring();
                                    Object value = transactionItem.get(StringSlicer.substring(6,
                                            seed * 4 % seed == 0 ? "" : StringSlicer.substring(47, "")));
                                    Objects.requireNonNull(value);
                                    transactionCV.put(column, value.toString());
                                }
                            }

                            seed = StringSlicer.substring();
                            // Same triple-lookup shape. The stored text comes from the value read
                            // just before requireNonNull.
                            if (transactionItem.containsKey(StringSlicer.substring(-17,
                                    seed * 3 % seed == 0 ? "" : StringSlicer.substring(89, "")))) {
                                seed = StringSlicer.substring();
                                if (transactionItem.get(StringSlicer.substring(6,
                                        seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 110) : "")) != null) {
                                    seed = StringSlicer.substring();
                                    String column = StringSlicer.substring(152,
                                            seed * 4 % seed != 0 ? StringSlicer.substring(64, "") : "");
                                    seed = StringSlicer.substring();
                                    Object value = transactionItem.get(StringSlicer.substring(199,
                                            seed * 5 % seed != 0 ? StringSlicer.substring(29, "") : ""));
                                    Objects.requireNonNull(value);
                                    transactionCV.put(column, value.toString());
                                }
                            }

                            seed = StringSlicer.substring();
                            // Same triple-lookup shape. A non-null value is stored as its
                            // toString() text.
                            if (transactionItem.containsKey(StringSlicer.substring(2451,
                                    seed * 5 % seed == 0 ? "" : StringSlicer.substring(19, "")))) {
                                seed = StringSlicer.substring();
                                if (transactionItem.get(StringSlicer.substring(92,
                                        seed * 5 % seed == 0 ? "" : StringSlicer.substring(24, ""))) != null) {
                                    seed = StringSlicer.substring();
                                    String column = StringSlicer.substring(6,
                                            seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 65) : "");
                                    seed = StringSlicer.substring();
                                    Object value = transactionItem.get(StringSlicer.substring(2,
                                            seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 96)));
                                    Objects.requireNonNull(value);
                                    transactionCV.put(column, value.toString());
                                }
                            }

                            seed = StringSlicer.substring();
                            // Same triple-lookup shape, the last of these blocks before the
                            // timestamp.
                            if (transactionItem.containsKey(StringSlicer.substring(-34,
                                    seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 7) : ""))) {
                                seed = StringSlicer.substring();
                                if (transactionItem.get(StringSlicer.substring(4,
                                        seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 24))) != null) {
                                    seed = StringSlicer.substring();
                                    String column = StringSlicer.substring(66,
                                            seed * 2 % seed == 0 ? "" : StringSlicer.substring(47, ""));
                                    seed = StringSlicer.substring();
                                    Object value = transactionItem.get(StringSlicer.substring(2695,
                                            seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 25)));
                                    Objects.requireNonNull(value);
                                    transactionCV.put(column, value.toString());
                                }
                            }

                            seed = StringSlicer.substring();
                            // Stamped with the current time in milliseconds as a Long when the row
                            // is built. Each item gets its own new Date, so items in one run carry
                            // slightly different times.
                            transactionCV.put(StringSlicer.substring(851,
                                    seed * 5 % seed != 0 ? StringSlicer.substring(59, "") : ""), Long.valueOf(new Date().getTime()));

                            seed = StringSlicer.substring();
                            // Attribute rows need both the nested list and a non-null transaction
                            // id. The id becomes each attribute row's link column through
                            // buildValuesList.
                            if (transactionItem.get(StringSlicer.substring(4,
                                    seed * 4 % seed == 0 ? "" : StringSlicer.substring(18, ""))) != null && transactionId != null) {
                                seed = StringSlicer.substring();
                                dataList.addAll(buildValuesList(transactionItem.get(StringSlicer.substring(3,
                                        seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 26))),
                                        subscriberId, transactionId));
                            }

                            seed = StringSlicer.substring();
                            // The fee attribute id and one item value go to
                            // TransactionListOperation.getFeeAttributeValue. The boolean it
                            // returns is stored as "true" or "false" via String.valueOf.
                            boolean feeAttributeValue = TransactionListOperation.getFeeAttributeValue(feeAttributeId,
                                    transactionItem.get(StringSlicer.substring(-52,
                                            seed * 3 % seed == 0 ? "" : StringSlicer.substring(48, ""))));
                            seed = StringSlicer.substring();
                            transactionCV.put(StringSlicer.substring(6,
                                    seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 31)),
                                    String.valueOf(feeAttributeValue));
                            // The row is added to details here, but the same ContentValues object
                            // is still filled by the nested-data block below. Insertion happens
                            // only after the loop, so those later puts are still included.
                            details.add(transactionCV);

                            seed = StringSlicer.substring();
                            // Attachment rows are built whether or not the transaction id is set.
                            // buildValuesListForContext gives them the subscriber but no
                            // transaction id.
                            if (transactionItem.get(StringSlicer.substring(15,
                                    seed * 5 % seed == 0 ? "" : StringSlicer.substring(102, ""))) != null) {
                                seed = StringSlicer.substring();
                                attachmentList.addAll(buildValuesListForContext(context, subscriberId,
                                        transactionItem.get(StringSlicer.substring(53,
                                                seed * 3 % seed != 0 ? StringSlicer.substring(97, "") : ""))));
                            }

                            seed = StringSlicer.substring();
                            // Enrichment needs the key to exist, a non-null value and a non-null
                            // transaction id. The value is then fetched again and checked for null
                            // before use.
                            if (transactionItem.containsKey(StringSlicer.substring(117,
                                    seed * 3 % seed != 0 ? StringSlicer.substring(77, "") : ""))) {
                                seed = StringSlicer.substring();
                                if (transactionItem.get(StringSlicer.substring(33,
                                        seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 54))) != null
                                        && transactionId != null) {
                                    seed = StringSlicer.substring();
                                    Object enrichmentValue = transactionItem.get(StringSlicer.substring(4,
                                            seed * 5 % seed != 0 ? StringSlicer.substring(123, "") : ""));
                                    if (enrichmentValue != null) {
                                        // EnrichmentDataOperation.doInsert returns a row or null.
                                        // Returned rows are collected for the batch insert after
                                        // the loop, and null results are dropped.
                                        ContentValues cv = EnrichmentDataOperation.doInsert(context, subscriberId, transactionId, enrichmentValue);
                                        if (cv != null)
                                            enrichmentInfoList.add(cv);
                                    }
                                }
                            }

                            seed = StringSlicer.substring();
                            if (transactionItem.containsKey(StringSlicer.substring(14,
                                    seed * 5 % seed == 0 ? "" : StringSlicer.substring(4, "")))) {
                                seed = StringSlicer.substring();
                                if (transactionItem.get(StringSlicer.substring(54,
                                        seed * 2 % seed == 0 ? "" : StringSlicer.substring(78, ""))) != null) {
                                    seed = StringSlicer.substring();
                                    // The nested value is cast to a raw Map without a check. Its
                                    // sub-fields are flattened into the transaction row's own
                                    // columns rather than stored as separate rows.
                                    Map nestedData = (Map) transactionItem.get(StringSlicer.substring(583,
                                            seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 93) : ""));

                                    seed = StringSlicer.substring();
                                    // Each sub-field needs containsKey, then a non-null get, then
                                    // a third read checked by requireNonNull. A null on that third
                                    // read throws and ends the run.
                                    if (nestedData.containsKey(StringSlicer.substring(112,
                                            seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 57) : ""))) {
                                        seed = StringSlicer.substring();
                                        if (nestedData.get(StringSlicer.substring(255,
                                                seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 15))) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(131,
                                                    seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 18) : "");
                                            seed = StringSlicer.substring();
                                            Object value = nestedData.get(StringSlicer.substring(4,
                                                    seed * 4 % seed != 0 ? StringSlicer.substring(76, "") : ""));
                                            Objects.requireNonNull(value);
                                            transactionCV.put(column, value.toString());
                                        }
                                    }

                                    seed = StringSlicer.substring();
                                    // A nested sub-field copied into the transaction row as text.
                                    // A missing key leaves its column absent.
                                    if (nestedData.containsKey(StringSlicer.substring(-45,
                                            seed * 5 % seed == 0 ? "" : StringSlicer.substring(77, "")))) {
                                        seed = StringSlicer.substring();
                                        if (nestedData.get(StringSlicer.substring(-47,
                                                seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 70) : "")) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(153,
                                                    seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 123));
                                            seed = StringSlicer.substring();
                                            Object value = nestedData.get(StringSlicer.substring(-29,
                                                    seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 110) : ""));
                                            Objects.requireNonNull(value);
                                            transactionCV.put(column, value.toString());
                                        }
                                    }

                                    seed = StringSlicer.substring();
                                    // A nested sub-field, same three-step read. Because the row
                                    // was already added to details, this value still reaches the
                                    // insert.
                                    if (nestedData.containsKey(StringSlicer.substring(3,
                                            seed * 4 % seed != 0 ? StringSlicer.substring(43, "") : ""))) {
                                        seed = StringSlicer.substring();
                                        if (nestedData.get(StringSlicer.substring(1593,
                                                seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 95) : "")) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(6,
                                                    seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 124));
                                            seed = StringSlicer.substring();
                                            Object value = nestedData.get(StringSlicer.substring(79,
                                                    seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 80)));
                                            Objects.requireNonNull(value);
                                            transactionCV.put(column, value.toString());
                                        }
                                    }

                                    seed = StringSlicer.substring();
                                    // A nested sub-field copied into its own column of the
                                    // transaction row.
                                    if (nestedData.containsKey(StringSlicer.substring(4,
                                            seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 34) : ""))) {
                                        seed = StringSlicer.substring();
                                        if (nestedData.get(StringSlicer.substring(1161,
                                                seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 82) : "")) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(1475,
                                                    seed * 4 % seed == 0 ? "" : StringSlicer.substring(40, ""));
                                            seed = StringSlicer.substring();
                                            Object value = nestedData.get(StringSlicer.substring(637,
                                                    seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 54)));
                                            Objects.requireNonNull(value);
                                            transactionCV.put(column, value.toString());
                                        }
                                    }

                                    seed = StringSlicer.substring();
                                    // A nested sub-field, same three-step read and text storage.
                                    if (nestedData.containsKey(StringSlicer.substring(1121,
                                            seed * 5 % seed != 0 ? StringSlicer.substring(62, "") : ""))) {
                                        seed = StringSlicer.substring();
                                        if (nestedData.get(StringSlicer.substring(1197,
                                                seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 35))) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(74,
                                                    seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 112) : "");
                                            seed = StringSlicer.substring();
                                            Object value = nestedData.get(StringSlicer.substring(-5,
                                                    seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 21) : ""));
                                            Objects.requireNonNull(value);
                                            transactionCV.put(column, value.toString());
                                        }
                                    }

                                    seed = StringSlicer.substring();
                                    // A nested sub-field. Its column is put into the same row as
                                    // the fields read from the item map itself.
                                    if (nestedData.containsKey(StringSlicer.substring(100,
                                            seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 125) : ""))) {
                                        seed = StringSlicer.substring();
                                        if (nestedData.get(StringSlicer.substring(767,
                                                seed * 2 % seed == 0 ? "" : StringSlicer.substring(43, ""))) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(102,
                                                    seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 117));
                                            seed = StringSlicer.substring();
                                            Object value = nestedData.get(StringSlicer.substring(35,
                                                    seed * 2 % seed != 0 ? StringSlicer.substring(17, "") : ""));
                                            Objects.requireNonNull(value);
                                            transactionCV.put(column, value.toString());
                                        }
                                    }

                                    seed = StringSlicer.substring();
                                    // The last nested sub-field. After it the loop moves on to the
                                    // next transaction element.
                                    if (nestedData.containsKey(StringSlicer.substring(133,
                                            seed * 4 % seed == 0 ? "" : StringSlicer.substring(37, "")))) {
                                        seed = StringSlicer.substring();
                                        if (nestedData.get(StringSlicer.substring(114,
                                                seed * 2 % seed != 0 ? StringSlicer.substring(78, "") : "")) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(25,
                                                    seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 33));
                                            seed = StringSlicer.substring();
                                            Object value = nestedData.get(StringSlicer.substring(147,
                                                    seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 109) : ""));
                                            Objects.requireNonNull(value);
                                            transactionCV.put(column, value.toString());
                                        }
                                    }
                                }
                            }
                        }

                    }
                    // Inserts run in a fixed order: attachments, attribute rows, enrichment,
                    // detail data, then transactions. Each call is separate and no shared
                    // transaction spans them here, so a failure in a later call leaves earlier
                    // inserts in place.
                    if (!attachmentList.isEmpty()) {
                        int size = attachmentList.size();
                        ContentValues[] records;
                        ContentResolver resolver;
                        if (Integer.parseInt("") != 0) {
                            records = null;
                            resolver = null;
                        } else {
                            records = new ContentValues[size];
                            resolver = context.getContentResolver();
                        }
                        // toArray with an array of exactly the list's size fills and returns that
                        // array, so bulkInsert receives every collected attachment row.
                        resolver.bulkInsert(AttachmentsProvider.CONTENT_URI, attachmentList.toArray(records));
                    }

                    if (!dataList.isEmpty()) {
                        int size = dataList.size();
                        ContentValues[] records;
                        ContentResolver resolver;
                        if (Integer.parseInt("") != 0) {
                            records = null;
                            resolver = null;
                        } else {
                            records = new ContentValues[size];
                            resolver = context.getContentResolver();
                        }
                        // Attribute rows from buildValuesList are inserted as one batch, which can
                        // include rows from many transactions. The count that bulkInsert returns
                        // is ignored.
                        resolver.bulkInsert(TransactionAttributeProvider.CONTENT_URI, dataList.toArray(records));
                    }

                    if (!enrichmentInfoList.isEmpty()) {
                        int size = enrichmentInfoList.size();
                        ContentValues[] records;
                        ContentResolver resolver;
                        if (Integer.parseInt("") != 0) {
                            records = null;
                            resolver = null;
                        } else {
                            records = new ContentValues[size];
                            resolver = context.getContentResolver();
                        }
                        // The enrichment URI gets one extra path segment appended to the
                        // provider's base URI. Uri.Builder.appendPath encodes that segment.
                        Uri.Builder builder = EnrichmentDataProvider.CONTENT_URI.buildUpon();
                        int pathOffset;
                        if (Integer.parseInt("") != 0) {
                            seed = 1;
                            pathOffset = 1;
                        } else {
                            pathOffset = 25 * 41;
                            seed = StringSlicer.substring();
                        }
                        resolver.bulkInsert(builder.appendPath(StringSlicer.substring(pathOffset,
                                seed * 4 % seed != 0 ? StringSlicer.substring(119, "") : "")).build(),
                                enrichmentInfoList.toArray(records));
                    }

                    // Detail-data rows are inserted only when the preference text is non-empty and
                    // at least one row was built. A failed JSON conversion for every item
                    // therefore skips this insert.
                    if (!TextUtils.isEmpty(transactionDebitSummaryPrefRawVal) && !valuesList.isEmpty()) {
                        int size = valuesList.size();
                        ContentValues[] records;
                        ContentResolver resolver;
                        if (Integer.parseInt("") != 0) {
                            records = null;
                            resolver = null;
                        } else {
                            records = new ContentValues[size];
                            resolver = context.getContentResolver();
                        }
                        // The detail-data URI is built the same way as the enrichment URI: a base
                        // URI with one appended path segment.
                        Uri.Builder builder = TransactionDetailDataProvider.CONTENT_URI.buildUpon();
                        int pathOffset;
                        if (Integer.parseInt("") != 0) {
                            seed = 1;
                            pathOffset = 1;
                        } else {
                            seed = StringSlicer.substring();
                            pathOffset = 42 + 118;
                        }
                        resolver.bulkInsert(builder.appendPath(StringSlicer.substring(pathOffset,
                                seed * 4 % seed == 0 ? "" : StringSlicer.substring(113, ""))).build(),
                                valuesList.toArray(records));
                    }

                    // Transaction rows go in last, after their attachments, attributes and
                    // enrichment rows. They include the columns from the nested-data block that
                    // were put after the rows were listed.
                    if (!details.isEmpty()) {
                        int size = details.size();
                        ContentValues[] records;
                        ContentResolver resolver;
                        if (Integer.parseInt("") != 0) {
                            records = null;
                            resolver = null;
                        } else {
                            records = new ContentValues[size];
                            resolver = context.getContentResolver();
                        }
                        resolver.bulkInsert(TransactionsProvider.CONTENT_URI, details.toArray(records));
                    }
                }
            }

        }
    }


    /**
     * Builds one detail-data row with three columns: transaction id, subscriber and the JSON text.
     * A null transaction id is stored as a null value. Column names come from
     * LabelStringDecoder.regionMatches calls.
     */
    private ContentValues createKeyValues(String transactionId, String subscriberId, String prefVal) {
        ContentValues cv = new ContentValues();
        int seed = LabelStringDecoder.regionMatches();
        cv.put(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(103, ""), 3599), transactionId);
        seed = LabelStringDecoder.regionMatches();
        cv.put(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(16, ""), 12), subscriberId);
        seed = LabelStringDecoder.regionMatches();
        cv.put(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 41), 429), prefVal);
        return cv;
    }


    /**
     * Turns a nested attachment list into rows, one per element and in order. A null or empty list
     * returns an empty list, never null. The value must be a List, and each element a Map, because
     * both casts are unchecked.
     */
    private List<ContentValues> buildValuesListForContext(Context context, String subscriberId, Object attachment) {
        List<ContentValues> cvList = new ArrayList<>();

        List<Object> data = (List<Object>) attachment;
        if (data != null && !data.isEmpty()) {
            for (Object attachmentObject : data) {
                Map<String, Object> attachmentItem;
                TransactionDetailsOperation operation;
                if (Integer.parseInt("") != 0) {
                    attachmentItem = null;
                    operation = null;
                } else {
                    attachmentItem = (Map<String, Object>) attachmentObject;
                    operation = this;
                }
                // Each element's row is built by toContentValues with the same subscriber, so all
                // attachment rows from one transaction share it.
                ContentValues cv = operation.toContentValues(attachmentItem, subscriberId, context);
                cvList.add(cv);
            }
        }

        return cvList;
    }

    /**
     * Public and static, so other classes can fetch the same id set without an instance. It
     * queries TransactionsProvider for one column, using a selection with a single argument, and
     * returns the values found.
     */
    public static List<String> getOtoShownRefIds(Context context) {
        List<String> otoTransactionRefIds = new ArrayList<>();

        String[] projection;
        if (Integer.parseInt("") != 0) {
            otoTransactionRefIds = null;
            projection = null;
        } else {
            // A single-column projection, which is why each cursor row is later read with
            // getString(0).
            projection = new String[1];
        }
        int seed = LabelStringDecoder.regionMatches();
        String column = seed * 3 % seed != 0 ? StringSlicer.substring(68, "") : "";
        if (Integer.parseInt("") == 0) {
            column = LabelStringDecoder.regionMatches(column, 3);
        }
        // The projected column name is computed with LabelStringDecoder.regionMatches before the
        // query runs.
        projection[0] = column;

        seed = LabelStringDecoder.regionMatches();
        String selection = seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 118);
        if (Integer.parseInt("") == 0) {
            selection = LabelStringDecoder.regionMatches(selection, 108);
        }
        // A single selection argument, set in the step below before being passed to the query.
        String[] selectionArgs = new String[1];
        String[] argsTarget;
        String selectionArg;
        if (Integer.parseInt("") != 0) {
            selectionArg = null;
            argsTarget = null;
        } else {
            selectionArg = "";
            argsTarget = selectionArgs;
        }
        argsTarget[0] = selectionArg;

        ContentResolver resolver;
        Uri uri;
        if (Integer.parseInt("") != 0) {
            resolver = null;
            uri = null;
        } else {
            resolver = context.getContentResolver();
            uri = TransactionsProvider.CONTENT_URI;
        }
        // No sort order is given, so rows arrive in the provider's default order.
        // ContentResolver.query may return null, which the check below handles.
        Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, null);

        if (cursor != null) {

            // Each row's value is appended in cursor order. Duplicates are kept, and a null column
            // value is added as null.
            while (cursor.moveToNext()) {
                otoTransactionRefIds.add(cursor.getString(0));
            }
            // The cursor is closed once every row has been read.
            if (!cursor.isClosed())
                cursor.close();
        }
        // An empty list comes back when the cursor is null or has no rows, so callers can use
        // contains without a null check.
        return otoTransactionRefIds;
    }


    /**
     * Builds one attachment row: the subscriber and up to five optional fields, each copied as
     * toString() text only when its value is non-null. The map must not be null, because the first
     * get would throw.
     */
    private ContentValues toContentValues(Map<String, Object> attachmentItem, String subscriberId, Context context) {
        ContentValues cvAttachments = new ContentValues();

        int seed = StringSlicer.substring();
        cvAttachments.put(StringSlicer.substring(139,
                seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 14)), subscriberId);

        seed = StringSlicer.substring();
        // The guard and the value read use separately built keys. A missing entry leaves the
        // column absent.
        if (attachmentItem.get(StringSlicer.substring(93,
                seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 115))) != null) {
            seed = StringSlicer.substring();
            String column = StringSlicer.substring(-104,
                    seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 31) : "");
            seed = StringSlicer.substring();
            cvAttachments.put(column, attachmentItem.get(StringSlicer.substring(22,
                    seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 70) : "")).toString());
        }

        seed = StringSlicer.substring();
        // An optional attachment field stored as text.
        if (attachmentItem.get(StringSlicer.substring(2907,
                seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 119) : "")) != null) {
            seed = StringSlicer.substring();
            String column = StringSlicer.substring(150,
                    seed * 4 % seed == 0 ? "" : StringSlicer.substring(44, ""));
            seed = StringSlicer.substring();
            cvAttachments.put(column, attachmentItem.get(StringSlicer.substring(118,
                    seed * 5 % seed != 0 ? StringSlicer.substring(95, "") : "")).toString());
        }

        seed = StringSlicer.substring();
        // An optional attachment field. Any non-null value is written with toString().
        if (attachmentItem.get(StringSlicer.substring(29,
                seed * 4 % seed != 0 ? StringSlicer.substring(51, "") : "")) != null) {
            seed = StringSlicer.substring();
            String column = StringSlicer.substring(4,
                    seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 68));
            seed = StringSlicer.substring();
            cvAttachments.put(column, attachmentItem.get(StringSlicer.substring(1159,
                    seed * 4 % seed == 0 ? "" : StringSlicer.substring(91, ""))).toString());
        }

        seed = StringSlicer.substring();
        // An optional attachment field. A later block resolving to the same column would overwrite
        // this one.
        if (attachmentItem.get(StringSlicer.substring(-30,
                seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 47))) != null) {
            seed = StringSlicer.substring();
            String column = StringSlicer.substring(6,
                    seed * 3 % seed == 0 ? "" : StringSlicer.substring(44, ""));
            seed = StringSlicer.substring();
            cvAttachments.put(column, attachmentItem.get(StringSlicer.substring(1271,
                    seed * 5 % seed == 0 ? "" : StringSlicer.substring(13, ""))).toString());
        }

        seed = StringSlicer.substring();
        // The last optional attachment field.
        if (attachmentItem.get(StringSlicer.substring(90,
                seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 3) : "")) != null) {
            seed = StringSlicer.substring();
            String column = StringSlicer.substring(45,
                    seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 105));
            seed = StringSlicer.substring();
            cvAttachments.put(column, attachmentItem.get(StringSlicer.substring(137,
                    seed * 5 % seed == 0 ? "" : StringSlicer.substring(8, ""))).toString());
        }

        // The returned row always has the subscriber column. The other columns vary with what the
        // attachment map holds.
        return cvAttachments;
    }

}
