/*
 * Opens and closes a view with 200 ms height animations. expand measures the view against its
 * parent's width, starts it at 1 px and grows layoutParams.height each frame up to that height.
 * collapse shrinks the view from its current measured height, then hides it. Each frame calls
 * requestLayout so the parent places the new height.
 */
package com.banking.bankinglibrary.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/** Opens and closes a view by animating its height (expandable rows). */
object ExpandAnimationUtils {
    private const val DURATION_MS = 200L

    /** Shows the view, growing it from no height to its measured height. */
    @JvmStatic
    fun expand(view: View) {
        // When the parent is not laid out yet (width 0), the view is measured without a width
        // limit.
        val parentWidth = (view.parent as? View)?.width ?: 0
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parentWidth, if (parentWidth > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = view.measuredHeight
        // Set before VISIBLE so the view is never drawn at full height before the first frame.
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // For a target height of 300 at time 0.5 this gives 150; the last frame uses
                // WRAP_CONTENT so the view follows later content changes.
                view.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT
                else (targetHeight * interpolatedTime).toInt().coerceAtLeast(1)
                view.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = DURATION_MS
        view.startAnimation(animation)
    }

    /** Hides the view, shrinking it from its height to nothing. */
    @JvmStatic
    fun collapse(view: View) {
        val initialHeight = view.measuredHeight
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                if (interpolatedTime == 1f) {
                    view.visibility = View.GONE
                    // Reset after hiding so the next expand measures the view at its natural
                    // height.
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    // For a height of 300 at time 0.25 this gives 300 - 75 = 225.
                    view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                }
                view.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = DURATION_MS
        view.startAnimation(animation)
    }
}
