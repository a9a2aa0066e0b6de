package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

/**
 * The failure that ExpiryDateFieldCreator catches around its steps.
 */
public class ExpiryDateFieldCreator$Exception extends RuntimeException {
}
