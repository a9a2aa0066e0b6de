package com.banking.bankinglibrary.utils;

/** Transfer settings of the FI. */
public final class TransferUtils {
    private TransferUtils() {
    }

    /** "recurringTransfer": transfers can repeat on a schedule. */
    public static boolean isRecurringTransferEnabled() {
        return PreferenceStore.getBoolean("recurringTransfer", false);
    }
}
