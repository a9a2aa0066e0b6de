package com.beltera.mcs.spendinsights.utils;

/**
 * The failure that MySpendUtility catches around its steps.
 */
public class MySpendUtility$NullPointerException extends NullPointerException {
}
