package com.beltera.mcs.views.transaction;

/**
 * The failure that TransactionsListsFragment catches around its steps.
 */
public class TransactionsListsFragment$Exception extends RuntimeException {
}
