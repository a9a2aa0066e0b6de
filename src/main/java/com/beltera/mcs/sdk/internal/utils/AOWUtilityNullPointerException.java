package com.beltera.mcs.sdk.internal.utils;

/**
 * The failure that AOWUtilityNullPointerException catches around its steps.
 */
public class AOWUtilityNullPointerException extends NullPointerException {
}
