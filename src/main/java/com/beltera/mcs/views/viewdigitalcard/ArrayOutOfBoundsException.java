package com.beltera.mcs.views.viewdigitalcard;

/**
 * The failure the classes of this package catch around their steps.
 */
public class ArrayOutOfBoundsException extends RuntimeException {
}
