/*
 * Defines one view holder per kind of home-screen row, each wrapping a view the list adapter
 * builds and filling it from the matching ParentVisibilityHomeItem. The adapter picks the subclass
 * from the item's view type and then calls bind with the item at that position, so each bind casts
 * the item to its own subtype. Holders that host a nested list attach their inner adapter once in
 * init. On bind they only submit a new list, so a recycled row keeps reusing the same inner
 * adapter.
 */
package me.greenlight.learn.ui.parentvisibility.home

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.greenlight.learn.R
import me.greenlight.learn.databinding.SubjectsLayoutBinding
import me.greenlight.learn.ui.home.LearnHomeSubjectListAdapter
import me.greenlight.learn.ui.model.LessonCatalogWithCompletion
import me.greenlight.learn.ui.model.LessonSource
import me.greenlight.learn.ui.model.ParentVisibilityHomeItem
import me.greenlight.learn.ui.model.ParentVisibilityHomeItem.ChildSummaryItem
import me.greenlight.learn.ui.model.ParentVisibilityHomeItem.LatestChallengesItem
import me.greenlight.learn.ui.model.ParentVisibilityHomeItem.LessonCatalogItem
import me.greenlight.learn.ui.model.ParentVisibilityHomeItem.SubjectsItem
import me.greenlight.learn.ui.model.SubjectItem
import me.greenlight.learn.ui.view.childsummary.ChildSummaryView
import me.greenlight.learn.ui.view.lessongroupview.LessonGroupView

/**
 * Being sealed, every holder kind is declared in this file, which lets callers switch over them
 * exhaustively.
 */
sealed class BaseViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {

    /**
     * RecyclerView calls this again whenever a recycled holder is reused for another position of
     * the same type, so each implementation sets every value it shows instead of relying on what
     * an earlier bind left behind.
     */
    abstract fun bind(item: ParentVisibilityHomeItem)

    class ChildSummaryViewHolder(private val childSummaryView: ChildSummaryView) : BaseViewHolder(childSummaryView) {
        override fun bind(item: ParentVisibilityHomeItem) {
            // The cast checks the type and smart-casts item for the lines below; it throws
            // ClassCastException if the adapter ever pairs this holder with another item kind.
            item as ChildSummaryItem
            childSummaryView.level = item.level
            childSummaryView.completedLessonsCount = item.completedLessonCount
        }
    }

    class LessonCatalogViewHolder(
            private val recyclerView: RecyclerView,
            private val onLessonClick: (LessonCatalogWithCompletion, LessonSource) -> Unit
    ) : BaseViewHolder(recyclerView) {
        init {
            // The nested RecyclerView is created in code with no layout params, so they are set
            // here: full width, with height wrapping its rows, as a child of the outer list.
            recyclerView.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            // The inner adapter is created once per holder; bind only replaces the list it shows.
            recyclerView.adapter = ParentVisibilityLessonsCatalogAdapter(onLessonClick)
        }
        override fun bind(item: ParentVisibilityHomeItem) {
            // ListAdapter diffs the submitted lessons against the ones shown before, so only
            // changed lesson rows are rebound.
            item as LessonCatalogItem
            (recyclerView.adapter as ParentVisibilityLessonsCatalogAdapter).submitList(item.themeLessons.toList())
        }
    }

    class LatestChallengesViewHolder(
            private val lessonGroupView: LessonGroupView,
            private val onLessonClick: (LessonCatalogWithCompletion, LessonSource) -> Unit,
            private val childName: String?
    ) : BaseViewHolder(lessonGroupView) {
        init {
            lessonGroupView.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                // A medium top margin separates this lesson group from the row above it.
                topMargin = itemView.resources.getDimensionPixelSize(R.dimen.spacing_values_medium)
            }
        }
        override fun bind(item: ParentVisibilityHomeItem) {
            item as LatestChallengesItem
            lessonGroupView.title = itemView.context.getString(R.string.parent_visibility_latest_challenges_title)
            // The child's name, which may be null, is the format argument of the description text.
            lessonGroupView.description =
                    itemView.context.getString(R.string.parent_visibility_latest_challenges_description, childName)
            lessonGroupView.lessons = item.lessons
            // The group view reports only the lesson, so this wrapper adds LATEST_CHALLENGES as
            // the source, which lets the fragment tell where the tap came from.
            lessonGroupView.onLessonClick = {
                onLessonClick(it, LessonSource.LATEST_CHALLENGES)
            }
            lessonGroupView.shouldShowCompletionDate = false
        }
    }

    class SubjectsViewHolder(
        private val binding: SubjectsLayoutBinding,
        onSubjectClick: (SubjectItem) -> Unit
    ) : BaseViewHolder(binding.root) {
        init {
            // The subject click callback is kept only by this adapter, not as a field of the
            // holder.
            binding.recyclerViewSubjects.adapter = LearnHomeSubjectListAdapter(onSubjectClick)
        }
        override fun bind(item: ParentVisibilityHomeItem) {
            item as SubjectsItem
            (binding.recyclerViewSubjects.adapter as LearnHomeSubjectListAdapter).submitList(
                    item.subjectList.toList()
            )
        }
    }
}
