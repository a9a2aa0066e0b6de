package com.beltera.mcs.dynamicworkflow.views.creator.image;

/**
 * The failure the classes of this package catch around their index steps.
 */
public class ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
