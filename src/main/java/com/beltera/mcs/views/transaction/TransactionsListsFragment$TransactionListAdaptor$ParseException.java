package com.beltera.mcs.views.transaction;

/**
 * The failure that TransactionsListsFragment.TransactionListAdaptor catches around its steps.
 */
public class TransactionsListsFragment$TransactionListAdaptor$ParseException extends RuntimeException {
}
