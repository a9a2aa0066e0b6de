/*
 * Feeds the home screen's outer RecyclerView with ParentVisibilityHomeItem rows of several kinds.
 * getItemViewType maps each item's subclass to the ordinal of a ParentVisibilityHomeItemType.
 * onCreateViewHolder turns that ordinal back into the type and builds the matching holder and
 * view, and onBindViewHolder passes the item to the holder's bind. The click callbacks and the
 * child's name given to the constructor are handed on to the holders that need them.
 */
package me.greenlight.learn.ui.parentvisibility.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import me.greenlight.learn.databinding.SubjectsLayoutBinding
import me.greenlight.learn.ui.model.LessonCatalogWithCompletion
import me.greenlight.learn.ui.model.LessonSource
import me.greenlight.learn.ui.model.ParentVisibilityHomeItem
import me.greenlight.learn.ui.model.ParentVisibilityHomeItem.ChildSummaryItem
import me.greenlight.learn.ui.model.ParentVisibilityHomeItem.LatestChallengesItem
import me.greenlight.learn.ui.model.ParentVisibilityHomeItem.LessonCatalogItem
import me.greenlight.learn.ui.model.ParentVisibilityHomeItem.SubjectsItem
import me.greenlight.learn.ui.model.ParentVisibilityHomeItemType
import me.greenlight.learn.ui.model.ParentVisibilityHomeItemType.HOME_ITEM_CHILD_SUMMARY
import me.greenlight.learn.ui.model.ParentVisibilityHomeItemType.HOME_ITEM_LATEST_CHALLENGES
import me.greenlight.learn.ui.model.ParentVisibilityHomeItemType.HOME_ITEM_LESSON_CATALOG
import me.greenlight.learn.ui.model.ParentVisibilityHomeItemType.HOME_ITEM_SUBJECTS
import me.greenlight.learn.ui.model.SubjectItem
import me.greenlight.learn.ui.view.childsummary.ChildSummaryView
import me.greenlight.learn.ui.view.lessongroupview.LessonGroupView

internal class ParentVisibilityHomeListAdapter(
    private val onLessonClick: (LessonCatalogWithCompletion,
                                LessonSource) -> Unit,
    private val onSubjectClick: (SubjectItem) -> Unit,
    private val childName: String?
) : ListAdapter<ParentVisibilityHomeItem, BaseViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            when (ParentVisibilityHomeItemType.byOrdinal(viewType)) {
                // Rows are built in code from the parent's context. Only the subjects row is
                // inflated from a layout, with attachToRoot false because RecyclerView attaches it
                // itself.
                HOME_ITEM_CHILD_SUMMARY -> BaseViewHolder.ChildSummaryViewHolder(ChildSummaryView(parent.context))
                HOME_ITEM_LESSON_CATALOG -> BaseViewHolder.LessonCatalogViewHolder(
                        RecyclerView(parent.context), onLessonClick)
                HOME_ITEM_LATEST_CHALLENGES -> BaseViewHolder.LatestChallengesViewHolder(
                        LessonGroupView(parent.context), onLessonClick, childName)
                HOME_ITEM_SUBJECTS -> BaseViewHolder.SubjectsViewHolder(
                    SubjectsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onSubjectClick
                )
            }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * This when over the item's subclass has no else either, so each new item kind must be mapped
     * both here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
            when (getItem(position)) {
                is ChildSummaryItem -> HOME_ITEM_CHILD_SUMMARY
                is LessonCatalogItem -> HOME_ITEM_LESSON_CATALOG
                is SubjectsItem -> HOME_ITEM_SUBJECTS
                is LatestChallengesItem -> HOME_ITEM_LATEST_CHALLENGES
            }.ordinal

    companion object {
        /**
         * areItemsTheSame compares only itemType. For example, if the old list is [ChildSummary at
         * level 2, Subjects] and the new one is [ChildSummary at level 3, Subjects], the summary
         * row counts as the same row with changed contents, so it is rebound in place instead of
         * being removed and reinserted.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ParentVisibilityHomeItem>() {
            override fun areItemsTheSame(oldItem: ParentVisibilityHomeItem, newItem: ParentVisibilityHomeItem) =
                    oldItem.itemType == newItem.itemType

            // Uses the items' equals; when it returns false, the row is rebound with the new item.
            override fun areContentsTheSame(oldItem: ParentVisibilityHomeItem, newItem: ParentVisibilityHomeItem) = oldItem == newItem
        }
    }
}
