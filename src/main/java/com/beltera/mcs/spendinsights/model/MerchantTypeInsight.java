/*
 * Holds one merchant type's spend for a month: identifiers, a display name, the spend figures and
 * two colours. Jackson fills it from JSON and skips unknown properties; the figures live in a
 * nested Insights, whose getTotalSpend rounds to cents.
 */
package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * The spend at one merchant type in one month.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MerchantTypeInsight implements Serializable {

    private String insightsId;
    private String typeCode;
    private String merchantName;
    /**
     * Kept as given; no link to a MonthlyInsight is checked here.
     */
    private String monthlyInsightId;
    /**
     * Null until set; InsightsTypeConverter turns a null Insights into null rather than JSON.
     */
    private Insights insights;
    /**
     * Plain ints that default to 0 until set; nothing here checks them as colours.
     */
    private int merchantColor;
    private int merchantSecondaryColor;

    public String getInsightsId() {
        return insightsId;
    }

    public void setInsightsId(String insightsId) {
        this.insightsId = insightsId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMonthlyInsightId() {
        return monthlyInsightId;
    }

    public void setMonthlyInsightId(String monthlyInsightId) {
        this.monthlyInsightId = monthlyInsightId;
    }

    public Insights getInsights() {
        return insights;
    }

    public void setInsights(Insights insights) {
        this.insights = insights;
    }

    public int getMerchantColor() {
        return merchantColor;
    }

    public void setMerchantColor(int merchantColor) {
        this.merchantColor = merchantColor;
    }

    public int getMerchantSecondaryColor() {
        return merchantSecondaryColor;
    }

    public void setMerchantSecondaryColor(int merchantSecondaryColor) {
        this.merchantSecondaryColor = merchantSecondaryColor;
    }
}
