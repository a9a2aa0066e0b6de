package com.beltera.mcs.views.creditwellness.userverification;

/**
 * The failure the classes of this package catch around their steps.
 */
public class CreditWellnessUserDetailsException extends RuntimeException {
}
