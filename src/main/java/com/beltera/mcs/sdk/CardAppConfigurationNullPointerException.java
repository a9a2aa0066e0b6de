package com.beltera.mcs.sdk;

/**
 * The failure that CardAppConfigurationNullPointerException catches around its steps.
 */
public class CardAppConfigurationNullPointerException extends NullPointerException {
}
