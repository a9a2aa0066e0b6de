package com.beltera.mcs.dynamicworkflow.views.formatters;

/**
 * The failure that ExpiryDateFormatter catches around its steps.
 */
public class ExpiryDateFormatter$IOException extends RuntimeException {
}
