package com.beltera.mcs.views.transaction;

/**
 * The failure that TransactionUtils catches around its steps.
 */
public class TransactionUtilsException extends RuntimeException {
}
