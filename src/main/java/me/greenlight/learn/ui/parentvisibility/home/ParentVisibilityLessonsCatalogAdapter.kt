/*
 * Shows lesson catalogs in a RecyclerView, one LessonGroupView row per catalog. ListAdapter diffs
 * each submitted list against the previous one with DIFF_CALLBACK, then rows are built in
 * onCreateViewHolder and filled through ViewHolder.bind. Lesson taps inside a row reach the
 * constructor's callback tagged LessonSource.CATALOG.
 */
package me.greenlight.learn.ui.parentvisibility.home

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import me.greenlight.learn.ui.model.LessonCatalog
import me.greenlight.learn.ui.model.LessonCatalogWithCompletion
import me.greenlight.learn.ui.model.LessonSource
import me.greenlight.learn.ui.view.lessongroupview.LessonGroupView

public class ParentVisibilityLessonsCatalogAdapter(
    private val onLessonClick: (LessonCatalogWithCompletion, LessonSource) -> Unit,
) : ListAdapter<LessonCatalog, ParentVisibilityLessonsCatalogAdapter.ViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val context = parent.context
        // Every row uses the same view type, so viewType is ignored; each holder shares the
        // adapter's click callback.
        return ViewHolder(LessonGroupView(context), onLessonClick)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    public class ViewHolder(
        private val lessonGroupView: LessonGroupView,
        private val listener: (LessonCatalogWithCompletion, LessonSource) -> Unit,
    ) : RecyclerView.ViewHolder(lessonGroupView) {
        public fun bind(lessonCatalog: LessonCatalog) {
            lessonGroupView.apply {
                title = lessonCatalog.theme
                lessons = lessonCatalog.lessons
                // Runs on every bind, replacing the handler, and wraps each tapped lesson with
                // LessonSource.CATALOG before forwarding it.
                onLessonClick = { listener.invoke(it, LessonSource.CATALOG) }
                shouldShowCompletionDate = true
            }
        }
    }

    public companion object {
        public val DIFF_CALLBACK: DiffUtil.ItemCallback<LessonCatalog> =
            object : DiffUtil.ItemCallback<LessonCatalog>() {
                override fun areItemsTheSame(
                    oldItem: LessonCatalog,
                    newItem: LessonCatalog,
                ): Boolean = oldItem.theme == newItem.theme

                override fun areContentsTheSame(
                    oldItem: LessonCatalog,
                    newItem: LessonCatalog,
                ): Boolean = oldItem == newItem
            }
    }
}
