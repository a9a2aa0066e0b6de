package com.beltera.mcs.spendinsights.interfaces;

import com.beltera.mcs.spendinsights.model.MonthlyInsight;

/**
 * Told when a month is picked in the trend graph, and asked for that month's transactions.
 */
public interface TrendGraphValueSelectionCallback {

    void onGraphValueSelected(boolean isValidSelected, MonthlyInsight selectedInsight);

    void requestTrendTransactionData(MonthlyInsight selectedInsight);
}
