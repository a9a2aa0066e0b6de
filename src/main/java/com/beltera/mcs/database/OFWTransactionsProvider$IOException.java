package com.beltera.mcs.database;

/**
 * The failure that OFWTransactionsProvider catches around its steps.
 */
public class OFWTransactionsProvider$IOException extends RuntimeException {
}
