package com.beltera.mcs.spendinsights.view;

/**
 * The failure that MySpendActivity catches around its steps.
 */
public class MySpendActivity$NullPointerException extends NullPointerException {
}
