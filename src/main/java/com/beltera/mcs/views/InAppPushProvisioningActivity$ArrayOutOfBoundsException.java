package com.beltera.mcs.views;

/**
 * The failure that InAppPushProvisioningActivity catches around its steps.
 */
public class InAppPushProvisioningActivity$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
