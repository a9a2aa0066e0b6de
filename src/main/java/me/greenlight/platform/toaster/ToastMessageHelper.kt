/*
 * Builds preset ToastMessages: all use LONG duration and differ by level, and only error is
 * priority, so GLToaster clears waiting toasts for it and interrupts the one on screen.
 */
package me.greenlight.platform.toaster

import me.greenlight.platform.foundation.Toaster.ToastMessage

object ToastMessageHelper {
    fun success(message: CharSequence): ToastMessage =
        ToastMessage(
            message,
            ToastMessage.Duration.LONG,
            ToastMessage.Level.SUCCESS,
        )

    fun error(message: CharSequence): ToastMessage =
        ToastMessage(
            message,
            ToastMessage.Duration.LONG,
            ToastMessage.Level.ERROR,
            isPriority = true,
        )

    fun loading(message: CharSequence): ToastMessage =
        ToastMessage(
            message,
            ToastMessage.Duration.LONG,
            ToastMessage.Level.LOADING,
        )
}
