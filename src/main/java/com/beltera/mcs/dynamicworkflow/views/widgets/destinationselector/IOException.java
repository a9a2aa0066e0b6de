package com.beltera.mcs.dynamicworkflow.views.widgets.destinationselector;

/**
 * The failure the classes of this package catch around their steps.
 */
public class IOException extends RuntimeException {
}
