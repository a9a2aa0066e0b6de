package com.beltera.mcs.adapters;

/**
 * The failure that PreferencesSpinnerAdapter catches around its steps.
 */
public class PreferencesSpinnerAdapter$NullPointerException extends NullPointerException {
}
