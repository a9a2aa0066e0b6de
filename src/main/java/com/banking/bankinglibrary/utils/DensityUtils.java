package com.banking.bankinglibrary.utils;

import android.content.pm.PackageManager;

import session.SessionManager;

/** Device and session facts the screens check before acting. */
public final class DensityUtils {
    private DensityUtils() {
    }

    /** A user is logged in. */
    public static boolean isSessionActive() {
        return SessionManager.getInstance().isLoggedIn();
    }

    /** The device can place phone calls. */
    public static boolean isPhoneCallSupported() {
        return Utils.getAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }
}
