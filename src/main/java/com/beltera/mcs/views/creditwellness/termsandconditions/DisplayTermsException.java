package com.beltera.mcs.views.creditwellness.termsandconditions;

/**
 * The failure the classes of this package catch around their steps.
 */
public class DisplayTermsException extends RuntimeException {
}
