/*
 * A slide-up panel that first shows a list of answer choices and, once showFeedback is called,
 * swaps to a feedback section with text and either an animation or a static image. Picking an
 * answer in the choice view enables the continue button and passes the answer on to
 * answerSelectListener. The continue button calls submitListener until showFeedback replaces its
 * click handler and label. Callers fill the choices by assigning answerList.
 */
package me.greenlight.learn.ui.segment.scenario

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import me.greenlight.learn.R
import me.greenlight.learn.databinding.ScenarioFlyupViewBinding
import me.greenlight.learn.ui.extensions.loadFromUrl
import me.greenlight.learn.ui.model.AnswerData
import me.greenlight.learn.ui.model.ScenarioOption
import me.greenlight.learn.ui.segment.wrapper.FeedbackImageType
import me.greenlight.learn.ui.view.flyup.FlyUpView

class ScenarioFlyUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlyUpView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * view.
     */
    private val binding = ScenarioFlyupViewBinding.inflate(LayoutInflater.from(context), this, true)

    var answerList: List<AnswerData> = emptyList()
        set(value) {
            field = value
            // Forwarded on every assignment, so the choice view always shows the stored list.
            binding.segmentChoiceView.answerList = value
        }

    /**
     * Both listeners default to no-ops, so clicks before they are assigned do nothing.
     */
    var answerSelectListener: (answer: AnswerData) -> Unit = {}
    var submitListener: () -> Unit = {}


    init {
        // This handler stays in place only until showFeedback sets a new one.
        binding.continueButton.setOnClickListener {
            submitListener.invoke()
        }

        // Enables continue on each pick; nothing in this class disables it again.
        binding.segmentChoiceView.answerSelectListener = { selectedAnswer ->
            binding.continueButton.isEnabled = true
            answerSelectListener.invoke(selectedAnswer)
        }
    }

    private fun loadAnimation(url: String) {
        // Hides the static image so that only one feedback media view is visible.
        binding.imageFeedback.isVisible = false

        // The animation view stays hidden until the animation has finished loading
        binding.animationFeedback.loadFromUrl(
            url,
            R.raw.segment_coin_spin_animation
        ) {
            binding.animationFeedback.isVisible = true
        }
    }

    private fun loadImage(url: String) {
        // Hides the animation view for the same reason loadAnimation hides the image.
        binding.animationFeedback.isVisible = false

        Glide.with(context)
            .load(url)
            .into(binding.imageFeedback)
    }

    fun setContinueButtonColor(color: Int) {
        binding.continueButton.setBackgroundColor(color)
    }

    fun setContinueButtonTextColor(color: Int) {
        binding.continueButton.setTextColor(color)
    }

    fun showFeedback(selectedOption: ScenarioOption, imageType: FeedbackImageType) {
        binding.continueButton.text = resources.getString(R.string.keep_going)
        binding.linearOptions.isVisible = false
        binding.linearFeedback.isVisible = true

        binding.textViewFeedback.text = selectedOption.feedback
        // From here on, the button no longer reaches submitListener.
        binding.continueButton.setOnClickListener { invokeContinue() }

        // The feedback type decides whether the same imageUrl is treated as an animation source or
        // as an image for Glide.
        when(imageType) {
            FeedbackImageType.ANIMATION -> loadAnimation(selectedOption.imageUrl)
            FeedbackImageType.IMAGE -> loadImage(selectedOption.imageUrl)
            else -> return
        }
    }
}
