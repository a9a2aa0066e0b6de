package com.beltera.mcs.sdk;

/**
 * The failure that CardAppNotificationResult catches around its steps.
 */
public class CardAppNotificationResult$NullPointerException extends NullPointerException {
}
