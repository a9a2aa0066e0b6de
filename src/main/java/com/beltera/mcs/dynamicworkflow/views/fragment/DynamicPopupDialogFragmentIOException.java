package com.beltera.mcs.dynamicworkflow.views.fragment;

/**
 * The failure that DynamicPopupDialogFragment catches around its steps.
 */
public class DynamicPopupDialogFragmentIOException extends RuntimeException {
}
