package com.beltera.mcs.utils;

/**
 * The failure that OndotJSONUtils catches around its steps.
 */
public class OndotJSONUtils$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
