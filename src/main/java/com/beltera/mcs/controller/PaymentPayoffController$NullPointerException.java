package com.beltera.mcs.controller;

/**
 * The failure that PaymentPayoffController catches around its steps.
 */
public class PaymentPayoffController$NullPointerException extends NullPointerException {
}
