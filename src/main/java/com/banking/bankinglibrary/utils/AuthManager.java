package com.banking.bankinglibrary.utils;

/**
 * Settings of the signed-in user's features.
 */
public final class AuthManager {

    private AuthManager() {
    }

    /** "scheduledTransferHeaderEnabled": the scheduled transfers list shows Active and Expired headers. */
    public static boolean isScheduledTransferHeaderEnabled() {
        return PreferenceStore.getBoolean("scheduledTransferHeaderEnabled", true);
    }
}
