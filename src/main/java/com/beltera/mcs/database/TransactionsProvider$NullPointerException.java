package com.beltera.mcs.database;

/**
 * The failure that TransactionsProvider catches around its steps.
 */
public class TransactionsProvider$NullPointerException extends NullPointerException {
}
