package com.beltera.mcs.sdk.internal;

/**
 * The failure that CardAppUserConfigException catches around its steps.
 */
public class CardAppUserConfigException extends RuntimeException {
}
