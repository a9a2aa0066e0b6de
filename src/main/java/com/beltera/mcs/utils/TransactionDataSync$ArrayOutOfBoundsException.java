package com.beltera.mcs.utils;

/**
 * The failure that TransactionDataSync catches around its steps.
 */
public class TransactionDataSync$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
