package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

/**
 * The failure that DynamicBoxedTextFieldsCreator catches around its steps.
 */
public class DynamicBoxedTextFieldsCreator$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
