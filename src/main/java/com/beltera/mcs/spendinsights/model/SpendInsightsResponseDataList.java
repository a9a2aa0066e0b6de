package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.ArrayList;

/**
 * One data entry of the spend insights response: the spend of all cards and of each card.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SpendInsightsResponseDataList {

    private AggregatedInsights aggregatedInsights;
    private ArrayList<PerCardInsight> perCardInsights;

    public AggregatedInsights getAggregatedInsights() {
        return aggregatedInsights;
    }

    public void setAggregatedInsights(AggregatedInsights aggregatedInsights) {
        this.aggregatedInsights = aggregatedInsights;
    }

    public ArrayList<PerCardInsight> getPerCardInsights() {
        return perCardInsights;
    }

    public void setPerCardInsights(ArrayList<PerCardInsight> perCardInsights) {
        this.perCardInsights = perCardInsights;
    }
}
