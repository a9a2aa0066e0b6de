package com.banking.bankinglibrary.utils

import java.io.File

/**
 * Second root check (the first is [Utils.isDeviceRooted]): looks for the su binary and the
 * superuser app. [setRooted] records the combined verdict for the rest of the process.
 */
object RootDetector {
    private val suPaths = arrayOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
        "/system/bin/.ext/.su", "/data/local/xbin/su", "/data/local/bin/su",
        "/system/app/Superuser.apk"
    )

    @Volatile
    private var rooted = false

    @JvmStatic
    fun isRooted(): Boolean = suPaths.any { File(it).exists() }

    @JvmStatic
    fun setRooted(value: Boolean) {
        rooted = value
    }

    /** The verdict recorded by [setRooted]. */
    @JvmStatic
    fun isMarkedRooted(): Boolean = rooted
}
