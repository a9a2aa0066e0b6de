package com.beltera.mcs.spendinsights.database;

/**
 * The failure that SpendInsightRetrieveOperation catches around its steps.
 */
public class SpendInsightRetrieveOperation$IOException extends RuntimeException {
}
