package com.banking.bankinglibrary.utils;

import android.content.Context;

/** Whether the device is unsafe (rooted) and whether the FI blocks unsafe devices. */
public final class DeviceChecks {
    private DeviceChecks() {
    }

    /** The splash found the device rooted (both root checks agreed). */
    public static boolean isDeviceUnsafe(Context context) {
        return RootDetector.isMarkedRooted();
    }

    /** "unsafeDeviceBlocked": screens close on an unsafe device. */
    public static boolean isUnsafeDeviceBlocked() {
        return PreferenceStore.getBoolean("unsafeDeviceBlocked", false);
    }
}
