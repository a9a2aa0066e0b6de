package com.beltera.mcs.views.creditwellness.program;

/**
 * The failure the classes of this package catch around their steps.
 */
public class CreditWellnessSlideAdapterArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
