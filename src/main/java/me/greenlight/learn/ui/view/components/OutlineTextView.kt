package me.greenlight.learn.ui.view.components

import android.content.Context

/**
 * scaledDensity includes the user's font scale. The 0.5f rounds a later toInt, so 10f at
 * scaledDensity 2.0 gives 20.5f, which becomes 20.
 */
internal fun Float.toPx(context: Context): Float = this * context.resources.displayMetrics.scaledDensity + 0.5f
