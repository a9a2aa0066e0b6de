package com.beltera.mcs.dynamicworkflow.views.creator.buttons;

/**
 * The failure the classes of this package catch around their steps.
 */
public class ParseException extends RuntimeException {
}
