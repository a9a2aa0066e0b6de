package com.beltera.mcs.views.controlsalerts;

/**
 * The failure that ControlsAlertsPagerAdapter catches around its steps.
 */
public class ControlsAlertsPagerAdapter$IOException extends RuntimeException {
}
