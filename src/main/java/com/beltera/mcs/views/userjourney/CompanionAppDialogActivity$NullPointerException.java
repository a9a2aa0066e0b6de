package com.beltera.mcs.views.userjourney;

/**
 * The failure that CompanionAppDialogActivity catches around its steps.
 */
public class CompanionAppDialogActivity$NullPointerException extends RuntimeException {
}
