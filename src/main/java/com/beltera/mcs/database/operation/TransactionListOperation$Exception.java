package com.beltera.mcs.database.operation;

/**
 * The failure that TransactionListOperation catches around its steps.
 */
public class TransactionListOperation$Exception extends RuntimeException {
}
