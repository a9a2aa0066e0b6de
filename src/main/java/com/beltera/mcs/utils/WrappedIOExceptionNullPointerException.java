package com.beltera.mcs.utils;

/**
 * The failure that WrappedIOExceptionNullPointerException catches around its steps.
 */
public class WrappedIOExceptionNullPointerException extends NullPointerException {
}
