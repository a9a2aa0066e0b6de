/*
 * Gives display width and height in pixels. A fragment reads its activity, and requireActivity
 * throws when the fragment is detached.
 */
package me.greenlight.common.extensions

import android.app.Activity
import android.util.DisplayMetrics
import android.util.Size
import androidx.fragment.app.Fragment

val Fragment.displaySize: Size get() {
    return requireActivity().displaySize
}

val Activity.displaySize: Size get() {
    val metrics = DisplayMetrics()
    windowManager?.defaultDisplay?.getMetrics(metrics)

    return Size(metrics.widthPixels, metrics.heightPixels)
}
