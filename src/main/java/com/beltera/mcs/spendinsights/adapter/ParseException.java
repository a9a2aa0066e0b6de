package com.beltera.mcs.spendinsights.adapter;

/**
 * The failure the classes of this package catch around their steps.
 */
public class ParseException extends RuntimeException {
}
