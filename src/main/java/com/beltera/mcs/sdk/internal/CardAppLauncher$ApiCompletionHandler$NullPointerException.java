package com.beltera.mcs.sdk.internal;

/**
 * The failure that CardAppLauncher catches around its steps.
 */
public class CardAppLauncher$ApiCompletionHandler$NullPointerException extends NullPointerException {
}
