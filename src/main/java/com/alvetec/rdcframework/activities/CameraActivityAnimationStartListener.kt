package com.alvetec.rdcframework.activities

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import com.alvetec.rdcframework.model.DepositModel

/**
 * Listener for the alignment animation: shortly after it starts the focus point is reset
 * to the center of the preview, and when it ends the alignment layout is hidden.
 */
internal class CameraActivityAnimationStartListener(private val activity: CameraActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        val mHandler = Handler(Looper.getMainLooper())
        // The focus reset runs 1600 ms after the start, on the main looper, so it may touch views
        // from the UI thread. The handler and runnable are local, so nothing here can cancel the
        // call once it is posted.
        mHandler.postDelayed({ centerFocusPoint(activity) }, 1600)
    }

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        activity.layoutAlignment.visibility = View.INVISIBLE
        // Checked mCameraMode selects overlay mode 0, unchecked selects 1. The !! throws if
        // cameraOverlay is still null when the animation ends.
        activity.cameraOverlay!!.setCameraMode(if (activity.cameraModeToggle.isChecked) 0 else 1)
        // The tooltip is shown only when the instruction screen is turned off and the tooltip is still enabled
        if (!activity.cameraModeToggle.isChecked) if ((activity.side == DepositModel.RDCImageSide.FRONT && (!activity.sharedPrefs.getBoolean("settings.deposit.showFrontInstruction", true) && activity.sharedPrefs.getBoolean("settings.deposit.showFrontTooltip", true)))
                || activity.side == DepositModel.RDCImageSide.BACK && (!activity.sharedPrefs.getBoolean("settings.deposit.showBackInstruction", true) && activity.sharedPrefs.getBoolean("settings.deposit.showBackTooltip", true))) activity.showInfoTooltip()
    }

    companion object {
        private fun centerFocusPoint(activity: CameraActivity) {
            // The same checked state that selects mode 0 also skips this refocus and the tooltip.
            if (!activity.cameraModeToggle.isChecked) {
                // Integer halves of the preview size: 1080x1920 gives (540, 960), and an odd width
                // such as 1081 also gives 540.
                val point = Point(activity.cameraPreview.width / 2, activity.cameraPreview.height / 2)
                activity.showFocusRect(point, false)
            }
        }
    }
}
