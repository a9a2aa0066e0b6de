package me.greenlight.platform.core.data.networking

import android.os.Build
import java.util.Locale

object UserAgentHelper {
    /**
     * Example: "Demo", "1.2" and 34 on Android 13 give "Demo/v1.2_34 (Android 13 (<build id>); SDK
     * 33; <maker> - <model> (<product>))".
     */
    private const val UA_FORMAT = "%s/v%s_%s " +
        "(Android %s (%s); " +
        "SDK %s; " +
        "%s - %s (%s))"

    /**
     * Builds a custom user-agent string, providing information about the device, the app and the OS
     * @param appName Name of the app
     * @param versionName How the name of the app's version should appear in the UA
     * @param versionCode How the code of the app's version should appear in the UA
     * @return a custom user-agent string
     */
    @JvmStatic
    fun create(appName: String, versionName: String, versionCode: Int): String {
        return String.format(
            Locale.US,
            UA_FORMAT,
            appName,
            versionName,
            versionCode,
            Build.VERSION.RELEASE,
            Build.ID,
            Build.VERSION.SDK_INT,
            Build.MANUFACTURER,
            Build.MODEL,
            Build.PRODUCT
        )
    }
}
