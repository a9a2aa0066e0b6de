package com.beltera.mcs.adapters;

/**
 * The failure that PaymentHistoryAdapter catches around its steps.
 */
public class PaymentHistoryAdapter$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
