package com.beltera.mcs.widgets;

/**
 * The failure the classes of this package catch around their steps.
 */
public class EditTextSuggestedValuesAsPopupException extends RuntimeException {
}
