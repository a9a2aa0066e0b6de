package com.beltera.mcs.views.carousel;

/**
 * The failure that WalletCardListActivity catches around its steps.
 */
public class WalletCardListActivity$IOException extends RuntimeException {
}
