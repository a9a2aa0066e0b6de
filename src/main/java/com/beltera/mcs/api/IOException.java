package com.beltera.mcs.api;

/**
 * The failure the classes of this package catch around their steps.
 */
public class IOException extends RuntimeException {
}
