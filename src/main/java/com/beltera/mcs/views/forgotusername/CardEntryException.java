package com.beltera.mcs.views.forgotusername;

/**
 * The failure the classes of this package catch around their steps.
 */
public class CardEntryException extends RuntimeException {
}
