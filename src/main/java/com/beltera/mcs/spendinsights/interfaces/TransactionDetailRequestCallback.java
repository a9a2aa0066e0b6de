package com.beltera.mcs.spendinsights.interfaces;

/**
 * Told when the transaction details could not be fetched.
 */
public interface TransactionDetailRequestCallback {

    void onTransactionDetailRequestFailed();
}
