package com.beltera.mcs.spendinsights.view;

/**
 * The failure that MySpendLocationClusterFragment catches around its steps.
 */
public class MySpendLocationClusterFragmentNullPointerException extends NullPointerException {
}
