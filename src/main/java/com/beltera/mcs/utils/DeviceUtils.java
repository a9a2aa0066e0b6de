package com.beltera.mcs.utils;

import android.content.Context;
import android.content.res.Configuration;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * True when the device shows the night (dark) theme.
     */
    public static boolean isDarkModeEnabled(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
