package com.beltera.mcs.database.operation;

/**
 * The failure that FraudTransactionListException catches around its steps.
 */
public class FraudTransactionListException extends RuntimeException {
}
