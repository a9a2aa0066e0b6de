package com.beltera.mcs.views.transaction;

/**
 * The failure that TransactionRepository catches around its steps.
 */
public class TransactionRepository$NullPointerException extends RuntimeException {
}
