/*
 * Runs in the background over a transaction cursor and turns each row that passes the filter into
 * an OndotTransaction, then hands the resulting list to a listener once the task finishes. For
 * every kept row, doInBackground copies column values into the model and then calls applyCardInfo,
 * applySecondaryAccount, loadTransactionAttributes and loadEnrichmentData in that order. Each of
 * these runs further content provider queries keyed by ids from the current row, and the first two
 * read the shared cursor field directly, so all of them must finish before the loop moves the
 * cursor on. loadTransactionAttributes passes its own cursor to applyDynamicAttributes, which
 * builds DynamicAttribute objects from UI asset metadata and routes them into balance, fee,
 * surcharge, amount and off-network slots.
 */
package com.beltera.mcs.views.transaction;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.EnrichmentDataProvider;
import com.beltera.mcs.database.TransactionAttributeProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.CofStatus;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.spendinsights.utils.HashMapComparator;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Produces a list of parsed transactions and takes no input or progress values (both Void);
 * everything it needs comes from the constructor fields.
 */
public class TransactionDetailDataParseTask extends OnDotAsyncTask<Void, Void, List<OndotTransaction>> {

    private Context context;
    /**
     * Shared by doInBackground, applyCardInfo and applySecondaryAccount at its current row
     * position. This task advances it with moveToNext but does not close it.
     */
    private Cursor cursor;
    /**
     * Each entry is compared against both the transaction id and the reference id of a row; null
     * or empty keeps every row.
     */
    private List<String> filterValues;
    private OnTransactionDetailDataParseListener listener;
    /**
     * When true, every row is kept whatever filterValues holds.
     */
    private boolean matchAll;

    // Columns requested from the enrichment data provider
    private static final String[] queryColumns =
            {LabelStringDecoder.regionMatches("", 2223),
                    LabelStringDecoder.regionMatches("", 50),
                    LabelStringDecoder.regionMatches("", 5)};

    /**
     * Receives the parsed list from onPostExecute, which calls it only when a listener is set and
     * the task was not cancelled.
     */
    public interface OnTransactionDetailDataParseListener {
        void onTransactionDataParsed(List<OndotTransaction> transactions);
    }

    /**
     * Only stores references; no query runs until the task executes and doInBackground reads the
     * cursor.
     */
    public TransactionDetailDataParseTask(Context context, Cursor cursor,
               List<String> filterValues, OnTransactionDetailDataParseListener parseListener, boolean matchAll) {

        this.context = context;
        this.cursor = cursor;
        this.filterValues = filterValues;
        this.listener = parseListener;
        this.matchAll = matchAll;
    }

    /**
     * Generates a list of transactions associated with their enrichment data from their
     * Content URI and based on the specified filters.
     */
    @SuppressLint("Range")
    @Override
    public List<OndotTransaction> doInBackground(Void... params) {
        // Returned as is when the cursor is null, already closed, or the task was cancelled, so
        // callers get an empty list rather than null.
        List<OndotTransaction> transactions = new ArrayList<OndotTransaction>();
        if ( ( cursor != null ) && !cursor.isClosed() && !isCancelled() ) {
            OndotTransaction ondotTransaction;
            // Iterate over the filtered list of available transactions and create a list of
            // transactions objects
            while ( !cursor.isClosed() && cursor.moveToNext() && !isCancelled() ) {
                // Each row is parsed inside its own try. A missing column gives getColumnIndex -1
                // (the Range lint check is suppressed), and that or any other exception is logged
                // by the catch below; the row is skipped and the loop continues with the next one.
                try {
                    // Both ids are read before the filter check because the decision to build a
                    // transaction depends on them.
                    String transcationId = cursor.getString(
                            cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 4)));
                    String transcationReferenceId = cursor.getString(
                            cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 777)));
                    // Without filter values every transaction is kept
                    if (filterValues == null || filterValues.isEmpty() ||
                            filterValues.contains(transcationId) ||
                                    filterValues.contains(transcationReferenceId) ||
                                    matchAll) {
                        // Reached when there is no filter, when matchAll is set, or when either id
                        // appears in filterValues. For example, with filterValues ["A1"], a row
                        // whose transaction id or reference id is "A1" is kept and a row with "B2"
                        // in both is skipped unless matchAll is true.
                        ondotTransaction = new OndotTransaction();
                        // This reference id is also the key later passed to
                        // loadTransactionAttributes and loadEnrichmentData.
                        String referenceId = cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 66)));
                        ondotTransaction.setTransactionReferenceId(referenceId);
                        ondotTransaction.setTransactionId(transcationId);
                        ondotTransaction.settranType(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 533))));
                        ondotTransaction.settranSubType(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 5))));
                        ondotTransaction.settransStatus(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", -47))));
                        // The amount is read as a double and stored as its string form through
                        // string concatenation, so 12.5 becomes "12.5" and a stored 10 becomes
                        // "10.0".
                        ondotTransaction.settransAmount(cursor.getDouble(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 3))) + "");
                        ondotTransaction.setTransMerchant(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 37))));
                        ondotTransaction.settranCurrency(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", -45))));
                        ondotTransaction.setCity(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 6))));
                        ondotTransaction.setState(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 4))));

                        String countryCode = cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 22)));
                        String currencyText = cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 1221)));

                        // The displayed country name is derived from both the country code and the
                        // currency text through TransactionUtils.getCountryName.
                        ondotTransaction.setCountry(TransactionUtils.getCountryName(context, countryCode, currencyText));

                        ondotTransaction.setTranDescription(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 71))));
                        ondotTransaction.setCardNumberMask(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 435))));
                        ondotTransaction.setAccountType(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 13))));
                        ondotTransaction.setAccountNumberMask(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 6))));
                        // parseTimestamp turns the text into a long; text that is not a whole
                        // number throws NumberFormatException, which drops the whole row through
                        // the outer catch.
                        ondotTransaction.setTransDate(parseTimestamp(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", -4)))));
                        ondotTransaction.setpostedDate(parseTimestamp(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 4)))));
                        // The raw value is passed together with the localized yes and no texts
                        // from the app resources.
                        ondotTransaction.setalertGenerated(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 605))), context.getString(R.string.app_global_yes_text), context.getString(R.string.app_global_no_text));
                        ondotTransaction.setDeniedReasonCode(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 42))));

                        String disputable = cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 4)));
                        // Only a non-empty value is applied, so null or empty leaves the model's
                        // default. Boolean.parseBoolean yields true only for "true" in any letter
                        // case, so any other text sets false.
                        if (!TextUtils.isEmpty(disputable)) {
                            ondotTransaction.setDisputable(Boolean.parseBoolean(disputable));
                        }
                        ondotTransaction.setDisputableInfo(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 6))));

                        // The active and feedback flags are set only when their guard column is
                        // non-null; otherwise they keep the CofStatus defaults. The flags are
                        // compared case-insensitively against LabelStringDecoder constants.
                        CofStatus cofStatus = new CofStatus();
                        if (cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 5))) != null) {
                            String cofIsActive = cursor.getString(
                                    cursor.getColumnIndex(LabelStringDecoder.regionMatches("", -69)));
                            cofStatus.setActive(cofIsActive.equalsIgnoreCase(LabelStringDecoder.regionMatches("", 1071)));
                        }
                        cofStatus.setStatusReason(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", -15))));
                        cofStatus.setDetectionReason(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 1593))));
                        if (cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 4))) != null) {
                            String needCofFeedback = cursor.getString(
                                    cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 55)));
                            cofStatus.setNeedCofFeedback(needCofFeedback.equalsIgnoreCase(LabelStringDecoder.regionMatches("", 6)));
                        }
                        cofStatus.setCofType(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", -23))));

                        cofStatus.setMerchantClassId(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 4))));

                        cofStatus.setMerchantClass(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", -12))));
                        ondotTransaction.setCofStatus(cofStatus);

                        // tag starts as the empty string and is replaced only when the checked
                        // column holds non-empty text.
                        String tag = "";
                        if (!TextUtils.isEmpty(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 315)))))
                            tag = cursor.getString(
                                    cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 62)));
                        ondotTransaction.settag(tag);
                        ondotTransaction.setMemo(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 3))));
                        ondotTransaction.setHaveAttachment(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 53))));
                        String isDispute = cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", -26)));
                        // Unlike the CofStatus flags this comparison is case-sensitive, and a null
                        // value here throws, which drops the row through the outer catch.
                        ondotTransaction.setDispute(isDispute.equals((LabelStringDecoder.regionMatches("", 969))));

                        ondotTransaction.setTraceId(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 187))));

                        ondotTransaction.setTerminalId(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 903))));

                        ondotTransaction.setTransactionTypeDisplay(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 83))));

                        ondotTransaction.setTransactionSubTypeDisplay(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 200))));

                        ondotTransaction.setRejectionReason(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 159))));

                        ondotTransaction.setOtoValidTimestamp(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", -63))));

                        ondotTransaction.setOtoIntroMessage(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", -51))));

                        ondotTransaction.setOtoActionMessage(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 56))));

                        ondotTransaction.setOtoCancelBtnLabel(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 1197))));

                        ondotTransaction.setOtoAuthorizeBtnLabel(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 116))));

                        ondotTransaction.setOtoPopupIsShown(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 38))));

                        ondotTransaction.setMerchantType(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 127))));

                        ondotTransaction.setTransactionGroupId(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 42))));

                        ondotTransaction.setSubscriberLat(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 10))));

                        ondotTransaction.setSubscriberLong(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 4))));

                        ondotTransaction.setSubscriberLocationAccuracy(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 855))));

                        ondotTransaction.setMerchantDisplayableType(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 30))));

                        ondotTransaction.setMerchantPostalCode(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 901))));

                        ondotTransaction.setTransactionLatitude(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 6))));

                        ondotTransaction.setTransactionLongitude(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 165))));

                        ondotTransaction.setPostalCodeLatitude(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 19))));

                        ondotTransaction.setPostalCodeLongitude(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", -5))));

                        ondotTransaction.setPostalCodeLocationAccuracy(cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", -4))));

                        String isOffNetwork = cursor.getString(
                                cursor.getColumnIndex(LabelStringDecoder.regionMatches("", 4)));
                        // Handled like the disputable column: null or empty leaves the default,
                        // and only "true" in any case gives true.
                        if ( !TextUtils.isEmpty(isOffNetwork)) {
                            ondotTransaction.setIsOffNetwork(Boolean.parseBoolean(isOffNetwork));
                        }
                        // These four lookups run once per kept row, each issuing its own content
                        // provider query, so the total query count grows with the number of rows.
                        // The first two read this.cursor, so they depend on the cursor still being
                        // on the current row.
                        applyCardInfo(ondotTransaction);
                        applySecondaryAccount(ondotTransaction);
                        loadTransactionAttributes(ondotTransaction, referenceId);
                        loadEnrichmentData(ondotTransaction, referenceId);
                        // The transaction is added only after every step above has succeeded. An
                        // exception from applyCardInfo, loadTransactionAttributes or
                        // loadEnrichmentData is not caught inside them, so it drops the row here.
                        transactions.add(ondotTransaction);
                    }
                } catch (Exception exception) {
                    // The failing row is logged with the exception message and the loop goes on to
                    // the next row.
                    new MCSLogger().error(LabelStringDecoder.regionMatches("", 73),
                            LabelStringDecoder.regionMatches("", 4) + exception.getMessage());
                }
            }
        }
        return transactions;
    }

    @Override
    public void onPostExecute(List<OndotTransaction> transactions) {
        try {
            // super.onPostExecute runs before the listener check; the listener is skipped when
            // unset or when the task was cancelled after doInBackground finished.
            super.onPostExecute(transactions);
            if (listener != null && !isCancelled()) {
                listener.onTransactionDataParsed(transactions);
            }
        } catch (ParseTaskException exception) {
        }
    }

    // Apply information from the cards table (Card Type)
    @SuppressLint("Range")
    private void applyCardInfo(OndotTransaction transaction) {
        // Reads the card id from the shared cursor's current row, so it must be called while the
        // outer loop is still on that row.
        Cursor tranCardCursor = this.cursor;
        String cardId = tranCardCursor.getString(this.cursor.getColumnIndex(
                LabelStringDecoder.regionMatches("", 49)));
        // The id is concatenated directly onto the string form of CardsProvider.CONTENT_URI to
        // address a single card.
        Uri cardsUri = Uri.parse(CardsProvider.CONTENT_URI + cardId);
        String[] columns = {LabelStringDecoder.regionMatches("", 2401),
                LabelStringDecoder.regionMatches("", 15)};

        // Defaults apply when the query returns null or no rows: cardType stays null and groupId
        // keeps the app's default group id string. When several rows match, the last row's values
        // win.
        String cardType = null;
        Cursor cardCursor = context.getContentResolver().query(cardsUri, columns, null, null, null);
        String groupId = context.getApplicationContext().getString(R.string.app_default_group_id);
        if (cardCursor != null) {
            while (cardCursor.moveToNext()) {
                cardType = cardCursor.getString(cardCursor.getColumnIndex(
                        LabelStringDecoder.regionMatches("", 1711)));
                groupId = cardCursor.getString(
                        cardCursor.getColumnIndex(LabelStringDecoder.regionMatches("", 1711)));
            }
        }
        // The card cursor is closed here after reading; any exception before this point propagates
        // to doInBackground without closing it.
        if (cardCursor != null && !cardCursor.isClosed())
            cardCursor.close();
        // AssetsSingleton.getCardType turns the raw card type and group id into the value stored
        // on the transaction.
        transaction.setCardType(AssetsSingleton.getCardType(context, cardType, groupId));
        transaction.setCardReferenceId(cardId);
    }

    @SuppressLint("Range")
    private void applySecondaryAccount(OndotTransaction transaction) {
        // The whole lookup is wrapped in a try, so a failure here is logged and the row is still
        // kept, unlike in applyCardInfo.
        try {
            String accountId = cursor.getString(cursor.getColumnIndex(
                    LabelStringDecoder.regionMatches("", 31)));
            // A null account id skips the query entirely and leaves both secondary account fields
            // untouched.
            if (accountId != null) {
                Uri accountUri = Uri.parse(AccountProvider.CONTENT_URI + accountId);
                String[] accountColumns = {LabelStringDecoder.regionMatches("", 179),
                        LabelStringDecoder.regionMatches("", 3)};
                Cursor accountCursor = context.getContentResolver().query(accountUri, accountColumns, null, null, null);
                String accountType = null;
                String accountNumberMask = null;
                // The last row wins; if the query returns null or no rows, both fields are set to
                // null below.
                while (accountCursor != null && accountCursor.moveToNext()) {
                    accountType = accountCursor.getString(accountCursor.getColumnIndex(
                            LabelStringDecoder.regionMatches("", 75)));
                    accountNumberMask = accountCursor.getString(accountCursor.getColumnIndex(
                            LabelStringDecoder.regionMatches("", 3021)));
                }
                if (accountCursor != null && !accountCursor.isClosed())
                    accountCursor.close();

                transaction.setSecAccountType(accountType);
                transaction.setSecAccountNumberMask(accountNumberMask);
            }
        } catch (Exception exception) {
            new MCSLogger().error(LabelStringDecoder.regionMatches("", 127),
                    LabelStringDecoder.regionMatches("", -7) + exception.getMessage());
        }
    }

    // Parses a given String timestamp. If it is null, a default value is parsed instead.
    private long parseTimestamp(String timeStampString) {
        // A non-null value must be a whole number in long range or Long.parseLong throws
        // NumberFormatException.
        if (timeStampString != null)
            return Long.parseLong(timeStampString);

        // For null input a fixed StringSlicer constant is parsed instead, so every transaction
        // gets a timestamp value.
        return Long.parseLong(StringSlicer.substring(1155, ""));
    }

    /**
     * The cursor parameter is the attribute cursor opened by loadTransactionAttributes, not the
     * task's field. UI asset metadata is fetched for one category, scoped to the transaction's
     * group id, so setTransactionGroupId must already have run.
     */
    @SuppressLint("Range")
    private void applyDynamicAttributes(
            Context context, Cursor cursor, OndotTransaction transaction) {
        AssetsSingleton singleton = AssetsSingleton.getSharedInstance();
        Map uiAssetMap = singleton.getAssetsForCategoryWithGroupId(
                context, LabelStringDecoder.regionMatches("", 141), transaction.getTransactionGroupId());

        // With no asset metadata, nothing is read from the cursor and no dynamic attributes are
        // applied.
        if ( (uiAssetMap != null) && (uiAssetMap.size() != 0) ) {
            // Holds only the metadata maps for assets that appear both in the cursor and in
            // uiAssetMap.
            List<HashMap> uiAssetCardInfoList = new ArrayList<HashMap>();

            // Maps from the Dynamic Attribute ID (UI ASset ID) to the value.
            // (As Strings)
            HashMap<String, Object> transAssetIdToValueMap = new HashMap<String, Object>();

            // Iterate over all of the assets to populate our map of DA IDs to their values.
            while ( cursor.moveToNext() ) {
                // Each attribute row yields an asset id and its value; both are read as strings.
                String assetId = cursor.getString(
                        cursor.getColumnIndex(
                                LabelStringDecoder.regionMatches("", 74)));
                String assetValue = cursor.getString(
                        cursor.getColumnIndex(
                                LabelStringDecoder.regionMatches("", 3)));

                // A repeated asset id overwrites its earlier value here, while its metadata map is
                // added to uiAssetCardInfoList once per occurrence.
                transAssetIdToValueMap.put(assetId, assetValue);

                // Check to see if this is a transaction asset
                if ( uiAssetMap.containsKey(assetId) )
                    uiAssetCardInfoList.add((HashMap) uiAssetMap.get(assetId));
            }
            // This method closes the attribute cursor it was given once all rows are read.
            if ( !cursor.isClosed() )
                cursor.close();

            // Sorting with HashMapComparator on one metadata key fixes the order of the loop
            // below, and with it which assets fill the first balance slots.
            Collections.sort(uiAssetCardInfoList, new HashMapComparator(
                    LabelStringDecoder.regionMatches("", 867),
                    true));

            // Threaded through applyBalanceAttribute so that no more than two balance attributes
            // are accepted per transaction.
            int numberOfbalances = 0;

            for (HashMap uiAssetCardInfo : uiAssetCardInfoList) {
                if ( (uiAssetCardInfo != null) ) {
                    // General Values:
                    int dynAttrId =
                            (Integer) uiAssetCardInfo.get(LabelStringDecoder.regionMatches("", 765));

                    int detailDisplayOrder =
                            (Integer) uiAssetCardInfo.get(LabelStringDecoder.regionMatches("", 221));
                    String categoryCode =
                            (String) uiAssetCardInfo.get(LabelStringDecoder.regionMatches("", 6));

                    // One attribute object is built per asset from its metadata and handed to
                    // every apply method below; each method checks the category code itself and
                    // sets the value on the attribute only when it matches.
                    DynamicAttribute attribute = new DynamicAttribute()
                            .withDynamicAttrId(dynAttrId)
                            .withDescription(
                                    (String)uiAssetCardInfo.get(LabelStringDecoder.regionMatches("", 5)))
                            .withGroupId(
                                    (String)uiAssetCardInfo.get(LabelStringDecoder.regionMatches("", 186)))
                            .withListDisplayOrder(
                                    (Integer)uiAssetCardInfo.get(LabelStringDecoder.regionMatches("", 215)))
                            .withNullable(
                                    (Boolean)uiAssetCardInfo.get(LabelStringDecoder.regionMatches("", -64)))
                            .withCategoryCode(categoryCode)
                            .withType(
                                    (String)uiAssetCardInfo.get(LabelStringDecoder.regionMatches("", 1715)))
                            .withDetailDisplayOrder(detailDisplayOrder)
                            .withEditable(
                                    (Boolean)uiAssetCardInfo.get(LabelStringDecoder.regionMatches("", 82)))
                            .withDisplayLabel(
                                    (String)uiAssetCardInfo.get(LabelStringDecoder.regionMatches("", -58)));


                    // Special Attribute Parsing:
                    numberOfbalances = applyBalanceAttribute(
                            transaction, transAssetIdToValueMap, numberOfbalances,
                            dynAttrId, detailDisplayOrder, categoryCode, attribute);

                    applyFeeAttribute(transaction, transAssetIdToValueMap, dynAttrId,
                            detailDisplayOrder, categoryCode, attribute);

                    applySurchargeAttribute(transaction, transAssetIdToValueMap, dynAttrId,
                            detailDisplayOrder, categoryCode, attribute);

                    applyTransactionAmountAttribute(transaction, transAssetIdToValueMap, dynAttrId,
                            detailDisplayOrder, categoryCode, attribute);

                    applyOffNetworkAttribute(transaction, transAssetIdToValueMap, dynAttrId,
                            categoryCode, attribute);
                }
            }
        }
    }

    /**
     * Accepts a balance only for the matching category, a non-negative detail display order, and
     * fewer than two balances so far. For example, three sorted balance assets with values fill
     * balance1, then balance2, and the third is rejected because the count has reached 2. The
     * count rises only when a value is found.
     */
    private int applyBalanceAttribute(OndotTransaction transaction, HashMap<String, Object> transAssetIdToValueMap, int numberOfbalances, int dynAttrId, int detailDisplayOrder, String categoryCode, DynamicAttribute attribute) {
        // Balances are associated with balance1 or balance2,
        // so at most two balances are kept.
        if (LabelStringDecoder.regionMatches("", 6).equalsIgnoreCase(categoryCode)
                && detailDisplayOrder >= 0
                && (numberOfbalances < 2)) {
            // Attribute values are keyed by the asset id string from the cursor, so a value is
            // found only when that id equals the decimal form of dynAttrId.
            if ( transAssetIdToValueMap.containsKey(String.valueOf(dynAttrId))
                    && (transAssetIdToValueMap.get(String.valueOf(dynAttrId)) != null) ) {
                attribute.setValue(transAssetIdToValueMap.get(
                        String.valueOf(dynAttrId)));
                if (transaction.getBalance1Attribute() == null) {
                    transaction.setBalance1Attribute(attribute);
                } else if (transaction.getBalance2Attribute() == null) {
                    transaction.setBalance2Attribute(attribute);
                }
                numberOfbalances++;
            }
        }
        return numberOfbalances;
    }

    /**
     * Uses the same category, display order and value checks as the balance case, but only the
     * first matching attribute with a value becomes the fee. Later matches still get their value
     * set but are not stored.
     */
    private void applyFeeAttribute(OndotTransaction transaction, HashMap<String, Object> transAssetIdToValueMap, int dynAttrId, int detailDisplayOrder, String categoryCode, DynamicAttribute attribute) {
        // Assign one of the assets to the Fee Attribute
        if (StringSlicer.substring(82, "").equalsIgnoreCase(categoryCode)
                && detailDisplayOrder >= 0) {
            if (transAssetIdToValueMap.containsKey(String.valueOf(dynAttrId))
                    && (transAssetIdToValueMap.get(String.valueOf(dynAttrId)) != null)) {
                attribute.setValue(transAssetIdToValueMap.get(
                        String.valueOf(dynAttrId)));
                if (transaction.getFeeAttribute() == null) {
                    transaction.setFeeAttribute(attribute);
                }
            }
        }
    }

    /**
     * Uses the same category, non-negative display order and value lookup as applyFeeAttribute
     * before assigning the surcharge.
     */
    private void applySurchargeAttribute(OndotTransaction transaction, HashMap<String, Object> transAssetIdToValueMap, int dynAttrId, int detailDisplayOrder, String categoryCode, DynamicAttribute attribute) {
        // Assign one of the assets to the Surcharge Attribute
        if (StringSlicer.substring(-34, "").equalsIgnoreCase(categoryCode)
                && detailDisplayOrder >= 0) {
            if (transAssetIdToValueMap.containsKey(String.valueOf(dynAttrId))
                    && (transAssetIdToValueMap.get(String.valueOf(dynAttrId)) != null)) {
                attribute.setValue(transAssetIdToValueMap.get(String.valueOf(dynAttrId)));
                if (transaction.getBalance1Attribute() == null) {
                    transaction.setSurchargeAttribute(attribute);
                }
            }
        }
    }

    /**
     * Uses the same category, non-negative display order and value lookup as applyFeeAttribute
     * before assigning the transaction amount attribute.
     */
    private void applyTransactionAmountAttribute(OndotTransaction transaction, HashMap<String, Object> transAssetIdToValueMap, int dynAttrId, int detailDisplayOrder, String categoryCode, DynamicAttribute attribute) {
        // Assign one of the assets to the Transaction Amount Attribute
        if (StringSlicer.substring(6, "").equalsIgnoreCase(categoryCode)
                && detailDisplayOrder >= 0) {
            // Check to see if this is the transaction amount attribute if it is
            // apply it to the object
            if (transAssetIdToValueMap.containsKey(String.valueOf(dynAttrId))
                    && (transAssetIdToValueMap.get(String.valueOf(dynAttrId)) != null)) {
                attribute.setValue(transAssetIdToValueMap.get(String.valueOf(dynAttrId)));
                if (transaction.getBalance1Attribute() == null) {
                    transaction.setTransactionAmountAttribute(attribute);
                }
            }
        } // Transaction amount check
    }

    /**
     * Unlike the other apply methods there is no display order check, and each later matching
     * attribute with a value replaces the earlier one.
     */
    private void applyOffNetworkAttribute(OndotTransaction transaction, HashMap<String, Object> transAssetIdToValueMap, int dynAttrId, String categoryCode, DynamicAttribute attribute) {
        // Assign one of the assets to the Is Off Network Attribute
        try {
            if (LabelStringDecoder.regionMatches("", 4).equalsIgnoreCase(categoryCode)) {
                // Apply the value if one exists for this attribute
                if (transAssetIdToValueMap.containsKey(String.valueOf(dynAttrId)) &&
                        (transAssetIdToValueMap.get(String.valueOf(dynAttrId)) != null)) {
                    attribute.setValue(transAssetIdToValueMap.get(String.valueOf(dynAttrId)));
                    if (transaction != null) {
                        transaction.setIsOffNetworkAttribute(attribute);
                    }
                }
            }
        } catch (ParseTaskException exception) {
        }
    }

    /**
     * Loads enrichment data for a single currentTransaction
     */
    @SuppressLint("Range")
    private void loadEnrichmentData(OndotTransaction currentTransaction, String transactionId) {
        // The selection text is formed by appending transactionId to a fixed StringSlicer prefix,
        // and the query passes no selection arguments.
        StringBuilder uriStringBuilder = new StringBuilder();
        uriStringBuilder.append(StringSlicer.substring(49, ""))
                .append(transactionId);
        String transactionSelection = uriStringBuilder.toString();

        uriStringBuilder = new StringBuilder();
        // The provider's CONTENT_URI is used unchanged; rows are narrowed only by the selection,
        // not by a path segment.
        uriStringBuilder.append(EnrichmentDataProvider.CONTENT_URI);
        Uri enrichmentUri = Uri.parse(uriStringBuilder.toString());

        ContentResolver resolver = context.getContentResolver();

        Cursor enrichmentCursor =
                resolver.query(enrichmentUri, queryColumns, transactionSelection, null, null);

        // Every matching row overwrites the transaction's enrichment data, so the last row wins. A
        // row whose data is null or fails to parse sets null and clears any earlier value.
        while (enrichmentCursor != null && enrichmentCursor.moveToNext()) {
            EnrichmentData enrichmentData = null;

            String enrichmentDataString = enrichmentCursor.getString(
                    enrichmentCursor.getColumnIndex(StringSlicer.substring(275, "")));

            if (enrichmentDataString != null) {
                try {
                    // The stored string is first converted by OnDotAppUtils.mapToJSON and then
                    // mapped onto EnrichmentData by Gson. Any failure is logged at debug level and
                    // leaves enrichmentData null.
                    enrichmentDataString = OnDotAppUtils.mapToJSON(enrichmentDataString).toString();

                    enrichmentData = new Gson().fromJson(enrichmentDataString, EnrichmentData.class);

                } catch (Exception e) {
                    new MCSLogger().debug("",
                            StringSlicer.substring(1517, "") + e.getMessage());
                }
            }
            currentTransaction.setEnrichmentData(enrichmentData);

        }
        // Closed after all rows are read; a null cursor from the query simply skips the loop and
        // the close.
        if (enrichmentCursor != null && !enrichmentCursor.isClosed()) {
            enrichmentCursor.close();
        }
    }

    /**
     * Loads transaction attributes for the supplied transaction and applies them as dynamic attributes
     */
    private void loadTransactionAttributes(OndotTransaction currentTransaction, String transactionId) {
        // The two requested columns hold the asset id and value that applyDynamicAttributes reads
        // from each row.
        String[] transactionAttributeColumns = new String[] {
                StringSlicer.substring(2255, ""),
                StringSlicer.substring(161, "")
        };
        // The transaction id is concatenated onto the provider's CONTENT_URI to scope the query to
        // one transaction.
        Uri transactionAttrUri = Uri.parse(TransactionAttributeProvider.CONTENT_URI + transactionId);

        Cursor tranAttrCursor = context.getContentResolver().query(transactionAttrUri,
                transactionAttributeColumns, null, null, null);

        // Ownership of the cursor passes to applyDynamicAttributes, which closes it after reading
        // when asset metadata exists for the transaction's group.
        applyDynamicAttributes(context, tranAttrCursor, currentTransaction);
    }
}
