/*
 * A one-field holder for the combined months of spend; Jackson skips unknown properties when
 * reading it.
 */
package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * The monthly spend of all cards together.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AggregatedInsights implements Serializable {

    /**
     * Null until set; MonthlyInsight.compareTo gives latest-first order if the list is sorted.
     */
    private List<MonthlyInsight> monthlyInsights;

    public List<MonthlyInsight> getMonthlyInsights() {
        return monthlyInsights;
    }

    public void setMonthlyInsights(List<MonthlyInsight> monthlyInsights) {
        this.monthlyInsights = monthlyInsights;
    }
}
