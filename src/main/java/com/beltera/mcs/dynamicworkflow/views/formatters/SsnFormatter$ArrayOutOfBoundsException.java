package com.beltera.mcs.dynamicworkflow.views.formatters;

/**
 * The failure that SsnFormatter catches around its steps.
 */
public class SsnFormatter$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
