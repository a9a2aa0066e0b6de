package com.beltera.mcs.views.creditwellness.program;

/**
 * Caught around the credit wellness steps that may run on a missing controller or key.
 */
public class CreditWellnessProgramsActivityNullPointerException extends NullPointerException {
}
