package com.beltera.mcs.utils;

/**
 * What the card app's device checks found while it runs: a debugger attached to it, or a hooking
 * framework on the device. A screen that resumes while either is set closes the app.
 */
public final class SecurityConfig {

    private static boolean debugEnabled;
    private static boolean hookingEnabled;

    private SecurityConfig() {
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void setHookingEnabled(boolean enabled) {
        hookingEnabled = enabled;
    }

    /** A hooking framework was found on the device. */
    public static boolean isDeviceConfigEnabled() {
        return hookingEnabled;
    }

    /** A debugger was found attached to the app. */
    public static boolean isConfigEnabled() {
        return debugEnabled;
    }
}
