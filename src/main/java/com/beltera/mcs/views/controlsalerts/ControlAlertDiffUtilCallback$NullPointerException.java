package com.beltera.mcs.views.controlsalerts;

/**
 * The failure that ControlAlertDiffUtilCallback catches around its steps.
 */
public class ControlAlertDiffUtilCallback$NullPointerException extends NullPointerException {
}
