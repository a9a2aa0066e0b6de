/*
 * A compound view that inflates its layout into itself, fills its parent's width and wraps its
 * height, and shows two strings. Each property setter stores the value and copies it straight into
 * its text view.
 */
package me.greenlight.learn.ui.view.childsummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import me.greenlight.learn.databinding.ChildSummaryViewBinding

class ChildSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ChildSummaryViewBinding

    /**
     * The "" default sets the backing field without running the setter, so the text view keeps the
     * layout's own text until the first assignment.
     */
    var level: String = ""
        set(value) {
            field = value
            binding.textViewLevel.text = value
        }

    var completedLessonsCount: String = ""
        set(value) {
            field = value
            binding.textViewCompletedLessons.text = value
        }

    init {
        binding = ChildSummaryViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }
}
