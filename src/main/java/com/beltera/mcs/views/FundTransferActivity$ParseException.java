package com.beltera.mcs.views;

/**
 * The failure that FundTransferActivity catches around its steps.
 */
public class FundTransferActivity$ParseException extends RuntimeException {
}
