/*
 * Shows lessons with their completion state, one LessonView per row, and diffs submitted lists by
 * lesson id and then by full equality. The click callback and completion-date flag are passed to
 * each holder when it is created.
 */
package me.greenlight.learn.ui.view.lessongroupview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import me.greenlight.learn.ui.model.LessonCatalogWithCompletion
import me.greenlight.learn.ui.view.lessonview.LessonView

class LessonGroupListAdapter :
    ListAdapter<LessonCatalogWithCompletion, LessonGroupViewHolder>(DIFF_CALLBACK) {
    /**
     * Read only in onCreateViewHolder, so holders that already exist keep the callback they were
     * given; set it before lists are submitted.
     */
    var onLessonClick: (LessonCatalogWithCompletion) -> Unit = {}
    var shouldShowCompletionDate = true

    override fun onBindViewHolder(holder: LessonGroupViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LessonGroupViewHolder(
        LessonView(parent.context),
        shouldShowCompletionDate,
        onLessonClick
    )

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LessonCatalogWithCompletion>() {
            // Rows match by lesson id alone, so a changed title or completion on the same id
            // updates that row in place instead of replacing it.
            override fun areItemsTheSame(
                oldItem: LessonCatalogWithCompletion,
                newItem: LessonCatalogWithCompletion
            ): Boolean = oldItem.lesson.id == newItem.lesson.id

            override fun areContentsTheSame(
                oldItem: LessonCatalogWithCompletion,
                newItem: LessonCatalogWithCompletion
            ): Boolean = oldItem == newItem
        }
    }
}
