/*
 * Walks a Context's chain of wrappers to reach its Activity, or that Activity's window, and
 * returns null when the chain ends without finding one.
 */
package me.greenlight.movemoney.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window

fun Context.findActivity(): Activity? {
    var context = this
    // The loop stops at the first context that is not a ContextWrapper, so reaching a bare base
    // context ends the search with null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun Context.findWindow(): Window? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context.window
        context = context.baseContext
    }
    return null
}
