package com.beltera.mcs.database;

/**
 * The failure that GooglePayPushProvisioningProvider catches around its steps.
 */
public class GooglePayPushProvisioningProvider$IOException extends RuntimeException {
}
