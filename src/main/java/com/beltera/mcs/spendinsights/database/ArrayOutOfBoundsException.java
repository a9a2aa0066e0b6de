package com.beltera.mcs.spendinsights.database;

/**
 * The failure the classes of this package catch around their steps.
 */
public class ArrayOutOfBoundsException extends RuntimeException {
}
