package com.beltera.mcs.sdk;

/**
 * The failure that CardAppServerConfiguration catches around its steps.
 */
public class CardAppServerConfiguration$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
