package com.beltera.mcs.model;

/**
 * The failure that PayPalAccountNullException catches around its steps.
 */
public class PayPalAccountNullException extends RuntimeException {
}
