package com.beltera.mcs.sdk.internal;

/**
 * The failure that CardAppConfigManager catches around its steps.
 */
public class CardAppConfigManager$Exception extends RuntimeException {
}
