/*
 * Opens a deep link only when one of the listed Greenlight builds is installed on the device.
 * Otherwise it opens the market link for the me.greenlight package. The open method checks each
 * package name through the PackageManager and then hands the chosen link to the injected Deeplink,
 * which performs the launch.
 */
package me.greenlight.partner.ui.navigation.deeplink

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
internal class GreenlightDeeplink(private val deeplink: Deeplink = Deeplink()) {
    private val greenlightPackages: List<String> = listOf(
        "me.greenlight.stage",
        "me.greenlight.dev",
        "me.greenlight.qa",
        "me.greenlight"
    )

    /**
     * The returned package info is discarded. A successful lookup means the package is installed,
     * and NameNotFoundException means it is not.
     */
    private fun isAppInstalled(appPackage: String, context: Context): Boolean {
        return try {
            val packageManager = context.packageManager
            // From Android 13 on, the flags are passed as PackageInfoFlags, and older versions use
            // the deprecated int overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    appPackage,
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(appPackage, PackageManager.GET_META_DATA)
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun isGreenlightAppInstalled(context: Context): Boolean {
        // The any call stops at the first installed package, so if the stage build is present the
        // other names are never queried.
        return greenlightPackages.any { isAppInstalled(it, context) }
    }

    fun open(deeplink: String, context: Context) {
        if (!isGreenlightAppInstalled(context)) {
            // The market link always targets the me.greenlight package, whichever builds are
            // listed.
            this.deeplink.open("market://details?id=me.greenlight", context)
        } else {
            this.deeplink.open(deeplink, context)
        }
    }
}
