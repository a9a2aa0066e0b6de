/*
 * The chart, data, callbacks and animate flag are separate fields set one by one.
 * configCategoryGraph registers this object as the chart's listener, and buildGraph turns the
 * current data into entries and redraws. A slice's index is its position in graphData, which
 * highlightMerchant relies on, so the list should stay the one last built.
 */
package com.beltera.mcs.spendinsights.utils;

import android.content.Context;

import com.ondot.graph.myspend.charts.PieChart;
import com.ondot.graph.myspend.data.Entry;
import com.ondot.graph.myspend.data.PieEntry;
import com.ondot.graph.myspend.highlight.Highlight;
import com.ondot.graph.myspend.listener.OnChartValueSelectedListener;
import com.ondot.graph.myspend.listener.OnPieChartClickListener;
import com.beltera.mcs.spendinsights.interfaces.CardSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;

import java.util.ArrayList;
import java.util.List;

/**
 * Configures the category (merchant type) ring graph: one slice per merchant type of the month,
 * in the merchant's color and sized by its total spend. A tapped slice is passed to the value
 * selection callback; taps on the middle, a slice or outside go to the inner circle callback.
 * Set the graph with setCategoryGraph before the other calls.
 */
public class CategoryGraphBuilder implements OnChartValueSelectedListener, OnPieChartClickListener {

    private static final int ANIMATION_DURATION = 1000;

    private final Context context;
    private PieChart chart;
    private CategoryGraphValueSelectionCallback callback;
    private CardSelectionCallback innerCircleClickCallback;
    private List<MerchantTypeInsight> graphData;
    private boolean animate;

    public CategoryGraphBuilder(Context context) {
        this.context = context;
    }

    public void setCategoryGraph(PieChart chart) {
        this.chart = chart;
    }

    public void setGraphValueSelectedCallback(CategoryGraphValueSelectionCallback callback) {
        this.callback = callback;
    }

    public void setCategoryGraphData(List<MerchantTypeInsight> graphData) {
        this.graphData = graphData;
    }

    public void setGrapAnimateState(boolean animate) {
        this.animate = animate;
    }

    public void setPieChartInnerCircleClickCallback(CardSelectionCallback innerCircleClickCallback) {
        this.innerCircleClickCallback = innerCircleClickCallback;
    }

    /**
     * Needs setCategoryGraph first; with no chart set, this throws NullPointerException, as do
     * showTriangleSelector, buildGraph and a matching highlightMerchant.
     */
    public void configCategoryGraph() {
        chart.setOnChartValueSelectedListener(this);
        chart.setOnPieChartClickListener(this);
    }

    public void showTriangleSelector(boolean show) {
        chart.setDrawTriangleSelector(show);
    }

    public void buildGraph() {
        // A null data list still hands the chart an empty entry list instead of leaving the call
        // out.
        List<PieEntry> entries = new ArrayList<>();
        if (graphData != null) {
            for (int i = 0; i < graphData.size(); i++) {
                MerchantTypeInsight insight = graphData.get(i);
                // Each entry carries its index, total spend as size, merchant color and the
                // insight itself, which onValueSelected later casts back. Each insight needs a
                // non-null getInsights().
                entries.add(new PieEntry(i, insight.getInsights().getTotalSpend(),
                        insight.getMerchantColor(), insight));
            }
        }
        chart.setEntries(entries);
        // The spin runs only after setGrapAnimateState(true). invalidate follows either way so the
        // chart redraws.
        if (animate) {
            chart.animateSpin(ANIMATION_DURATION);
        }
        chart.invalidate();
    }

    /**
     * Highlights the slice of the merchant type with this code.
     *
     * @return whether the graph has such a slice.
     */
    public boolean highlightMerchant(String merchantCode) {
        // A missing code or missing data returns false without touching the chart.
        if (merchantCode == null || graphData == null) {
            return false;
        }
        for (int i = 0; i < graphData.size(); i++) {
            if (merchantCode.equals(graphData.get(i).getTypeCode())) {
                // Index i is the entry index buildGraph gave, so the third insight with this code
                // highlights entry 2. The callback is called directly here, and only the first
                // match counts.
                chart.highlightValue(i);
                if (callback != null) {
                    callback.onCategoryGraphValueSelected(graphData.get(i));
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The cast holds because buildGraph stores a MerchantTypeInsight as every entry's data.
        if (e != null && callback != null) {
            callback.onCategoryGraphValueSelected((MerchantTypeInsight) e.getData());
        }
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onInnerCircleClick() {
        // All three click handlers forward to the same CardSelectionCallback and do nothing while
        // it is unset.
        if (innerCircleClickCallback != null) {
            innerCircleClickCallback.onInnerCircleClick();
        }
    }

    @Override
    public void onSliceClick() {
        if (innerCircleClickCallback != null) {
            innerCircleClickCallback.onSliceClick();
        }
    }

    @Override
    public void onOuterClick() {
        if (innerCircleClickCallback != null) {
            innerCircleClickCallback.onOuterClick();
        }
    }
}
