package com.beltera.mcs.views;

/**
 * The failure that AppHelpMenuActivity.SettingsAdapter catches around its steps.
 */
public class AppHelpMenuActivity$SettingsAdapter$ParseException extends RuntimeException {
}
