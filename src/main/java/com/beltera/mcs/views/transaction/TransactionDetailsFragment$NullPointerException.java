package com.beltera.mcs.views.transaction;

/**
 * The failure that TransactionDetailsFragment catches around its steps.
 */
public class TransactionDetailsFragment$NullPointerException extends RuntimeException {
}
