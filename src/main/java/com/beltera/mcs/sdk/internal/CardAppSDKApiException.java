package com.beltera.mcs.sdk.internal;

/**
 * The failure that CardAppSDKApiException catches around its steps.
 */
public class CardAppSDKApiException extends RuntimeException {
}
