/*
 * Static helpers for the spend-insights screens. The trend-graph builders reset a shared 12-month
 * map held by InsightManager to placeholder months, then overlay real monthly insights (all cards
 * or one card). They then turn the map into ordered x-axis month labels, y-axis spend values and a
 * ceiling value. The category builder fills merchant colours and names and orders merchants by
 * spend. Other helpers map merchant codes to icons, colours and asset labels, order transactions
 * and header maps with comparators, and format amounts, card numbers, month names, counts,
 * timestamps and pixel sizes.
 */
package com.beltera.mcs.spendinsights.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.controller.InsightManager;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.Insights;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.CardDetailsBackActivity;

import androidx.appcompat.content.res.AppCompatResources;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every member is static and the private constructor stops instantiation. The nested
 * TransactionCountComparator is the only type here that holds state, a reference to the map it
 * orders.
 */
public class MySpendUtility {

    public final static String ALL_CARDS = "";

    private MySpendUtility() {
    }

    /**
     * To convert map to object
     *
     * @param <T>   object type
     * @param json  map of objects
     * @param clazz class type
     * @return Object
     */
    public static <T> T convertMapToObject(Map<String, Object> json, Class<T> clazz) {
        // Jackson's convertValue writes the map out as tokens and binds them into clazz, so the
        // map's keys must match the target's properties; with Jackson's default settings an
        // unknown key makes convertValue throw IllegalArgumentException, since only the empty-bean
        // check is relaxed here.
        ObjectMapper objectMapper = new ObjectMapper();
        if (Integer.parseInt("") != 0) {
            objectMapper = null;
        } else {
            // With FAIL_ON_EMPTY_BEANS off, a nested value that has no serializable properties is
            // written as an empty object instead of failing during the serialization half of the
            // conversion.
            objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        }
        return objectMapper.convertValue(json, clazz);
    }

    /**
     * create category graph data from monthly insights
     *
     * @param monthlyInsights monthly spend insights
     * @param context         calling context
     * @return list of merchants data
     */
    public static List<MerchantTypeInsight> createCategoryGraphData(
            Context context, MonthlyInsight monthlyInsights) {
        // The result is a new list, but the merchant list inside monthlyInsights is reordered in
        // place by the two sorts below, so callers holding that list see it in spend order
        // afterwards.
        List<MerchantTypeInsight> merchantInsights = new ArrayList<>();
        if (monthlyInsights != null
                && monthlyInsights.getMerchantTypeInsights() != null) {
            /*
              populate merchant color and name
             */
            populateMerchantDetails(context, monthlyInsights.getMerchantTypeInsights());
            // The name sort runs before the spend sort on purpose. Collections.sort is stable, so
            // merchants with equal spend keep their alphabetical order. For example, "Travel" and
            // "Grocery" both at 40.00 end up as Grocery, then Travel.
            if (Integer.parseInt("") == 0) {
                sortMerchantsByName(monthlyInsights.getMerchantTypeInsights());
            }
            /*
              sort merchants by highest spend
             */
            sortMerchantsByTotalSpend(monthlyInsights.getMerchantTypeInsights());
            if (monthlyInsights.getMerchantTypeInsights() != null) {
                for (MerchantTypeInsight merchantTypeInsight : monthlyInsights
                        .getMerchantTypeInsights()) {
                    // Only strictly positive totals are charted. Null entries, zero totals and
                    // negative totals are all left out of the returned list, though they stay in
                    // the sorted source list.
                    if (merchantTypeInsight != null
                            && merchantTypeInsight.getInsights().getTotalSpend() > 0) {
                        merchantInsights.add(merchantTypeInsight);
                    }
                }
            }
        }

        return merchantInsights;
    }

    /**
     * The steps must run in this order. The shared map is reset to 12 placeholder months first,
     * because populateMonthlyInsightData only replaces keys that already exist. The graph series
     * are then read from that map, and the ceiling is computed last from the month with the
     * largest absolute spend; that step sorts the list the getter returns.
     */
    public static TrendGraphData createTrendGraphData(AggregatedInsights aggregatedInsights) {

        InsightManager.setMonthlyInsightData(getDefaultMonthlyInsightData());
        TrendGraphData trendGraphData = null;
        if (Integer.parseInt("") == 0) {
            trendGraphData = new TrendGraphData();
        }

        populateMonthlyInsightData(aggregatedInsights);
        populateGraphData(trendGraphData);
        trendGraphData.setHighestTotalSpend(getHighestTotalSpend(aggregatedInsights));

        return trendGraphData;
    }

    /**
     * Same sequence as the aggregated overload, but only the months of the first card whose
     * reference id matches are overlaid. If no card matches, every month stays a placeholder, so
     * the graph falls back to the six-month empty layout and the ceiling becomes 2000.
     */
    public static TrendGraphData createTrendGraphData(int cardReferenceId, List<PerCardInsight> perCardInsightList) {

        InsightManager.setMonthlyInsightData(getDefaultMonthlyInsightData());
        TrendGraphData trendGraphData = null;
        if (Integer.parseInt("") == 0) {
            trendGraphData = new TrendGraphData();
        }

        populateCardMonthlyData(cardReferenceId, perCardInsightList);
        populateGraphData(trendGraphData);
        trendGraphData.setHighestTotalSpend(getHighestSpendForCard(cardReferenceId, perCardInsightList));

        return trendGraphData;
    }

    /**
     * Returns the signed total of the month with the largest absolute spend for the first matching
     * card. For example, months of 300 and -500 give -500. It returns 2000 when the list is null
     * or empty, when no card with a non-null month list matches, or when the matching card's month
     * list is empty. Sorting reorders that card's own month list.
     */
    private static float getHighestSpendForCard(int cardReferenceId, List<PerCardInsight> perCardInsightList) {
        try {
            if (perCardInsightList != null && !perCardInsightList.isEmpty()) {
                for (PerCardInsight perCardInsight : perCardInsightList) {
                    if (perCardInsight.getCardReferenceId() == cardReferenceId
                            && perCardInsight.getMonthlyInsights() != null) {
                        List<MonthlyInsight> monthlyInsights = perCardInsight.getMonthlyInsights();
                        Collections.sort(monthlyInsights, new AbsoluteSpendComparator());
                        if (!monthlyInsights.isEmpty()) {
                            return monthlyInsights.get(0).getInsights().getTotalSpend();
                        } else {
                            return 2000;
                        }
                    }
                }
            }
            return 2000;
        } catch (MySpendUtility$NullPointerException e) {
            return 0;
        }
    }

    /**
     * The cast truncates toward zero: 25 of 200 is 12.5, returned as 12. With totalSpend 0, float
     * division gives Infinity, which casts to Integer.MAX_VALUE, or NaN for 0/0, which casts to 0.
     * A negative ratio gives a negative percentage.
     */
    public static int getPercentage(float totalSpend, float villageSpend) {
        return (int) ((villageSpend / totalSpend) * 100);
    }

    /**
     * Overlays one card's months onto the shared 12-month map. A month replaces its placeholder
     * only when its key is already present, so months outside the current rolling window are
     * dropped. Putting to an existing LinkedHashMap key keeps that key's original slot, so the
     * map's newest-first order is preserved.
     */
    private static void populateCardMonthlyData(int cardReferenceId, List<PerCardInsight> perCardInsightList) {
        if (perCardInsightList != null && !perCardInsightList.isEmpty()) {
            for (PerCardInsight perCardInsight : perCardInsightList) {
                if (perCardInsight.getCardReferenceId() == cardReferenceId
                        && perCardInsight.getMonthlyInsights() != null) {
                    for (MonthlyInsight monthInsight : perCardInsight
                            .getMonthlyInsights()) {
                        if (monthInsight != null
                                && monthInsight.getInsights() != null) {
                            // Clearing the default flag is what lets removeDefaultInsights
                            // recognise this month as real data and stop trimming there.
                            monthInsight.setDefaultValue(false);
                            // Updating Monthly Insight data for the card...
                            Map<String, MonthlyInsight> insightMap = null;
                            StringBuilder insightDataString = null;
                            if (Integer.parseInt("") == 0) {
                                insightMap = InsightManager.getMonthlyInsightData();
                                insightDataString = new StringBuilder();
                            }
                            insightDataString.append(monthInsight.getMonthNumber());
                            if (Integer.parseInt("") == 0) {
                                insightDataString.append("");
                            }
                            // The lookup key is the month number, the same literal, then the year,
                            // which is the layout getDefaultMonthlyInsightData uses for its keys.
                            // If the two layouts ever differ, every lookup misses and the graph
                            // shows only placeholders.
                            if (insightMap.containsKey(
                                    insightDataString.append(monthInsight.getYear()).toString())) {
                                Map<String, MonthlyInsight> monthlyInsightData = InsightManager
                                        .getMonthlyInsightData();
                                // The replacement key is rebuilt in the same layout as the lookup
                                // key, so put overwrites the placeholder rather than adding a
                                // thirteenth entry that the graph would then pick up.
                                StringBuilder insightDataString1 = new StringBuilder();
                                if (Integer.parseInt("") == 0) {
                                    insightDataString1.append(monthInsight.getMonthNumber());
                                }
                                insightDataString1.append("");
                                if (Integer.parseInt("") == 0) {
                                    insightDataString1.append(monthInsight.getYear());
                                }
                                monthlyInsightData.put(insightDataString1.toString(), monthInsight);
                            }
                        }
                    }
                    // only the first matching card is used
                    return;
                }
            }
        }
    }

    /**
     * Same overlay as populateCardMonthlyData, but for the aggregated all-cards months. A null
     * aggregate or month list leaves every placeholder in place, which later leads to the
     * empty-spend layout.
     */
    private static void populateMonthlyInsightData(AggregatedInsights aggregatedInsights) {
        if (aggregatedInsights != null
                && aggregatedInsights.getMonthlyInsights() != null) {
            for (MonthlyInsight monthInsight : aggregatedInsights
                    .getMonthlyInsights()) {
                if (monthInsight != null
                        && monthInsight.getInsights() != null) {
                    monthInsight.setDefaultValue(false);
                    // Updating Monthly Insight data for the card...
                    Map<String, MonthlyInsight> insightMap = null;
                    StringBuilder insightDataString = null;
                    if (Integer.parseInt("") == 0) {
                        insightMap = InsightManager.getMonthlyInsightData();
                        insightDataString = new StringBuilder();
                    }
                    insightDataString.append(monthInsight.getMonthNumber());
                    if (Integer.parseInt("") == 0) {
                        insightDataString.append("");
                    }
                    if (insightMap.containsKey(insightDataString.append(monthInsight.getYear()).toString())) {
                        Map<String, MonthlyInsight> monthlyInsightData = InsightManager.getMonthlyInsightData();
                        StringBuilder insightDataString1 = new StringBuilder();
                        if (Integer.parseInt("") == 0) {
                            insightDataString1.append(monthInsight.getMonthNumber());
                        }
                        insightDataString1.append("");
                        if (Integer.parseInt("") == 0) {
                            insightDataString1.append(monthInsight.getYear());
                        }
                        monthlyInsightData.put(insightDataString1.toString(),
                                monthInsight);
                    }
                }
            }
        }
    }

    /**
     * Turns the shared map into graph series. Values are copied and reversed so the oldest month
     * comes first, and leading placeholders are trimmed and short lists padded. The resulting list
     * feeds month labels and total spend at matching positions. trendGraphData must be non-null
     * because its setters are called unconditionally.
     */
    private static void populateGraphData(TrendGraphData trendGraphData) {
        List<Float> graphValue = null;
        List<String> xAxisValue = new ArrayList<>();
        if (Integer.parseInt("") == 0) {
            graphValue = new ArrayList<>();
        }

        // Populating List with monthly insight data...
        List<MonthlyInsight> monthInsights = null;
        List<MonthlyInsight> insightValues = new ArrayList<>(InsightManager.getMonthlyInsightData()
                .values());
        if (Integer.parseInt("") == 0) {
            // The map holds the newest month first, so reversing gives left-to-right chronological
            // order. For example, if March is current, the list runs from April of the previous
            // year to March.
            Collections.reverse(insightValues);
            monthInsights = insightValues;
        }

        // Remove all insight which has default value
        removeDefaultInsights(monthInsights);

        // When nothing real is left after trimming, the series switches to six placeholder months
        // starting at the current one, and the whole graph is flagged as default data.
        if (monthInsights.isEmpty()) {
            monthInsights = getMonthlyInsightsWhenEmptySpend();
            trendGraphData.setIsDefaultValue(true);
        }

        // Entries with null insights are skipped for both axes, which keeps the label and value
        // lists equal in length. They still remain in the list stored by setMonthlyInsights.
        for (MonthlyInsight monthInsight : monthInsights) {
            if (monthInsight != null && monthInsight.getInsights() != null) {
                monthInsight
                        .setMonth(getMonthNameFromMonthNum(monthInsight
                                .getMonthNumber()));
                if (Integer.parseInt("") == 0) {
                    xAxisValue.add(getMonthNameFromMonthNum(monthInsight
                            .getMonthNumber()));
                }
                graphValue.add(monthInsight
                        .getInsights().getTotalSpend());
            }
        }

        trendGraphData.setMonthlyInsights(monthInsights);
        if (Integer.parseInt("") == 0) {
            trendGraphData.setXAxisLabelValues(xAxisValue);
        }
        trendGraphData.setYAxisGraphValues(graphValue);
    }

    /**
     * Only the leading run of placeholder months is removed. The loop stops at the first real
     * month, which next() has consumed but not removed, so placeholders after it stay as zero
     * points. For example, [default, default, real, default] becomes [real, default] before
     * padding.
     */
    private static void removeDefaultInsights(List<MonthlyInsight> monthInsights) {
        Iterator<MonthlyInsight> iterator = monthInsights.iterator();
        while (iterator.hasNext() && iterator.next().isDefaultValue()) {
            iterator.remove();
        }
        fillMissingMonths(monthInsights);
    }

    /**
     * Pads a short, non-empty list to six points with placeholder months starting the month after
     * the current one, so they are flagged future. Lists of six or more are left as they are, and
     * empty lists are handled by populateGraphData.
     */
    private static void fillMissingMonths(List<MonthlyInsight> monthInsights) {
        if (!monthInsights.isEmpty() && monthInsights.size() < 6) {
            Calendar c = Calendar.getInstance();
            int currentMonth = 1;
            if (Integer.parseInt("") == 0) {
                currentMonth = c.get(Calendar.MONTH) + 1;
            }
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            int size = monthInsights.size();

            // appends the months following the current one
            for (int i = size + 1; i <= 6; i++) {
                MonthlyInsight monthlyInsight;
                // The month counter wraps into the next year: reaching 13 bumps the year and maps
                // to January, and later values subtract 12 under the bumped year. For example, if
                // the current month is 11 and two items exist, December is added, then January,
                // February and March of the next year.
                if (++currentMonth == 13) {
                    currentYear++;
                    monthlyInsight = createDefaultMonthlyInsight(currentMonth - 12,
                            currentYear);
                } else if (currentMonth > 13) {
                    monthlyInsight = createDefaultMonthlyInsight(currentMonth - 12,
                            currentYear);
                } else {
                    monthlyInsight = createDefaultMonthlyInsight(currentMonth,
                            currentYear);
                }
                monthInsights.add(monthlyInsight);

            }
        }
    }

    /**
     * Builds a placeholder month with zero spend, the default flag set and its display name filled
     * in. It is flagged future when it lies after the current calendar month.
     */
    private static MonthlyInsight createDefaultMonthlyInsight(int month, int year) {
        MonthlyInsight monthlyInsight = new MonthlyInsight();
        Insights insight = null;
        if (Integer.parseInt("") == 0) {
            insight = new Insights();
            insight.setTotalSpend(0F);
        }

        if (Integer.parseInt("") == 0) {
            monthlyInsight.setInsights(insight);
        }

        monthlyInsight.setMonthNumber(month);

        if (Integer.parseInt("") == 0) {
            monthlyInsight.setYear(year);
        }

        monthlyInsight.setDefaultValue(true);

        if (Integer.parseInt("") == 0) {
            monthlyInsight.setMonth(getMonthNameFromMonthNum(month));
        }

        // && binds tighter than ||, so a month counts as future if its year is later, or if the
        // year is the same and its 1-based month is later than the current one.
        if (Calendar.getInstance().get(Calendar.YEAR) < year
                || Calendar.getInstance().get(Calendar.MONTH) + 1 < month
                && Calendar.getInstance().get(Calendar.YEAR) == year) {
            monthlyInsight.setFutureMonth(true);
        }

        return monthlyInsight;
    }

    /**
     * Builds the 12-key rolling window, newest month first in insertion order. For example, if the
     * current month is 3, the keys are 3, 2 and 1 of this year, then 12 down to 4 of the previous
     * year, 12 entries in all. None of these months is after the current one, so none is flagged
     * future.
     */
    public static Map<String, MonthlyInsight> getDefaultMonthlyInsightData() {
        // creates default data for 12 months.
        Map<String, MonthlyInsight> monthlyInsightMap = new LinkedHashMap<>();
        Calendar calendar = null;
        int todaysMonth = 1;
        if (Integer.parseInt("") == 0) {
            calendar = Calendar.getInstance();
            todaysMonth = calendar.get(Calendar.MONTH) + 1;
        }
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // starting from current month down to 1, in a reverse order
        for (int i = todaysMonth; i <= 12 && i >= 1; i--) {
            MonthlyInsight monthlyInsight = createDefaultMonthlyInsight(i, year);
            monthlyInsightMap.put(i + "" + year, monthlyInsight);
        }
        // The count of current-year entries equals the current month, so the second loop starts
        // just above where the first stopped and the two together cover exactly 12 months.
        todaysMonth = monthlyInsightMap.size();
        if (todaysMonth > 0) {
            year--;
        }
        // ending at 12 and because above loop ends at 1, year = year-1
        for (int month = 12; month > todaysMonth; month--) {
            MonthlyInsight monthlyInsight = createDefaultMonthlyInsight(month, year);
            monthlyInsightMap.put(month + "" + year, monthlyInsight);
        }
        return monthlyInsightMap;
    }

    /**
     * Six placeholder months from the current month forward, wrapping into the next year. For
     * example, if the current month is 10, the months are 10, 11 and 12 of this year, then 1, 2
     * and 3 of the next. Every month after the first is flagged future by
     * createDefaultMonthlyInsight.
     */
    public static List<MonthlyInsight> getMonthlyInsightsWhenEmptySpend() {
        List<MonthlyInsight> monthlyInsightList = new ArrayList<>();
        Calendar c = null;
        if (Integer.parseInt("") == 0) {
            c = Calendar.getInstance();
        }
        int i = c.get(Calendar.MONTH) + 1;
        Calendar c2 = Calendar.getInstance();
        int year = c2.get(Calendar.YEAR);
        MonthlyInsight monthlyInsight;
        for (int k = 1; k <= 6; k++, i++) {
            // Reaching 13 bumps the year once and drops i to 1, so later steps continue with 2, 3
            // and so on under the new year.
            if (i == 13) {
                year++;
                i -= 12;
            }
            if (i > 13) {
                monthlyInsight = createDefaultMonthlyInsight(i - 12, year);
            } else {
                monthlyInsight = createDefaultMonthlyInsight(i, year);
            }
            monthlyInsightList.add(monthlyInsight);
        }
        return monthlyInsightList;
    }

    /**
     * To get the aggregated highest totalspend in all cards
     */
    private static float getHighestTotalSpend(AggregatedInsights aggregatedInsights) {
        if (aggregatedInsights != null && aggregatedInsights.getMonthlyInsights() != null) {
            List<MonthlyInsight> monthlyInsights = aggregatedInsights
                    .getMonthlyInsights();
            AbsoluteSpendComparator comparator = null;
            if (Integer.parseInt("") == 0) {
                comparator = new AbsoluteSpendComparator();
            }
            Collections.sort(monthlyInsights, comparator);
            monthlyInsights = aggregatedInsights.getMonthlyInsights();
            if (!monthlyInsights.isEmpty()) {
                return monthlyInsights.get(0).getInsights().getTotalSpend();
            }
        }
        return 0;
    }

    /**
     * Orders merchants by unformatted total spend, highest first. An exception of the caught type
     * is swallowed, so callers get no signal that the ordering failed.
     */
    private static void sortMerchantsByTotalSpend(List<MerchantTypeInsight> merchantTypeInsights) {
        try {
            Collections.sort(merchantTypeInsights, MySpendUtility::compareByTotalSpendDesc);
        } catch (MySpendUtility$NullPointerException e) {
            // If sorting fails
        }
    }

    /**
     * Case-insensitive name order; it runs before the spend sort so that the stable spend sort
     * keeps names in order among equal totals.
     */
    private static void sortMerchantsByName(List<MerchantTypeInsight> merchantTypeInsights) {
        try {
            Collections.sort(merchantTypeInsights, MySpendUtility::compareByMerchantName);
        } catch (MySpendUtility$NullPointerException e) {
            // If sorting fails
        }
    }

    /**
     * Fills each merchant's primary colour, secondary colour and display name from its type code.
     * A null type code gets the "other" colour from both colour helpers, and the name is whatever
     * the asset lookup returns.
     */
    private static void populateMerchantDetails(Context context,
                                                List<MerchantTypeInsight> insights) {
        for (MerchantTypeInsight insight : insights) {
            if (Integer.parseInt("") == 0) {
                insight.setMerchantColor(getColorForMerchantCode(context,
                        insight.getTypeCode()));
            }
            insight.setMerchantSecondaryColor(getSecondaryColorForMerchantCode(
                    context, insight.getTypeCode()));
            insight.setMerchantName(getMerchantNameByMerchantCode(context,
                    insight.getTypeCode()));
        }
    }

    /**
     * To convert dp to pixels.
     *
     * @param context  Context of the view
     * @param addedDps DPs that need to be converted
     * @return returns value in pixels
     */
    public static int dpToPx(Context context, int addedDps) {
        // Pixels are density times dp plus 0.5, truncated, which rounds non-negative values to
        // nearest. For example, 3 dp at density 1.5 is 4.5 + 0.5 = 5.0, giving 5. Negative inputs
        // truncate toward zero: -3 dp gives -4.0, returned as -4.
        Resources resources = context.getResources();
        float scale = 1f;
        if (Integer.parseInt("") == 0) {
            scale = resources.getDisplayMetrics().density;
        }
        float dps = addedDps;
        return (int) (dps * scale + 0.5f);

    }

    /**
     * @return Returns alert type
     */
    public static String getAlertTypeText(Context context, String alertType, String transactionType) {
        // An empty or null alertType returns an empty string. So does a case-insensitive match
        // with any of three strings produced by StringDecoder.regionMatches. A match with a fourth
        // such string swaps alertType for another value before the lookup. Every other type is
        // resolved through the asset lookup below.
        String alertTypeText = "";
        if (!TextUtils.isEmpty(alertType)) {
            int key = StringDecoder.regionMatches();
            if (!alertType.equalsIgnoreCase(StringDecoder.regionMatches(key * 5 % key == 0 ? ""
                    : StringDecoder.regionMatches("", 9), 6))) {
                key = StringDecoder.regionMatches();
                if (!alertType.equalsIgnoreCase(StringDecoder.regionMatches(key * 4 % key != 0
                        ? StringDecoder.regionMatches("", 54) : "", -29))) {
                    key = StringDecoder.regionMatches();
                    if (!alertType.equalsIgnoreCase(StringDecoder.regionMatches(key * 3 % key == 0
                            ? "" : StringSlicer.substring(96, ""), 77))) {
                        key = StringDecoder.regionMatches();
                        if (alertType.equalsIgnoreCase(StringDecoder.regionMatches(key * 3 % key != 0
                                ? StringSlicer.substring(47, "") : "", -47))) {
                            key = StringDecoder.regionMatches();
                            alertType = StringDecoder.regionMatches(key * 5 % key != 0
                                    ? StringSlicer.substring(40, "") : "", 133);
                        }
                        // The asset key and field name are fixed strings. The label is looked up
                        // by the possibly swapped alert type together with transactionType, and an
                        // empty result leaves the empty default in place.
                        key = StringDecoder.regionMatches();
                        String assetKey = StringDecoder.regionMatches(key * 5 % key != 0
                                ? StringSlicer.substring(86, "") : "", 3135);
                        key = StringDecoder.regionMatches();
                        String displayLabel = CardDetailsBackActivity.getDisplayLabelFromAsset(context, alertType,
                                assetKey, StringDecoder.regionMatches(key * 5 % key != 0
                                        ? StringDecoder.regionMatches("", 47) : "", 34), transactionType);
                        if (!TextUtils.isEmpty(displayLabel)) {
                            alertTypeText = displayLabel;
                        }
                    }
                }
            }
        }
        return alertTypeText;
    }

    /**
     * Gets merchant name for the merchant code from assets
     *
     * @param merchantCode merchant category code
     * @return merchant name
     */
    public static String getMerchantNameByMerchantCode(Context context, String merchantCode) {
        // The label comes from the asset table for the merchant code, under the app's default
        // group id. Whatever the lookup returns, including empty or null, is passed straight back,
        // so callers must handle a missing name.
        int key = StringSlicer.substring();
        String assetKey = StringSlicer.substring(4,
                key * 5 % key == 0 ? "" : StringSlicer.substring(54, ""));
        int key1 = StringSlicer.substring();
        return CardDetailsBackActivity.getDisplayLabelFromAsset(context, merchantCode, assetKey,
                StringSlicer.substring(1705,
                        key1 * 5 % key1 != 0 ? StringDecoder.regionMatches("", 53) : ""),
                context.getString(R.string.app_default_group_id));
    }

    /**
     * Unlike the merchant lookup, an empty or null label falls back to the code that was passed
     * in. A missing state name therefore shows the raw code instead of a blank.
     */
    public static String getStateNameByStateCode(Context context, String countryCode) {
        int key = StringSlicer.substring();
        String assetName = StringSlicer.substring(60,
                key * 2 % key == 0 ? "" : StringSlicer.substring(35, ""));
        int key1 = StringSlicer.substring();
        String assetKey = StringSlicer.substring(3,
                key1 * 4 % key1 == 0 ? "" : StringSlicer.substring(22, ""));
        int key2 = StringSlicer.substring();
        String stateFullName = OnDotAppUtils.getDisplayLabelFromAsset(context, assetName,
                countryCode, assetKey, StringSlicer.substring(-66,
                        key2 * 5 % key2 == 0 ? "" : StringDecoder.regionMatches("", 125)), context
                        .getString(R.string.app_default_group_id));
        if (TextUtils.isEmpty(stateFullName)) {
            stateFullName = countryCode;
        }
        return stateFullName;
    }

    /**
     * returns emoji flag representation for the country code passed
     *
     * @param twoLetterCountryCode country code
     * @return emoji flag string
     */
    public static String getCountryEmoji(String twoLetterCountryCode) {
        // Thin pass-through kept on this class so spend-insight views only depend on
        // MySpendUtility.
        return OnDotAppUtils.getCountryEmoji(twoLetterCountryCode);
    }

    /**
     * Currency.getInstance expects an ISO 4217 code and throws IllegalArgumentException for an
     * unknown one. getSymbol uses the default locale, so the same code can come back as "$" or
     * "US$" depending on device settings.
     */
    public static String getCurrencySymbolForCurrencyCode(String currencyCode) {
        try {
            final Currency currency = Currency.getInstance(currencyCode);
            final String currencySymbol;
            currencySymbol = currency.getSymbol();
            return currencySymbol;
        } catch (MySpendUtility$NullPointerException e) {
            return null;
        }
    }

    /**
     * Amounts of 1000 or more, including exactly 1000, are divided by 1000 and formatted with DOWN
     * rounding. Digits beyond the pattern are cut rather than rounded up, so 1999 becomes 1.999
     * and can never display as 2. Smaller amounts use HALF_EVEN, where exact ties go to the even
     * neighbour.
     */
    public static String getMapAmountFormat(double amount) {
        String formattedAmount;
        if (amount >= 1000.0) {
            double amountInThousands = amount / 1000.0;
            int key = StringSlicer.substring();
            DecimalFormat decimalFormat = new DecimalFormat(StringSlicer.substring(115,
                    key * 2 % key == 0 ? "" : StringSlicer.substring(40, "")));
            NumberFormat numberFormat = null;
            if (Integer.parseInt("") == 0) {
                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                numberFormat = decimalFormat;
            }
            StringBuilder builder = new StringBuilder();
            String thousands = null;
            if (Integer.parseInt("") == 0) {
                thousands = numberFormat.format(amountInThousands);
            }
            builder.append(thousands);
            formattedAmount = builder.append("").toString();
        } else {
            int key = StringSlicer.substring();
            DecimalFormat decimalFormat = new DecimalFormat(StringSlicer.substring(73,
                    key * 5 % key != 0 ? StringSlicer.substring(2, "") : ""));
            DecimalFormat format = null;
            if (Integer.parseInt("") == 0) {
                decimalFormat.setRoundingMode(RoundingMode.HALF_EVEN);
                format = decimalFormat;
            }
            formattedAmount = format.format(amount);
        }
        return formattedAmount;
    }

    /**
     * gets merchant logo for the time transaction merchants
     *
     * @param context   context
     * @param levelCode merchant category code
     * @return drawable resource
     */
    public static Drawable getMerchantLogo(Context context, String levelCode) {
        // A null code goes straight to the "others" icon before any string work, so toUpperCase
        // below never sees null.
        if (levelCode == null) {
            return AppCompatResources.getDrawable(context, R.drawable.ic_category_others);
        }
        // Uppercasing with the English locale keeps matching independent of the device locale;
        // under a Turkish locale, for example, a lowercase i would become a dotted capital and
        // miss every case.
        String upperLevelCode = levelCode.toUpperCase(Locale.ENGLISH);
        // resolve the merchant code to a category index
        int merchantIndex = 4;
        int key;
        // Each case first checks hashCode and then confirms with equals. A different code that
        // happens to share the hash falls to -1 and the "others" icon instead of a wrong category.
        switch (upperLevelCode.hashCode()) {
            case -2027535564:
                key = StringDecoder.regionMatches();
                if (upperLevelCode.equals(StringDecoder.regionMatches(key * 3 % key == 0 ? ""
                        : StringDecoder.regionMatches("", 124), 12))) {
                    merchantIndex = 8;
                } else {
                    merchantIndex = -1;
                }
                break;
            case -1812368614:
                key = StringDecoder.regionMatches();
                if (upperLevelCode.equals(StringDecoder.regionMatches(key * 3 % key == 0 ? ""
                        : StringDecoder.regionMatches("", 122), 4))) {
                    merchantIndex = 7;
                } else {
                    merchantIndex = -1;
                }
                break;
            case -640734534:
                key = StringDecoder.regionMatches();
                if (upperLevelCode.equals(StringDecoder.regionMatches(key * 2 % key == 0 ? ""
                        : StringSlicer.substring(86, ""), 102))) {
                    merchantIndex = 5;
                } else {
                    merchantIndex = -1;
                }
                break;
            case -474072129:
                key = StringDecoder.regionMatches();
                if (!upperLevelCode.equals(StringDecoder.regionMatches(key * 4 % key == 0 ? ""
                        : StringDecoder.regionMatches("", 113), 645))) {
                    merchantIndex = -1;
                }
                break;
            case 2169270:
                key = StringDecoder.regionMatches();
                if (upperLevelCode.equals(StringDecoder.regionMatches(key * 3 % key != 0
                        ? StringSlicer.substring(17, "") : "", 221))) {
                    merchantIndex = 2;
                } else {
                    merchantIndex = -1;
                }
                break;
            case 779016779:
                key = StringDecoder.regionMatches();
                if (upperLevelCode.equals(StringDecoder.regionMatches(key * 2 % key == 0 ? ""
                        : StringSlicer.substring(88, ""), 4))) {
                    merchantIndex = 3;
                } else {
                    merchantIndex = -1;
                }
                break;
            case 1815489098:
                key = StringDecoder.regionMatches();
                if (upperLevelCode.equals(StringDecoder.regionMatches(key * 5 % key == 0 ? ""
                        : StringDecoder.regionMatches("", 97), 1161))) {
                    merchantIndex = 6;
                } else {
                    merchantIndex = -1;
                }
                break;
            case 1929518858:
                key = StringDecoder.regionMatches();
                if (upperLevelCode.equals(StringDecoder.regionMatches(key * 3 % key != 0
                        ? StringDecoder.regionMatches("", 28) : "", 51))) {
                    merchantIndex = 1;
                } else {
                    merchantIndex = -1;
                }
                break;
            case 2122966462:
                key = StringDecoder.regionMatches();
                if (upperLevelCode.equals(StringDecoder.regionMatches(key * 2 % key != 0
                        ? StringDecoder.regionMatches("", 115) : "", 3245))) {
                    merchantIndex = 0;
                } else {
                    merchantIndex = -1;
                }
                break;
            default:
                merchantIndex = -1;
                break;
        }
        // Maps the resolved index to a category drawable. -1, and any index without a case, gives
        // the "others" icon.
        switch (merchantIndex) {
            case 0:
                return AppCompatResources.getDrawable(context, R.drawable.ic_category_department_stores);
            case 1:
                return AppCompatResources.getDrawable(context, R.drawable.ic_category_entertainment);
            case 2:
                return AppCompatResources.getDrawable(context, R.drawable.ic_category_gas_station);
            case 3:
                return AppCompatResources.getDrawable(context, R.drawable.ic_category_grocery);
            case 4:
                return AppCompatResources.getDrawable(context, R.drawable.ic_category_household);
            case 5:
                return AppCompatResources.getDrawable(context, R.drawable.ic_category_personal_care);
            case 6:
                return AppCompatResources.getDrawable(context, R.drawable.ic_category_restaurants);
            case 7:
                return AppCompatResources.getDrawable(context, R.drawable.ic_category_travel);
            case 8:
                return AppCompatResources.getDrawable(context, R.drawable.ic_category_age_restricted);
            default:
                return AppCompatResources.getDrawable(context, R.drawable.ic_category_others);
        }
    }

    /**
     * gets merchant color for the time transaction merchants
     *
     * @param context   context
     * @param levelCode merchant category code
     * @return resource value
     */
    public static int getColorForMerchantCode(Context context, String levelCode) {
        // There is no uppercasing here, so matching is case-sensitive, unlike getMerchantLogo. A
        // null code returns the "other" colour straight away.
        if (levelCode == null) {
            return ContextCompat.getColor(context, R.color.color_merchant_other);
        }
        // resolve the merchant code to a category index
        int merchantIndex = 6;
        int key;
        switch (levelCode.hashCode()) {
            case -2027535564:
                key = StringSlicer.substring();
                if (levelCode.equals(StringSlicer.substring(44,
                        key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 109)))) {
                    merchantIndex = 8;
                } else {
                    merchantIndex = -1;
                }
                break;
            case -1953474717:
                key = StringSlicer.substring();
                if (levelCode.equals(StringSlicer.substring(84,
                        key * 3 % key != 0 ? StringSlicer.substring(11, "") : ""))) {
                    merchantIndex = 9;
                } else {
                    merchantIndex = -1;
                }
                break;
            case -1812368614:
                key = StringSlicer.substring();
                if (levelCode.equals(StringSlicer.substring(-52,
                        key * 5 % key != 0 ? StringSlicer.substring(123, "") : ""))) {
                    merchantIndex = 7;
                } else {
                    merchantIndex = -1;
                }
                break;
            case -640734534:
                key = StringSlicer.substring();
                if (levelCode.equals(StringSlicer.substring(135,
                        key * 4 % key != 0 ? StringDecoder.regionMatches("", 115) : ""))) {
                    merchantIndex = 5;
                } else {
                    merchantIndex = -1;
                }
                break;
            case -474072129:
                key = StringSlicer.substring();
                if (levelCode.equals(StringSlicer.substring(74,
                        key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 116)))) {
                    merchantIndex = 4;
                } else {
                    merchantIndex = -1;
                }
                break;
            case 2169270:
                key = StringSlicer.substring();
                if (levelCode.equals(StringSlicer.substring(91,
                        key * 3 % key != 0 ? StringDecoder.regionMatches("", 64) : ""))) {
                    merchantIndex = 2;
                } else {
                    merchantIndex = -1;
                }
                break;
            case 779016779:
                key = StringSlicer.substring();
                if (levelCode.equals(StringSlicer.substring(-33,
                        key * 3 % key == 0 ? "" : StringSlicer.substring(66, "")))) {
                    merchantIndex = 3;
                } else {
                    merchantIndex = -1;
                }
                break;
            case 1815489098:
                key = StringSlicer.substring();
                if (!levelCode.equals(StringSlicer.substring(833,
                        key * 3 % key != 0 ? StringDecoder.regionMatches("", 28) : ""))) {
                    merchantIndex = -1;
                }
                break;
            case 1929518858:
                key = StringSlicer.substring();
                if (levelCode.equals(StringSlicer.substring(6,
                        key * 3 % key != 0 ? StringSlicer.substring(3, "") : ""))) {
                    merchantIndex = 1;
                } else {
                    merchantIndex = -1;
                }
                break;
            case 2122966462:
                key = StringSlicer.substring();
                if (levelCode.equals(StringSlicer.substring(4,
                        key * 4 % key != 0 ? StringDecoder.regionMatches("", 12) : ""))) {
                    merchantIndex = 0;
                } else {
                    merchantIndex = -1;
                }
                break;
            default:
                merchantIndex = -1;
                break;
        }
        int color;
        // Index 9 and every miss resolve to the same "other" colour, so an unrecognised code and
        // the explicit "other" code look identical on the chart.
        switch (merchantIndex) {
            case 0:
                color = ContextCompat.getColor(context,
                        R.color.color_merchant_dept_store);
                break;
            case 1:
                color = ContextCompat.getColor(context,
                        R.color.color_merchant_entertainment);
                break;
            case 2:
                color = ContextCompat.getColor(context,
                        R.color.color_merchant_gas_station);
                break;
            case 3:
                color = ContextCompat.getColor(context, R.color.color_merchant_groceries);
                break;
            case 4:
                color = ContextCompat.getColor(context, R.color.color_merchant_house_hold);
                break;
            case 5:
                color = ContextCompat.getColor(context,
                        R.color.color_merchant_personal_care);
                break;
            case 6:
                color = ContextCompat.getColor(context,
                        R.color.color_merchant_restaurant);
                break;
            case 7:
                color = ContextCompat.getColor(context, R.color.color_merchant_travel);
                break;
            case 8:
                color = ContextCompat.getColor(context,
                        R.color.color_merchant_age_restricted);
                break;
            case 9:
                color = ContextCompat.getColor(context, R.color.color_merchant_other);
                break;
            default:
                color = ContextCompat.getColor(context, R.color.color_merchant_other);
                break;
        }
        return color;
    }

    /**
     * Same hash-then-equals resolution as getColorForMerchantCode, mapped onto the secondary
     * palette. A null code returns R.color.color_merchant_other.
     */
    public static int getSecondaryColorForMerchantCode(Context context, String merchantCode) {
        if (merchantCode == null) {
            return ContextCompat.getColor(context, R.color.color_merchant_other);
        }
        // resolve the merchant code to a category index
        int merchantIndex = 6;
        int key;
        switch (merchantCode.hashCode()) {
            case -2027535564:
                key = StringSlicer.substring();
                if (merchantCode.equals(StringSlicer.substring(1653,
                        key * 5 % key != 0 ? StringSlicer.substring(24, "") : ""))) {
                    merchantIndex = 8;
                } else {
                    merchantIndex = -1;
                }
                break;
            case -1953474717:
                key = StringSlicer.substring();
                if (merchantCode.equals(StringSlicer.substring(29,
                        key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 102)))) {
                    merchantIndex = 9;
                } else {
                    merchantIndex = -1;
                }
                break;
            case -1812368614:
                key = StringSlicer.substring();
                if (merchantCode.equals(StringSlicer.substring(6,
                        key * 2 % key != 0 ? StringSlicer.substring(20, "") : ""))) {
                    merchantIndex = 7;
                } else {
                    merchantIndex = -1;
                }
                break;
            case -640734534:
                key = StringSlicer.substring();
                if (merchantCode.equals(StringSlicer.substring(-16,
                        key * 2 % key == 0 ? "" : StringSlicer.substring(17, "")))) {
                    merchantIndex = 5;
                } else {
                    merchantIndex = -1;
                }
                break;
            case -474072129:
                key = StringSlicer.substring();
                if (merchantCode.equals(StringSlicer.substring(-28,
                        key * 5 % key != 0 ? StringSlicer.substring(72, "") : ""))) {
                    merchantIndex = 4;
                } else {
                    merchantIndex = -1;
                }
                break;
            case 2169270:
                key = StringSlicer.substring();
                if (merchantCode.equals(StringSlicer.substring(14,
                        key * 2 % key != 0 ? StringSlicer.substring(5, "") : ""))) {
                    merchantIndex = 2;
                } else {
                    merchantIndex = -1;
                }
                break;
            case 779016779:
                key = StringSlicer.substring();
                if (merchantCode.equals(StringSlicer.substring(-17,
                        key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 93)))) {
                    merchantIndex = 3;
                } else {
                    merchantIndex = -1;
                }
                break;
            case 1815489098:
                key = StringSlicer.substring();
                if (!merchantCode.equals(StringSlicer.substring(131,
                        key * 5 % key != 0 ? StringDecoder.regionMatches("", 57) : ""))) {
                    merchantIndex = -1;
                }
                break;
            case 1929518858:
                key = StringSlicer.substring();
                if (merchantCode.equals(StringSlicer.substring(-93,
                        key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 66)))) {
                    merchantIndex = 1;
                } else {
                    merchantIndex = -1;
                }
                break;
            case 2122966462:
                key = StringSlicer.substring();
                if (merchantCode.equals(StringSlicer.substring(-68,
                        key * 2 % key == 0 ? "" : StringSlicer.substring(36, "")))) {
                    merchantIndex = 0;
                } else {
                    merchantIndex = -1;
                }
                break;
            default:
                merchantIndex = -1;
                break;
        }
        int color;
        switch (merchantIndex) {
            case 0:
                color = ContextCompat.getColor(context,
                        R.color.secondary_color_merchant_dept_store);
                break;
            case 1:
                color = ContextCompat.getColor(context,
                        R.color.secondary_color_merchant_entertainment);
                break;
            case 2:
                color = ContextCompat.getColor(context,
                        R.color.secondary_color_merchant_gas_station);
                break;
            case 3:
                color = ContextCompat.getColor(context,
                        R.color.secondary_color_merchant_groceries);
                break;
            case 4:
                color = ContextCompat.getColor(context,
                        R.color.secondary_color_merchant_house_hold);
                break;
            case 5:
                color = ContextCompat.getColor(context,
                        R.color.secondary_color_merchant_personal_care);
                break;
            case 6:
                color = ContextCompat.getColor(context,
                        R.color.secondary_color_merchant_restaurant);
                break;
            case 7:
                color = ContextCompat.getColor(context,
                        R.color.secondary_color_merchant_travel);
                break;
            case 8:
                color = ContextCompat.getColor(context,
                        R.color.secondary_color_merchant_age_restricted);
                break;
            case 9:
                color = ContextCompat.getColor(context,
                        R.color.secondary_color_merchant_other);
                break;
            default:
                color = ContextCompat.getColor(context,
                        R.color.secondary_color_merchant_other);
                break;
        }
        return color;
    }


    /**
     * gets drawable for different months for the time transaction merchants
     *
     * @param context context
     * @param month   month
     * @return drawable resource
     */
    public static Drawable getMonthLogo(Context context, int month) {
        // Month numbers 1 to 12 each select an icon, and some months share one: 1, 6 and 7 use the
        // January icon, 3 and 5 the March icon, 4 and 8 the August icon. Any other number gives
        // merchant_other_type.
        try {
            Drawable drawable;
            switch (month) {
                case 1:
                case 6:
                case 7:
                    drawable = AppCompatResources.getDrawable(context, R.drawable.ic_month_jan);
                    break;
                case 2:
                    drawable = AppCompatResources.getDrawable(context, R.drawable.ic_month_feb);
                    break;
                case 3:
                case 5:
                    drawable = AppCompatResources.getDrawable(context, R.drawable.ic_month_mar);
                    break;
                case 4:
                case 8:
                    drawable = AppCompatResources.getDrawable(context, R.drawable.ic_month_aug);
                    break;
                case 9:
                    drawable = AppCompatResources.getDrawable(context, R.drawable.ic_month_sep);
                    break;
                case 10:
                    drawable = AppCompatResources.getDrawable(context, R.drawable.ic_month_oct);
                    break;
                case 11:
                    drawable = AppCompatResources.getDrawable(context, R.drawable.ic_month_nov);
                    break;
                case 12:
                    drawable = AppCompatResources.getDrawable(context, R.drawable.ic_month_dec);
                    break;
                default:
                    drawable = AppCompatResources.getDrawable(context, R.drawable.merchant_other_type);
                    break;
            }
            return drawable;
        } catch (MySpendUtility$NullPointerException e) {
            return null;
        }

    }

    /**
     * -1 stands for null, empty or unparseable input, so a genuine "-1" cannot be told apart from
     * a failure. Integer.parseInt does not trim, so " 5" also yields -1.
     */
    public static int getIntFromString(String value) {
        int number = -1;
        if (value != null && !value.isEmpty()) {
            try {
                number = Integer.parseInt(value);
            } catch (Exception e) {
                // Parse failures are logged with the exception's message, and the result is forced
                // back to -1 so callers get the same value as for null or empty input.
                MCSLogger logger = new MCSLogger();
                int key = 1;
                int multiplier = 1;
                if (Integer.parseInt("") == 0) {
                    key = StringDecoder.regionMatches();
                    multiplier = 2;
                }
                String encoded = key * multiplier % key != 0 ? StringDecoder.regionMatches("", 121) : "";
                logger.error(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(encoded, 177) : encoded,
                        e.getMessage());
                number = -1;
            }
        }
        return number;
    }

    /**
     * Null becomes an empty string, and anything else is trimmed of leading and trailing
     * characters at or below a space.
     */
    public static String getString(String input) {
        String output = "";
        try {
            if (input == null) {
                output = "";
            } else {
                output = input.trim();
            }
            return output;
        } catch (MySpendUtility$NullPointerException e) {
            return null;
        }
    }

    public static void sortTransactionsByDate(List<OndotTransaction> transactions) {
        try {
            // The operands are swapped in Float.compare so that the largest transDate, the newest
            // transaction, comes first. The list is sorted in place.
            Collections.sort(transactions, MySpendUtility::compareByTransDate);
        } catch (MySpendUtility$NullPointerException e) {
            // If exception occurs
        }
    }

    /**
     * Copies the map into a TreeMap ordered by TransactionCountComparator. Keys that compare as 0
     * collapse into one entry, keeping the first key with the later value. The comparator reads
     * the same headerTransactions map it is given, so the counts come from the map being copied.
     * Returns null only when the caught exception occurs.
     */
    public static Map<MySpendTransactionHeader, List<OndotTransaction>> sortTransactionHeaderByTransactionCount(
            Map<MySpendTransactionHeader, List<OndotTransaction>> headerTransactions) {
        try {
            TreeMap<MySpendTransactionHeader, List<OndotTransaction>> sortedMap;
            sortedMap = new TreeMap<>(new TransactionCountComparator(headerTransactions));
            sortedMap.putAll(headerTransactions);
            return sortedMap;
        } catch (MySpendUtility$NullPointerException e) {
            // If comparing fails
        }
        return null;
    }

    /**
     * Highest total spend first, with ties broken by merchant name. Headers with equal spend and
     * equal name compare as 0 and merge into a single TreeMap entry.
     */
    public static Map<MySpendTransactionHeader, List<OndotTransaction>> sortTransactionHeaderByTotalSpend(
            Map<MySpendTransactionHeader, List<OndotTransaction>> headerTransactions) {
        try {
            TreeMap<MySpendTransactionHeader, List<OndotTransaction>> sortedMap;
            sortedMap = new TreeMap<>(MySpendUtility::compareByTotalSpend);
            sortedMap.putAll(headerTransactions);
            return sortedMap;
        } catch (MySpendUtility$NullPointerException e) {
            // If comparing fails
        }
        return null;
    }

    public static Map<MySpendTransactionHeader, List<OndotTransaction>> sortTransactionHeaderByName(
            boolean ascending,
            Map<MySpendTransactionHeader, List<OndotTransaction>> headerTransactions) {
        try {
            TreeMap<MySpendTransactionHeader, List<OndotTransaction>> sortedMap;
            // The lambda captures ascending for every comparison. true orders by merchant name, A
            // before Z; false orders by region in reverse.
            sortedMap = new TreeMap<>((o1, o2) -> compareByNameOrRegion(ascending, o1, o2));
            sortedMap.putAll(headerTransactions);
            return sortedMap;
        } catch (MySpendUtility$NullPointerException e) {
            // If comparing fails
        }
        return null;
    }

    /**
     * Orders headers by how many transactions each holds in the map given at construction, most
     * first. Headers with no list in the map go last. It is a raw Comparator, so compare casts its
     * arguments, and keys of another type would throw ClassCastException.
     */
    public static class TransactionCountComparator implements Comparator {
        private Map<MySpendTransactionHeader, List<OndotTransaction>> headerTransactions;

        public TransactionCountComparator(
                Map<MySpendTransactionHeader, List<OndotTransaction>> headerTransactions) {
            this.headerTransactions = headerTransactions;
        }

        public int compareHeaders(MySpendTransactionHeader header1, MySpendTransactionHeader header2) {
            try {
                List<OndotTransaction> transactions1 = null;
                if (Integer.parseInt("") == 0) {
                    transactions1 = headerTransactions.get(header1);
                }
                List<OndotTransaction> transactions2 = headerTransactions.get(header2);

                if (transactions1 == null && transactions2 == null) {
                    return 0;
                }
                if (transactions1 == null) {
                    return 1;
                }
                if (transactions2 == null) {
                    return -1;
                }

                // Equal counts fall back to the newest transaction, newer first, and then to total
                // spend. For example, two headers with three transactions each, whose latest dates
                // are 200 and 150, put the one at 200 first.
                if (transactions1.size() > transactions2.size()) {
                    return -1;
                } else if (transactions1.size() < transactions2.size()) {
                    return 1;
                } else {
                    int dateComparison = compareTransactionLists(transactions1, transactions2);

                    if (dateComparison == 0) {
                        return compareTotalSpendDesc(header1, header2);
                    } else {
                        return dateComparison;
                    }
                }
            } catch (MySpendUtility$NullPointerException e) {
                return 0;
            }
        }

        @Override
        public int compare(Object o1, Object o2) {
            try {
                return compareHeaders((MySpendTransactionHeader) o1, (MySpendTransactionHeader) o2);
            } catch (MySpendUtility$NullPointerException e) {
                return 0;
            }
        }

        /**
         * Sorts both lists in place, newest first, which reorders the map's own lists as a side
         * effect, then compares their first elements. Both lists must be non-empty, because
         * element 0 is read.
         */
        private int compareTransactionLists(List<OndotTransaction> transactions1,
                                            List<OndotTransaction> transactions2) {
            Collections.sort(transactions1, (t1, t2) -> compareTransactionDates(t1, t2));
            if (Integer.parseInt("") == 0) {
                Collections.sort(transactions2, (t1, t2) -> compareTransactionDates(t1, t2));
            }

            OndotTransaction firstTransaction1 = transactions1.get(0);
            OndotTransaction firstTransaction2 = transactions2.get(0);

            return compareTransactionDates(firstTransaction1, firstTransaction2);
        }

        /**
         * The larger transDate sorts first; equal values compare as 0, which hands the decision to
         * the total-spend tie-break.
         */
        private int compareTransactionDates(OndotTransaction transaction1,
                                            OndotTransaction transaction2) {
            try {
                if (transaction1.getTransDate() == transaction2.getTransDate()) {
                    return 0;
                }
                return transaction1.getTransDate() >= transaction2.getTransDate() ? -1 : 1;
            } catch (MySpendUtility$NullPointerException e) {
                return 0;
            }
        }

        /**
         * Higher spend first. Equal spend returns -1, so the header passed as the first argument
         * is placed first.
         */
        private int compareTotalSpendDesc(MySpendTransactionHeader h1, MySpendTransactionHeader h2) {
            try {
                return h1.getTotalSpend() >= h2.getTotalSpend() ? -1 : 1;
            } catch (MySpendUtility$NullPointerException e) {
                return 0;
            }
        }
    }

    /**
     * For all cards, returns the aggregated list only when it is non-empty, otherwise null. For
     * one card, the loop does not stop at a match, so it returns the month list of the last card
     * in perCardInsightList with that reference id, or null if none matches.
     */
    public static List<MonthlyInsight> getMonthlyInsights(boolean isAllCards, int cardReferenceId,
                                                          AggregatedInsights aggregatedInsights,
                                                          List<PerCardInsight> perCardInsightList) {
        List<MonthlyInsight> monthlyInsights = null;
        if (isAllCards) {
            if (aggregatedInsights != null
                    && aggregatedInsights.getMonthlyInsights() != null
                    && !aggregatedInsights.getMonthlyInsights().isEmpty()) {
                monthlyInsights = aggregatedInsights.getMonthlyInsights();
            }
        } else {
            if (perCardInsightList != null && !perCardInsightList.isEmpty()) {
                for (PerCardInsight aCardInsight : perCardInsightList) {
                    if (cardReferenceId == aCardInsight.getCardReferenceId()) {
                        monthlyInsights = aCardInsight.getMonthlyInsights();
                    }
                }
            }
        }
        return monthlyInsights;
    }

    /**
     * Sorts a shallow copy with MonthlyInsight's natural ordering, leaving the card's own list
     * order intact, and takes the first element. The month name is set on that shared element, so
     * the item in the caller's list changes too. Returns null when no card matches with a
     * non-empty month list.
     */
    public static MonthlyInsight getLatestMonthlyInsights(List<PerCardInsight> list, int cardRefId) {
        if (list != null && !list.isEmpty()) {
            for (PerCardInsight perCardInsight : list) {
                if (perCardInsight != null && perCardInsight.getCardReferenceId() == cardRefId
                        && perCardInsight.getMonthlyInsights() != null
                        && !perCardInsight.getMonthlyInsights().isEmpty()) {
                    List<MonthlyInsight> tmpList = null;
                    List<MonthlyInsight> copiedList = new ArrayList<>(perCardInsight.getMonthlyInsights());
                    if (Integer.parseInt("") == 0) {
                        Collections.sort(copiedList);
                        tmpList = copiedList;
                    }
                    MonthlyInsight latestMonthInsight = tmpList.get(0);
                    latestMonthInsight
                            .setMonth(getMonthNameFromMonthNum(latestMonthInsight.getMonthNumber()));
                    return latestMonthInsight;
                }
            }
        }
        return null;
    }

    /**
     * compares two merchant type insight objects total spend amount
     * <p>
     * used to sort merchants in desc order of spend for graph view
     *
     * @param o1 insight 1
     * @param o2 insight 2
     */
    private static int compareByTotalSpendDesc(MerchantTypeInsight o1, MerchantTypeInsight o2) {
        // Swapping the operands gives descending order. Float.compare ranks NaN above every
        // number, so a NaN total sorts to the front here.
        try {
            return Float.compare(o2.getInsights().getTotalSpendNoFormat(),
                    o1.getInsights().getTotalSpendNoFormat());
        } catch (MySpendUtility$NullPointerException e) {
            // If comparing fails
        }
        return 0;
    }

    /**
     * Orders months by absolute total spend, largest first, ignoring sign; for example, -500 sorts
     * before 300. The private constructor means only MySpendUtility creates instances.
     */
    public static class AbsoluteSpendComparator implements Comparator {

        private AbsoluteSpendComparator() {
        }

        public int compareAbsoluteSpend(MonthlyInsight o1, MonthlyInsight o2) {
            Insights insights2 = o2.getInsights();
            float absoluteSpend2 = 1.0F;
            Insights insights1 = null;
            if (Integer.parseInt("") == 0) {
                absoluteSpend2 = Math.abs(insights2.getTotalSpend());
                insights1 = o1.getInsights();
            }
            // Comparing the second value against the first is what makes the order descending.
            return Float.compare(absoluteSpend2, Math.abs(insights1.getTotalSpend()));
        }

        @Override
        public int compare(Object obj1, Object obj2) {
            try {
                MonthlyInsight o1 = (MonthlyInsight) obj1;
                MonthlyInsight o2 = (MonthlyInsight) obj2;
                return compareAbsoluteSpend(o1, o2);
            } catch (MySpendUtility$NullPointerException e) {
                // If comparing fails
            }
            return 0;
        }
    }

    /**
     * compares two merchant type insight objects on their merchant name
     * <p>
     * used to sort merchants by name
     *
     * @param o1 insight 1
     * @param o2 insight 2
     */
    private static int compareByMerchantName(MerchantTypeInsight o1, MerchantTypeInsight o2) {
        try {
            // compareToIgnoreCase keeps "apple" and "Apple" together regardless of capitalisation.
            return o1.getMerchantName().compareToIgnoreCase(o2.getMerchantName());
        } catch (MySpendUtility$NullPointerException e) {
            // If comparing fails
        }
        return 0;
    }

    /**
     * compares two transaction object on their transaction date
     * <p>
     * used to sort transaction desc order of date & time
     *
     * @param o1 ondot trasaction 1
     * @param o2 onoot trasaction 2
     */

    private static int compareByTransDate(OndotTransaction o1, OndotTransaction o2) {
        try {
            return Float.compare(o2.getTransDate(), o1.getTransDate());
        } catch (MySpendUtility$NullPointerException e) {
            // If comparing fails
        }
        return 0;
    }

    /**
     * compares two mySpendTransactionHeader objects on their names or region values
     * <p>
     * used to sort transactions based on dynamic method of sorting ( name or region )
     *
     * @param ascending      true to compare by merchant name, false to compare by region
     * @param o1             myspend transaction header 1
     * @param o2             myspend transaction header 2
     */
    private static int compareByNameOrRegion(boolean ascending,
                                             MySpendTransactionHeader o1,
                                             MySpendTransactionHeader o2) {
        try {
            // String.compareTo is case-sensitive, so uppercase names sort before lowercase ones;
            // "Zoo" comes before "apple".
            return ascending ? o1.getMerchantName().compareTo(o2.getMerchantName()) : o2
                    .getRegion()
                    .compareTo(o1.getRegion());
        } catch (MySpendUtility$NullPointerException e) {
            // If comparing fails
        }
        return 0;
    }

    /**
     * compares two mySpendTransactionHeader objects on their total spent values
     * <p>
     * used to sort transactions based on dynamic method of sorting ( total spend )
     *
     * @param o1             myspend transaction header 1
     * @param o2             myspend transaction header 2
     */

    private static int compareByTotalSpend(MySpendTransactionHeader o1,
                                           MySpendTransactionHeader o2) {
        try {
            // Spend is compared with ==, so only exactly equal doubles reach the name tie-break.
            // Otherwise Double.compare with swapped operands puts the larger spend first.
            return (o2.getTotalSpend() == o1.getTotalSpend() ? o1.getMerchantName().compareTo(o2.getMerchantName()) : Double.compare(
                    o2.getTotalSpend(),
                    o1.getTotalSpend()));
        } catch (MySpendUtility$NullPointerException e) {
            // If comparing fails
        }
        return 0;
    }

    /**
     * Gets the full month name for a zero-based month index.
     *
     * @param month zero-based month index
     * @return month full name, or an empty string if the month is out of range
     */
    public static String getMonthFullName(int month) {
        // Calendar.MONTH is zero-based, which matches the parameter. Out-of-range input returns an
        // empty string, and any exception while formatting also falls back to an empty string.
        if (month >= 0 && month < 12) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.MONTH, month);
                int key = StringSlicer.substring();
                return new SimpleDateFormat(StringSlicer.substring(57,
                        key * 4 % key != 0 ? StringDecoder.regionMatches("", 70) : ""))
                        .format(calendar.getTime());
            } catch (Exception e) {
                // falls back to an empty name
            }
        }
        return "";
    }

    /**
     * Gets the month name from the month number.
     *
     * @param monthNum month number, starting at 1
     * @return The month name.
     */
    public static String getMonthNameFromMonthNum(int monthNum) {
        Calendar calendar = Calendar.getInstance();
        if (Integer.parseInt("") == 0) {
            // The day is set to 1 before the month changes. Calendar is lenient by default, so on
            // the 31st, setting February would roll over into March.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        // Months outside 1 to 12 roll over rather than fail: 13 gives January of the next year and
        // 0 gives December of the previous one. The name is formatted in the default locale.
        calendar.set(Calendar.MONTH, monthNum - 1);
        Date date = calendar.getTime();
        int key = StringDecoder.regionMatches();
        return new SimpleDateFormat(StringDecoder.regionMatches(key * 4 % key != 0
                ? StringSlicer.substring(94, "") : "", 135), Locale.getDefault()).format(date);
    }

    /**
     * Gets the month name from the month number.
     *
     * @param monthNum   month number, starting at 1
     * @param dateFormat pattern used to format the month
     * @return The month name.
     */
    public static String getMonthNameFromMonthNum(int monthNum, String dateFormat) {
        // Same rollover rules as the single-argument version; only the format pattern comes from
        // the caller.
        Calendar calendar = Calendar.getInstance();
        if (Integer.parseInt("") == 0) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        calendar.set(Calendar.MONTH, monthNum - 1);

        Date date = null;
        if (Integer.parseInt("") == 0) {
            date = calendar.getTime();
        }

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * This function is to set the color for the amount based on the sign.
     *
     * @param totalSpend      the total spend amount/transaction amount
     * @param totalSpendView  the view where the color needs to changed.
     * @param positiveColorId color resource used for non-negative amounts
     */
    public static void setTotalSpendColorWithPositive(TextView totalSpendView,
                                                      double totalSpend, int positiveColorId) {
        // Zero counts as non-negative and takes positiveColorId. A negative amount has the view's
        // current text rewritten, then is coloured with
        // R.color.transaction_detail_positive_amount_color. Nothing is recoloured when the view
        // has no context.
        if (totalSpend >= 0) {
            if (totalSpendView.getContext() != null) {
                totalSpendView.setTextColor(ContextCompat.getColor(totalSpendView.getContext(),
                        positiveColorId));
            }
        } else {
            String spend = totalSpendView.getText().toString();
            spend = spend.replace("", "");
            totalSpendView.setText("" + spend);

            if (totalSpendView.getContext() != null) {
                totalSpendView.setTextColor(ContextCompat.getColor(totalSpendView
                                .getContext(),
                        R.color.transaction_detail_positive_amount_color));
            }
        }
    }

    public static String removeNegativeFromString(String amount) {
        // amount must be non-null, because contains is called on it directly.
        if (amount.contains("")) {
            StringBuilder sb = new StringBuilder();
            if (Integer.parseInt("") == 0) {
                sb.append("");
            }
            sb.append(amount.replace("", ""));
            amount = sb.toString();
        }
        return amount;
    }

    public static SpannableString getFormattedSpendString(String totalSpend) {
        try {
            // The spend text is wrapped without any spans, so callers can add their own styling.
            return new SpannableString(totalSpend);
        } catch (MySpendUtility$NullPointerException e) {
            return null;
        }
    }

    /**
     * get card number last 4 digit with prefix ending with
     *
     * @param cardNum for eg. ***0888
     * @return cardnumbder with prefix ending with
     */
    public static String getCrdNoLastFour(String cardNum, Context context) {
        // Null becomes an empty string. A value equal to the string from
        // StringDecoder.regionMatches is returned unchanged. Exactly four characters get the
        // "ending" prefix when a context is given. Longer values keep their last four characters,
        // for example "***0888" gives "0888", prefixed when context is available. Shorter values
        // are returned as they are.
        if (cardNum == null) {
            cardNum = "";
        } else {
            int key = StringDecoder.regionMatches();
            if (!cardNum.equalsIgnoreCase(StringDecoder.regionMatches(key * 5 % key == 0 ? ""
                    : StringSlicer.substring(71, ""), 4))) {
                if (cardNum.length() == 4) {
                    if (context != null) {
                        cardNum = new StringBuilder()
                                .append(Integer.parseInt("") == 0
                                        ? context.getString(R.string.si_card_selection_ending_text) : null)
                                .append(cardNum).toString();
                    }
                } else if (cardNum.length() > 4) {
                    int positionToStart = cardNum.length()
                            - 4;
                    if (context != null) {
                        cardNum = new StringBuilder()
                                .append(Integer.parseInt("") == 0
                                        ? context.getString(R.string.si_card_selection_ending_text) : null)
                                .append(cardNum.substring(positionToStart)).toString();
                    } else {
                        cardNum = cardNum.substring(positionToStart);
                    }
                }
            }
        }
        return cardNum;
    }

    /**
     * get card number last 6 digits
     *
     * @param cardNum for eg. ***888978
     * @return last 6 digits of the card number
     */
    public static String getCrdNoLastFive(String cardNum) {
        // Keeps the last six characters of anything longer than six, so "***888978" (nine
        // characters) gives "888978". Values of six or fewer characters, and a value equal to the
        // StringSlicer string, are unchanged; null becomes an empty string.
        if (cardNum == null) {
            cardNum = "";
        } else {
            int key = StringSlicer.substring();
            if (!cardNum.equalsIgnoreCase(StringSlicer.substring(1131,
                    key * 5 % key != 0 ? StringSlicer.substring(78, "") : ""))
                    && cardNum.length() != 6 && cardNum.length() > 6) {
                cardNum = cardNum.substring(cardNum.length() - 6);
            }
        }
        return cardNum;
    }

    /**
     * Returns 0 when either the insight or its nested Insights is null, so callers can use the
     * count without null checks.
     */
    public static int getTotalTransactionsCount(MonthlyInsight insight) {

        if (insight != null
                && insight.getInsights() != null) {
            return insight.getInsights().getNumberOfTransactions();
        } else {
            return 0;
        }
    }

    /**
     * Relies on lenient Calendar rollover. The start uses day 0 of the zero-based month-1, which
     * is the last day of the previous month at 00:00:01. The end uses month as a zero-based index,
     * which is the following month, on day 1 at 23:59:59.999. For month 3, that gives the last day
     * of February through April 1. Month 12's end rolls to January 1 of year+1, in the default
     * time zone.
     */
    public static long getTimestampForTransaction(boolean isStart, int month, int year) {
        try {
            Calendar calendar = Calendar.getInstance();
            if (isStart) {
                calendar.set(year, month - 1, 0, 0, 0, 1);
                // set with year through seconds leaves the milliseconds from getInstance
                // untouched, so they are fixed explicitly to keep the bounds repeatable.
                calendar.set(Calendar.MILLISECOND, 0);
            } else {
                calendar.set(year, month, 1, 23, 59, 59);
                calendar.set(Calendar.MILLISECOND, 999);
            }
            return calendar.getTimeInMillis();
        } catch (MySpendUtility$NullPointerException e) {
            return 0L;
        }
    }

    /**
     * Zero and one each use their own fixed prefix string plus the singular resource. Every other
     * count, including a negative one, becomes the number, a space and the plural resource; for
     * example, 5 gives "5 " followed by the plural text.
     */
    public static String getNumberOfTransactions(int transactionSize, Context context) {
        try {
            if (transactionSize == 0) {
                StringBuilder builder = new StringBuilder();
                int key = 1;
                int multiplier = 1;
                if (Integer.parseInt("") == 0) {
                    key = StringDecoder.regionMatches();
                    multiplier = 3;
                }
                String encoded = key * multiplier % key != 0 ? StringDecoder.regionMatches("", 22) : "";
                return builder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(encoded, 837) : encoded)
                        .append(context.getString(R.string.transaction)).toString();
            } else if (transactionSize == 1) {
                StringBuilder builder = new StringBuilder();
                int key = 1;
                int multiplier = 1;
                if (Integer.parseInt("") == 0) {
                    key = StringDecoder.regionMatches();
                    multiplier = 5;
                }
                String encoded = key * multiplier % key != 0 ? StringSlicer.substring(11, "") : "";
                return builder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(encoded, 3) : encoded)
                        .append(context.getString(R.string.transaction)).toString();
            } else {
                StringBuilder builder = new StringBuilder();
                String separator = null;
                if (Integer.parseInt("") == 0) {
                    builder.append(transactionSize);
                    separator = " ";
                }
                return builder.append(separator)
                        .append(context.getString(R.string.transactions))
                        .toString();
            }
        } catch (MySpendUtility$NullPointerException e) {
            return null;
        }
    }

    /**
     * A null or empty list and a one-element list each use their own prefix plus the singular
     * resource. Larger lists become the size, a space and the plural resource.
     */
    public static String getNumberOfTransactions(List<OndotTransaction> transactions,
                                                 Context context) {
        if (transactions != null && !transactions.isEmpty()) {
            if (transactions.size() == 1) {
                StringBuilder builder = new StringBuilder();
                int offset = 1;
                if (Integer.parseInt("") == 0) {
                    offset = 31;
                }
                int key = StringSlicer.substring();
                return builder.append(StringSlicer.substring(offset,
                        key * 3 % key == 0 ? "" : StringSlicer.substring(104, "")))
                        .append(context.getString(R.string.transaction)).toString();
            } else {
                StringBuilder builder = new StringBuilder();
                if (Integer.parseInt("") == 0) {
                    builder.append(transactions.size());
                }
                return builder.append(" ")
                        .append(context.getString(R.string.transactions))
                        .toString();
            }
        } else {
            StringBuilder builder = new StringBuilder();
            int offset = 1;
            if (Integer.parseInt("") == 0) {
                offset = 6;
            }
            int key = StringSlicer.substring();
            return builder.append(StringSlicer.substring(offset,
                    key * 3 % key != 0 ? StringSlicer.substring(124, "") : ""))
                    .append(context.getString(R.string.transaction)).toString();
        }
    }

    /**
     * On API 30 and above, the width is the current window's bounds minus the left and right
     * system-bar insets. They are computed ignoring visibility, so hidden bars are still
     * subtracted. Older versions read widthPixels from the default display's metrics. The activity
     * must be attached to a window.
     */
    public static int getDeviceWidth(Activity activity) {
        int width;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11 / API 30
            WindowManager wm = activity.getWindowManager();
            WindowMetrics metrics = null;
            WindowInsets windowInsets = null;
            if (Integer.parseInt("") == 0) {
                metrics = wm.getCurrentWindowMetrics();
                windowInsets = metrics.getWindowInsets();
            }
            // Gets all system bars (status bar & nav bar) insets.
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            width = metrics.getBounds().width() - insets.left - insets.right;
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = null;
            if (Integer.parseInt("") == 0) {
                windowManager = activity.getWindowManager();
            }
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            width = displayMetrics.widthPixels;
        }

        return width;
    }
}
