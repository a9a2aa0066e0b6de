package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

/**
 * The failure that DynamicTextInputLayoutCreator catches around its steps.
 */
public class DynamicTextInputLayoutCreator$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
