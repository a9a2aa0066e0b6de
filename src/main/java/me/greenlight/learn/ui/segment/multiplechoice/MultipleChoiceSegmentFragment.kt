/*
 * Shows one multiple-choice question through an MVI loop. Taps go to the view model as dispatched
 * actions, states come back through render, and one-off events come back through handleSideEffect.
 * newInstance packs the segment into a serializable argument. onViewCreated injects dependencies,
 * builds the view model, sends that data as ViewScreen, and registers a check callback with the
 * host. The host hears of answer selection and segment end only through the optional listener.
 */
package me.greenlight.learn.ui.segment.multiplechoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import me.greenlight.learn.LearnSDK
import me.greenlight.learn.R
import me.greenlight.learn.data.graphql.fragment.Lesson
import me.greenlight.learn.databinding.FragmentMultipleChoiceSegmentBinding
import me.greenlight.learn.di.ViewModelFactory
import me.greenlight.learn.ui.model.MultipleChoiceSegmentData
import me.greenlight.learn.ui.model.SegmentFeedback
import me.greenlight.learn.ui.model.SegmentOption
import me.greenlight.learn.ui.segment.TestSegmentListener
import me.greenlight.platform.arch.MVIFragment

class MultipleChoiceSegmentFragment :
    MVIFragment<FragmentMultipleChoiceSegmentBinding, MultipleChoiceSegmentUserAction, MultipleChoiceSegmentViewState, MultipleChoiceSegmentSideEffect>() {
    override lateinit var viewModel: MultipleChoiceSegmentViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentMultipleChoiceSegmentBinding {
        val binding = FragmentMultipleChoiceSegmentBinding.inflate(layoutInflater, container, false)
        // The lambda reads viewModel only when an answer is tapped, so it works once onViewCreated
        // has assigned the lateinit property; only the answer id is forwarded.
        binding.segmentChoiceView.answerSelectListener = {
            viewModel.dispatch(MultipleChoiceSegmentUserAction.AnswerSelected(it.answerId))
        }
        return binding
    }

    override fun render(viewState: MultipleChoiceSegmentViewState) {
        // Runs for each new state and overwrites the question and the whole option list, so the
        // view shows whatever the latest state holds.
        binding.textViewQuestion.text = viewState.questionText
        binding.segmentChoiceView.answerList = viewState.answerList
    }

    override fun handleSideEffect(sideEffect: MultipleChoiceSegmentSideEffect) {
        when (sideEffect) {
            is MultipleChoiceSegmentSideEffect.EndSegment -> {
                // With no listener attached, this event and the one below are dropped without
                // notice.
                listener?.onSegmentEnd(sideEffect.endSegmentData)
            }
            MultipleChoiceSegmentSideEffect.EnableSubmitButton -> {
                listener?.onAnswerSelected()
            }
        }
    }

    override fun handleError(error: Throwable) {
        // Errors without a message show no toast at all.
        error.message?.let {
            Toast.makeText(context, it, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Set by the hosting code; while it is null, the start, selection and end callbacks go
     * nowhere.
     */
    internal var listener: Listener? = null

    interface Listener : TestSegmentListener

    private fun initDependencies() {
        LearnSDK.daggerComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come first, because reading the lateinit viewModelFactory before it is
        // set throws.
        initDependencies()
        viewModel =
            ViewModelProvider(this, viewModelFactory)[MultipleChoiceSegmentViewModel::class.java]
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no arguments were set, and the cast fails if the key is
        // missing, so the fragment must come from newInstance.
        @Suppress("DEPRECATION")
        val segmentData =
            requireArguments().getSerializable(ARG_SEGMENT_DATA) as MultipleChoiceSegmentData
        viewModel.dispatch(MultipleChoiceSegmentUserAction.ViewScreen(segmentData))
        // The host gets the keep_going label and a callback that dispatches CheckClicked when its
        // button is pressed.
        listener?.onSegmentStart(getString(R.string.keep_going)) {
            viewModel.dispatch(MultipleChoiceSegmentUserAction.CheckClicked)
        }
    }

    companion object {
        private const val ARG_SEGMENT_DATA = "segment_data"

        fun newInstance(segment: Lesson.Segment): MultipleChoiceSegmentFragment {
            val args = Bundle()
            // A segment without multiple-choice content becomes an empty question, an empty answer
            // value and an empty option list instead of nulls.
            val description = segment.onLessonMultipleChoiceSegment?.question ?: ""
            val answerValue = segment.onLessonMultipleChoiceSegment?.answerValue ?: ""
            // Feedback comes from the test-segment variant rather than the multiple-choice one,
            // and null is passed on when it is absent.
            val feedback = SegmentFeedback.fromLessonFeedback(segment.onLessonTestSegment?.feedback)
            val options =
                segment.onLessonMultipleChoiceSegment?.options?.map { option -> SegmentOption.fromSegmentOption(option.item) }
                    ?: emptyList()
            args.putSerializable(
                ARG_SEGMENT_DATA,
                MultipleChoiceSegmentData(description, answerValue, options, feedback)
            )
            val fragment = MultipleChoiceSegmentFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
