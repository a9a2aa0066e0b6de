package com.beltera.mcs.http;

/**
 * The failure that OndotAuthObject catches around its steps.
 */
public class OndotAuthObject$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
