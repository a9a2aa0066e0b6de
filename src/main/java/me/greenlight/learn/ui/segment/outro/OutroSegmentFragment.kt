package me.greenlight.learn.ui.segment.outro

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Uses GONE, not INVISIBLE, so a hidden view frees its layout space.
 */
fun View.visibleIf(boolean: Boolean) {
    visibility = if (boolean) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
