/*
 * An adapter that shows answers as numbered, clickable rows. DiffUtil matches rows by answerId and
 * rebinds them when AnswerData's equals reports a change. Every view holder gets the constructor's
 * callback, so a tap on any row passes that row's current AnswerData to the same handler. The
 * row's background shows its state.
 */
package me.greenlight.learn.ui.view.choice

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import me.greenlight.learn.R
import me.greenlight.learn.databinding.SegmentChoiceItemLayoutBinding
import me.greenlight.learn.ui.model.AnswerData

class SegmentChoiceListAdapter(
    private val onAnswerSelected: (AnswerData) -> Unit
) : ListAdapter<AnswerData, SegmentChoiceListAdapter.SegmentChoiceViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: SegmentChoiceViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SegmentChoiceViewHolder {
        val binding = SegmentChoiceItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SegmentChoiceViewHolder(binding, onAnswerSelected)
    }

    class SegmentChoiceViewHolder(
        val binding: SegmentChoiceItemLayoutBinding,
        private val onAnswerSelected: (AnswerData) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(answer: AnswerData) {
            // The number comes from the row's position, not the data, and counts from one: the
            // item at position 2 shows "3".
            binding.textViewNumber.text = (layoutPosition + 1).toString()
            setAnswerBackground(answer, binding.linearContainer)
            binding.textViewAnswer.text = answer.answerText
            // The listener is replaced on every bind, so a recycled holder reports the answer it
            // now shows, not the one it showed before.
            binding.linearContainer.setOnClickListener {
                onAnswerSelected(answer)
            }
        }

        private fun setAnswerBackground(data: AnswerData, view: LinearLayoutCompat) {
            // The flags are checked in a fixed order: incorrect first, then correct, then
            // selected. An answer flagged both selected and correct gets the correct background.
            val background = when {
                data.isIncorrect -> R.drawable.shape_choice_background_incorrect
                data.isCorrect -> R.drawable.shape_choice_background_correct
                data.isSelected -> R.drawable.shape_choice_background_selected
                else -> R.drawable.shape_choice_background
            }
            view.setBackgroundResource(background)
        }
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<AnswerData> = object : DiffUtil.ItemCallback<AnswerData>() {
            override fun areItemsTheSame(oldItem: AnswerData, newItem: AnswerData): Boolean {
                // Rows whose answerId matches are treated as the same item, so DiffUtil can update
                // them in place.
                return oldItem.answerId == newItem.answerId
            }

            override fun areContentsTheSame(oldItem: AnswerData, newItem: AnswerData): Boolean {
                // This relies on AnswerData's equals. A change to a flag redraws a row only if
                // equals takes that flag into account.
                return oldItem == newItem
            }
        }
    }
}
