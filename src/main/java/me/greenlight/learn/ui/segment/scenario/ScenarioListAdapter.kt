/*
 * Displays a list of plain strings in a RecyclerView, one text row per string. Rows are created by
 * inflating the item layout, and their text is set in bind. Lists are diffed with DiffUtil through
 * ListAdapter, and an item is identified only by its text.
 */
package me.greenlight.learn.ui.segment.scenario

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import me.greenlight.learn.databinding.SegmentScenarioItemLayoutBinding

class ScenarioListAdapter : ListAdapter<String, ScenarioListAdapter.ScenarioViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Both checks compare by string equality. When moving from ["a","b"] to ["a","c"], "b" is
         * treated as removed and "c" as inserted, not as one changed row.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: ScenarioViewHolder, position: Int) {
        // Reads from the list last passed to submitList.
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScenarioViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding = SegmentScenarioItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ScenarioViewHolder(binding)
    }


    /**
     * Holds the binding so that bind can set the row text without looking up views again.
     */
    class ScenarioViewHolder(val binding: SegmentScenarioItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(scenario: String) {
            binding.textViewScenario.text = scenario
        }
    }


}
