package com.beltera.mcs.adapters;

/**
 * The failure that FundTransferAdapter catches around its steps.
 */
public class FundTransferAdapter$Exception extends RuntimeException {
}
