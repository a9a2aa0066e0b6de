package com.beltera.mcs.dynamicworkflow.views.widgets;

/**
 * The failure that AddressView catches around its steps.
 */
public class AddressViewParseException extends RuntimeException {
}
