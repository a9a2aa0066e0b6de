package com.beltera.mcs.views.additionalalerts;

/**
 * The failure that AdditionalAlertIntentService catches around its steps.
 */
public class AdditionalAlertIntentService$ParseException extends RuntimeException {
}
