package com.beltera.mcs.spendinsights.interfaces;

/**
 * Gets what a spend insights database operation collected.
 */
public interface MySpendDatabaseCallback {

    void onDatabaseDataCollected(int callbackId, Object data, int selectedMonth, String cardReferenceId);
}
