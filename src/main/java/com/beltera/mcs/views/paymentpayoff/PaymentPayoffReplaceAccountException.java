package com.beltera.mcs.views.paymentpayoff;

/**
 * The failure that PaymentPayoffReplaceAccount catches around its steps.
 */
public class PaymentPayoffReplaceAccountException extends RuntimeException {
}
