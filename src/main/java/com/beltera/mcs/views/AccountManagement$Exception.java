package com.beltera.mcs.views;

/**
 * The failure that AccountManagement catches around its steps.
 */
public class AccountManagement$Exception extends RuntimeException {
}
