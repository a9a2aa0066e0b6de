package com.banking.bankinglibrary.utils;

/**
 * Device-level feature settings: Quick Balance is enabled for the FI ("quickBalanceEnabled") and
 * set up on this device ("quickBalanceAvailable").
 */
public final class FeatureSettings {
    private static final FeatureSettings INSTANCE = new FeatureSettings();

    private FeatureSettings() {
    }

    public static FeatureSettings getInstance() {
        return INSTANCE;
    }

    public boolean isQuickBalanceEnabled() {
        return PreferenceStore.getBoolean("quickBalanceEnabled", false);
    }

    public boolean isQuickBalanceAvailable() {
        return PreferenceStore.getBoolean("quickBalanceAvailable", false);
    }
}
