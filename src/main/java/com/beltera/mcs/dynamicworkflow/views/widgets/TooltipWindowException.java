package com.beltera.mcs.dynamicworkflow.views.widgets;

/**
 * The failure that TooltipWindow catches around its steps.
 */
public class TooltipWindowException extends RuntimeException {
}
