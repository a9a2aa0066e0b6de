package com.beltera.mcs.utils;

/**
 * The failure that StartActivityForResultWrapper catches around its steps.
 */
public class StartActivityForResultWrapper$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
