package com.beltera.mcs.sdk.internal;

/**
 * The failure that CardAppDeviceConfigManager catches around its steps.
 */
public class CardAppDeviceConfigManager$NullPointerException extends NullPointerException {
}
