package com.beltera.mcs.views.additionalalerts;

/**
 * The failure the classes of this package catch around their steps.
 */
public class ItemParseException extends RuntimeException {
}
