package com.beltera.mcs.widgets;

/**
 * The failure that MCSCustomDialogWithInput catches around its steps.
 */
public class MCSCustomDialogWithInput$IOException extends RuntimeException {
}
