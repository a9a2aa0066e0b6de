package me.greenlight.partner.data.application

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/**
 * Package name and version of the app that hosts the SDK, read from its package manager when
 * this is built. The user agent carries them.
 */
class SDKPackageInfo(context: Context) {
    private val packageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0)
        }

    val hostAppPackage: String = context.packageName

    val hostAppVersionName: String? = packageInfo.versionName

    val hostAppVersionCode: Long = PackageInfoCompat.getLongVersionCode(packageInfo)

    /**
     * The SDK's own demo host lives under the SDK's package namespace; partner apps never do.
     */
    val isGreenlightDemoApp: Boolean = hostAppPackage.startsWith("me.greenlight")
}
