/*
 * Loads saved spend insights from two content providers on a background task and hands one
 * SpendInsightResponse to a callback. buildResponse must call loadMerchantTypeInsights before
 * loadMonthlyInsights, because each monthly row looks up its merchant rows in the map that the
 * first load fills. Monthly rows are then sorted by category into either the aggregate monthly
 * list or a per-card bucket keyed by card id. onPostExecute passes the built response, or null, to
 * the callback together with the request code. The three collection fields hold state across these
 * steps, and nothing in this class clears them.
 */
package com.beltera.mcs.spendinsights.database;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.Insights;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.SpendInsightResponse;
import com.beltera.mcs.spendinsights.model.SpendInsightsResponseDataList;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The Context type argument is the task input, Integer is the progress type, and Object is the
 * result, which is either a SpendInsightResponse or null.
 */
public class SpendInsightRetrieveOperation extends OnDotAsyncTask<Context, Integer, Object> {
    /**
     * Holds the monthly rows that match the first category test in loadMonthlyInsights, kept in
     * cursor order; buildResponse passes this list itself to setMonthlyInsights.
     */
    private final List<MonthlyInsight> monthlyInsights = new ArrayList<>();
    /**
     * Maps each per-card id to a single PerCardInsight that gathers every monthly row with that id
     * and the second category.
     */
    private final HashMap<Integer, PerCardInsight> perCardInsights = new HashMap<>();
    /**
     * Filled by loadMerchantTypeInsights and read by loadMonthlyInsights; rows with the same
     * monthly insight id share one list, in cursor order.
     */
    private final HashMap<String, List<MerchantTypeInsight>> merchantTypeInsightsByMonthlyId = new HashMap<>();
    private final MySpendDatabaseCallback callback;
    /**
     * Passed back unchanged to the callback so the caller can match the result to its request.
     */
    private final int requestCode;

    /**
     * Only the first Context is used, so at least one must be passed. A
     * SpendInsightRetrieveOperation$IOException is turned into a null result, which onPostExecute
     * still delivers to the callback.
     */
    @Override
    public Object doInBackground(Context... contexts) {
        // collect data from database
        try {
            return buildResponse(contexts[0]);
        } catch (SpendInsightRetrieveOperation$IOException e) {
            return null;
        }
    }

    public SpendInsightRetrieveOperation(int requestCode, MySpendDatabaseCallback callback) {
        this.callback = callback;
        this.requestCode = requestCode;
    }

    /**
     * Reads every merchant-type row, builds a MerchantTypeInsight for each, and groups them by
     * monthly insight id into merchantTypeInsightsByMonthlyId.
     */
    private void loadMerchantTypeInsights(Context ctx) {
        // get merchant type insights
        ContentResolver contentResolver = ctx.getContentResolver();
        Uri uri;
        String[] projection;
        if (Integer.parseInt("") != 0) {
            uri = null;
            projection = null;
        } else {
            uri = MerchantInsightsProvider.CONTENT_URI;
            projection = MerchantInsightsProvider.merchantTableColumns;
        }
        // Null selection and arguments fetch every row, and a null sort order leaves the row order
        // to the provider. On a null cursor nothing is grouped, so every monthly insight later
        // gets a null merchant list.
        Cursor itemCursor = contentResolver.query(uri, projection, null, null, null);
        if (itemCursor == null) return;

        while (itemCursor.moveToNext()) {
            // create a merchant type insight item
            MerchantTypeInsight merchantTypeInsight = new MerchantTypeInsight();
            int seed;

            seed = StringDecoder.regionMatches();
            // Each field is read by column name, and StringDecoder.regionMatches supplies that
            // name; getColumnIndex maps it to the position in this cursor.
            merchantTypeInsight.setInsightsId(itemCursor.getString(itemCursor.getColumnIndex(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(43, ""), 117))));
            seed = StringDecoder.regionMatches();
            merchantTypeInsight.setTypeCode(itemCursor.getString(itemCursor.getColumnIndex(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(30, "") : "", 3))));
            // The Insights object must exist before the setters below, which reach it through
            // getInsights().
            merchantTypeInsight.setInsights(new Insights());
            seed = StringDecoder.regionMatches();
            merchantTypeInsight.setMonthlyInsightId(itemCursor.getString(itemCursor.getColumnIndex(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 103) : "", 1881))));
            seed = StringDecoder.regionMatches();
            merchantTypeInsight.getInsights().setTotalSpend(itemCursor.getFloat(itemCursor.getColumnIndex(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 120), 1431))));
            seed = StringDecoder.regionMatches();
            merchantTypeInsight.getInsights().setNumberOfTransactions(itemCursor.getInt(itemCursor.getColumnIndex(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(123, ""), 3))));
            seed = StringDecoder.regionMatches();
            // All transaction ids of a row are stored together in one string column and are split
            // into a list below.
            String transactionsStr = itemCursor.getString(itemCursor.getColumnIndex(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 41), -16)));
            CharSequence[] sequences;
            if (Integer.parseInt("") != 0) {
                transactionsStr = null;
                sequences = null;
            } else {
                sequences = new CharSequence[1];
            }
            sequences[0] = transactionsStr;
            // With a one-element array, isNoneEmpty is true only when transactionsStr is neither
            // null nor empty. Otherwise transactionIds is left unset rather than set to an empty
            // list.
            if (StringUtils.isNoneEmpty(sequences))
            {
                merchantTypeInsight.getInsights().setTransactionIds(Integer.parseInt("") != 0 ? null : new ArrayList<>());
                // Each piece is parsed with Long.valueOf. A non-numeric piece throws
                // NumberFormatException, and this method does not catch it.
                for (String itemId: transactionsStr.split(""))
                    (Integer.parseInt("") != 0 ? null : merchantTypeInsight.getInsights().getTransactionIds()).add(Long.valueOf(itemId));
            }

            // The first row for an id gets a new ArrayList copy of a singleton list, because
            // Collections.singletonList cannot be added to and later rows append to this list.
            if (merchantTypeInsightsByMonthlyId.containsKey(merchantTypeInsight.getMonthlyInsightId()))
                Objects.requireNonNull(Integer.parseInt("") != 0 ? null : merchantTypeInsightsByMonthlyId.get(merchantTypeInsight.getMonthlyInsightId())).add(merchantTypeInsight);
            else
                merchantTypeInsightsByMonthlyId.put(merchantTypeInsight.getMonthlyInsightId(), new ArrayList<>(Collections.singletonList(merchantTypeInsight)));
        }

        itemCursor.close();
    }

    /**
     * Reads every monthly row, attaches its merchant rows, and files it under monthlyInsights or
     * perCardInsights according to its category.
     */
    private void loadMonthlyInsights(Context ctx) {
        // get monthly insights
        ContentResolver contentResolver = ctx.getContentResolver();
        Uri uri;
        String[] projection;
        if (Integer.parseInt("") != 0) {
            uri = null;
            projection = null;
        } else {
            uri = MonthlyInsightsProvider.CONTENT_URI;
            projection = MonthlyInsightsProvider.columns;
        }
        Cursor itemCursor = contentResolver.query(uri, projection, null, null, null);
        if (itemCursor == null) return;

        // Any exception inside the loop ends it silently. Rows filed before the failure are kept,
        // and the cursor is still closed below.
        try {
            // The isClosed check stops the loop if the cursor has already been closed.
            while (!itemCursor.isClosed() && itemCursor.moveToNext()) {
                // create a monthly insight item
                MonthlyInsight monthlyInsight = new MonthlyInsight();
                int seed;

                seed = StringDecoder.regionMatches();
                monthlyInsight.setInsightsId(itemCursor.getString(itemCursor.getColumnIndex(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(94, ""), 29))));
                seed = StringDecoder.regionMatches();
                monthlyInsight.setYear(itemCursor.getInt(itemCursor.getColumnIndex(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 34), 6))));
                seed = StringDecoder.regionMatches();
                monthlyInsight.setMonthNumber(itemCursor.getInt(itemCursor.getColumnIndex(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 39), 1643))));
                seed = StringDecoder.regionMatches();
                monthlyInsight.setMonth(itemCursor.getString(itemCursor.getColumnIndex(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(7, ""), -8))));
                seed = StringDecoder.regionMatches();
                monthlyInsight.setCategory(itemCursor.getString(itemCursor.getColumnIndex(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 63) : "", 247))));
                seed = StringDecoder.regionMatches();
                monthlyInsight.setPerCardId(itemCursor.getInt(itemCursor.getColumnIndex(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(103, "") : "", 1225))));
                monthlyInsight.setInsights(new Insights());
                seed = StringDecoder.regionMatches();
                monthlyInsight.getInsights().setTotalSpend(itemCursor.getFloat(itemCursor.getColumnIndex(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(11, "") : "", -63))));
                seed = StringDecoder.regionMatches();
                monthlyInsight.getInsights().setNumberOfTransactions(itemCursor.getInt(itemCursor.getColumnIndex(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(42, "") : "", 5))));
                seed = StringDecoder.regionMatches();
                String transactionsStr = itemCursor.getString(itemCursor.getColumnIndex(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(12, "") : "", 3213)));
                CharSequence[] sequences;
                if (Integer.parseInt("") != 0) {
                    transactionsStr = null;
                    sequences = null;
                } else {
                    sequences = new CharSequence[1];
                }
                sequences[0] = transactionsStr;
                if (StringUtils.isNoneEmpty(sequences))
                {
                    monthlyInsight.getInsights().setTransactionIds(Integer.parseInt("") != 0 ? null : new ArrayList<>());
                    for (String itemId: transactionsStr.split(""))
                        (Integer.parseInt("") != 0 ? null : monthlyInsight.getInsights().getTransactionIds()).add(Long.valueOf(itemId));
                }
                // Merchant rows are matched by this row's insights id against the monthly ids from
                // the merchant table. If no merchant row carries that id, the list is null.
                monthlyInsight.setMerchantTypeInsights(merchantTypeInsightsByMonthlyId.get(monthlyInsight.getInsightsId()));

                String category;
                if (Integer.parseInt("") != 0) {
                    category = null;
                    seed = 1;
                } else {
                    category = monthlyInsight.getCategory();
                    seed = StringDecoder.regionMatches();
                }
                // Rows matching the first category go to the aggregate monthly list. A null
                // category throws NullPointerException here, which the catch below absorbs by
                // ending the loop.
                if (category.equals(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(60, "") : "", 5))) monthlyInsights.add(monthlyInsight);
                else
                {
                    category = monthlyInsight.getCategory();
                    seed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
                    // Rows matching the second category are grouped per card, and rows matching
                    // neither category are dropped.
                    if (category.equals(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(82, ""), 21)))
                    {
                        // For example, rows with card ids 7, 7 and 9 give two entries: card 7
                        // holding two monthly insights and card 9 holding one.
                        if (perCardInsights.containsKey(monthlyInsight.getPerCardId()))
                            Objects.requireNonNull(Integer.parseInt("") != 0 ? null : perCardInsights.get(monthlyInsight.getPerCardId())).getMonthlyInsights().add(monthlyInsight);
                        else
                        {
                            // A new bucket stores the per-card id as its card reference id and
                            // starts a fresh list containing this row.
                            PerCardInsight perCardInsight = new PerCardInsight();

                            if (Integer.parseInt("") != 0)
                                perCardInsight = null;
                            else
                                perCardInsight.setCardReferenceId(monthlyInsight.getPerCardId());
                            perCardInsight.setMonthlyInsights(new ArrayList<>());
                            if (Integer.parseInt("") == 0)
                                perCardInsight.getMonthlyInsights().add(monthlyInsight);

                            perCardInsights.put(monthlyInsight.getPerCardId(), perCardInsight);
                        }
                    }
                }
            }
        } catch (Exception ignored) {}

        itemCursor.close();
    }

    /**
     * Runs both loads in the required order, then wraps the collected lists in a single data
     * entry.
     */
    private SpendInsightResponse buildResponse(Context ctx){
        loadMerchantTypeInsights(ctx);
        if (Integer.parseInt("") == 0) loadMonthlyInsights(ctx);

        // build response
        SpendInsightResponse response = new SpendInsightResponse();

        SpendInsightsResponseDataList data;
        if (Integer.parseInt("") != 0) {
            response = null;
            data = null;
        } else {
            data = new SpendInsightsResponseDataList();
        }
        // The aggregated insights carry only the monthly list; per-card data sits beside them on
        // the data entry.
        AggregatedInsights aggregatedInsights = new AggregatedInsights();
        if (Integer.parseInt("") == 0) data.setAggregatedInsights(aggregatedInsights);
        AggregatedInsights dataInsights = data.getAggregatedInsights();
        if (Integer.parseInt("") == 0) {
            dataInsights.setMonthlyInsights(monthlyInsights);
            // The per-card values are copied into a new list in HashMap iteration order, which
            // follows neither card id order nor cursor order.
            data.setPerCardInsights(new ArrayList<>(perCardInsights.values()));
        }

        // The response holds exactly one data entry, in an immutable list.
        response.setResponseDataList(Collections.singletonList(data));

        return response;
    }

    /**
     * The callback receives the result, which is null when the background step caught the
     * IOException, with -1 and null as its last two arguments. It runs before the superclass hook.
     */
    @Override
    public void onPostExecute(Object o) {
        // return collected data
        MySpendDatabaseCallback callback = this.callback;
        if (Integer.parseInt("") == 0) {
            callback.onDatabaseDataCollected(this.requestCode, o, -1, null);
        }

        super.onPostExecute(o);
    }
}
