package com.beltera.mcs.views.transaction;

/**
 * The failure that MapKeyComparator catches around its steps.
 */
public class TransactionAlertComparator$NullPointerException extends NullPointerException {
}
