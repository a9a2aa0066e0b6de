package com.beltera.mcs.spendinsights.database.convertors;

import com.beltera.mcs.spendinsights.model.Insights;
import com.google.gson.Gson;

/**
 * Writes the spend figures of an insight as JSON text, the form the insight tables keep them in.
 */
public class InsightsTypeConverter {

    private InsightsTypeConverter() {
    }

    /**
     * The figures as JSON, or null for no figures.
     */
    public static String fromInsights(Insights insights) {
        return insights == null ? null : new Gson().toJson(insights);
    }
}
