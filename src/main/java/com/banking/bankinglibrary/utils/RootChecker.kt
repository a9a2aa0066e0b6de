package com.banking.bankinglibrary.utils

/** Root check of the login screen: either check ([Utils.isDeviceRooted], [RootDetector]) finds root. */
object RootChecker {
    @JvmStatic
    fun isDeviceRooted(): Boolean = Utils.isDeviceRooted() || RootDetector.isRooted()
}
