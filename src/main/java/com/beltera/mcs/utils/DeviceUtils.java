package com.beltera.mcs.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class DeviceUtils {

    /** Where a rooted device keeps its su binary. */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/su", "/system/bin/.ext/su", "/system/usr/we-need-root/su", "/data/local/su",
            "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};

    /** Packages of the hooking frameworks. */
    private static final String[] HOOK_PACKAGES = {"de.robv.android.xposed.installer",
            "com.saurik.substrate", "org.lsposed.manager"};

    /** Libraries that a hooking framework loads into the process. */
    private static final String[] HOOK_LIBRARIES = {"XposedBridge.jar", "libsubstrate.so",
            "frida-agent", "frida-gadget"};

    private Context context;

    public DeviceUtils() {
    }

    /**
     * True when the device shows the night (dark) theme.
     */
    public static boolean isDarkModeEnabled(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * True on a large-screen device.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * True when the system is built with test keys or an su binary is present.
     */
    public boolean isDeviceRooted(Context context) {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the app runs in an emulator rather than on a device.
     */
    public boolean checkDashOEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

    /**
     * Prepares the debugger check for the app of the given context.
     */
    public void setDebugEnabled(Context context) {
        this.context = context;
    }

    /**
     * True when a debugger is attached to the app, or the app was built debuggable.
     */
    public boolean checkDashODebug() {
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            return true;
        }
        return context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Prepares the hooking check for the app of the given context.
     */
    public void setHookEnabled(Context context) {
        this.context = context;
    }

    /**
     * True when a hooking framework is installed on the device or loaded into the app.
     */
    public boolean checkDashOHook() {
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            for (String hookPackage : HOOK_PACKAGES) {
                try {
                    packageManager.getPackageInfo(hookPackage, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException ignored) {
                    // not installed
                }
            }
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                for (String library : HOOK_LIBRARIES) {
                    if (line.contains(library)) {
                        return true;
                    }
                }
            }
        } catch (IOException ignored) {
            // no memory map to read
        }
        return false;
    }
}
