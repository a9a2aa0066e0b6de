package com.beltera.mcs.views.transaction;

/**
 * The failure that TransactionDetailsFragment catches around its steps.
 */
public class TransactionDetailsFragmentNullPointerException extends RuntimeException {
}
