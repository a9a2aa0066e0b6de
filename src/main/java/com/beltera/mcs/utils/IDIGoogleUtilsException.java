package com.beltera.mcs.utils;

/**
 * The failure that IDIGoogleUtilsException catches around its steps.
 */
public class IDIGoogleUtilsException extends RuntimeException {
}
