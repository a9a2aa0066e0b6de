package com.banking.bankinglibrary.utils;

/** The FI's settings of the signed-in part of the app. */
public final class AppDataStore {
    private AppDataStore() {
    }

    /** "billPay": the FI offers bill pay. */
    public static boolean isBillPayEnabled() {
        return PreferenceStore.getBoolean("billPay", false);
    }

    /** A state as the address forms keep it: its code without surrounding spaces, in capitals. */
    public static String normalizeState(String state) {
        return state == null ? null : state.trim().toUpperCase(java.util.Locale.US);
    }
}
