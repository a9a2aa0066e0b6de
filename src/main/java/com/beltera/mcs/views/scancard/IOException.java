package com.beltera.mcs.views.scancard;

/**
 * The failure the classes of this package catch around their steps.
 */
public class IOException extends RuntimeException {
}
