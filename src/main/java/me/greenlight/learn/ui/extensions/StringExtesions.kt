/*
 * String checks used when loading animations and colours.
 */
package me.greenlight.learn.ui.extensions

import android.content.Context
import android.graphics.Color

import androidx.annotation.ColorRes

fun String?.isJSON(): Boolean {
    if(this == null) return false

    val extension = ".json"
    // True only when the text ends with .json; for example, a.json/x is false.
    return this.contains(extension) && this.lastIndexOf(extension) == this.length-extension.length
}

/**
 * Falls back to the default colour resource when the text is null or rejected by Color.parseColor.
 */
fun String?.saveParseToColor(context: Context, @ColorRes defaultColorResId: Int): Int {
    var color = context.resources.getColor(defaultColorResId, context.theme)
    try {
        color = Color.parseColor(this)
    } catch (ignored: Exception) {
    }
    return color
}
