package com.beltera.mcs.views.creditwellness.viewfaq;

/**
 * The failure the classes of this package catch around their steps.
 */
public class ViewFaqActivityNullPointerException extends NullPointerException {
}
