package com.beltera.mcs.hybrid;

/**
 * The failure the classes of this package catch around their index steps.
 */
public class ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
