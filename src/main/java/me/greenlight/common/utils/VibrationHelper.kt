package me.greenlight.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

@SuppressLint("MissingPermission")
object VibrationHelper {
    @Suppress("DEPRECATION")
    fun triggerHapticFeedback(
        context: Context?,
        intensity: HapticFeedbackIntensity = HapticFeedbackIntensity.MEDIUM
    ): Unit? {

        val vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?)
                    ?.defaultVibrator
            } else {
                context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            }

        return triggerHapticFeedback(vibrator, intensity)
    }

    private fun triggerHapticFeedback(
        vibrator: Vibrator?,
        intensity: HapticFeedbackIntensity
    ): Unit? {
        return vibrator?.vibrate(
            VibrationEffect.createOneShot(
                intensity.timeMillis,
                intensity.amplitude
            )
        )
    }

    /**
     * properties of the haptic feedback to use
     *
     * @param amplitude of the vibrate effect, in the range of 0 to 255
     * @param timeMillis time the vibrator is turned on in milliseconds
     */
    enum class HapticFeedbackIntensity(val amplitude: Int, val timeMillis: Long) {
        LOW(25, 50),
        MEDIUM(50, 50)
    }
}
