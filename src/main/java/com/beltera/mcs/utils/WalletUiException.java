package com.beltera.mcs.utils;

/**
 * The failure that WalletUiException catches around its steps.
 */
public class WalletUiException extends RuntimeException {
}
