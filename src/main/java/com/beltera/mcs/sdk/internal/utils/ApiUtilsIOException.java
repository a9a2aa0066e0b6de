package com.beltera.mcs.sdk.internal.utils;

/**
 * The failure that ApiUtilsIOException catches around its steps.
 */
public class ApiUtilsIOException extends RuntimeException {
}
