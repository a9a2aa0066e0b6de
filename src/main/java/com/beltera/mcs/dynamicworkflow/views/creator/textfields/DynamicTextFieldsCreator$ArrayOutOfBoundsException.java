package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

/**
 * The failure that DynamicTextFieldsCreator catches around its steps.
 */
public class DynamicTextFieldsCreator$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
