package com.beltera.mcs.model.transactionenrichment;

/**
 * The failure that TransactionPaymentAttributeArrayOutOfBoundsException catches around its steps.
 */
public class TransactionPaymentAttributeArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
