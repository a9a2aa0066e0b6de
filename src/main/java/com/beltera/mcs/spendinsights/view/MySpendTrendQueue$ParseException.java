package com.beltera.mcs.spendinsights.view;

/**
 * The failure that MySpendTrendQueue catches around its steps.
 */
public class MySpendTrendQueue$ParseException extends RuntimeException {
}
