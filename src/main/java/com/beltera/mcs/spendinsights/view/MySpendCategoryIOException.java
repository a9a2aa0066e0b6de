package com.beltera.mcs.spendinsights.view;

/**
 * The failure the classes of this package catch around their steps.
 */
public class MySpendCategoryIOException extends RuntimeException {
}
