/*
 * Declares a toast display service driven by ToastMessage values, usually built through the
 * companion factories. A message carries its text, a Duration, a Level and a priority flag.
 * showToast needs an Activity to display on, and the two dismiss calls close toasts afterward.
 */
package me.greenlight.platform.foundation

import android.app.Activity

interface Toaster {

    data class ToastMessage(
        val message: CharSequence,
        val duration: Duration = Duration.LONG,
        val level: Level = Level.SUCCESS,
        /**
         * Whether the toast should take precedence over the currently
         * displayed message.
         */
        val isPriority: Boolean = false,
    ) {
        /**
         * Each factory sets only level and priority and leaves duration at LONG; push, shortError
         * and error are the priority ones.
         */
        companion object {
            fun push(message: CharSequence): ToastMessage =
                ToastMessage(message, level = Level.INFO, isPriority = true)

            fun updated(message: CharSequence): ToastMessage =
                ToastMessage(message, level = Level.INFO)

            fun shortError(message: CharSequence): ToastMessage =
                ToastMessage(message, level = Level.ERROR, isPriority = true)

            fun loading(message: CharSequence): ToastMessage =
                ToastMessage(message, level = Level.LOADING)

            fun info(message: CharSequence): ToastMessage =
                ToastMessage(message, level = Level.INFO)

            fun success(message: CharSequence): ToastMessage =
                ToastMessage(message, level = Level.SUCCESS)

            fun error(message: CharSequence): ToastMessage =
                ToastMessage(message, level = Level.ERROR, isPriority = true)
        }

        enum class Level {
            INFO,
            SUCCESS,
            ERROR,
            LOADING
        }

        /**
         * ToastMessage defaults to LONG, and dismissIndefiniteToast is named for the INDEFINITE
         * case.
         */
        enum class Duration {
            SHORT,
            LONG,
            INDEFINITE
        }
    }

    fun showToast(activity: Activity, toastMessage: ToastMessage)

    fun dismissIndefiniteToast()

    fun dismissToast()
}
