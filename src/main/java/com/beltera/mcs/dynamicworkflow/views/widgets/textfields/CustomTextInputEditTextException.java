package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

/**
 * The failure that CustomTextInputEditText catches around its steps.
 */
public class CustomTextInputEditTextException extends RuntimeException {
}
