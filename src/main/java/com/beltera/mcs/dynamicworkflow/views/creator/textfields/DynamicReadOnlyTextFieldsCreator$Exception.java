package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

/**
 * The failure that DynamicReadOnlyTextFieldsCreator catches around its steps.
 */
public class DynamicReadOnlyTextFieldsCreator$Exception extends RuntimeException {
}
