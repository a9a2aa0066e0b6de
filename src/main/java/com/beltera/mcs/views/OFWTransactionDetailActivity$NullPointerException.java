package com.beltera.mcs.views;

/**
 * The failure that OFWTransactionDetailActivity catches around its steps.
 */
public class OFWTransactionDetailActivity$NullPointerException extends NullPointerException {
}
