/*
 * Renders a lesson card whose public properties each store their value and push it straight into
 * the inflated layout, so there is no separate bind call. Completion state has two effects:
 * isCompleted dims the card image and shows the check mark, and the completed-date line is shown
 * only when isCompleted and shouldShowCompletionDate are both true. Date visibility is
 * recalculated only when completedDate or shouldShowCompletionDate is assigned, so isCompleted
 * should be set before them.
 */
package me.greenlight.learn.ui.view.lessonview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.bumptech.glide.Glide

import me.greenlight.learn.R
import me.greenlight.learn.databinding.LessonViewBinding

class LessonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding =
        LessonViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each assignment starts a new Glide load into the card image, with the default lesson image
     * as placeholder while it loads.
     */
    var backgroundImage: String? = ""
        set(value) {
            field = value
            setBackgroundImage()
        }

    var title: String = ""
        set(value) {
            field = value
            binding.textViewTitle.text = value
        }

    var isCompleted = false
        set(value) {
            field = value
            setCompletionState()
        }

    var completedDate: String = ""
        set(value) {
            field = value
            setCompletedDate()
        }

    var shouldShowCompletionDate: Boolean = true
        set(value) {
            field = value
            setCompletedDate()
        }

    private fun setBackgroundImage() {
        Glide
            .with(context)
            .load(backgroundImage)
            .centerCrop()
            .placeholder(R.drawable.lesson_card_default_image)
            .into(binding.imageViewCard)
    }

    private fun setCompletedDate() {
        val textViewDateCompleted = binding.textViewDateCompleted
        // The text is formatted even when hidden, so a later change that makes it visible needs no
        // reformat.
        val shouldShowDate = isCompleted && shouldShowCompletionDate
        textViewDateCompleted.isVisible = shouldShowDate
        textViewDateCompleted.text =
            textViewDateCompleted.context.getString(
                R.string.parent_visibility_lesson_completed_date,
                completedDate
            )
    }

    private fun setCompletionState() {
        if (isCompleted) {
            val value = TypedValue()
            // TypedValue with resolveRefs true lets the alpha be read as a float, which is applied
            // to the image instead of the full opacity used for unfinished lessons.
            resources.getValue(R.integer.taken_lesson_alpha, value, true)
            binding.imageViewCard.alpha = value.float
            binding.imageViewCheck.isVisible = true
        } else {
            binding.imageViewCard.alpha = 1f
            binding.imageViewCheck.isVisible = false
        }
    }
}
