package com.beltera.mcs.views.creditwellness.viewfaq;

/**
 * The failure that FaqViewController catches around its steps.
 */
public class FaqViewController$ParseException extends RuntimeException {
}
