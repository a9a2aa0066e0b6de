package com.beltera.mcs.database;

/**
 * The failure that FundTransferProviderNullPointerException catches around its steps.
 */
public class FundTransferProviderNullPointerException extends NullPointerException {
}
