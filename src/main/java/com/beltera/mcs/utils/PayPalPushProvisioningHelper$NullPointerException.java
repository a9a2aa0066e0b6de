package com.beltera.mcs.utils;

/**
 * The failure that PayPalPushProvisioningHelper catches around its steps.
 */
public class PayPalPushProvisioningHelper$NullPointerException extends NullPointerException {
}
