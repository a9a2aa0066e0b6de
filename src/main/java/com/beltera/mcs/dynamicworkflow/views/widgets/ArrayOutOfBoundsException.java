package com.beltera.mcs.dynamicworkflow.views.widgets;

/**
 * The failure the classes of this package catch around their index steps.
 */
public class ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
