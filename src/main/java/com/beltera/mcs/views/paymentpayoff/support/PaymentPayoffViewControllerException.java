package com.beltera.mcs.views.paymentpayoff.support;

/**
 * The failure that PaymentPayoffViewController catches around its steps.
 */
public class PaymentPayoffViewControllerException extends RuntimeException {
}
