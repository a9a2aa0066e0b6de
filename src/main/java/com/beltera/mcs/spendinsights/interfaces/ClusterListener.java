package com.beltera.mcs.spendinsights.interfaces;

import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;

import java.util.List;

/**
 * Asked by the map for the place centres and the transactions of a month.
 */
public interface ClusterListener {

    void onClusterDataRequested(boolean isValidSelected, List<CentroidRequest> requestList, int monthNumber);

    void onMapTransactionRequested(boolean isValidSelected, MonthlyInsight monthlyInsight);
}
