package com.banking.bankinglibrary.utils;

/** The FI's settings of the signed-in part of the app. */
public final class AppDataStore {
    private AppDataStore() {
    }

    /** "billPay": the FI offers bill pay. */
    public static boolean isBillPayEnabled() {
        return PreferenceStore.getBoolean("billPay", false);
    }
}
