package com.beltera.mcs.views.transaction;

/**
 * The failure that TransactionsPopupAdapter catches around its steps.
 */
public class TransactionsPopupAdapter$IOException extends RuntimeException {
}
