package com.beltera.mcs.views.transaction;

/**
 * The failure that TransactionTypePagerAdapter catches around its steps.
 */
public class TransactionTypePagerAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
