package com.banking.bankinglibrary.utils

/** Device class checks of the screens. */
object DeviceUtils {
    /** Everything that is not a phone (smallest width 600dp and more). */
    @JvmStatic
    fun isTablet(): Boolean = !Utils.isPhone()
}
