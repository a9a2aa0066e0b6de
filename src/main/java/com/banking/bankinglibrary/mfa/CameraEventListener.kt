package com.banking.bankinglibrary.mfa

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The screen that camera events of the one-time-code step go to; the latest registration wins
 * and the screen is not kept alive by it.
 */
object CameraEventListener {
    private var screen: WeakReference<Activity>? = null

    @JvmStatic
    fun register(activity: Activity) {
        screen = WeakReference(activity)
    }
}
