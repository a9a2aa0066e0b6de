/*
 * Wraps a list of answer choices. Assigning answerList passes it to the adapter's submitList. A
 * tap on a row goes through the adapter back to answerSelectListener.
 */
package me.greenlight.learn.ui.view.choice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import me.greenlight.learn.databinding.SegmentChoiceViewBinding
import me.greenlight.learn.ui.model.AnswerData

typealias OnAnswerSelectListener = (AnswerData) -> Unit

class SegmentChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: SegmentChoiceViewBinding
    private var choiceListAdapter: SegmentChoiceListAdapter? = null

    var answerSelectListener: OnAnswerSelectListener = { }
    /**
     * The emptyList default does not run the setter, so nothing is submitted until answerList is
     * first assigned.
     */
    var answerList: List<AnswerData> = emptyList()
        set(value) {
            field = value
            setupAnswerList()
        }

    init {
        binding = SegmentChoiceViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // The lambda reads answerSelectListener only when a tap happens, so a listener assigned
        // after construction still receives taps without rebuilding the adapter.
        choiceListAdapter = SegmentChoiceListAdapter {
            answerSelectListener(it)
        }

        binding.recyclerChoices.adapter = choiceListAdapter
    }

    private fun setupAnswerList() {
        // submitList diffs the new list against the previous one and updates only the rows that
        // changed.
        choiceListAdapter?.submitList(answerList)
    }
}
