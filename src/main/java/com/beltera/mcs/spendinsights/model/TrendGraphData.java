/*
 * Plain holder of what one trend graph draws, with no JSON binding. The setters keep the lists
 * they are given, so the caller and this holder share the same list objects.
 */
package com.beltera.mcs.spendinsights.model;

import java.util.List;

/**
 * What the trend graph draws: the months, their labels and values, and the highest spend.
 */
public class TrendGraphData {

    private List<MonthlyInsight> monthlyInsights;
    private List<String> xAxisLabelValues;
    private List<Float> yAxisGraphValues;
    /**
     * Stored apart from the y values, and nothing here derives it from them, so the caller has to
     * keep the two in step.
     */
    private float highestTotalSpend;
    /**
     * Stays false until setIsDefaultValue is called.
     */
    private boolean defaultValue;

    public List<MonthlyInsight> getMonthlyInsights() {
        return monthlyInsights;
    }

    public void setMonthlyInsights(List<MonthlyInsight> monthlyInsights) {
        this.monthlyInsights = monthlyInsights;
    }

    public List<String> getXAxisLabelValues() {
        return xAxisLabelValues;
    }

    public void setXAxisLabelValues(List<String> xAxisLabelValues) {
        this.xAxisLabelValues = xAxisLabelValues;
    }

    public List<Float> getYAxisGraphValues() {
        return yAxisGraphValues;
    }

    public void setYAxisGraphValues(List<Float> yAxisGraphValues) {
        this.yAxisGraphValues = yAxisGraphValues;
    }

    public float getHighestTotalSpend() {
        return highestTotalSpend;
    }

    public void setHighestTotalSpend(float highestTotalSpend) {
        this.highestTotalSpend = highestTotalSpend;
    }

    public boolean isDefaultValue() {
        return defaultValue;
    }

    public void setIsDefaultValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
