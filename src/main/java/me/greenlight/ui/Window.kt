/*
 * Switches the hosting Activity window's soft-input mode to adjust-resize while the composable
 * stays in the composition, then puts back the previous mode when it leaves. The window is found
 * by walking the Context chain. If no Activity is reached, nothing is changed.
 */
package me.greenlight.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

@Composable
fun MakeWindowSoftInputModeResizable() {
    val context = LocalContext.current
    val view = LocalView.current
    val window = remember(context) { context.findWindow() }

    if (window != null)
        DisposableEffect(view, window) {
            // The mode is captured before it is overwritten so that onDispose restores whatever
            // was active, not a fixed default.
            val currentSoftInputMode = window.attributes.softInputMode
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            onDispose {
                window.setSoftInputMode(currentSoftInputMode)
            }
        }
}

// Walks the ContextWrapper chain up to the hosting Activity and returns its window.
fun Context.findWindow(): Window? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context.window
        context = context.baseContext
    }
    return null
}
