/*
 * Fills a LessonView with one lesson's thumbnail, title and completion state, and reports clicks
 * on it to the adapter's callback.
 */
package me.greenlight.learn.ui.view.lessongroupview

import androidx.recyclerview.widget.RecyclerView
import me.greenlight.learn.ui.model.LessonCatalogWithCompletion
import me.greenlight.learn.ui.view.lessonview.LessonView

class LessonGroupViewHolder(
    private val lessonView: LessonView,
    private val shouldShowCompletionDate: Boolean,
    private val onLessonClick: (LessonCatalogWithCompletion) -> Unit
) : RecyclerView.ViewHolder(lessonView) {
    fun bind(lessonWithCompletion: LessonCatalogWithCompletion) {
        lessonView.apply {
            backgroundImage = lessonWithCompletion.lesson.thumbnail
            title = lessonWithCompletion.lesson.title
            isCompleted = lessonWithCompletion.isCompleted
            completedDate = lessonWithCompletion.completedDate
            // Fixed by the adapter at creation, so it is the same for every bind of this holder.
            shouldShowCompletionDate = this@LessonGroupViewHolder.shouldShowCompletionDate
            // Replaced on each bind, so a recycled holder reports the item it now shows rather
            // than an earlier one.
            itemView.setOnClickListener {
                onLessonClick(lessonWithCompletion)
            }
        }
    }
}
