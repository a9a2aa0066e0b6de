package com.beltera.mcs.spendinsights.interfaces;

import com.beltera.mcs.spendinsights.model.LocationCluster;

/**
 * Gets the place centres of a month of a card, once loaded.
 */
public interface CentroidLoaderCallback {

    void onCentroidDataReceived(LocationCluster cluster, int monthNumber, String cardId);
}
