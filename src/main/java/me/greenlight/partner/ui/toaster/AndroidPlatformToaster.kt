/*
 * Shows SDK toast messages through Android's Toast and does nothing on dismiss requests.
 */
package me.greenlight.partner.ui.toaster

import android.app.Activity
import android.widget.Toast
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.Toaster.ToastMessage

@ExcludeFromGeneratedCoverageReport
internal object AndroidPlatformToaster : Toaster {

  override fun showToast(
    activity: Activity,
    toast: ToastMessage
  ) {
    // Only SHORT maps to LENGTH_SHORT; every other duration becomes LENGTH_LONG.
    return Toast.makeText(
      activity,
      toast.message,
      if (toast.duration == ToastMessage.Duration.SHORT) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
    ).show()
  }

  /**
   * Android's Toast is not held here, so a shown toast stays until its own length runs out.
   */
  override fun dismissToast() {
    // NO-OP
  }

  override fun dismissIndefiniteToast() {
    // NO-OP
  }
}
