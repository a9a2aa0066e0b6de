package com.beltera.mcs.database.operation;

/**
 * The failure that TransactionDetailsOperation catches around its steps.
 */
public class TransactionDetailsOperation$ParseException extends RuntimeException {
}
