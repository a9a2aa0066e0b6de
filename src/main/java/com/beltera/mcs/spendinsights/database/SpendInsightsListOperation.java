/*
 * Replaces the stored spend insights with the ones in a connector response, off the main thread.
 * The background step converts the raw response map into a SpendInsightResponse, deletes every row
 * behind MonthlyInsightsProvider and MerchantInsightsProvider, then builds ContentValues for
 * aggregate and per-card monthly insights and for their merchant-type breakdowns, and bulk-inserts
 * both lists. Two instance counters number the generated insight ids as rows are built, so each
 * instance is meant for one run. The listener is told the operation id once the post-execute step
 * runs.
 */
package com.beltera.mcs.spendinsights.database;

import android.content.ContentValues;
import android.content.Context;

import com.beltera.mcs.R;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.InsertionCount;
import com.beltera.mcs.database.operation.OndotDatabaseAsync;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.spendinsights.database.convertors.InsightsTypeConverter;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.SpendInsightResponse;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SpendInsightsListOperation extends OndotDatabaseAsync {
    private final Map<String, Object> responseData;
    private final String operationId;
    private final ConnectorResponseListener connectorListener;
    /**
     * Counters start at 1 and are read when an id is built and incremented only after that row is
     * finished, so the first monthly and first merchant ids end in 1. merchantCounter is never
     * reset between monthly insights, so merchant ids keep counting across the whole response.
     */
    private int monthlyCounter = 1;
    private int merchantCounter = 1;

    public SpendInsightsListOperation(final String requestId, final Map<String, Object> data,
            final ConnectorResponseListener connectorResponseListener) {
        responseData = data;
        connectorListener = connectorResponseListener;
        operationId = requestId;
        // The shared insertion counts are reset when the operation is built, before any background
        // work runs.
        InsertionCount.getInstance().resetValues();
    }

    /**
     * A NullPointerException anywhere in conversion or storing ends the run with a null result and
     * skips the superclass step. Rows deleted before the exception stay deleted.
     */
    @Override
    public String doInBackground(final Context... contexts) {
        try {
            final Context c = contexts[0];
            final SpendInsightResponse resp = MySpendUtility
                    .convertMapToObject(responseData, SpendInsightResponse.class);

            storeInsights(c, resp);

            return super.doInBackground(contexts);
        } catch (final NullPointerException e) {
            return null;
        }
    }

    /**
     * The listener is called on every completion, including runs that returned null, before the
     * superclass post-execute logic.
     */
    @Override
    public void onPostExecute(final String s) {
        connectorListener.onOperationComplete(operationId);
        super.onPostExecute(s);
    }

    /**
     * Deletion happens before the emptiness check, so a response with no data, or a null first
     * entry, leaves both tables empty. Only the first element of the response data list is read.
     */
    private void storeInsights(final Context context, final SpendInsightResponse resp) {
        //first delete all insights
        context.getContentResolver()
                .delete(MonthlyInsightsProvider.CONTENT_URI, null, null);
        context.getContentResolver()
                .delete(MerchantInsightsProvider.CONTENT_URI, null, null);
        if (null == resp || null == resp.getResponseDataList()
                || resp.getResponseDataList().isEmpty()
                || null == resp.getResponseDataList().get(0)) {
            return;
        }

        //store monthly insights
        final List<ContentValues> monthlyContentValues = new ArrayList<>();
        //and then merchant insight
        final List<ContentValues> merchantContentValues = new ArrayList<>();
        // Aggregate monthly insights are stored with a null card reference, which separates them
        // from the per-card rows added below.
        if (null != resp.getResponseDataList().get(0).getAggregatedInsights()
                && null != resp.getResponseDataList().get(0).getAggregatedInsights()
                .getMonthlyInsights()
                && !resp.getResponseDataList().get(0).getAggregatedInsights().getMonthlyInsights()
                .isEmpty()) {
            for (final MonthlyInsight insight : resp.getResponseDataList().get(0)
                    .getAggregatedInsights()
                    .getMonthlyInsights()) {
                final int monthlySeed = StringDecoder.seed();
                // The monthly row must be built before its merchant rows, because
                // toMonthlyContentValues sets the insight id that each merchant row copies as its
                // parent id.
                monthlyContentValues.add(toMonthlyContentValues(context, insight,
                        StringDecoder.decode(monthlySeed * 4 % monthlySeed == 0 ? ""
                                : StringSlicer.decode(70, ""), 3), null));
                final int merchantSeed = StringDecoder.seed();
                merchantContentValues.addAll(toMerchantTypeContentValues(context, insight,
                        StringDecoder.decode(merchantSeed * 4 % merchantSeed != 0
                                ? StringDecoder.decode("", 92) : "", -65)));
            }
        }
        // Each card's monthly insights go through the same two conversions as the aggregate ones,
        // with the card reference id attached to the monthly row. A null monthly list for a card
        // throws NullPointerException, which doInBackground catches.
        if (null != resp.getResponseDataList().get(0).getPerCardInsights()
                && !resp.getResponseDataList().get(0).getPerCardInsights().isEmpty()) {

            for (final PerCardInsight insight : resp.getResponseDataList().get(0)
                    .getPerCardInsights()) {
                for (final MonthlyInsight m : insight.getMonthlyInsights()) {
                    final int monthlySeed = StringDecoder.seed();
                    monthlyContentValues
                            .add(toMonthlyContentValues(context, m,
                                    StringDecoder.decode(monthlySeed * 2 % monthlySeed == 0 ? ""
                                            : StringDecoder.decode("", 124), 106),
                                    Integer.valueOf(insight.getCardReferenceId())));
                    final int merchantSeed = StringDecoder.seed();
                    merchantContentValues.addAll(toMerchantTypeContentValues(context, m,
                            StringDecoder.decode(merchantSeed * 3 % merchantSeed != 0
                                    ? StringDecoder.decode("", 67) : "", 20)));
                }
            }

        }
        // The arrays are sized to the lists, so toArray fills and returns them directly. Both
        // inserts run even when a list is empty.
        final ContentValues[] values = new ContentValues[monthlyContentValues.size()];
        final ContentValues[] merchantValues = new ContentValues[merchantContentValues.size()];
        context.getContentResolver().bulkInsert(MonthlyInsightsProvider.CONTENT_URI,
                monthlyContentValues.toArray(values));
        context.getContentResolver().bulkInsert(MerchantInsightsProvider.CONTENT_URI,
                merchantContentValues.toArray(merchantValues));
    }

    /**
     * Builds one monthly row. It assigns the insight a new id from spendType and the current
     * monthlyCounter, copies its fields, and adds the subscriber credentials and a creation time.
     * cardReferenceId may be null. The column keys come from StringDecoder.decode calls.
     */
    private ContentValues toMonthlyContentValues(final Context context,
            final MonthlyInsight insight, final String spendType,
            final Integer cardReferenceId) {
        // The id is written back onto the model object, not just into the row, so later merchant
        // rows can read it from the same instance.
        insight.setInsightsId(buildMonthlyInsightId(spendType, context));
        final ContentValues values = new ContentValues();
        final int seed = StringDecoder.seed();
        values.put(StringDecoder.decode(seed * 4 % seed != 0
                ? StringSlicer.decode(63, "") : "", 2385), insight.getInsightsId());
        final int seed1 = StringDecoder.seed();
        values.put(StringDecoder.decode(seed1 * 2 % seed1 == 0 ? ""
                : StringSlicer.decode(23, ""), 6),
                MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
        final int seed2 = StringDecoder.seed();
        values.put(StringDecoder.decode(seed2 * 5 % seed2 != 0
                ? StringDecoder.decode("", 117) : "", 134), insight.getYear());
        final int seed3 = StringDecoder.seed();
        values.put(StringDecoder.decode(seed3 * 5 % seed3 != 0
                ? StringSlicer.decode(103, "") : "", 5), Integer.valueOf(insight.getMonthNumber()));
        final int seed4 = StringDecoder.seed();
        values.put(StringDecoder.decode(seed4 * 5 % seed4 != 0
                ? StringDecoder.decode("", 26) : "", 73), insight.getMonth());
        final int seed5 = StringDecoder.seed();
        values.put(StringDecoder.decode(seed5 * 2 % seed5 == 0 ? ""
                : StringSlicer.decode(124, ""), 2065),
                InsightsTypeConverter.fromInsights(insight.getInsights()));
        final int seed6 = StringDecoder.seed();
        values.put(StringDecoder.decode(seed6 * 5 % seed6 != 0
                ? StringDecoder.decode("", 68) : "", -70), InsightsTypeConverter
                .fromInsights(insight.getPendingTransactionInsights()));
        final int seed7 = StringDecoder.seed();
        values.put(StringDecoder.decode(seed7 * 4 % seed7 != 0
                ? StringSlicer.decode(57, "") : "", 6), spendType);
        final int seed8 = StringDecoder.seed();
        values.put(StringDecoder.decode(seed8 * 3 % seed8 != 0
                ? StringDecoder.decode("", 33) : "", 5), cardReferenceId);
        final int seed9 = StringDecoder.seed();
        // Spend is stored negated. For example, a total of 120.0 is stored as -120.0, and a
        // missing total is stored as 0.
        values.put(StringDecoder.decode(seed9 * 3 % seed9 == 0 ? ""
                : StringSlicer.decode(55, ""), 109), Float.valueOf(negatedMonthlySpend(insight)));
        final int seed10 = StringDecoder.seed();
        values.put(StringDecoder.decode(seed10 * 3 % seed10 != 0
                ? StringSlicer.decode(78, "") : "", 5),
                Integer.valueOf(countMonthlyTransactions(insight)));
        final int seed11 = StringDecoder.seed();
        // Transaction ids are stored as one comma-separated string. For example, ids a and b
        // become "a,b". The value is null when there are no insights, and StringUtils.join also
        // returns null for a null id collection.
        values.put(StringDecoder.decode(seed11 * 2 % seed11 != 0
                ? StringDecoder.decode("", 82) : "", 3),
                null == insight.getInsights() ? null : StringUtils
                        .join(insight.getInsights().getTransactionIds(), ','));

        final int seed12 = StringDecoder.seed();
        // Every row gets the wall-clock time in epoch milliseconds at the moment it is built.
        values.put(StringDecoder.decode(seed12 * 3 % seed12 != 0
                ? StringDecoder.decode("", 83) : "", 1519), Long.valueOf(new Date().getTime()));

        // Incremented after the id was built, so the next monthly row gets the next number.
        monthlyCounter ++;
        return values;
    }

    /**
     * Turns the merchant-type insights of one monthly insight into rows, each linked to that
     * monthly insight's id. Each id is built from spendType and merchantCounter, and each element
     * is cast to MerchantTypeInsight. The column keys come from StringSlicer.decode calls.
     */
    private List<ContentValues> toMerchantTypeContentValues(final Context context,
            final MonthlyInsight monthlyInsight, final String spendType) {
        final List<ContentValues> insightsIds = new ArrayList<>();
        // A null or empty breakdown yields an empty list, which addAll in the caller accepts
        // without adding rows.
        if (null == monthlyInsight.getMerchantTypeInsights() || monthlyInsight
                .getMerchantTypeInsights().isEmpty()) {
            return insightsIds;
        }
        for (final Object item : monthlyInsight.getMerchantTypeInsights()) {
            final MerchantTypeInsight insight = (MerchantTypeInsight) item;
            insight.setInsightsId(buildMerchantInsightId(spendType, context));
            final ContentValues values = new ContentValues();
            final int seed = StringSlicer.seed();
            values.put(StringSlicer.decode(122, seed * 5 % seed == 0 ? ""
                    : StringDecoder.decode("", 12)), insight.getInsightsId());
            final int seed1 = StringSlicer.seed();
            // Reads the parent id that toMonthlyContentValues set earlier. Called on its own, this
            // would read whatever id the monthly insight already carried.
            values.put(StringSlicer.decode(1, seed1 * 4 % seed1 == 0 ? ""
                    : StringSlicer.decode(74, "")), monthlyInsight.getInsightsId());
            final int seed2 = StringSlicer.seed();
            values.put(StringSlicer.decode(195, seed2 * 3 % seed2 == 0 ? ""
                    : StringSlicer.decode(120, "")), insight.getTypeCode());
            final int seed3 = StringSlicer.seed();
            values.put(StringSlicer.decode(131, seed3 * 3 % seed3 == 0 ? ""
                    : StringDecoder.decode("", 22)),
                    Float.valueOf(negatedMerchantSpend(insight)));
            final int seed4 = StringSlicer.seed();
            values.put(StringSlicer.decode(165, seed4 * 4 % seed4 == 0 ? ""
                    : StringSlicer.decode(110, "")),
                    Integer.valueOf(countMerchantTransactions(insight)));
            final int seed5 = StringSlicer.seed();
            values.put(StringSlicer.decode(-2, seed5 * 5 % seed5 != 0
                    ? StringDecoder.decode("", 112) : ""), joinTransactionIds(
                    insight));
            final int seed6 = StringSlicer.seed();
            values.put(StringSlicer.decode(-51, seed6 * 4 % seed6 == 0 ? ""
                    : StringDecoder.decode("", 13)),
                    MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
            final int seed7 = StringSlicer.seed();
            values.put(StringSlicer.decode(237, seed7 * 2 % seed7 != 0
                    ? StringDecoder.decode("", 56) : ""),
                    InsightsTypeConverter.fromInsights(insight.getInsights()));
            final int seed8 = StringSlicer.seed();
            values.put(StringSlicer.decode(1701, seed8 * 5 % seed8 != 0
                    ? StringDecoder.decode("", 30) : ""), Long.valueOf(new Date().getTime()));
            insightsIds.add(values);
            // Advances only after the row is added, so ids within one monthly insight are
            // consecutive. For example, three items after two earlier merchant rows get numbers 3,
            // 4 and 5.
            merchantCounter++;
        }
        return insightsIds;
    }

    /**
     * Returns 0 when the insights object is missing or when the lookup throws
     * NullPointerException, so the count column always gets a number.
     */
    private int countMonthlyTransactions(final MonthlyInsight insight) {
        try {
            if (null == insight.getInsights()) {
                return 0;
            }
            return insight.getInsights().getNumberOfTransactions();
        } catch (final NullPointerException e) {
            return 0;
        }
    }

    private int countMerchantTransactions(final MerchantTypeInsight insight) {
        try {
            if (null == insight.getInsights()) {
                return 0;
            }
            return insight.getInsights().getNumberOfTransactions();
        } catch (final NullPointerException e) {
            return 0;
        }
    }

    /**
     * The explicit zero check returns positive 0f. Multiplying zero by -1 in float arithmetic
     * would give -0.0. A missing insights object also gives 0f.
     */
    private float negatedMonthlySpend(final MonthlyInsight insight) {
        try {
            if (null == insight.getInsights()) {
                return 0f;
            }
            if (0 == insight.getInsights().getTotalSpend()) {
                return 0f;
            }
            return insight.getInsights().getTotalSpend() * -1;

        } catch (final NullPointerException e) {
            return 0f;
        }

    }

    /**
     * Same rules as negatedMonthlySpend, applied to one merchant-type insight.
     */
    private float negatedMerchantSpend(final MerchantTypeInsight insight) {
        try {
            if (null == insight.getInsights()) {
                return 0f;
            }
            if (0 == insight.getInsights().getTotalSpend()) {
                return 0f;
            }
            return insight.getInsights().getTotalSpend() * -1;

        } catch (final NullPointerException e) {
            return 0f;
        }
    }

    /**
     * Returns null rather than an empty string when the insights object is missing, matching the
     * null the monthly row stores in the same case.
     */
    private String joinTransactionIds(final MerchantTypeInsight insight) {
        try {
            if (null == insight.getInsights()) {
                return null;
            }
            return StringUtils.join(insight.getInsights().getTransactionIds(), ',');
        } catch (final NullPointerException e) {
            return null;
        }

    }

    /**
     * The id is spendType, then the monthly_id_format resource text, then the counter. For
     * example, for counter 2 it is spendType followed by the resource text and "2". The resource
     * text is appended as is, not used as a format pattern.
     */
    private String buildMonthlyInsightId(final String spendType, final Context context) {
        final StringBuilder builder = new StringBuilder();
        builder.append(spendType);
        builder.append(context.getString(R.string.monthly_id_format));
        builder.append(monthlyCounter);
        return builder.toString();
    }

    /**
     * Same layout as the monthly id, but with the merchant_id_format resource and merchantCounter,
     * so the two id series stay apart even for the same spendType.
     */
    private String buildMerchantInsightId(final String spendType, final Context context) {
        final StringBuilder builder = new StringBuilder();
        builder.append(spendType);
        builder.append(context.getString(R.string.merchant_id_format));
        builder.append(merchantCounter);
        return builder.toString();
    }

}
