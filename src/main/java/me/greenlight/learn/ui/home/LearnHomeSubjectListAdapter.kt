/*
 * Shows a list of SubjectItem values in a RecyclerView, inflating one subject row per item. Every
 * holder gets the same click callback, and DIFF_CALLBACK lets ListAdapter rebind only the rows
 * that changed between submitted lists.
 */
package me.greenlight.learn.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import me.greenlight.learn.databinding.SubjectItemLayoutBinding
import me.greenlight.learn.ui.model.SubjectItem

class LearnHomeSubjectListAdapter(
    private val onClickSubject: (SubjectItem) -> Unit
) : ListAdapter<SubjectItem, LearnHomeSubjectListViewHolder>(
    DIFF_CALLBACK
) {

    override fun onBindViewHolder(holder: LearnHomeSubjectListViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LearnHomeSubjectListViewHolder =
        LearnHomeSubjectListViewHolder(
            SubjectItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClickSubject
        )

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SubjectItem>() {
            // Identity is the subject id alone, so a row whose selection flips counts as the same
            // item and is rebound in place.
            override fun areItemsTheSame(oldItem: SubjectItem, newItem: SubjectItem): Boolean =
                oldItem.subject.id == newItem.subject.id

            // Full equality of the item, so a change in selection also counts as new content and
            // triggers a rebind.
            override fun areContentsTheSame(oldItem: SubjectItem, newItem: SubjectItem): Boolean =
                oldItem == newItem
        }
    }
}
