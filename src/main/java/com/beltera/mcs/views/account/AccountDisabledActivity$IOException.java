package com.beltera.mcs.views.account;

/**
 * The failure that AccountDisabledActivity catches around its steps.
 */
public class AccountDisabledActivity$IOException extends RuntimeException {
}
