package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

/**
 * The failure that DynamicEditTextLayout catches around its steps.
 */
public class DynamicEditTextLayoutException extends RuntimeException {
}
