package com.beltera.mcs.adapters;

/**
 * The failure that AccountListAdapter catches around its steps.
 */
public class AccountListAdapter$IOException extends RuntimeException {
}
