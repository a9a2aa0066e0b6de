package com.beltera.mcs.views.transaction;

/**
 * The failure that TransactionPagerAdapter catches around its steps.
 */
public class TransactionPagerAdapter$ParseException extends RuntimeException {
}
