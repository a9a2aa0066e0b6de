/*
 * Kotlin extension helpers for tinting drawables and image views with color resources, checking
 * fragment argument bundles, and setting image or text resources while skipping -1 ids.
 */
package com.banking.bankinglibrary.components

import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun Drawable.tintDrawable(context: Context, @ColorRes colorId: Int): Drawable {
    // Changes this drawable itself and returns the same instance so calls can be chained.
    setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_ATOP)
    return this
}

fun ImageView.tintImageView(@ColorRes colorId: Int) {
    setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_ATOP)
}

/**
 * Returns true if [Bundle] contains the given argument and the value of it is not null.
 */
fun Bundle?.hasArgument(key: String): Boolean {
    if (this == null) return false
    // A key mapped to null counts as missing, and a null bundle has no arguments.
    return containsKey(key) && get(key) != null
}

/**
 * Ensures that all of the given arguments are contained in this [Bundle].
 *
 * @throws IllegalStateException
 */
fun Bundle?.requireArguments(vararg keys: String) {
    // Throws at the first missing key, but the message lists every requested key, not only the
    // missing ones.
    keys.forEach { key ->
        if (!hasArgument(key)) {
            throw IllegalStateException(buildMissingArgumentsMessage(keys))
        }
    }
}

fun buildMissingArgumentsMessage(keys: Array<out String>) =
        buildString {
            // Keys a and b give "This fragment requires  {a}  {b}  to be passed in as arguments".
            keys.forEach { key ->
                append(" {$key} ")
            }
        }.let {
            "This fragment requires $it" + " to be passed in as arguments"
        }


fun Resources.getTintedDrawable(context: Context, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable {
    return getDrawable(drawableRes, context.theme).tintDrawable(context, colorRes)
}

fun ImageView.setImageResourceIfValid(@DrawableRes resId: Int) {
    // An id of -1 means "no resource", so the view keeps its current content; the same rule
    // applies to text below.
    if (resId != -1) {
        setImageResource(resId)
    }
}

fun TextView.setTextResourceIfValid(@StringRes resId: Int) {
    if (resId != -1) {
        this.text = resources.getString(resId)
    }
}
