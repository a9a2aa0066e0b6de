package com.alvetec.rdcframework.views

import android.content.Context
import android.graphics.Rect
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.alvetec.rdcframework.activities.CameraActivity
import com.alvetec.rdcframework.activities.ScreenActions

/**
 * The live picture of the back camera. focusArea focuses on an area and, once the camera is in
 * focus, takes the photo: the JPEG goes to the hosting CameraActivity (decodeRawImage), which
 * then processes it (dismiss); when focusing fails or takes longer than the given time the
 * activity is told through refreshContent.
 */
@Suppress("DEPRECATION")
class CameraPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceView(context, attrs), SurfaceHolder.Callback {

    private var camera: Camera? = null
    private var surfaceReady = false
    private var previewing = false
    private var focusing = false
    private val handler = Handler(Looper.getMainLooper())

    init {
        holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        startPreview(false)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        stopPreview()
    }

    /** Opens the camera if needed and shows its picture; refocus also restarts a stopped preview. */
    fun startPreview(refocus: Boolean) {
        if (!surfaceReady || (previewing && !refocus)) return
        try {
            val cam = camera ?: Camera.open().also { camera = it }
            cam.setDisplayOrientation(90)
            cam.setPreviewDisplay(holder)
            cam.startPreview()
            previewing = true
        } catch (e: Exception) {
            e.printStackTrace()
            (context as? ScreenActions)?.refreshContent()
        }
    }

    /** Stops the picture and lets go of the camera. */
    fun stopPreview() {
        handler.removeCallbacksAndMessages(null)
        focusing = false
        camera?.let {
            try {
                it.stopPreview()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            it.release()
        }
        camera = null
        previewing = false
    }

    /** Camera flash mode "auto", "on" or "off"; false when the camera does not take it. */
    fun setFlashMode(mode: String): Boolean {
        val cam = camera ?: return false
        return try {
            val params = cam.parameters
            if (params.supportedFlashModes?.contains(mode) != true) return false
            params.flashMode = mode
            cam.parameters = params
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Focuses on rect (camera coordinates, -1000..1000) and takes the photo when in focus.
     * duration is how long focusing may take, in ms.
     */
    fun focusArea(rect: Rect, duration: Int) {
        val cam = camera
        val activity = context as? CameraActivity
        if (cam == null || activity == null || focusing) return
        focusing = true
        try {
            val params = cam.parameters
            if (params.maxNumFocusAreas > 0) {
                params.focusAreas = listOf(Camera.Area(rect, 1000))
                cam.parameters = params
            }
            handler.postDelayed({
                if (focusing) {
                    focusing = false
                    cam.cancelAutoFocus()
                    (activity as ScreenActions).refreshContent()
                }
            }, duration.toLong())
            cam.autoFocus { success, c ->
                if (!focusing) return@autoFocus
                focusing = false
                handler.removeCallbacksAndMessages(null)
                if (!success) {
                    (activity as ScreenActions).refreshContent()
                    return@autoFocus
                }
                c.takePicture(null, null) { data, _ ->
                    activity.decodeRawImage(data)
                    (activity as ScreenActions).dismiss()
                }
            }
        } catch (e: Exception) {
            focusing = false
            e.printStackTrace()
            (activity as ScreenActions).refreshContent()
        }
    }
}
