package com.beltera.mcs.views;

/**
 * The failure the classes of this package catch around their steps.
 */
public class OperationException extends RuntimeException {
}
