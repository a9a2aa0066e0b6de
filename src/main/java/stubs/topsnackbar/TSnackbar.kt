// Stand-in for the top snackbar library (com.androidadvance.topsnackbar, not on Maven Central): a
// message bar laid over the top of the given view group, removed after its duration or on dismiss.
package com.androidadvance.topsnackbar

import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

/**
 * The bar is a FrameLayout holding one TextView. It sits in parent only between show and dismiss,
 * and shown tracks this, so repeated show or dismiss calls do nothing.
 */
class TSnackbar private constructor(private val parent: ViewGroup, private val duration: Int) {

    open class Callback {
        open fun onDismissed(snackbar: TSnackbar?, event: Int) {}

        open fun onShown(snackbar: TSnackbar?) {}

        companion object {
            const val DISMISS_EVENT_TIMEOUT = 2
            const val DISMISS_EVENT_MANUAL = 3
        }
    }

    val view: FrameLayout = FrameLayout(parent.context)
    /**
     * The fixed id lets callers find the message text inside view by R.id.snackbar_text.
     */
    private val textView = TextView(parent.context).apply { id = R.id.snackbar_text }
    /**
     * Runs the timed dismiss on the main thread; being per instance, clearing it touches only this
     * bar's pending timeout.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var callback: Callback? = null
    private var shown = false

    val isShownOrQueued: Boolean
        get() = shown

    init {
        view.addView(textView, FrameLayout.LayoutParams(MATCH, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Chosen by parent type: FrameLayout and CoordinatorLayout put the bar at the top by
        // gravity, while any other ViewGroup gets plain margin params with no gravity, so
        // placement is left to that parent.
        view.layoutParams = when (parent) {
            is FrameLayout -> FrameLayout.LayoutParams(MATCH, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
            is CoordinatorLayout -> CoordinatorLayout.LayoutParams(MATCH, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { gravity = Gravity.TOP }
            else -> ViewGroup.MarginLayoutParams(MATCH, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setMaxWidth(maxWidth: Int): TSnackbar {
        textView.maxWidth = maxWidth
        return this
    }

    /** Puts the drawable at the end of the text, sized to [sizeDp] square. */
    fun setIconRight(drawableRes: Int, sizeDp: Float): TSnackbar {
        // If the resource yields no drawable, the bar is returned unchanged.
        val drawable = ContextCompat.getDrawable(parent.context, drawableRes) ?: return this
        // Converts dp to pixels and truncates, e.g. 24 dp at density 2.0 gives 48 px.
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, sizeDp, parent.resources.displayMetrics
        ).toInt()
        drawable.setBounds(0, 0, size, size)
        textView.setCompoundDrawables(null, null, drawable, null)
        return this
    }

    fun setIconPadding(padding: Int): TSnackbar {
        textView.compoundDrawablePadding = padding
        return this
    }

    fun setCallback(callback: Callback?): TSnackbar {
        this.callback = callback
        return this
    }

    fun show() {
        if (shown) return
        shown = true
        parent.addView(view)
        callback?.onShown(this)
        // LENGTH_LONG waits 2750 ms; LENGTH_SHORT and any other value except LENGTH_INDEFINITE
        // wait 1500 ms. LENGTH_INDEFINITE stays until dismiss is called.
        if (duration != LENGTH_INDEFINITE) {
            handler.postDelayed(
                { dismiss(Callback.DISMISS_EVENT_TIMEOUT) },
                if (duration == LENGTH_LONG) LONG_MS else SHORT_MS
            )
        }
    }

    /**
     * Callers get DISMISS_EVENT_MANUAL; only the timer reports DISMISS_EVENT_TIMEOUT.
     */
    fun dismiss() = dismiss(Callback.DISMISS_EVENT_MANUAL)

    private fun dismiss(event: Int) {
        if (!shown) return
        shown = false
        // Drops a pending timeout so a manual dismiss is not followed by a second timed one.
        handler.removeCallbacksAndMessages(null)
        parent.removeView(view)
        callback?.onDismissed(this, event)
    }

    companion object {
        const val LENGTH_INDEFINITE = -2
        const val LENGTH_SHORT = -1
        const val LENGTH_LONG = 0
        private const val SHORT_MS = 1500L
        private const val LONG_MS = 2750L
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT

        fun make(view: View, text: CharSequence, duration: Int): TSnackbar {
            // A ViewGroup is used as the parent itself; any other view uses its direct parent, and
            // the cast fails if that parent is missing or not a ViewGroup.
            val parent = view as? ViewGroup ?: view.parent as ViewGroup
            return TSnackbar(parent, duration).also { it.textView.text = text }
        }
    }
}
