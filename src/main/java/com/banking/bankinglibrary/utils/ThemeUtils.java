package com.banking.bankinglibrary.utils;

import com.banking.bankinglibrary.R;

/**
 * Theme settings of the FI's build.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /** Whether toolbars take the branding theme's colours (the FI's branded_toolbar_enabled flag). */
    public static boolean isBrandedToolbarEnabled() {
        return Utils.getAppContext().getResources().getBoolean(R.bool.branded_toolbar_enabled);
    }
}
