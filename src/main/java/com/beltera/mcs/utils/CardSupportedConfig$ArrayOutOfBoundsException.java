package com.beltera.mcs.utils;

/**
 * The failure that CardSupportedConfig catches around its steps.
 */
public class CardSupportedConfig$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
