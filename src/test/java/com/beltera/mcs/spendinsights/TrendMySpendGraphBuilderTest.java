/*
 * Builds the monthly trend chart with TrendMySpendGraphBuilder on a real BarChart under
 * Robolectric, then reads the chart data back to check the bars. The builder is given the chart,
 * the data, the currency symbol and two gradient pairs. Then come configTrendGraph, the two axis
 * configs and buildGraph, chained in that order, each returning the builder. The first test also
 * checks the month lookup by label and that a tapped bar reaches the callback with its
 * MonthlyInsight. The second test runs the chain for a single month with no callback.
 */
package com.beltera.mcs.spendinsights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.spendinsights.utils.TrendMySpendGraphBuilder;
import com.ondot.graph.myspend.charts.BarChart;
import com.ondot.graph.myspend.data.BarData;
import com.ondot.graph.myspend.data.BarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The monthly trend graph: one bar per month, a refund month drawn as a negative bar, and a tapped
 * bar handing its month to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendMySpendGraphBuilderTest {

    /**
     * Only the name is set; it matches the x-axis label text, so a lookup by label can find it.
     */
    private static MonthlyInsight month(String name) {
        MonthlyInsight insight = new MonthlyInsight();
        insight.setMonth(name);
        return insight;
    }

    @Test
    public void barsFollowTheMonthsAndATappedBarReportsItsMonth() {
        // Robolectric supplies the application context that the chart and the builder need off a
        // device.
        Context context = RuntimeEnvironment.getApplication();
        List<MonthlyInsight> months = Arrays.asList(month("Jan"), month("Feb"), month("Mar"));
        TrendGraphData data = new TrendGraphData();
        data.setMonthlyInsights(months);
        data.setXAxisLabelValues(Arrays.asList("Jan", "Feb", "Mar"));
        // The values line up by index with the months and the labels, and the middle one is
        // negative so that a refund bar is drawn.
        data.setYAxisGraphValues(Arrays.asList(120f, -30f, 75f));
        // 120 matches the largest value in the list.
        data.setHighestTotalSpend(120f);

        List<MonthlyInsight> selected = new ArrayList<>();
        BarChart chart = new BarChart(context);
        TrendMySpendGraphBuilder builder = new TrendMySpendGraphBuilder(context)
                .setTrendGraph(chart)
                .setTrendGraphData(data)
                .setCurrencySymbol("$")
                .setGradientColor(0xFF00AA00, 0xFF007700)
                .setGradientNegativeColor(0xFFAA0000, 0xFF770000)
                .setTrendGraphCallback(new TrendGraphValueSelectionCallback() {
                    @Override
                    public void onGraphValueSelected(boolean isValidSelected, MonthlyInsight insight) {
                        selected.add(insight);
                    }

                    @Override
                    public void requestTrendTransactionData(MonthlyInsight insight) {
                    }
                })
                .configTrendGraph()
                .setXAxisConfig()
                .setYAxisConfig()
                .buildGraph();

        // assertSame checks that the lookup returns the list's own Feb object, not an equal copy.
        assertSame(months.get(1), builder.getMonthlyInsight("Feb"));
        BarEntry refund = ((BarData) chart.getData()).h().get(0).g(1);
        // Feb's -30 is expected back as 30 with the negative flag set, so the sign is carried by
        // the flag rather than by y.
        assertEquals(30f, refund.getY(), 0f);
        assertEquals(true, refund.isNegative());

        BarEntry march = ((BarData) chart.getData()).h().get(0).g(2);
        // Calls the chart listener directly with the Mar bar's entry; the null second argument is
        // accepted on this path, and the callback must receive exactly the third month.
        builder.onValueSelected(march, null);
        assertEquals(Arrays.asList(months.get(2)), selected);
    }

    @Test
    public void aSingleMonthIsDrawnAsOneBar() {
        Context context = RuntimeEnvironment.getApplication();
        TrendGraphData data = new TrendGraphData();
        data.setMonthlyInsights(Arrays.asList(month("Jan")));
        data.setXAxisLabelValues(Arrays.asList("Jan"));
        data.setYAxisGraphValues(Arrays.asList(120f));
        data.setHighestTotalSpend(120f);

        BarChart chart = new BarChart(context);
        // No callback is set here, so the chain through buildGraph must work without one.
        new TrendMySpendGraphBuilder(context)
                .setTrendGraph(chart)
                .setTrendGraphData(data)
                .setCurrencySymbol("$")
                .setGradientColor(0xFF00AA00, 0xFF007700)
                .setGradientNegativeColor(0xFFAA0000, 0xFF770000)
                .configTrendGraph()
                .setXAxisConfig()
                .setYAxisConfig()
                .buildGraph();

        BarEntry january = ((BarData) chart.getData()).h().get(0).g(0);
        // With one month, its single entry keeps the value 120 unchanged.
        assertEquals(120f, january.getY(), 0f);
    }
}
