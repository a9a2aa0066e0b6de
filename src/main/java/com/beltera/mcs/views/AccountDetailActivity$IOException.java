package com.beltera.mcs.views;

/**
 * The failure that AccountDetailActivity catches around its steps.
 */
public class AccountDetailActivity$IOException extends RuntimeException {
}
