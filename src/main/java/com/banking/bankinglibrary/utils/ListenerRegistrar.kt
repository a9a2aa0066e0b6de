package com.banking.bankinglibrary.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the layout of a screen's root view and tells the registered callback when the soft
 * keyboard comes up (with the height it takes) or goes away.
 */
class ListenerRegistrar(private val rootView: View) {

    /** Receives the keyboard changes of the watched view. */
    interface ActionCallback {
        fun onKeyboardShown(keyboardHeight: Int)
        fun onKeyboardHidden()
    }

    private var keyboardShown = false

    /**
     * Registers the callback; it is called on each change only, not on every layout pass.
     */
    fun register(callback: ActionCallback) {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(
            ViewTreeObserver.OnGlobalLayoutListener {
                val visible = Rect()
                rootView.getWindowVisibleDisplayFrame(visible)
                val screenHeight = rootView.rootView.height
                val keyboardHeight = screenHeight - visible.bottom
                // A covered part over 15% of the screen is taken as the keyboard, less as system
                // bars.
                if (keyboardHeight > screenHeight * 0.15) {
                    if (!keyboardShown) {
                        keyboardShown = true
                        callback.onKeyboardShown(keyboardHeight)
                    }
                } else if (keyboardShown) {
                    keyboardShown = false
                    callback.onKeyboardHidden()
                }
            }
        )
    }
}
