package com.beltera.mcs.sdk;

/**
 * The failure that CardAppDeviceConfigurationArrayOutOfBoundsException catches around its steps.
 */
public class CardAppDeviceConfigurationArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
