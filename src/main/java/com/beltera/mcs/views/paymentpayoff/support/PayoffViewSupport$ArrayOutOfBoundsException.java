package com.beltera.mcs.views.paymentpayoff.support;

/**
 * The failure that PayoffViewSupport catches around its steps.
 */
public class PayoffViewSupport$ArrayOutOfBoundsException extends RuntimeException {
}
