package com.beltera.mcs.views.paymentpayoff;

/**
 * The failure that PaymentPayoffResultActivity catches around its steps.
 */
public class PaymentPayoffResultActivity$IOException extends RuntimeException {
}
