/*
 * Parses a transaction-list response map on a background thread and stores the result through
 * content providers. doInBackground runs addToTransactionList before handing over to the
 * superclass. addToTransactionList reads a status code, and for status 0 or 4 it turns every
 * transaction map into a row. It also collects attribute rows via buildAttributeValues and
 * enrichment rows via EnrichmentDataOperation.doInsert, bulk-inserts all three lists, and after
 * the last page deletes rows by the ids gathered in ViewConstants. getAttributeIdWithKey and
 * getFeeAttributeValue together produce a per-row fee flag from asset data and the transaction's
 * own attribute list, while paging and search state is shared through the TransactionsCurrentValue
 * singleton.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.beltera.mcs.R;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.database.EnrichmentDataProvider;
import com.beltera.mcs.database.TransactionAttributeProvider;
import com.beltera.mcs.database.TransactionsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.utils.OnDotDatabaseUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Holds the response map, URL and listener given at construction; all parsing happens later in
 * doInBackground. The map is read only when the task runs, so changes made to it between
 * construction and execution are seen by the parse.
 */
public class TransactionListOperation
        extends OndotDatabaseAsync
{

    private String url;
    /**
     * Parsed response tree. A null map makes addToTransactionList do nothing beyond resetting the
     * returned-count in TransactionsCurrentValue to -1, so no rows are inserted or deleted.
     */
    private Map<String, Object> response;
    private ConnectorResponseListener listener;
    /**
     * Receives debug messages when either provider delete at the end of addToTransactionList
     * throws; those failures are logged with the exception text and are not rethrown.
     */
    private MCSLogger logger = new MCSLogger();

    public static final String KEY_EARLIEST_TRANSACTION_DATE        = "";

    public static final String TRANSACTION_ACTIVE                   = "";
    public static final String TRANSACTION_DETECTION_REASON         = "";
    public static final String TRANSACTION_STATUS_REASON            = "";
    public static final String TRANSACTION_DISPUTABLE               = "";
    public static final String TRANSACTION_COF_TYPE                 = "";
    public static final String TRANSACTION_DISPUTE_INFO             = "";
    public static final String TRANSACTION_IS_OFF_NETWORK           = "";
    public static final String TRANSACTION_NEED_FEEDBACK            = "";
    public static final String ENRICHMENT_DATA                      = "";

    /**
     * Stores the response first and only then returns what the superclass doInBackground returns
     * for the same contexts, so all inserts and deletes finish before the superclass step starts.
     * Only contexts[0] is used, so at least one context must be passed. A
     * TransactionListOperation$Exception thrown by either call makes the result null instead of
     * the superclass value.
     */
    @Override
    public String doInBackground(Context... contexts)
    {
        try
        {
            addToTransactionList(contexts[0]);
            return super.doInBackground(contexts);
        }
        catch (TransactionListOperation$Exception exc)
        {
            return null;
        }
    }

    /**
     * Only keeps references: the response map is assigned, not copied, so the caller's later edits
     * to it before execution are visible to the parse.
     */
    public TransactionListOperation(String url,
                                    Map<String, Object> response,
                                    ConnectorResponseListener listener)
    {
        this.response = response;
        this.listener = listener;
        this.url = url;
    }

    // One attribute row per list entry, tagged with the subscriber and the owning transaction
    private List<ContentValues> buildAttributeValues(Context context, Object attributeValuesObject, Object transactionId)
    {
        // The returned list is never null. A null or empty input list gives an empty result, which
        // the addAll call in addToTransactionList accepts without any special case.
        List<ContentValues> result = new ArrayList<ContentValues>();

        // Unchecked cast: an argument that is not a List throws ClassCastException here, before
        // the null check below is reached.
        List attributeValues = (List) attributeValuesObject;

        if (attributeValues != null && !attributeValues.isEmpty())
        {
            // Entries are handled in list order, so the rows in the result keep the order of the
            // attribute list they came from.
            for (Object attributeObject : attributeValues)
            {
                Map attribute;
                if (Integer.parseInt("") != 0)
                {
                    attribute = null;
                }
                else
                {
                    // Each entry is treated as a Map; an entry of another type throws
                    // ClassCastException at this cast.
                    attribute = (Map) attributeObject;
                }

                ContentValues attributeCV = new ContentValues();

                // Every attribute row carries the subscriber credentials from MCSUserModel, the
                // same value that addToTransactionList writes on transaction rows and passes to
                // the enrichment inserts.
                int seed = StringSlicer.substring();
                attributeCV.put(StringSlicer.substring(174, seed * 3 % seed != 0 ? StringSlicer.substring(23, "") : ""),
                        MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                // The transaction id column is written only when an id is supplied. With a null id
                // the row has no such column at all, rather than an explicit null value, so the
                // provider sees the column as absent.
                if (transactionId != null)
                {
                    seed = StringSlicer.substring();
                    attributeCV.put(StringSlicer.substring(108, seed * 5 % seed == 0 ? "" : StringSlicer.substring(45, "")),
                            transactionId.toString());
                }

                // Optional field: copied as its toString() text only when the entry holds a
                // non-null value under the key, so a missing key or a null value leaves this
                // column out of the row.
                seed = StringSlicer.substring();
                if (attribute.get(StringSlicer.substring(31, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 28) : "")) != null)
                {
                    seed = StringSlicer.substring();
                    String column = StringSlicer.substring(1357, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 98));
                    seed = StringSlicer.substring();
                    attributeCV.put(column,
                            attribute.get(StringSlicer.substring(273, seed * 2 % seed == 0 ? "" : StringSlicer.substring(60, ""))).toString());
                }

                // Second optional field, same rule. If both blocks resolve to the same column
                // name, the later put replaces the earlier value, because ContentValues keeps one
                // value per key.
                seed = StringSlicer.substring();
                if (attribute.get(StringSlicer.substring(181, seed * 2 % seed != 0 ? StringSlicer.substring(81, "") : "")) != null)
                {
                    seed = StringSlicer.substring();
                    String column = StringSlicer.substring(4, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 122));
                    seed = StringSlicer.substring();
                    attributeCV.put(column,
                            attribute.get(StringSlicer.substring(-99, seed * 2 % seed != 0 ? StringSlicer.substring(70, "") : "")).toString());
                }

                // A row is added even when neither optional field was present. The number of rows
                // therefore always equals the number of list entries, e.g. three entries give
                // three rows.
                result.add(attributeCV);
            }
        }

        return result;
    }

    /**
     * Searches one attribute group's asset entries for the entry whose entity key equals key,
     * ignoring case, and returns that entry's value text. Example: for entries with entity keys A
     * and B, a call with b returns B's value. A matched entry lacking the value field returns its
     * initial empty value text. The result is null when the asset map is null or empty, when
     * nothing matches, or when a TransactionListOperation$Exception is thrown.
     */
    public static String getAttributeIdWithKey(Context context, String attributeGroupId, String key)
    {
        try
        {
            AssetsSingleton instance = AssetsSingleton.getSharedInstance();
            int seed = StringSlicer.substring();
            // AssetsSingleton supplies a map of entries for the given group id; the category
            // argument is produced by StringSlicer.substring in the same way as the field keys
            // read below.
            Map<String, Object> infoDictionary = instance.getAssetsForCategoryWithGroupId(context,
                    StringSlicer.substring(24, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 108) : ""),
                    attributeGroupId);

            if (infoDictionary != null && infoDictionary.size() != 0)
            {
                // Entries are visited in the iteration order of the map AssetsSingleton returns,
                // so when several entries match, the first one met in that order decides the
                // result.
                for (Map.Entry<String, Object> crossObject : infoDictionary.entrySet())
                {
                    // Each entry value is treated as a Map; null values are skipped with continue,
                    // while a value of another type throws ClassCastException here.
                    Map infoObject = (Map) crossObject.getValue();
                    if (infoObject == null) continue;

                    String entityKey = "";
                    String value = "";

                    seed = StringSlicer.substring();
                    // The entity key is cast to String, unlike the value below, which goes through
                    // toString(); a non-String entity key would fail this cast.
                    if (infoObject.containsKey(StringSlicer.substring(4, seed * 5 % seed == 0 ? "" : StringSlicer.substring(97, ""))))
                    {
                        seed = StringSlicer.substring();
                        entityKey = (String) infoObject.get(StringSlicer.substring(6,
                                seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 58)));
                    }

                    seed = StringSlicer.substring();
                    if (infoObject.containsKey(StringSlicer.substring(85, seed * 4 % seed != 0 ? StringSlicer.substring(40, "") : "")))
                    {
                        seed = StringSlicer.substring();
                        // Converted with toString(), so a numeric or boolean value comes back in
                        // its text form, e.g. 42 becomes "42".
                        value = infoObject.get(StringSlicer.substring(705,
                                seed * 2 % seed == 0 ? "" : StringSlicer.substring(8, ""))).toString();
                    }

                    // Comparison ignores case, so key "Fee" matches an entity key "FEE". A null
                    // key never matches any entry, and the method then falls through to return
                    // null.
                    if (entityKey.equalsIgnoreCase(key))
                    {
                        return value;
                    }
                }

            }
        }
        catch (TransactionListOperation$Exception exc) { }

        return null;
    }

    /**
     * Finds the entry in a transaction's attribute list whose id text equals attributeId, ignoring
     * case, and returns Boolean.parseBoolean of its value. The first matching entry decides, even
     * when its value is not true. When nothing matches, when attributeObject is null, empty or not
     * a List, or when any exception is thrown inside, the result is false. A null attributeId
     * never matches, so it also gives false.
     */
    public static boolean getFeeAttributeValue(String attributeId, Object attributeObject)
    {
        try
        {
            List attributeValues = (List) attributeObject;

            if (attributeValues != null && !attributeValues.isEmpty())
            {
                for (Object attributeOjb : attributeValues)
                {
                    Map attribute;
                    if (Integer.parseInt("") != 0)
                    {
                        attribute = null;
                    }
                    else
                    {
                        attribute = (Map) attributeOjb;
                    }
                    String compareId = "";
                    // The id is read only when its key exists and maps to a non-null value.
                    // Otherwise compareId keeps its initial value and is compared with attributeId
                    // as it stands.
                    int seed = StringDecoder.regionMatches();
                    if (attribute.containsKey(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 44) : "", 6)))
                    {
                        seed = StringDecoder.regionMatches();
                        if (attribute.get(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(88, ""), 5)) != null)
                        {
                            seed = StringDecoder.regionMatches();
                            // The id is taken through toString(), so a numeric id such as 17 is
                            // compared as the text "17".
                            compareId = attribute.get(StringDecoder.regionMatches(seed * 4 % seed != 0
                                    ? StringSlicer.substring(6, "") : "", 107)).toString();
                        }
                    }

                    // A match returns at once; later entries with the same id are never looked at,
                    // so their values cannot change the result.
                    if (compareId.equalsIgnoreCase(attributeId))
                    {
                        String value;
                        seed = StringDecoder.regionMatches();
                        // Chooses the text to parse. It is the entry's value text when the key
                        // exists with a non-null value; in both other cases the same fallback
                        // expression is evaluated, so a missing key and a null value give the same
                        // answer.
                        if (attribute.containsKey(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(7, ""), 63)))
                        {
                            seed = StringDecoder.regionMatches();
                            if (attribute.get(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 32), 329)) != null)
                            {
                                seed = StringDecoder.regionMatches();
                                value = attribute.get(StringDecoder.regionMatches(seed * 2 % seed != 0
                                        ? StringSlicer.substring(49, "") : "", -18)).toString();
                            }
                            else
                            {
                                seed = StringDecoder.regionMatches();
                                value = StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 43) : "", 71);
                            }
                        }
                        else
                        {
                            seed = StringDecoder.regionMatches();
                            value = StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 43) : "", 71);
                        }

                        // Boolean.parseBoolean never throws. Null or any text other than true in
                        // some letter case gives false, e.g. "TRUE" gives true while "1" or "yes"
                        // give false.
                        return Boolean.parseBoolean(value);
                    }
                }
            }
        }
        catch (Exception exc) { }

        return false;
    }

    /**
     * Main pass over the response. It resets the returned count and reads the status. For status
     * codes 0 and 4 it converts, stores and prunes transactions, calling getAttributeIdWithKey and
     * getFeeAttributeValue once per transaction. buildAttributeValues runs for transactions with
     * attribute lists and EnrichmentDataOperation.doInsert for those with enrichment data,
     * followed by one bulkInsert per row list. Each lookup key and column name comes from
     * StringSlicer.substring, given a number and a second argument picked by a test on a fresh
     * StringSlicer.substring() seed.
     */
    public void addToTransactionList(Context context)
    {
        // -1 marks that no count is known. It is replaced with the data-list size only inside the
        // success path, so a null response, a status other than 0 or 4, or a missing data list all
        // leave -1 for readers of TransactionsCurrentValue.
        TransactionsCurrentValue.getSharedInstance().setNoOfTransactionReturned(-1);

        // With a null response the whole method ends here; no provider is touched and the paging
        // flag in TransactionsCurrentValue keeps its earlier value.
        if (response != null)
        {
            String numberText = "";
            int statusStep;
            int statusKeyOffset;
            if (Integer.parseInt("") != 0)
            {
                statusStep = 15;
                statusKeyOffset = 1;
            }
            else
            {
                statusKeyOffset = -2;
                statusStep = 13;
            }
            int statusSeed;
            int statusDivisor;
            int statusFactor;
            if (statusStep != 0)
            {
                statusSeed = StringSlicer.substring();
                statusDivisor = statusSeed;
                statusFactor = 2;
            }
            else
            {
                statusSeed = 1;
                statusDivisor = 1;
                statusFactor = 1;
            }

            // Stays -1 when the status key is absent. Since -1 is neither 0 nor 4, nothing after
            // the feature-flag read stores or deletes anything in that case.
            int statusCode = -1;

            // The status lives in a nested map: this top-level key must be present, then its value
            // is read as a Map and one field of that map is parsed as an integer.
            if (response.containsKey(StringSlicer.substring(statusKeyOffset,
                    statusSeed * statusFactor % statusDivisor != 0 ? StringDecoder.regionMatches("", 76) : "")))
            {
                Map<String, Object> responseData = response;
                int infoStep;
                int infoOffset;
                if (Integer.parseInt("") != 0)
                {
                    infoStep = 7;
                    infoOffset = 1;
                }
                else
                {
                    infoOffset = 2597;
                    infoStep = 12;
                }
                int infoSeed;
                int infoFactor;
                int infoDivisor;
                if (infoStep != 0)
                {
                    infoSeed = StringSlicer.substring();
                    infoFactor = 2;
                    infoDivisor = infoSeed;
                }
                else
                {
                    infoSeed = 1;
                    infoDivisor = 1;
                    infoFactor = 1;
                }
                // Unchecked cast to Map: a value of another type throws ClassCastException, and a
                // null value makes the get on the next line throw NullPointerException.
                Map info = (Map) responseData.get(StringSlicer.substring(infoOffset,
                        infoSeed * infoFactor % infoDivisor != 0 ? StringSlicer.substring(17, "") : ""));
                int codeSeed = StringSlicer.substring();
                // The field is read through toString() and then parsed, so both a numeric value
                // and its text form work, e.g. 4 and "4" both give 4. Non-numeric text throws
                // NumberFormatException, which this method does not catch.
                statusCode = Integer.parseInt(info.get(StringSlicer.substring(4,
                        codeSeed * 2 % codeSeed != 0 ? StringSlicer.substring(117, "") : "")).toString());
            }

            // The enrichment feature flag is read once per call, before any transaction is
            // handled. It is used only in the final delete step: when the flag is off, enrichment
            // rows matching the collected ids are deleted there too.
            SystemConfig config = SystemConfig.getSharedInstance(context);
            int configStep;
            int configBase;
            int configMultiplier;
            if (Integer.parseInt("") != 0)
            {
                configStep = 4;
                configBase = 0;
                configMultiplier = 0;
            }
            else
            {
                configBase = 53;
                configMultiplier = 47;
                configStep = 3;
            }
            int configSeed;
            int configOffset;
            int configDivisor;
            if (configStep != 0)
            {
                configSeed = StringSlicer.substring();
                // In this branch the feature-name offset works out to 47 * 53 = 2491.
                configOffset = configMultiplier * configBase;
                configDivisor = configSeed;
            }
            else
            {
                configSeed = 1;
                configDivisor = 1;
                configOffset = 1;
            }
            boolean isEnabledEnrichment = config.isFeatureEnable(StringSlicer.substring(configOffset,
                    configSeed * 5 % configDivisor != 0 ? StringDecoder.regionMatches("", 16) : ""));

            // Only status codes 0 and 4 lead to parsing and storing. Any other code, including the
            // -1 default, ends the call right after the feature-flag read.
            if (statusCode == 0 || statusCode == 4)
            {
                Map<String, Object> responseData = response;
                int dataOffset;
                int dataStep;
                if (Integer.parseInt("") != 0)
                {
                    dataOffset = 1;
                    dataStep = 6;
                }
                else
                {
                    dataOffset = 4;
                    dataStep = 13;
                }
                int dataSeed;
                int dataFactor;
                int dataDivisor;
                if (dataStep != 0)
                {
                    dataSeed = StringSlicer.substring();
                    dataFactor = 5;
                    dataDivisor = dataSeed;
                }
                else
                {
                    dataSeed = 1;
                    dataDivisor = 1;
                    dataFactor = 1;
                }
                // Unchecked cast to List: a value of another type throws ClassCastException, while
                // a missing key gives null and skips everything below.
                List dataArray = (List) responseData.get(StringSlicer.substring(dataOffset,
                        dataSeed * dataFactor % dataDivisor != 0 ? StringDecoder.regionMatches("", 109) : ""));

                if (dataArray != null)
                {
                    TransactionsCurrentValue currentValue = TransactionsCurrentValue.getSharedInstance();
                    int size = dataArray.size();
                    int listFlag = Integer.parseInt("");
                    String spareNumberText = "";
                    int listStep;
                    List<ContentValues> enrichmentDataValues;
                    String stepText;
                    if (listFlag != 0)
                    {
                        stepText = "";
                        listStep = 4;
                        enrichmentDataValues = null;
                    }
                    else
                    {
                        // The count is the raw list size, so null or empty elements that the loop
                        // later skips are still counted, e.g. a list of five with one null element
                        // reports five.
                        currentValue.setNoOfTransactionReturned(size);
                        enrichmentDataValues = new ArrayList<ContentValues>();
                        listStep = 12;
                        stepText = "";
                    }
                    int attributeStep;
                    List<ContentValues> transactionAttributeValues;
                    if (listStep != 0)
                    {
                        List<ContentValues> enrichmentList = new ArrayList<ContentValues>();
                        stepText = "";
                        attributeStep = 0;
                        // The list created above becomes transactionAttributeValues and a fresh
                        // list becomes enrichmentDataValues, so the two collections are separate
                        // objects. The bulk inserts after the loop call isEmpty on both, so
                        // neither may be null by then.
                        transactionAttributeValues = enrichmentDataValues;
                        enrichmentDataValues = enrichmentList;
                    }
                    else
                    {
                        attributeStep = listStep + 15;
                        transactionAttributeValues = null;
                    }
                    int pageStep;
                    Map<String, Object> responseInfo;
                    if (Integer.parseInt(stepText) != 0)
                    {
                        pageStep = attributeStep + 7;
                        responseInfo = null;
                        enrichmentDataValues = null;
                    }
                    else
                    {
                        // responseInfo is the same top-level response map; the next-page flag
                        // below is read from it.
                        responseInfo = response;
                        pageStep = attributeStep + 2;
                        stepText = "";
                    }
                    int pageOffset;
                    if (pageStep != 0)
                    {
                        stepText = "";
                        pageOffset = 28;
                    }
                    else
                    {
                        pageOffset = 1;
                    }
                    int pageFactor;
                    int pageSeed;
                    int pageDivisor;
                    if (Integer.parseInt(stepText) != 0)
                    {
                        pageFactor = 1;
                        pageSeed = 1;
                        pageDivisor = 1;
                    }
                    else
                    {
                        pageSeed = StringSlicer.substring();
                        pageDivisor = pageSeed;
                        pageFactor = 3;
                    }

                    // The next-page flag is updated only when the response carries it. Otherwise
                    // haveNext keeps whatever an earlier call left in the shared
                    // TransactionsCurrentValue, and this matters because the final delete step
                    // runs only when haveNext is false.
                    if (responseInfo.get(StringSlicer.substring(pageOffset,
                            pageSeed * pageFactor % pageDivisor != 0 ? StringDecoder.regionMatches("", 60) : "")) != null)
                    {
                        TransactionsCurrentValue nextValue = TransactionsCurrentValue.getSharedInstance();
                        Map nextInfo;
                        int nextBase;
                        int nextStep;
                        int nextShift;
                        if (Integer.parseInt("") != 0)
                        {
                            nextInfo = null;
                            nextBase = 0;
                            nextStep = 5;
                            nextShift = 0;
                        }
                        else
                        {
                            nextInfo = response;
                            nextBase = 103;
                            nextShift = -64;
                            nextStep = 14;
                        }
                        int nextSeed;
                        int nextOffset;
                        if (nextStep != 0)
                        {
                            nextSeed = StringSlicer.substring();
                            // In this branch the key offset works out to -64 + 103 = 39.
                            nextOffset = nextShift + nextBase;
                        }
                        else
                        {
                            nextOffset = 1;
                            nextSeed = 1;
                        }
                        // Boolean.parseBoolean on the value's text: "true" or "TRUE" mean another
                        // page follows. Any other text, such as "1" or "yes", counts as the last
                        // page and opens the way to the delete step.
                        nextValue.setHaveNext(
                                Boolean.parseBoolean(
                                        nextInfo.get(StringSlicer.substring(nextOffset,
                                                nextSeed * 5 % nextSeed == 0 ? "" : StringDecoder.regionMatches("", 19))).toString()));
                    }

                    ArrayList<ContentValues> transactionValues = new ArrayList<ContentValues>();
                    List<String> shownOtoRefIds;
                    if (Integer.parseInt("") != 0)
                    {
                        transactionValues = null;
                        shownOtoRefIds = null;
                    }
                    else
                    {
                        // The ids of entries already shown are loaded once per call from
                        // TransactionDetailsOperation and consulted for every transaction in the
                        // loop.
                        shownOtoRefIds = TransactionDetailsOperation.getOtoShownRefIds(context);
                    }

                    // Each element becomes at most one transaction row, in list order. Rows are
                    // only collected here; they are written to the provider after the loop ends.
                    for (Object transactionObj : dataArray)
                    {
                        if (transactionObj == null) continue;

                        // A non-Map element throws ClassCastException at this cast, which ends the
                        // whole call before any row is written.
                        Map transactionInfo = (Map) transactionObj;

                        // Maps with no entries are skipped without producing a row, just like null
                        // elements above.
                        if (transactionInfo == null || !transactionInfo.entrySet().iterator().hasNext()) continue;

                        // Fresh row per transaction. Each put below either sets a column from the
                        // transaction map or, for a missing or null value, leaves that column out.
                        ContentValues transactionValue = new ContentValues();

                        int seed = StringSlicer.substring();
                        // The subscriber credentials go on every row, matching the attribute rows
                        // built by buildAttributeValues.
                        transactionValue.put(StringSlicer.substring(-3, seed * 4 % seed == 0 ? "" : StringSlicer.substring(92, "")),
                                MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                        seed = StringSlicer.substring();
                        // Common pattern from here on: test a key for a non-null value, compute
                        // the target column, then store the value's toString() text. A key that is
                        // missing or maps to null leaves the column out of the row entirely.
                        if (transactionInfo.get(StringSlicer.substring(39, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 104) : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(6, seed * 3 % seed == 0 ? "" : StringSlicer.substring(95, ""));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(134, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 1))).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(23, seed * 2 % seed != 0 ? StringSlicer.substring(45, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(-13, seed * 4 % seed != 0 ? StringSlicer.substring(13, "") : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(4, seed * 5 % seed == 0 ? "" : StringSlicer.substring(89, ""))).toString());
                        }

                        seed = StringSlicer.substring();
                        // Each field block is independent: a transaction that lacks this field
                        // still gets a row with all the other columns that are present.
                        if (transactionInfo.get(StringSlicer.substring(35, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 110) : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(4, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 52) : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(28, seed * 5 % seed == 0 ? "" : StringSlicer.substring(36, ""))).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(68, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 64))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(4, seed * 3 % seed == 0 ? "" : StringSlicer.substring(21, ""));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(5, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 16) : "")).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(46, seed * 2 % seed == 0 ? "" : StringSlicer.substring(57, ""))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(-85, seed * 4 % seed != 0 ? StringSlicer.substring(74, "") : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(-7, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 31))).toString());
                        }

                        seed = StringSlicer.substring();
                        // When this guard field is non-null, a type value is read and its text
                        // compared, ignoring case, with a fixed string. The column written at the
                        // end of the block receives either a rewritten text or a second field's
                        // text.
                        if (transactionInfo.get(StringSlicer.substring(14, seed * 5 % seed == 0 ? "" : StringSlicer.substring(33, ""))) != null)
                        {
                            seed = StringSlicer.substring();
                            Object fieldObject = transactionInfo.get(StringSlicer.substring(559,
                                    seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 83) : ""));
                            String fieldText;
                            int typeBase;
                            int typeShift;
                            int typeStep;
                            if (Integer.parseInt("") != 0)
                            {
                                fieldText = null;
                                typeBase = 0;
                                typeShift = 0;
                                typeStep = 13;
                            }
                            else
                            {
                                fieldText = fieldObject.toString();
                                typeBase = 90;
                                typeShift = 32;
                                typeStep = 11;
                            }
                            int typeSeed;
                            int typeOffset;
                            int typeDivisor;
                            if (typeStep != 0)
                            {
                                typeSeed = StringSlicer.substring();
                                // In this branch the offset of the comparison string works out to
                                // 90 + 32 = 122.
                                typeOffset = typeBase + typeShift;
                                typeDivisor = typeSeed;
                            }
                            else
                            {
                                typeDivisor = 1;
                                typeSeed = 1;
                                typeOffset = 1;
                            }
                            String rewardPoints;
                            // A match takes the rewrite path. Any other text reads a second field
                            // unchanged, and so does text that differs only by more than letter
                            // case.
                            if (fieldText.equalsIgnoreCase(StringSlicer.substring(typeOffset,
                                    typeSeed * 2 % typeDivisor != 0 ? StringSlicer.substring(81, "") : "")))
                            {
                                seed = StringSlicer.substring();
                                Object rawObject = transactionInfo.get(StringSlicer.substring(97,
                                        seed * 2 % seed != 0 ? StringSlicer.substring(102, "") : ""));
                                int rawDividend;
                                int rawDivisor;
                                String rawText;
                                int rawStep;
                                if (Integer.parseInt("") != 0)
                                {
                                    rawDividend = 256;
                                    rawDivisor = 256;
                                    rawText = null;
                                    rawStep = 8;
                                }
                                else
                                {
                                    // The raw value's text is the input to the String.replace call
                                    // at the end of this branch.
                                    rawText = rawObject.toString();
                                    rawDivisor = 177;
                                    rawStep = 4;
                                    rawDividend = 698;
                                }
                                int searchSeed;
                                int searchOffset;
                                int searchDivisor;
                                if (rawStep != 0)
                                {
                                    // Integer division truncates: 698 / 177 = 3 (177 * 3 = 531,
                                    // remainder 167), so the search text's offset is 3.
                                    searchOffset = rawDividend / rawDivisor;
                                    searchSeed = StringSlicer.substring();
                                    searchDivisor = searchSeed;
                                }
                                else
                                {
                                    searchDivisor = 1;
                                    searchSeed = 1;
                                    searchOffset = 1;
                                }
                                String searchText = StringSlicer.substring(searchOffset,
                                        searchSeed * 3 % searchDivisor != 0 ? StringDecoder.regionMatches("", 63) : "");
                                int replaceStep;
                                int replaceOffset;
                                if (Integer.parseInt("") != 0)
                                {
                                    replaceStep = 13;
                                    replaceOffset = 1;
                                }
                                else
                                {
                                    replaceOffset = 50;
                                    replaceStep = 4;
                                }
                                int replaceSeed;
                                int replaceDivisor;
                                int replaceFactor;
                                if (replaceStep != 0)
                                {
                                    replaceSeed = StringSlicer.substring();
                                    replaceDivisor = replaceSeed;
                                    replaceFactor = 5;
                                }
                                else
                                {
                                    replaceFactor = 1;
                                    replaceSeed = 1;
                                    replaceDivisor = 1;
                                }
                                String replacementSource;
                                if (replaceSeed * replaceFactor % replaceDivisor == 0)
                                {
                                    replacementSource = "";
                                }
                                else
                                {
                                    replacementSource = StringSlicer.substring(20, "");
                                }
                                // String.replace substitutes every occurrence, not just the first,
                                // e.g. replacing "x" with "y" in "x1x" gives "y1y". If the search
                                // text does not occur, the raw text is stored unchanged.
                                rewardPoints = rawText.replace(searchText, StringSlicer.substring(replaceOffset, replacementSource));
                            }
                            else
                            {
                                seed = StringSlicer.substring();
                                // Transactions of any other type store this second field's text as
                                // is. A null value here makes toString() throw
                                // NullPointerException, which propagates out of
                                // addToTransactionList.
                                rewardPoints = transactionInfo.get(StringSlicer.substring(3,
                                        seed * 4 % seed != 0 ? StringSlicer.substring(11, "") : "")).toString();
                            }
                            seed = StringSlicer.substring();
                            // Both paths end in the same column, so each row holds a single value
                            // for it whichever path was taken.
                            transactionValue.put(StringSlicer.substring(-88, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 14)),
                                    rewardPoints);
                        }

                        seed = StringSlicer.substring();
                        // Values stored through toString() keep their text form: a number such as
                        // 12.5 becomes "12.5", and a nested map or list becomes its toString()
                        // rendering.
                        if (transactionInfo.get(StringSlicer.substring(6, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 46))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(1333, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 26) : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(-99, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 103))).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(819, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 108) : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(3, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 122));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(-73, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 65) : "")).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(-61, seed * 2 % seed == 0 ? "" : StringSlicer.substring(103, ""))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(-12, seed * 3 % seed == 0 ? "" : StringSlicer.substring(78, ""));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(3, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 33) : "")).toString());
                            // Besides the column, the id is added to the shared ViewConstants set.
                            // This method never clears the set, so ids pile up across pages until
                            // the final delete step uses all of them. Because it is a Set, an id
                            // seen on two pages is kept once.
                            Set<String> tmpTransactionIds = ViewConstants.getTmpTransactionIds();
                            seed = StringSlicer.substring();
                            tmpTransactionIds.add(transactionInfo.get(StringSlicer.substring(363,
                                    seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 60) : "")).toString());
                        }

                        seed = StringSlicer.substring();
                        // This field is copied only when its key is present and mapped to a
                        // non-null value.
                        if (transactionInfo.containsKey(StringSlicer.substring(4, seed * 2 % seed != 0 ? StringSlicer.substring(114, "") : "")))
                        {
                            seed = StringSlicer.substring();
                            if (transactionInfo.get(StringSlicer.substring(731, seed * 3 % seed == 0 ? "" : StringSlicer.substring(16, ""))) != null)
                            {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(135, seed * 4 % seed == 0 ? "" : StringSlicer.substring(69, ""));
                                seed = StringSlicer.substring();
                                transactionValue.put(column,
                                        transactionInfo.get(StringSlicer.substring(6, seed * 2 % seed == 0 ? "" : StringSlicer.substring(27, ""))).toString());
                            }
                        }

                        seed = StringSlicer.substring();
                        // Text field that is URL-encoded before storage; see the branches below.
                        if (transactionInfo.get(StringSlicer.substring(1197, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 49))) != null)
                        {
                            seed = StringSlicer.substring();
                            String transactionSMS = transactionInfo.get(StringSlicer.substring(104,
                                    seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 113) : "")).toString();
                            // A non-empty text is encoded with URLEncoder using the charset named
                            // by the second argument; form encoding turns a space into + and an
                            // ampersand into %26. An empty text is stored as is.
                            if (transactionSMS.length() > 0)
                            {
                                try
                                {
                                    seed = StringSlicer.substring();
                                    transactionSMS = URLEncoder.encode(transactionSMS,
                                            StringSlicer.substring(759, seed * 3 % seed == 0 ? "" : StringSlicer.substring(115, "")));
                                }
                                catch (Exception exc) { }
                            }

                            seed = StringSlicer.substring();
                            transactionValue.put(StringSlicer.substring(901, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 79) : ""),
                                    transactionSMS);
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(69, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 28))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(2679, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 69) : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(106, seed * 2 % seed != 0 ? StringSlicer.substring(92, "") : "")).toString());
                        }

                        // Same copy rule as above. If two blocks ever produce the same column
                        // name, the block that runs later wins, since ContentValues keeps one
                        // value per key.
                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(1643, seed * 3 % seed != 0 ? StringSlicer.substring(87, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(-57, seed * 4 % seed == 0 ? "" : StringSlicer.substring(57, ""));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(15, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 79) : "")).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(1053, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 126) : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(8, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 6) : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(155, seed * 4 % seed == 0 ? "" : StringSlicer.substring(5, ""))).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(-57, seed * 2 % seed != 0 ? StringSlicer.substring(46, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(213, seed * 2 % seed != 0 ? StringSlicer.substring(25, "") : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(1353, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 82) : "")).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(4, seed * 5 % seed != 0 ? StringSlicer.substring(117, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(6, seed * 3 % seed == 0 ? "" : StringSlicer.substring(44, ""));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(969, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 111) : "")).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(170, seed * 2 % seed != 0 ? StringSlicer.substring(121, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(-37, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 108));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(4, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 58))).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(9, seed * 3 % seed == 0 ? "" : StringSlicer.substring(83, ""))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(165, seed * 4 % seed == 0 ? "" : StringSlicer.substring(42, ""));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(97, seed * 4 % seed != 0 ? StringSlicer.substring(116, "") : "")).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(437, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 126) : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(5, seed * 4 % seed != 0 ? StringSlicer.substring(54, "") : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(369, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 92) : "")).toString());
                        }

                        // Same copy rule; a value present under the key but mapped to null counts
                        // as absent and leaves this column out.
                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(30, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 9))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(731, seed * 2 % seed == 0 ? "" : StringSlicer.substring(42, ""));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(1209, seed * 2 % seed == 0 ? "" : StringSlicer.substring(109, ""))).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(5, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 82) : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(99, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 46) : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(70, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 104) : "")).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(28, seed * 3 % seed != 0 ? StringSlicer.substring(2, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(18, seed * 4 % seed != 0 ? StringSlicer.substring(77, "") : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(59, seed * 4 % seed != 0 ? StringSlicer.substring(41, "") : "")).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(1161, seed * 5 % seed == 0 ? "" : StringSlicer.substring(85, ""))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(243, seed * 2 % seed == 0 ? "" : StringSlicer.substring(122, ""));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(48, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 99))).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(3, seed * 5 % seed != 0 ? StringSlicer.substring(113, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(2793, seed * 3 % seed == 0 ? "" : StringSlicer.substring(57, ""));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(3, seed * 2 % seed != 0 ? StringSlicer.substring(9, "") : "")).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(48, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 114))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(35, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 25));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(4, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 105))).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(5, seed * 4 % seed != 0 ? StringSlicer.substring(54, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(95, seed * 3 % seed != 0 ? StringSlicer.substring(113, "") : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(3, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 118))).toString());
                        }

                        // Same copy rule; every stored value is a String, whatever type the
                        // response used for it.
                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(583, seed * 2 % seed == 0 ? "" : StringSlicer.substring(121, ""))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(181, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 69) : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(88, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 47))).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(165, seed * 2 % seed == 0 ? "" : StringSlicer.substring(31, ""))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(147, seed * 4 % seed != 0 ? StringSlicer.substring(80, "") : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(-32, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 46) : "")).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(99, seed * 3 % seed != 0 ? StringSlicer.substring(28, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(3, seed * 2 % seed != 0 ? StringSlicer.substring(73, "") : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(168, seed * 2 % seed != 0 ? StringSlicer.substring(4, "") : "")).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(2805, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 121) : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(178, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 125));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(19, seed * 3 % seed == 0 ? "" : StringSlicer.substring(84, ""))).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(105, seed * 2 % seed != 0 ? StringSlicer.substring(15, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(5, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 89) : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(4, seed * 2 % seed != 0 ? StringSlicer.substring(109, "") : "")).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(-60, seed * 3 % seed != 0 ? StringSlicer.substring(27, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(1829, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 14) : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(26, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 76))).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(38, seed * 5 % seed == 0 ? "" : StringSlicer.substring(67, ""))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(369, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 96));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(186, seed * 5 % seed == 0 ? "" : StringSlicer.substring(56, ""))).toString());
                        }

                        // Same copy rule. Blocks run in source order, which only matters when two
                        // of them target the same column.
                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(14, seed * 2 % seed != 0 ? StringSlicer.substring(7, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(5, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 31));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(63, seed * 3 % seed == 0 ? "" : StringSlicer.substring(40, ""))).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(31, seed * 2 % seed != 0 ? StringSlicer.substring(4, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(1365, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 91) : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(1007, seed * 3 % seed == 0 ? "" : StringSlicer.substring(55, ""))).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(2601, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 50) : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(66, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 49));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(81, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 70) : "")).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(245, seed * 4 % seed != 0 ? StringSlicer.substring(33, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(4, seed * 5 % seed != 0 ? StringSlicer.substring(24, "") : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(-20, seed * 3 % seed == 0 ? "" : StringSlicer.substring(87, ""))).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(3, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 8))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(6, seed * 4 % seed != 0 ? StringDecoder.regionMatches("xxxxxx", 73) : "");
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(51, seed * 5 % seed == 0 ? "" : StringSlicer.substring(33, ""))).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(10, seed * 2 % seed != 0 ? StringSlicer.substring(115, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(5, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 85));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(4, seed * 4 % seed != 0 ? StringSlicer.substring(35, "") : "")).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(17, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 100))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(299, seed * 2 % seed == 0 ? "" : StringSlicer.substring(40, ""));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(5, seed * 2 % seed != 0 ? StringSlicer.substring(117, "") : "")).toString());
                        }

                        // Same copy rule, applied to the last plain field before the shown-entry
                        // check.
                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(14, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 23))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(14, seed * 2 % seed == 0 ? "" : StringSlicer.substring(81, ""));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(114, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 58) : "")).toString());
                        }

                        seed = StringSlicer.substring();
                        // The column is set only when this field's text is in shownOtoRefIds.
                        // List.contains uses equals, so the match is exact and case-sensitive,
                        // e.g. "ab12" does not match "AB12".
                        if (transactionInfo.get(StringSlicer.substring(1, seed * 5 % seed != 0 ? StringSlicer.substring(1, "") : "")) != null
                                && shownOtoRefIds.contains(transactionInfo.get(StringSlicer.substring(1,
                                seed * 5 % seed != 0 ? StringSlicer.substring(1, "") : "")).toString()))
                        {
                            seed = StringSlicer.substring();
                            transactionValue.put(StringSlicer.substring(17, seed * 4 % seed == 0 ? "" : StringSlicer.substring(11, "")),
                                    "");
                        }

                        // The group id defaults to the app resource and is replaced by the
                        // transaction's own value when that key is present and non-null. The
                        // resulting id is both stored in the row and used for the asset lookup
                        // below.
                        String defaultAttributeGroupId = context.getString(R.string.app_default_group_id);

                        seed = StringSlicer.substring();
                        if (transactionInfo.containsKey(StringSlicer.substring(62, seed * 3 % seed == 0 ? "" : StringSlicer.substring(121, ""))))
                        {
                            seed = StringSlicer.substring();
                            if (transactionInfo.get(StringSlicer.substring(2, seed * 4 % seed != 0 ? StringSlicer.substring(16, "") : "")) != null)
                            {
                                seed = StringSlicer.substring();
                                defaultAttributeGroupId = transactionInfo.get(StringSlicer.substring(38,
                                        seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 111))).toString();
                            }

                        }

                        seed = StringSlicer.substring();
                        // Resolves through the group's asset data the attribute id that
                        // getFeeAttributeValue later matches against this transaction's attribute
                        // list. The result is null when the group has no matching entry, and that
                        // makes the fee flag false.
                        String otoAttributeId = getAttributeIdWithKey(
                                context, defaultAttributeGroupId,
                                StringSlicer.substring(176, seed * 2 % seed != 0 ? StringSlicer.substring(8, "") : ""));

                        seed = StringSlicer.substring();
                        transactionValue.put(StringSlicer.substring(172, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 79) : ""),
                                defaultAttributeGroupId);

                        seed = StringSlicer.substring();
                        // Same non-null copy rule, applied after the group id has been fixed for
                        // this row.
                        if (transactionInfo.get(StringSlicer.substring(1435, seed * 4 % seed != 0 ? StringSlicer.substring(115, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(371, seed * 3 % seed == 0 ? "" : StringSlicer.substring(107, ""));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(49, seed * 5 % seed == 0 ? "" : StringSlicer.substring(100, ""))).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(945, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 58))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(4, seed * 4 % seed == 0 ? "" : StringSlicer.substring(62, ""));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(199, seed * 5 % seed == 0 ? "" : StringSlicer.substring(64, ""))).toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(86, seed * 4 % seed != 0 ? StringSlicer.substring(12, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(81, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 31));
                            seed = StringSlicer.substring();
                            transactionValue.put(column,
                                    transactionInfo.get(StringSlicer.substring(31, seed * 5 % seed == 0 ? "" : StringSlicer.substring(21, ""))).toString());
                        }

                        seed = StringSlicer.substring();
                        // These guarded blocks need the key to be present and its value to be
                        // non-null before the column is written.
                        if (transactionInfo.containsKey(StringSlicer.substring(2, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 41) : "")))
                        {
                            seed = StringSlicer.substring();
                            if (transactionInfo.get(StringSlicer.substring(6, seed * 4 % seed != 0 ? StringSlicer.substring(14, "") : "")) != null)
                            {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(5, seed * 5 % seed != 0 ? StringSlicer.substring(108, "") : "");
                                seed = StringSlicer.substring();
                                transactionValue.put(column,
                                        transactionInfo.get(StringSlicer.substring(24, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 68))).toString());
                            }
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.containsKey(StringSlicer.substring(4, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 104) : "")))
                        {
                            seed = StringSlicer.substring();
                            if (transactionInfo.get(StringSlicer.substring(3, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 50) : "")) != null)
                            {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(168, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 78) : "");
                                seed = StringSlicer.substring();
                                transactionValue.put(column,
                                        transactionInfo.get(StringSlicer.substring(44, seed * 4 % seed == 0 ? "" : StringSlicer.substring(41, ""))).toString());
                            }
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.containsKey(StringSlicer.substring(-38, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 111))))
                        {
                            seed = StringSlicer.substring();
                            if (transactionInfo.get(StringSlicer.substring(6, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 115))) != null)
                            {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(1225, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 49));
                                seed = StringSlicer.substring();
                                transactionValue.put(column,
                                        transactionInfo.get(StringSlicer.substring(1377, seed * 3 % seed != 0 ? StringSlicer.substring(96, "") : "")).toString());
                            }
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.containsKey(StringSlicer.substring(4, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 110) : "")))
                        {
                            seed = StringSlicer.substring();
                            if (transactionInfo.get(StringSlicer.substring(29, seed * 2 % seed == 0 ? "" : StringSlicer.substring(23, ""))) != null)
                            {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(4, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 80) : "");
                                seed = StringSlicer.substring();
                                transactionValue.put(column,
                                        transactionInfo.get(StringSlicer.substring(169, seed * 2 % seed != 0 ? StringSlicer.substring(23, "") : "")).toString());
                            }
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.containsKey(StringSlicer.substring(-84, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 28) : "")))
                        {
                            seed = StringSlicer.substring();
                            if (transactionInfo.get(StringSlicer.substring(-48, seed * 3 % seed != 0 ? StringSlicer.substring(65, "") : "")) != null)
                            {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(129, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 119) : "");
                                seed = StringSlicer.substring();
                                transactionValue.put(column,
                                        transactionInfo.get(StringSlicer.substring(149, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 11))).toString());
                            }
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.containsKey(StringSlicer.substring(-84, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 86))))
                        {
                            seed = StringSlicer.substring();
                            if (transactionInfo.get(StringSlicer.substring(4, seed * 3 % seed != 0 ? StringSlicer.substring(43, "") : "")) != null)
                            {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(55, seed * 3 % seed == 0 ? "" : StringSlicer.substring(102, ""));
                                seed = StringSlicer.substring();
                                Object fieldObject = transactionInfo.get(StringSlicer.substring(-59,
                                        seed * 3 % seed != 0 ? StringSlicer.substring(94, "") : ""));
                                // requireNonNull throws NullPointerException if this read yields
                                // null; the exception propagates out of addToTransactionList and
                                // no rows from this call are written.
                                Objects.requireNonNull(fieldObject);
                                transactionValue.put(column, fieldObject.toString());
                            }
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.containsKey(StringSlicer.substring(3, seed * 3 % seed != 0 ? StringSlicer.substring(77, "") : "")))
                        {
                            seed = StringSlicer.substring();
                            if (transactionInfo.get(StringSlicer.substring(6, seed * 5 % seed == 0 ? "" : StringSlicer.substring(37, ""))) != null)
                            {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(31, seed * 4 % seed == 0 ? "" : StringSlicer.substring(105, ""));
                                seed = StringSlicer.substring();
                                Object fieldObject = transactionInfo.get(StringSlicer.substring(67,
                                        seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 63) : ""));
                                Objects.requireNonNull(fieldObject);
                                transactionValue.put(column, fieldObject.toString());
                            }
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.containsKey(StringSlicer.substring(37, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 52) : "")))
                        {
                            seed = StringSlicer.substring();
                            if (transactionInfo.get(StringSlicer.substring(119, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 14) : "")) != null)
                            {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(-19, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 68));
                                seed = StringSlicer.substring();
                                Object fieldObject = transactionInfo.get(StringSlicer.substring(129,
                                        seed * 3 % seed != 0 ? StringSlicer.substring(13, "") : ""));
                                Objects.requireNonNull(fieldObject);
                                transactionValue.put(column, fieldObject.toString());
                            }
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.containsKey(StringSlicer.substring(4, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 96) : "")))
                        {
                            seed = StringSlicer.substring();
                            if (transactionInfo.get(StringSlicer.substring(1419, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 69) : "")) != null)
                            {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(225, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 21));
                                seed = StringSlicer.substring();
                                Object fieldObject = transactionInfo.get(StringSlicer.substring(-55,
                                        seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 53)));
                                Objects.requireNonNull(fieldObject);
                                transactionValue.put(column, fieldObject.toString());
                            }
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.containsKey(StringSlicer.substring(58, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 30))))
                        {
                            seed = StringSlicer.substring();
                            if (transactionInfo.get(StringSlicer.substring(24, seed * 3 % seed != 0 ? StringSlicer.substring(56, "") : "")) != null)
                            {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(765, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 99));
                                seed = StringSlicer.substring();
                                Object fieldObject = transactionInfo.get(StringSlicer.substring(3,
                                        seed * 3 % seed == 0 ? "" : StringSlicer.substring(21, "")));
                                Objects.requireNonNull(fieldObject);
                                transactionValue.put(column, fieldObject.toString());
                            }
                        }

                        // Copied only when the guard value is non-null. The read value then goes
                        // through requireNonNull, so a null read throws before the put.
                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(287, seed * 2 % seed != 0 ? StringSlicer.substring(87, "") : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(3599, seed * 2 % seed != 0 ? StringSlicer.substring(111, "") : "");
                            seed = StringSlicer.substring();
                            Object fieldObject = transactionInfo.get(StringSlicer.substring(-42,
                                    seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 83)));
                            Objects.requireNonNull(fieldObject);
                            transactionValue.put(column, fieldObject.toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(1665, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 56) : "")) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(9, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 90));
                            seed = StringSlicer.substring();
                            Object fieldObject = transactionInfo.get(StringSlicer.substring(-74,
                                    seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 96)));
                            Objects.requireNonNull(fieldObject);
                            transactionValue.put(column, fieldObject.toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(-55, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 111))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(1849, seed * 4 % seed != 0 ? StringSlicer.substring(100, "") : "");
                            seed = StringSlicer.substring();
                            Object fieldObject = transactionInfo.get(StringSlicer.substring(112,
                                    seed * 4 % seed != 0 ? StringSlicer.substring(51, "") : ""));
                            Objects.requireNonNull(fieldObject);
                            transactionValue.put(column, fieldObject.toString());
                        }

                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(17, seed * 2 % seed == 0 ? "" : StringSlicer.substring(113, ""))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(3, seed * 4 % seed == 0 ? "" : StringSlicer.substring(37, ""));
                            seed = StringSlicer.substring();
                            Object fieldObject = transactionInfo.get(StringSlicer.substring(6,
                                    seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 84)));
                            Objects.requireNonNull(fieldObject);
                            transactionValue.put(column, fieldObject.toString());
                        }

                        // Last of the guarded copies; the remaining columns on the row are
                        // computed rather than copied.
                        seed = StringSlicer.substring();
                        if (transactionInfo.get(StringSlicer.substring(131, seed * 5 % seed == 0 ? "" : StringSlicer.substring(39, ""))) != null)
                        {
                            seed = StringSlicer.substring();
                            String column = StringSlicer.substring(7, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 68));
                            seed = StringSlicer.substring();
                            Object fieldObject = transactionInfo.get(StringSlicer.substring(158,
                                    seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 38)));
                            Objects.requireNonNull(fieldObject);
                            transactionValue.put(column, fieldObject.toString());
                        }

                        seed = StringSlicer.substring();
                        // Every row gets the current time in epoch milliseconds from
                        // Date.getTime(). Each value is taken when that row is built, so rows from
                        // one call can differ by a few milliseconds rather than sharing one
                        // timestamp.
                        transactionValue.put(StringSlicer.substring(138, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 10) : ""),
                                Long.valueOf(new Date().getTime()));

                        // While a search is active, a field of each transaction is appended to the
                        // shared search list. Being a List, it keeps repeated values as duplicates
                        // across pages.
                        if (TransactionsCurrentValue.getSharedInstance().isSearching())
                        {
                            seed = StringSlicer.substring();
                            if (transactionInfo.get(StringSlicer.substring(38, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 55) : "")) != null)
                            {
                                List<String> tmpSearchList = ViewConstants.getTmpSearchList();
                                seed = StringSlicer.substring();
                                tmpSearchList.add(transactionInfo.get(StringSlicer.substring(295,
                                        seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 114) : "")).toString());
                            }
                        }

                        seed = StringSlicer.substring();
                        // Attribute rows are built only when both fields are non-null, and they
                        // are tagged with this transaction's id value. An empty attribute list
                        // adds nothing, because buildAttributeValues returns an empty list for it.
                        if (transactionInfo.get(StringSlicer.substring(6, seed * 4 % seed == 0 ? "" : StringSlicer.substring(71, ""))) != null)
                        {
                            seed = StringSlicer.substring();
                            if (transactionInfo.get(StringSlicer.substring(5, seed * 3 % seed != 0 ? StringSlicer.substring(95, "") : "")) != null)
                            {
                                seed = StringSlicer.substring();
                                Object attributesObject = transactionInfo.get(StringSlicer.substring(6,
                                        seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 91) : ""));
                                seed = StringSlicer.substring();
                                transactionAttributeValues.addAll(
                                        buildAttributeValues(context,
                                                attributesObject,
                                                transactionInfo.get(StringSlicer.substring(25,
                                                        seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 59) : ""))));
                            }
                        }

                        seed = StringSlicer.substring();
                        // Fee flag: true only when the attribute list has an entry whose id
                        // matches otoAttributeId and whose value text is true. It is stored as the
                        // string "true" or "false" via String.valueOf.
                        boolean isFeeEnable = getFeeAttributeValue(otoAttributeId,
                                transactionInfo.get(StringSlicer.substring(987, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 33) : "")));
                        seed = StringSlicer.substring();
                        transactionValue.put(StringSlicer.substring(-46, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 13)),
                                String.valueOf(isFeeEnable));

                        // The row is added once all its columns are set; the enrichment handling
                        // below does not touch it.
                        transactionValues.add(transactionValue);

                        // Enrichment data
                        seed = StringSlicer.substring();
                        // Enrichment needs the key present and two non-null fields. doInsert
                        // receives the user credentials, the transaction id text and the raw
                        // enrichment object, and a null return contributes no row.
                        if (transactionInfo.containsKey(StringSlicer.substring(667, seed * 2 % seed != 0 ? StringSlicer.substring(16, "") : "")))
                        {
                            seed = StringSlicer.substring();
                            if (transactionInfo.get(StringSlicer.substring(40, seed * 2 % seed != 0 ? StringSlicer.substring(66, "") : "")) != null)
                            {
                                seed = StringSlicer.substring();
                                if (transactionInfo.get(StringSlicer.substring(477, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 108) : "")) != null)
                                {
                                    String userId = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
                                    seed = StringSlicer.substring();
                                    String transactionId = transactionInfo.get(StringSlicer.substring(6,
                                            seed * 3 % seed == 0 ? "" : StringSlicer.substring(125, ""))).toString();
                                    seed = StringSlicer.substring();
                                    Object enrichmentObject = transactionInfo.get(StringSlicer.substring(59,
                                            seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 111) : ""));

                                    if (enrichmentObject != null)
                                    {
                                        ContentValues enrichmentCV = EnrichmentDataOperation.doInsert(context, userId, transactionId, enrichmentObject);
                                        if (enrichmentCV != null) enrichmentDataValues.add(enrichmentCV);
                                    }
                                }
                            }
                        }
                    }

                    // Starting values for step and offset variables read later in the enrichment
                    // delete and its error logging. For example, while logBase stays 31, the first
                    // error-tag offset becomes 38 + 31 = 69.
                    int enrichmentStep = 11;
                    int placeholderStep = 8;
                    int logBase = 31;
                    int logStep = 13;

                    // One bulkInsert writes all transaction rows of this page; nothing is written
                    // when every element was skipped.
                    if (!transactionValues.isEmpty())
                    {
                        int count = transactionValues.size();
                        ContentValues[] valueArray;
                        ContentResolver insertResolver;
                        if (Integer.parseInt("") != 0)
                        {
                            valueArray = null;
                            insertResolver = null;
                        }
                        else
                        {
                            // toArray receives an array of exactly the list size, so it fills that
                            // array instead of allocating another one.
                            valueArray = new ContentValues[count];
                            insertResolver = context.getContentResolver();
                        }
                        insertResolver.bulkInsert(
                                TransactionsProvider.CONTENT_URI,
                                transactionValues.toArray(valueArray));
                    }

                    // Attribute rows go to their own provider in a single bulk call, which runs
                    // whether or not the transaction insert above wrote anything.
                    if (!transactionAttributeValues.isEmpty())
                    {
                        int count = transactionAttributeValues.size();
                        ContentValues[] valueArray;
                        ContentResolver insertResolver;
                        if (Integer.parseInt("") != 0)
                        {
                            valueArray = null;
                            insertResolver = null;
                        }
                        else
                        {
                            valueArray = new ContentValues[count];
                            insertResolver = context.getContentResolver();
                        }
                        insertResolver.bulkInsert(
                                TransactionAttributeProvider.CONTENT_URI,
                                transactionAttributeValues.toArray(valueArray));

                    }

                    // Enrichment rows are inserted at EnrichmentDataProvider.CONTENT_URI with one
                    // extra path segment appended. buildUpon returns a new builder, so the shared
                    // base URI itself is left unchanged.
                    if (!enrichmentDataValues.isEmpty())
                    {
                        int count = enrichmentDataValues.size();
                        String pathText;
                        ContentValues[] valueArray;
                        ContentResolver insertResolver;
                        int buildStep;
                        if (Integer.parseInt("") != 0)
                        {
                            pathText = "";
                            valueArray = null;
                            insertResolver = null;
                            buildStep = 15;
                        }
                        else
                        {
                            valueArray = new ContentValues[count];
                            insertResolver = context.getContentResolver();
                            buildStep = 10;
                            pathText = "";
                        }
                        Uri.Builder builder;
                        int pathBase;
                        if (buildStep != 0)
                        {
                            builder = EnrichmentDataProvider.CONTENT_URI.buildUpon();
                            pathText = "";
                            pathBase = 31;
                        }
                        else
                        {
                            builder = null;
                            pathBase = 0;
                        }
                        int pathSeed;
                        int pathOffset;
                        if (Integer.parseInt(pathText) != 0)
                        {
                            pathSeed = 1;
                            pathOffset = 1;
                        }
                        else
                        {
                            // In this branch the path segment's offset works out to 31 * 33 =
                            // 1023.
                            pathOffset = pathBase * 33;
                            pathSeed = StringSlicer.substring();
                        }
                        insertResolver.bulkInsert(
                                builder.appendPath(StringSlicer.substring(pathOffset,
                                        pathSeed * 3 % pathSeed != 0 ? StringSlicer.substring(53, "") : "")).build(),
                                enrichmentDataValues.toArray(valueArray));
                    }

                    // After the last page, run deletes against the transaction ids collected above
                    if (!TransactionsCurrentValue.getSharedInstance().getHaveNext() &&
                            !TransactionsCurrentValue.getSharedInstance().isFilteringTransaction())
                    {
                        // Runs only when TransactionsCurrentValue reports no further page and no
                        // active filter, so a filtered or partial listing never reaches the
                        // deletes. A one-column query on the transactions provider first checks
                        // that the table holds any rows.
                        ContentResolver resolver = context.getContentResolver();
                        String queryText;
                        int queryStep;
                        Uri queryUri;
                        String[] projection;
                        if (Integer.parseInt("") != 0)
                        {
                            queryText = "";
                            queryStep = 8;
                            queryUri = null;
                            projection = null;
                        }
                        else
                        {
                            queryUri = TransactionsProvider.CONTENT_URI;
                            projection = new String[1];
                            queryStep = 11;
                            queryText = "";
                        }
                        int columnShift;
                        String[] projectionTarget;
                        int columnIndex;
                        if (queryStep != 0)
                        {
                            columnShift = -32;
                            projectionTarget = projection;
                            columnIndex = 0;
                            queryText = "";
                        }
                        else
                        {
                            projectionTarget = null;
                            columnShift = 0;
                            columnIndex = 1;
                        }
                        int columnOffset;
                        int columnSeed;
                        if (Integer.parseInt(queryText) != 0)
                        {
                            columnOffset = 1;
                            columnSeed = 1;
                        }
                        else
                        {
                            // In this branch the projected column's offset works out to -32 + 53 =
                            // 21.
                            columnOffset = columnShift + 53;
                            columnSeed = StringSlicer.substring();
                        }
                        String columnName = StringSlicer.substring(columnOffset,
                                columnSeed * 2 % columnSeed == 0 ? "" : StringDecoder.regionMatches("", 25));
                        if (Integer.parseInt("") == 0)
                        {
                            projectionTarget[columnIndex] = columnName;
                        }

                        // Only the row count of this cursor is used; no column values are read. A
                        // null cursor or zero rows skips both deletes but still reaches the close
                        // check at the end.
                        Cursor cursor = resolver.query(queryUri, projection, null, null, null);
                        if (cursor != null && cursor.getCount() > 0)
                        {
                            StringBuilder deleteSb = new StringBuilder();
                            int uriBase;
                            int uriStep;
                            if (Integer.parseInt("") != 0)
                            {
                                uriBase = 0;
                                uriStep = 4;
                            }
                            else
                            {
                                // The delete target is the transactions content URI with a suffix
                                // appended as plain text, which Uri.parse then turns back into a
                                // Uri.
                                deleteSb.append(TransactionsProvider.CONTENT_URI);
                                uriBase = 61;
                                uriStep = 3;
                            }
                            int uriSeed;
                            int uriOffset;
                            if (uriStep != 0)
                            {
                                uriSeed = StringSlicer.substring();
                                // In this branch the suffix offset works out to 33 * 61 = 2013.
                                uriOffset = 33 * uriBase;
                            }
                            else
                            {
                                uriOffset = 1;
                                uriSeed = 1;
                            }
                            String uriSuffix = StringSlicer.substring(uriOffset,
                                    uriSeed * 3 % uriSeed != 0 ? StringDecoder.regionMatches("", 68) : "");
                            String idsText;
                            Uri targetUri;
                            int idsStep;
                            if (Integer.parseInt("") != 0)
                            {
                                idsText = "";
                                targetUri = null;
                                idsStep = 4;
                            }
                            else
                            {
                                targetUri = Uri.parse(deleteSb.append(uriSuffix).toString());
                                idsStep = 6;
                                idsText = "";
                            }
                            int idCount;
                            if (idsStep != 0)
                            {
                                // Every id collected in the shared set across pages becomes a
                                // selection argument; toArray with an array of the set's size
                                // fills that array. Three collected ids give three arguments, in
                                // the set's iteration order.
                                idCount = ViewConstants.getTmpTransactionIds().size();
                                idsText = "";
                            }
                            else
                            {
                                targetUri = null;
                                idCount = 1;
                            }
                            String[] idArray;
                            Set<String> idSet;
                            if (Integer.parseInt(idsText) != 0)
                            {
                                idArray = null;
                                idSet = null;
                            }
                            else
                            {
                                idArray = new String[idCount];
                                idSet = ViewConstants.getTmpTransactionIds();
                            }
                            String[] deleteConds = idSet.toArray(idArray);

                            if (statusCode == 0 || statusCode == 4)
                            {
                                int logFactor;
                                // Enrichment rows are deleted only when there is at least one id
                                // and the feature flag read earlier is off. With the flag on,
                                // enrichment data stays in place.
                                if (deleteConds.length > 0 && !isEnabledEnrichment)
                                {
                                    ContentResolver enrichmentResolver = context.getContentResolver();
                                    String enrichmentText;
                                    Uri enrichmentUri;
                                    String[] enrichmentProjection;
                                    if (Integer.parseInt("") != 0)
                                    {
                                        enrichmentText = "";
                                        enrichmentUri = null;
                                        enrichmentProjection = null;
                                        enrichmentStep = 9;
                                    }
                                    else
                                    {
                                        enrichmentUri = EnrichmentDataProvider.CONTENT_URI;
                                        enrichmentProjection = new String[1];
                                        enrichmentText = "";
                                    }
                                    String[] enrichmentTarget;
                                    int enrichmentBase;
                                    int enrichmentIndex;
                                    if (enrichmentStep != 0)
                                    {
                                        enrichmentText = "";
                                        enrichmentTarget = enrichmentProjection;
                                        enrichmentBase = 23;
                                        enrichmentIndex = 0;
                                    }
                                    else
                                    {
                                        enrichmentIndex = 1;
                                        enrichmentTarget = null;
                                        enrichmentBase = 0;
                                    }
                                    int enrichmentOffset;
                                    int enrichmentSeed;
                                    if (Integer.parseInt(enrichmentText) != 0)
                                    {
                                        enrichmentOffset = 1;
                                        enrichmentSeed = 1;
                                    }
                                    else
                                    {
                                        // In this branch the projected column's offset works out
                                        // to 23 * 59 = 1357.
                                        enrichmentOffset = enrichmentBase * 59;
                                        enrichmentSeed = StringSlicer.substring();
                                    }
                                    String enrichmentColumn = StringSlicer.substring(enrichmentOffset,
                                            enrichmentSeed * 3 % enrichmentSeed != 0 ? StringSlicer.substring(23, "") : "");
                                    if (Integer.parseInt("") == 0)
                                    {
                                        enrichmentTarget[enrichmentIndex] = enrichmentColumn;
                                    }

                                    // As with the transactions query, only the count matters: an
                                    // empty enrichment table skips building this delete.
                                    Cursor enrichmentCursor = enrichmentResolver.query(enrichmentUri, enrichmentProjection, null, null, null);
                                    if (enrichmentCursor != null && enrichmentCursor.getCount() > 0)
                                    {
                                        StringBuilder enrichmentSb = new StringBuilder();
                                        int whereOffset;
                                        int whereStep;
                                        if (Integer.parseInt("") != 0)
                                        {
                                            whereOffset = 1;
                                            whereStep = 13;
                                        }
                                        else
                                        {
                                            whereOffset = 3213;
                                            whereStep = 5;
                                        }
                                        int whereSeed;
                                        int whereDivisor;
                                        int whereFactor;
                                        if (whereStep != 0)
                                        {
                                            whereSeed = StringSlicer.substring();
                                            whereDivisor = whereSeed;
                                            whereFactor = 5;
                                        }
                                        else
                                        {
                                            whereSeed = 1;
                                            whereDivisor = 1;
                                            whereFactor = 1;
                                        }
                                        String whereText = StringSlicer.substring(whereOffset,
                                                whereSeed * whereFactor % whereDivisor != 0 ? StringDecoder.regionMatches("", 20) : "");
                                        int placeholderCount;
                                        int appendStep;
                                        if (Integer.parseInt("") != 0)
                                        {
                                            placeholderCount = 1;
                                            appendStep = 7;
                                        }
                                        else
                                        {
                                            // The where clause is a fixed prefix followed by the
                                            // placeholder text that
                                            // OnDotDatabaseUtils.makeQueryPlaceHolder builds for
                                            // the id count. Three ids, for instance, produce a
                                            // placeholder part built for three arguments, bound
                                            // from deleteConds in order.
                                            enrichmentSb.append(whereText);
                                            placeholderCount = deleteConds.length;
                                            appendStep = 10;
                                        }
                                        String closingText;
                                        if (appendStep != 0)
                                        {
                                            enrichmentSb.append(OnDotDatabaseUtils.makeQueryPlaceHolder(placeholderCount));
                                            closingText = "";
                                        }
                                        else
                                        {
                                            closingText = null;
                                        }

                                        String enrichmentWhere = enrichmentSb.append(closingText).toString();

                                        try
                                        {
                                            // A failure of this delete is caught and logged at
                                            // debug level with the exception's text, and
                                            // processing then continues to the transaction delete.
                                            context.getContentResolver()
                                                    .delete(EnrichmentDataProvider.CONTENT_URI,
                                                            enrichmentWhere, deleteConds);
                                            logFactor = 4;
                                        }
                                        catch (Exception e)
                                        {
                                            MCSLogger errorLogger;
                                            int tagBase;
                                            if (Integer.parseInt("") != 0)
                                            {
                                                errorLogger = null;
                                                tagBase = 0;
                                                logBase = 0;
                                            }
                                            else
                                            {
                                                errorLogger = logger;
                                                tagBase = 38;
                                                logStep = 10;
                                            }
                                            int tagSeed;
                                            int tagOffset;
                                            int tagDivisor;
                                            if (logStep != 0)
                                            {
                                                tagSeed = StringSlicer.substring();
                                                // The tag offset works out to 38 + 31 = 69 while
                                                // logBase keeps its initial value of 31.
                                                tagOffset = tagBase + logBase;
                                                tagDivisor = tagSeed;
                                            }
                                            else
                                            {
                                                tagDivisor = 1;
                                                tagSeed = 1;
                                                tagOffset = 1;
                                            }
                                            logFactor = 4;
                                            String tag = StringSlicer.substring(tagOffset,
                                                    tagSeed * 4 % tagDivisor != 0 ? StringDecoder.regionMatches("", 69) : "");
                                            StringBuilder messageSb;
                                            int messageStep;
                                            String messageText;
                                            if (Integer.parseInt("") != 0)
                                            {
                                                messageText = "";
                                                messageSb = null;
                                                messageStep = 15;
                                            }
                                            else
                                            {
                                                messageSb = new StringBuilder();
                                                messageStep = 6;
                                                messageText = "";
                                            }
                                            int messageOffset;
                                            if (messageStep != 0)
                                            {
                                                messageOffset = 2891;
                                                messageText = "";
                                            }
                                            else
                                            {
                                                messageOffset = 1;
                                            }
                                            int messageSeed;
                                            int messageDivisor;
                                            int messageFactor;
                                            if (Integer.parseInt(messageText) != 0)
                                            {
                                                messageSeed = 1;
                                                messageDivisor = 1;
                                                messageFactor = 1;
                                            }
                                            else
                                            {
                                                messageSeed = StringSlicer.substring();
                                                messageDivisor = messageSeed;
                                                messageFactor = 5;
                                            }
                                            // The message is a fixed prefix followed by
                                            // e.toString(), which gives the exception's class name
                                            // and its message.
                                            errorLogger.debug(tag,
                                                    messageSb.append(StringSlicer.substring(messageOffset,
                                                            messageSeed * messageFactor % messageDivisor != 0
                                                                    ? StringDecoder.regionMatches("", 83) : ""))
                                                            .append(e.toString()).toString());
                                        }
                                    }
                                    else
                                    {
                                        logFactor = 4;
                                    }

                                    // The enrichment cursor is closed after the delete attempt,
                                    // whether that delete ran, succeeded or was caught as a
                                    // failure.
                                    if (enrichmentCursor != null && !enrichmentCursor.isClosed())
                                    {
                                        enrichmentCursor.close();
                                    }
                                }
                                else
                                {
                                    logFactor = 4;
                                }

                                // The transaction delete runs for any non-empty id set, whatever
                                // the enrichment flag says; an empty set deletes nothing.
                                if (deleteConds.length > 0)
                                {
                                    StringBuilder deleteConditionSb = new StringBuilder();
                                    int conditionOffset;
                                    if (Integer.parseInt("") != 0)
                                    {
                                        conditionOffset = 1;
                                    }
                                    else
                                    {
                                        conditionOffset = 245;
                                        placeholderStep = 4;
                                    }
                                    int conditionSeed;
                                    int conditionDivisor;
                                    int conditionFactor;
                                    if (placeholderStep != 0)
                                    {
                                        conditionSeed = StringSlicer.substring();
                                        conditionDivisor = conditionSeed;
                                        conditionFactor = 5;
                                    }
                                    else
                                    {
                                        conditionSeed = 1;
                                        conditionDivisor = 1;
                                        conditionFactor = 1;
                                    }
                                    String conditionText = StringSlicer.substring(conditionOffset,
                                            conditionSeed * conditionFactor % conditionDivisor != 0 ? StringSlicer.substring(44, "") : "");
                                    int conditionCount;
                                    int conditionStep;
                                    if (Integer.parseInt("") != 0)
                                    {
                                        conditionCount = 1;
                                        conditionStep = 10;
                                    }
                                    else
                                    {
                                        // Same construction as the enrichment clause: a fixed
                                        // prefix, then placeholder text for deleteConds.length
                                        // arguments.
                                        deleteConditionSb.append(conditionText);
                                        conditionCount = deleteConds.length;
                                        conditionStep = 5;
                                    }
                                    String conditionClosing;
                                    if (conditionStep != 0)
                                    {
                                        deleteConditionSb.append(OnDotDatabaseUtils.makeQueryPlaceHolder(conditionCount));
                                        conditionClosing = "";
                                    }
                                    else
                                    {
                                        conditionClosing = null;
                                    }

                                    String deleteCondition = deleteConditionSb.append(conditionClosing).toString();

                                    try
                                    {
                                        // Deletes from the URI with the appended suffix, using the
                                        // same ids as selection arguments. A failure is logged and
                                        // swallowed, just like the enrichment delete.
                                        context.getContentResolver().delete(targetUri, deleteCondition, deleteConds);
                                    }
                                    catch (Exception e)
                                    {
                                        MCSLogger errorLogger;
                                        int tagStep;
                                        int tagBase;
                                        int tagShift;
                                        if (Integer.parseInt("") != 0)
                                        {
                                            errorLogger = null;
                                            tagStep = 7;
                                            tagBase = 0;
                                            tagShift = 0;
                                        }
                                        else
                                        {
                                            errorLogger = logger;
                                            tagBase = 44;
                                            tagShift = 17;
                                            tagStep = 6;
                                        }
                                        int tagSeed;
                                        int tagOffset;
                                        int tagDivisor;
                                        if (tagStep != 0)
                                        {
                                            tagSeed = StringSlicer.substring();
                                            // In this branch the tag offset works out to 44 - 17 =
                                            // 27.
                                            tagOffset = tagBase - tagShift;
                                            tagDivisor = tagSeed;
                                        }
                                        else
                                        {
                                            tagSeed = 1;
                                            tagOffset = 1;
                                            tagDivisor = 1;
                                        }
                                        String tag = StringSlicer.substring(tagOffset,
                                                tagDivisor * 3 % tagSeed != 0 ? StringSlicer.substring(45, "") : "");
                                        StringBuilder messageSb;
                                        int messageStep;
                                        if (Integer.parseInt("") != 0)
                                        {
                                            spareNumberText = "";
                                            messageSb = null;
                                            messageStep = 9;
                                        }
                                        else
                                        {
                                            messageSb = new StringBuilder();
                                            messageStep = 7;
                                        }
                                        int messageOffset;
                                        if (messageStep != 0)
                                        {
                                            messageOffset = 6;
                                        }
                                        else
                                        {
                                            numberText = spareNumberText;
                                            messageOffset = 1;
                                        }
                                        int messageSeed;
                                        int messageDivisor;
                                        if (Integer.parseInt(numberText) != 0)
                                        {
                                            messageSeed = 1;
                                            logFactor = 1;
                                            messageDivisor = 1;
                                        }
                                        else
                                        {
                                            messageSeed = StringSlicer.substring();
                                            messageDivisor = messageSeed;
                                        }
                                        // Logs the failed transaction delete under the computed
                                        // tag. The message is a fixed prefix followed by the
                                        // exception's toString() text.
                                        errorLogger.debug(tag,
                                                messageSb.append(StringSlicer.substring(messageOffset,
                                                        messageSeed * logFactor % messageDivisor != 0
                                                                ? StringDecoder.regionMatches("", 120) : ""))
                                                        .append(e.toString()).toString());
                                    }
                                }
                            }
                        }

                        // Closes the transactions cursor on every path that opened one, including
                        // when the table was empty and both deletes were skipped.
                        if (cursor != null && !cursor.isClosed())
                        {
                            cursor.close();
                        }
                    }
                }
            }
        }
    }
}
