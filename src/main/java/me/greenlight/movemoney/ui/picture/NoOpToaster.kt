/*
 * Implements Toaster with empty methods, so showing or dismissing any toast has no effect.
 */
package me.greenlight.movemoney.ui.picture

import android.app.Activity
import me.greenlight.platform.foundation.Toaster

class NoOpToaster : Toaster {
    override fun showToast(activity: Activity, toast: Toaster.ToastMessage) { }
    override fun dismissToast() { }
    override fun dismissIndefiniteToast() { }
}
