package com.beltera.mcs.dynamicworkflow.views.formatters;

/**
 * The failure that CardNumberFormatter catches around its steps.
 */
public class CardNumberFormatter$IOException extends RuntimeException {
}
