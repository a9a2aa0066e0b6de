package com.beltera.mcs.sdk.internal;

/**
 * The failure that CardAppServerConfigException catches around its steps.
 */
public class CardAppServerConfigException extends RuntimeException {
}
