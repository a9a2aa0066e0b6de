package com.beltera.mcs.views;

/**
 * The failure that TransactionMemoActivity catches around its steps.
 */
public class TransactionMemoActivity$NullPointerException extends NullPointerException {
}
