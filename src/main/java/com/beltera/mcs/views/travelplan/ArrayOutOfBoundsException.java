package com.beltera.mcs.views.travelplan;

/**
 * The failure the classes of this package catch around their steps.
 */
public class ArrayOutOfBoundsException extends RuntimeException {
}
