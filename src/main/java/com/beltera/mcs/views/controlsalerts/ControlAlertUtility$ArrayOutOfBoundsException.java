package com.beltera.mcs.views.controlsalerts;

/**
 * The failure that ControlAlertUtility catches around its steps.
 */
public class ControlAlertUtility$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
