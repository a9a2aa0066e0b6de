package com.beltera.mcs.spendinsights.view;

/**
 * The failure that MySpendViewPager catches around its steps.
 */
public class MySpendViewPager$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
