package com.beltera.mcs.views;

/**
 * The failure that AppHelpMenuActivity catches around its steps.
 */
public class AppHelpMenuActivity$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
