package com.beltera.mcs.utils;

/**
 * The failure the classes of this package catch around their steps.
 */
public class NullPointerFailure extends NullPointerException {
}
