package com.beltera.mcs.dynamicworkflow.views.widgets;

/**
 * The failure that BoldDataLabelField catches around its steps.
 */
public class BoldDataLabelFieldException extends RuntimeException {
}
