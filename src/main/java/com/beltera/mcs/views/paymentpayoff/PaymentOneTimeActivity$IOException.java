package com.beltera.mcs.views.paymentpayoff;

/**
 * The failure that PaymentOneTimeActivity catches around its steps.
 */
public class PaymentOneTimeActivity$IOException extends RuntimeException {
}
