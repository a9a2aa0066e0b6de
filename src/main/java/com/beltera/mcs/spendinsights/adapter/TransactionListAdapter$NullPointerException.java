package com.beltera.mcs.spendinsights.adapter;

/**
 * The failure that TransactionListAdapter catches around its steps.
 */
public class TransactionListAdapter$NullPointerException extends NullPointerException {
}
