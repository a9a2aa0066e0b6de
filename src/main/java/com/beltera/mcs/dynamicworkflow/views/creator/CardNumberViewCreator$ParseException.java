package com.beltera.mcs.dynamicworkflow.views.creator;

/**
 * The failure that CardNumberViewCreator catches around its steps.
 */
public class CardNumberViewCreator$ParseException extends RuntimeException {
}
