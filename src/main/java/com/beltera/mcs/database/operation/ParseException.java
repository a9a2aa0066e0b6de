package com.beltera.mcs.database.operation;

/**
 * The failure the classes of this package catch around their steps.
 */
public class ParseException extends RuntimeException {
}
