/*
 * Holds one month's spend: its year and month number, a label, settled and pending figures as
 * separate Insights, and a per-merchant-type breakdown. Ordering by compareTo uses only year and
 * month number, so sorting a list puts the newest month first, and a stable sort such as
 * Collections.sort leaves months with equal year and month in their existing order.
 */
package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * The spend of one month, in all and by merchant type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MonthlyInsight implements Serializable, Comparable<MonthlyInsight> {

    private String insightsId;
    private int year;
    private int monthNumber;
    private String month;
    private String category;
    private int perCardId;
    private Insights insights;
    /**
     * Kept apart from insights; nothing here adds the two together.
     */
    private Insights pendingTransactionInsights;
    private List<MerchantTypeInsight> merchantTypeInsights;
    /**
     * Both flags default to false and change only through their setters.
     */
    private boolean defaultValue;
    private boolean futureMonth;

    public String getInsightsId() {
        return insightsId;
    }

    public void setInsightsId(String insightsId) {
        this.insightsId = insightsId;
    }

    /**
     * Boxes the int field, so the result is never null even though the type is Integer.
     */
    public Integer getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonthNumber() {
        return monthNumber;
    }

    public void setMonthNumber(int monthNumber) {
        this.monthNumber = monthNumber;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getPerCardId() {
        return perCardId;
    }

    public void setPerCardId(int perCardId) {
        this.perCardId = perCardId;
    }

    public Insights getInsights() {
        return insights;
    }

    public void setInsights(Insights insights) {
        this.insights = insights;
    }

    public Insights getPendingTransactionInsights() {
        return pendingTransactionInsights;
    }

    public void setPendingTransactionInsights(Insights pendingTransactionInsights) {
        this.pendingTransactionInsights = pendingTransactionInsights;
    }

    public List<MerchantTypeInsight> getMerchantTypeInsights() {
        return merchantTypeInsights;
    }

    public void setMerchantTypeInsights(List<MerchantTypeInsight> merchantTypeInsights) {
        this.merchantTypeInsights = merchantTypeInsights;
    }

    public boolean isDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isFutureMonth() {
        return futureMonth;
    }

    public void setFutureMonth(boolean futureMonth) {
        this.futureMonth = futureMonth;
    }

    /**
     * Latest month first: by year, then by month number, both descending.
     */
    @Override
    public int compareTo(MonthlyInsight other) {
        if (year != other.year) {
            return Integer.compare(other.year, year);
        }
        // Example: 2023-05 against 2023-03 gives Integer.compare(3, 5) = -1, so May sorts before
        // March; a different year, say 2024 against 2023, is settled by the year check above
        // before months are read.
        return Integer.compare(other.monthNumber, monthNumber);
    }
}
