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

    /** The context in the app's theme, for dialogs built outside an activity's theme. */
    public static android.content.Context themedContext(android.content.Context context) {
        return new android.view.ContextThemeWrapper(context, com.banking.bankinglibrary.R.style.applicationTheme);
    }

    /** The device can place phone calls. */
    public static boolean isPhoneCallSupported() {
        return Utils.getAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /** A large screen (tablet layout). */
    public static boolean isTablet() {
        return ContextUtils.isTablet();
    }

    /** The screen density of the activity's display (1.0 at 160 dpi). */
    public static float getDensity(android.app.Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }
}
