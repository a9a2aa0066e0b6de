/*
 * Shows toast messages one at a time as top snackbars, holding waiting ones in a FIFO queue.
 * showToast queues each accepted message, then either shows it at once or dismisses the current
 * snackbar to make way. The dismiss callback set in build calls showNext, which pops the next
 * message or, once the queue is empty, clears the tracked snackbar and message.
 */
package me.greenlight.platform.toaster

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.androidadvance.topsnackbar.R
import com.androidadvance.topsnackbar.TSnackbar

import java.util.Deque
import java.util.LinkedList

import kotlin.math.ceil

import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.Toaster.ToastMessage

class GLToaster(
    private val toasterConfiguration: ToasterConfiguration,
    private val toastHooks: ToastHooks? = null,
) : Toaster {
    /**
     * The snackbar last built by showNext, kept after it hides until showNext finds the queue
     * empty.
     */
    private var snackbar: TSnackbar? = null
    private val messageQueue = LinkedList<ToastMessage>()
    private var shownMessage: ToastMessage? = null

    private fun ToastMessage.Duration.asInt() =
        when (this) {
            ToastMessage.Duration.LONG -> TSnackbar.LENGTH_LONG
            ToastMessage.Duration.SHORT -> TSnackbar.LENGTH_SHORT
            ToastMessage.Duration.INDEFINITE -> TSnackbar.LENGTH_INDEFINITE
        }

    /**
     * Builds a snackbar for one message on the configured root view but does not show it, styles
     * it for the message level, and registers the callback that advances the queue.
     */
    private fun build(
        message: ToastMessage,
        activity: Activity,
    ): TSnackbar {
        val viewGroup = toasterConfiguration.getViewRoot(activity)
        val snack =
            TSnackbar.make(
                viewGroup,
                message.message.pad(),
                message.duration.asInt(),
            )
        snack.setMaxWidth(Resources.getSystem().displayMetrics.widthPixels)

        val view = snack.view
        view.setBackgroundResource(toasterConfiguration.getBackgroundResourceForToastLevel(message.level))
        // A tap dismisses the toast, and through the dismiss callback also brings up the next
        // queued message.
        view.setOnClickListener {
            dismissToast()
        }

        val text = view.findViewById<TextView>(R.id.snackbar_text)
        text.maxLines = 100
        text.setTextColor(activity.resources.getColor(toasterConfiguration.textColor, null))
        text.setTextAppearance(toasterConfiguration.textAppearance)
        // Runs after the built-in styling, so a hook can override text settings.
        toastHooks?.onBuildToast(text)

        val icon = toasterConfiguration.getIconForToastLevel(message.level)
        if (icon != null) {
            snack.setIconRight(icon, 28f)
            snack.setIconPadding(8)
        }

        // Only these two root types get margins; for any other root the layout params stay as the
        // library set them.
        when (viewGroup) {
            is FrameLayout -> {
                val params = view.layoutParams as FrameLayout.LayoutParams
                // Pushes the toast below the status bar when it is drawn into a FrameLayout.
                params.topMargin = view.getStatusBarHeight()
            }

            is CoordinatorLayout -> {
                val params = view.layoutParams as CoordinatorLayout.LayoutParams
                params.setMargins(
                    80,
                    60,
                    80,
                    60,
                )
            }
        }
        snack.setCallback(
            object : TSnackbar.Callback() {
                override fun onDismissed(
                    snackbar: TSnackbar?,
                    event: Int,
                ) {
                    super.onDismissed(snackbar, event)
                    // Every dismissal, whatever its cause, moves the queue on.
                    showNext(activity)
                }
            },
        )

        return snack
    }

    private fun clearQueue() {
        messageQueue.clear()
    }

    private fun View.getStatusBarHeight(): Int {
        // Falls back to 24dp when the system dimension is missing; at density 2.625 that is
        // ceil(63.0) = 63 pixels.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            ceil(24.0 * resources.displayMetrics.density).toInt()
        }
    }

    /**
     * Wraps the text in newlines, so "Saved" becomes "\nSaved\n", leaving an empty line above and
     * below.
     */
    private fun CharSequence.pad(): CharSequence = "\n${this}\n"

    private fun showNext(activity: Activity) {
        if (messageQueue.size > 0) {
            val message = messageQueue.pop()
            snackbar = build(message, activity)
            snackbar?.let {
                it.show()
                shownMessage = message
            }
        } else if (snackbar != null && !snackbar!!.isShownOrQueued) {
            snackbar = null
            shownMessage = null
        }
    }

    override fun showToast(
        activity: Activity,
        toast: ToastMessage,
    ) {
        // Only the queue head is checked, so a priority message already on screen does not block a
        // new priority request.
        if (toast.isPriority &&
            messageQueue.size > 0 &&
            messageQueue.peek().isPriority
        ) {
            // If we have a priority message in the queue, ignore this request to show a priority message
            return
        }

        toastHooks?.onShowToast(toast)

        // If the new message is going to be priority, clear all previous messages.
        if (toast.isPriority) {
            clearQueue()
        }

        messageQueue.offer(toast)
        // A new toast does not cut off a timed one; it appears after that one is dismissed. An
        // INDEFINITE toast, or any toast when the new one is priority, is dismissed at once, and
        // the dismiss callback then shows the queue head.
        if (snackbar != null && snackbar!!.isShownOrQueued) {
            shownMessage?.let { currentToast ->
                when {
                    currentToast.duration == ToastMessage.Duration.INDEFINITE -> dismissToast()
                    toast.isPriority -> {
                        dismissToast()
                    }
                }
            }
        } else {
            showNext(activity)
        }
    }

    override fun dismissToast() {
        snackbar?.dismiss()
    }

    override fun dismissIndefiniteToast() {
        // Both checks default to false when nothing has been shown.
        val isShown = snackbar?.isShownOrQueued == true
        val isIndefinite = shownMessage?.let { it.duration == ToastMessage.Duration.INDEFINITE } == true
        if (isShown && isIndefinite) {
            dismissToast()
        }
    }

    interface ToastHooks {
        fun onBuildToast(text: TextView)

        fun onShowToast(toast: ToastMessage)
    }

    interface ToasterConfiguration {
        fun getBackgroundResourceForToastLevel(level: ToastMessage.Level): Int

        fun getIconForToastLevel(level: ToastMessage.Level): Int?

        val textColor: Int

        val textAppearance: Int

        fun getViewRoot(activity: Activity): View
    }
}
