package com.beltera.mcs.spendinsights.view;

/**
 * The failure the spend insights screens of this package catch around their steps.
 */
public class ArrayOutOfBoundsException extends RuntimeException {
}
