package com.beltera.mcs.utils;

/**
 * The failure that ManageCardUiHelper catches around its steps.
 */
public class ManageCardUiHelper$NullPointerException extends NullPointerException {
}
