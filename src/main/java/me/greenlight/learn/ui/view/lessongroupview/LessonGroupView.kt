/*
 * Displays a titled group of lessons: a title, a description hidden when empty, and a RecyclerView
 * of lessons. Each property setter stores its value and pushes it into the bound views or into the
 * list adapter created in init, which holds the list, click callback and date flag. Set
 * onLessonClick and shouldShowCompletionDate before lessons, because the adapter passes them only
 * to holders it creates afterwards.
 */
package me.greenlight.learn.ui.view.lessongroupview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import me.greenlight.learn.R
import me.greenlight.learn.databinding.ThemeItemLayoutBinding
import me.greenlight.learn.ui.model.LessonCatalogWithCompletion

class LessonGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var title: String = ""
        set(value) {
            field = value
            binding.textViewThemeTitle.text = value
        }

    var description: String = ""
        set(value) {
            field = value
            applyDescription()
        }

    var lessons: List<LessonCatalogWithCompletion> = emptyList()
        set(value) {
            field = value
            submitLessons()
        }

    var shouldShowCompletionDate: Boolean = true
        set(value) {
            field = value
            applyShowCompletionDate()
        }

    var onLessonClick: (LessonCatalogWithCompletion) -> Unit = {}
        set(value) {
            field = value
            applyListener()
        }

    /**
     * Inflated and attached to this FrameLayout. It is declared before init so init can reach the
     * RecyclerView. The property defaults above are assigned without running their setters, so
     * nothing touches binding before it exists.
     */
    private val binding = ThemeItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val spacingMedium = resources.getDimensionPixelSize(R.dimen.spacing_values_medium)
        val spacingTiny = resources.getDimensionPixelSize(R.dimen.spacing_values_tiny)
        binding.recyclerViewTheme.apply {
            adapter = LessonGroupListAdapter()
            setPadding(spacingMedium, 0, spacingTiny, 0)
        }
        // Full width, height from content, with a medium gap above each group.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = spacingMedium
        }
    }

    private fun applyDescription() {
        binding.textViewDescription.apply {
            text = description
            // An empty description uses GONE, so the text view takes no space.
            visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun submitLessons() =
        (binding.recyclerViewTheme.adapter as LessonGroupListAdapter).submitList(lessons)

    private fun applyListener() {
        (binding.recyclerViewTheme.adapter as LessonGroupListAdapter).onLessonClick = onLessonClick
    }

    private fun applyShowCompletionDate() {
        (binding.recyclerViewTheme.adapter as LessonGroupListAdapter).shouldShowCompletionDate =
            shouldShowCompletionDate
    }
}
