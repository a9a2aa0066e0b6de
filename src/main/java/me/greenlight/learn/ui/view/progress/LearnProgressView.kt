/*
 * Header for a sequence of learning steps, showing a step progress bar, an activity-type label, an
 * XP label and a close button. Callers set the bar's maximum with setSteps and the current index
 * and activity type with setStep. Either order works, because setSteps reapplies the stored
 * actualStep. isFullScreenContent hides the bar, label and XP text. Both setActivityType and
 * setupContentMode read the full-screen flag and the stored activityType, so the label's
 * visibility follows whichever of them runs last.
 */
package me.greenlight.learn.ui.view.progress

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible

import me.greenlight.learn.R
import me.greenlight.learn.databinding.LearnProgressViewBinding
import me.greenlight.learn.ui.segment.wrapper.Step

class LearnProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        LearnProgressViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Accumulates every value passed to setExperience and is never reset by this view.
     */
    var totalXP = 0
        private set

    var actualStep = 0
        private set

    private var activityType: ActivityType? = null

    var isFullScreenContent = false
        set(value) {
            field = value
            setupContentMode()
        }

    private fun setActivityType(type: ActivityType) {
        activityType = type
        with(binding.textActivityType) {
            when (type) {
                ActivityType.NONE -> isVisible = false
                else -> {
                    isVisible = !isFullScreenContent
                    text = type.description
                }
            }
        }
    }

    private fun setupContentMode() {
        // A resource id of 0 removes the left compound drawable, so full-screen mode also drops
        // the XP icon.
        val xpIcon = if (isFullScreenContent) 0 else R.drawable.ic_xp_icon
        binding.progessBarSteps.isVisible = !isFullScreenContent
        binding.textActivityType.isVisible = !isFullScreenContent && activityType != ActivityType.NONE
        binding.textXpValue.isVisible = !isFullScreenContent
        binding.textXpValue.setCompoundDrawablesWithIntrinsicBounds(xpIcon, 0, 0, 0)
    }

    fun setExperience(points: Int) {
        totalXP += points
        // The text shows only this call's points, not totalXP: calls with 10 then 5 leave totalXP
        // at 15 and the label formatted with 5.
        binding.textXpValue.text = resources.getString(R.string.xp, points)
    }

    fun setStep(step: Step) {
        actualStep = step.stepIndex
        setActivityType(step.type)
        binding.progessBarSteps.progress = actualStep
    }

    fun setSteps(steps: Int) {
        with(binding.progessBarSteps) {
            max = steps
            progress = actualStep
        }
    }

    fun setThemeColors(progressBarColor: String, xpTextColor: String) {
        // Both colors must be non-empty or neither is applied; Color.parseColor throws
        // IllegalArgumentException on an unparsable string.
        if (progressBarColor.isNotEmpty() && xpTextColor.isNotEmpty()) {
            // Requires the progress drawable to be a LayerDrawable whose layer 1 is a
            // ScaleDrawable wrapping a GradientDrawable; any other structure throws
            // ClassCastException.
            val d =
                (binding.progessBarSteps.progressDrawable)
                    .let { it as LayerDrawable }.getDrawable(1)
                    .let { it as ScaleDrawable }.drawable
                    .let { it as GradientDrawable }
            d.color = ColorStateList.valueOf(Color.parseColor(progressBarColor))
            binding.textXpValue.setTextColor(Color.parseColor(xpTextColor))
        }
    }

    fun onClose(closeCallback: () -> Unit) {
        // Setting a listener replaces the previous one, so only the latest callback runs.
        binding.buttonClose.setOnClickListener {
            closeCallback()
        }
    }
}
