/*
 * Hides the focus rectangle view when its animation ends; start and repeat events do nothing, and
 * the activity's focusRectView must already exist.
 */
package com.alvetec.rdcframework.activities

import android.view.View
import android.view.animation.Animation

internal class FocusRectAnimationListener(private val activity: CameraActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        activity.focusRectView.visibility = View.INVISIBLE
    }
}
