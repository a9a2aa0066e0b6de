package com.beltera.mcs.dynamicworkflow.core.model;

/**
 * The failure the classes of this package catch around their steps.
 */
public class ParseException extends RuntimeException {
}
