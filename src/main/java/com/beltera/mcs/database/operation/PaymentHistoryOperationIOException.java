package com.beltera.mcs.database.operation;

/**
 * The failure that PaymentHistoryOperationIOException catches around its steps.
 */
public class PaymentHistoryOperationIOException extends RuntimeException {
}
