package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

/**
 * The failure that DynamicMultiLineTextFieldsCreator catches around its steps.
 */
public class DynamicMultiLineTextFieldsCreator$NullPointerException extends NullPointerException {
}
