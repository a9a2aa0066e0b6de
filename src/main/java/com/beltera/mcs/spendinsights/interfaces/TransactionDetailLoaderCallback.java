package com.beltera.mcs.spendinsights.interfaces;

import com.beltera.mcs.model.OndotTransaction;

import java.util.List;

/**
 * Gets the transactions of a month of a card, once loaded.
 */
public interface TransactionDetailLoaderCallback {

    void onTransactionDataReceived(List<OndotTransaction> transactions, int month, String cardId);
}
