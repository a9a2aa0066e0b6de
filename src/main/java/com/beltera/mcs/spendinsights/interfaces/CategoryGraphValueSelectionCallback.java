package com.beltera.mcs.spendinsights.interfaces;

import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;

/**
 * Told when a merchant type or a month is picked in the category graph.
 */
public interface CategoryGraphValueSelectionCallback {

    void onCategoryGraphValueSelected(MerchantTypeInsight merchantTypeInsight);

    void onCategoryGraphMonthValueSelected(boolean isValidSelected, MonthlyInsight selectedInsight);
}
