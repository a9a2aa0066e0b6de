package com.beltera.mcs.views;

/**
 * The failure that OndotBlockerDialogActivity catches around its steps.
 */
public class OndotBlockerDialogActivity$IOException extends RuntimeException {
}
