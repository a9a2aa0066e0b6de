package com.beltera.mcs.spendinsights.utils;

/**
 * The failure that MySpendClusterIconGenerator catches around its steps.
 */
public class MySpendClusterIconGenerator$IOException extends RuntimeException {
}
