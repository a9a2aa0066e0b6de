package com.beltera.mcs.views;

/**
 * The failure that DepositCheckRecentList catches around its steps.
 */
public class DepositCheckRecentList$Exception extends RuntimeException {
}
