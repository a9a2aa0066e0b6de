/*
 * Fly-up view that shows an end-of-segment title and message, an image or animation, and a
 * continue button. Setting endSegmentData fills the texts. Setting flyUpImageType chooses image or
 * animation using whatever endSegmentData holds at that moment, so data set after the type leaves
 * the media untouched. On success the media container is shown and the texts are centred;
 * otherwise the container is hidden. Continue taps go to invokeContinue in FlyUpView.
 */
package me.greenlight.learn.ui.view.flyup

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorInt
import com.bumptech.glide.Glide
import me.greenlight.learn.R
import me.greenlight.learn.databinding.EndSegmentViewBinding
import me.greenlight.learn.ui.extensions.loadFromUrl
import me.greenlight.learn.ui.model.EndSegmentData
import me.greenlight.learn.ui.segment.wrapper.FeedbackImageType

class EndSegmentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlyUpView(context, attrs, defStyleAttr) {

    /**
     * Inflates with attachToRoot true, so the layout becomes this view's child.
     */
    private val binding = EndSegmentViewBinding.inflate(LayoutInflater.from(context), this, true)

    var endSegmentData: EndSegmentData? = null
        set(value) {
            field = value
            // Only refreshes the texts; the image or animation is not reloaded here.
            setupEndSegmentTexts()
        }

    var flyUpImageType: FeedbackImageType? = null
        set(value) {
            field = value
            // Reads the current endSegmentData, which should already be set.
            displayFeedbackContent()
        }

    init {
        binding.continueButton.setOnClickListener { invokeContinue() }
    }

    private fun centerText(view: TextView) {
        view.gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Does nothing when endSegmentData is null.
     */
    private fun setupEndSegmentTexts() = endSegmentData?.let { data ->
        binding.apply {
            textViewTitle.text = data.title
            textViewMessage.text = data.message
            // Centring is applied only for successful results.
            if (data.success) {
                centerText(textViewMessage)
                centerText(textViewTitle)
            }
        }
    }

    private fun displayFeedbackContent() = flyUpImageType?.let { type ->
        when (type) {
            // When endSegmentData is null, loadImage and loadAnimation change nothing.
            FeedbackImageType.IMAGE -> loadImage(endSegmentData)
            FeedbackImageType.ANIMATION -> loadAnimation(endSegmentData)
            else -> {}
        }
    }

    /**
     * Expects a packed ARGB colour such as 0xFF00AA00, not a resource id.
     */
    fun setContinueButtonColor(@ColorInt color: Int) {
        binding.continueButton.setBackgroundColor(color)
    }

    fun setContinueButtonTextColor(@ColorInt color: Int) {
        binding.continueButton.setTextColor(color)
    }

    private fun loadImage(data: EndSegmentData?) {
        binding.apply {
            data?.let {
                // Hides the animation so that only the static image can appear.
                animationEndSegment.visibility = GONE
                if (it.success) {
                    linearImageContainer.visibility = VISIBLE
                    imageEndSegment.visibility = VISIBLE
                    Glide.with(context).load(it.imageUrl).into(imageEndSegment)
                } else {
                    linearImageContainer.visibility = GONE
                }
            }
        }
    }

    private fun loadAnimation(data: EndSegmentData?) {
        binding.apply {
            data?.let {
                // Hides the image so that only the animation can appear.
                imageEndSegment.visibility = GONE
                if (it.success) {
                    linearImageContainer.visibility = VISIBLE
                    // The animation view is made visible only inside the lambda passed to
                    // loadFromUrl, not right away. The raw resource is passed along as
                    // localFileResId.
                    animationEndSegment.loadFromUrl(
                        url = it.imageUrl,
                        localFileResId = R.raw.segment_money_flying_animation,
                    ) {
                        animationEndSegment.visibility = VISIBLE
                    }
                } else {
                    linearImageContainer.visibility = GONE
                }
            }
        }
    }
}
