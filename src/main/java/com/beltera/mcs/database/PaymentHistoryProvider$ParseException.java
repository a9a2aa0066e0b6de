package com.beltera.mcs.database;

/**
 * The failure that PaymentHistoryProvider catches around its steps.
 */
public class PaymentHistoryProvider$ParseException extends RuntimeException {
}
