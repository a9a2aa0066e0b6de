/*
 * Shows a true/false question and sends the user's radio choice to BinarySegmentViewModel as
 * actions, redrawing from each state it renders. Segment data travels in the fragment arguments
 * from newInstance and is dispatched once the view exists. The view model's side effects go out
 * through listener, which also receives the check button's label and click action. radioAnswerMap
 * links answer ids to radio button ids in both directions.
 */
package me.greenlight.learn.ui.segment.binary

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import me.greenlight.learn.LearnSDK
import me.greenlight.learn.R
import me.greenlight.learn.data.graphql.fragment.Lesson
import me.greenlight.learn.databinding.FragmentBinarySegmentBinding
import me.greenlight.learn.di.ViewModelFactory
import me.greenlight.learn.ui.BaseLearnFragment
import me.greenlight.learn.ui.model.AnswerData
import me.greenlight.learn.ui.model.BinarySegmentData
import me.greenlight.learn.ui.model.SegmentFeedback
import me.greenlight.learn.ui.segment.TestSegmentListener

import androidx.core.content.res.ResourcesCompat

import androidx.core.graphics.drawable.DrawableCompat

internal class BinarySegmentFragment : BaseLearnFragment<FragmentBinarySegmentBinding, BinarySegmentUserAction, BinarySegmentViewState, BinarySegmentSideEffect>() {

    companion object {
        private const val ARG_SEGMENT_DATA = "segment_data"

        /**
         * Serializes the segment data into the arguments; a segment without binary-choice content
         * falls back to an empty statement and a correct answer of false.
         */
        fun newInstance(segment: Lesson.Segment): BinarySegmentFragment {
            val args = Bundle()
            val binarySegment = segment.onLessonBinaryChoiceSegment
            val statement = binarySegment?.statement ?: ""
            val answer = binarySegment?.answer ?: false
            val segmentData = BinarySegmentData(
                statement,
                answer,
                SegmentFeedback.fromLessonFeedback(segment.onLessonTestSegment?.feedback)
            )
            args.putSerializable(ARG_SEGMENT_DATA, segmentData)
            val fragment = BinarySegmentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    interface Listener : TestSegmentListener

    /**
     * Set by the host; while it is null, start, end and answer-selected notifications are dropped.
     */
    internal var listener: Listener? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override lateinit var viewModel: BinarySegmentViewModel

    // Answer id ("true"/"false") to the id of its radio button
    private val radioAnswerMap = mutableMapOf<String, Int>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBinarySegmentBinding {
        val binding = FragmentBinarySegmentBinding.inflate(layoutInflater, container, false)

        // Looks up the answer id whose radio id matches the checked one; with no match, such as -1
        // when the group is cleared, an empty string is dispatched.
        binding.radioGroupChoices.setOnCheckedChangeListener { _, checkedId ->
            val answer = radioAnswerMap.keys
                .firstOrNull { radioAnswerMap[it] == checkedId }

            viewModel.dispatch(BinarySegmentUserAction.AnswerSelected(answer.orEmpty()))
        }

        setRadioButtonsIcons(binding)
        initRadioButtonsMap(binding)

        return binding
    }

    /**
     * Only the question text and the graded answer's look are redrawn; the radio check itself is
     * left to the RadioGroup.
     */
    override fun render(viewState: BinarySegmentViewState) {
        binding.textViewQuestion.text = viewState.questionText
        highlightSelectedAnswer(viewState.answerList)
    }

    override fun handleSideEffect(sideEffect: BinarySegmentSideEffect) {
        when (sideEffect) {
            is BinarySegmentSideEffect.EndSegment -> listener?.onSegmentEnd(sideEffect.endSegmentData)
            // Arrives after every answer selection, so the host can be told more than once.
            BinarySegmentSideEffect.EnableSubmitButton -> listener?.onAnswerSelected()
        }
    }

    /**
     * Only the first answer marked correct or incorrect is styled: isSelected is true for a wrong
     * answer and false for a right one, and isActivated marks the button as graded. For example,
     * choosing "false" when the answer is "true" leaves the False button selected and activated.
     */
    private fun highlightSelectedAnswer(answers: List<AnswerData>) {
        answers.firstOrNull {
            it.isCorrect or it.isIncorrect
        }?.let { answer ->
            radioAnswerMap[answer.answerId]?.let { radioId ->
                val radioButton = requireView().findViewById<RadioButton>(radioId)
                radioButton.isSelected = !answer.isCorrect
                radioButton.isActivated = true
            }
        }
    }

    /**
     * Keys are Boolean.toString() values, "true" and "false", matching the answer ids the view
     * model uses.
     */
    private fun initRadioButtonsMap(binding: FragmentBinarySegmentBinding) {
        radioAnswerMap[true.toString()] = binding.radioButtonTrue.id
        radioAnswerMap[false.toString()] = binding.radioButtonFalse.id
    }

    // Puts the true/false icon into the icon layer of each button's background
    private fun setRadioButtonsIcons(binding: FragmentBinarySegmentBinding) {
        // The cast requires each button background to unwrap to a LayerDrawable with the
        // binary_choice_layer_button layer; any other background throws here.
        val selector = DrawableCompat.unwrap<LayerDrawable>(binding.radioButtonTrue.background) as LayerDrawable
        selector.setDrawableByLayerId(R.id.binary_choice_layer_button, ResourcesCompat.getDrawable(resources, R.drawable.ic_true, null))

        val selectorFalse = DrawableCompat.unwrap<LayerDrawable>(binding.radioButtonFalse.background) as LayerDrawable
        selectorFalse.setDrawableByLayerId(R.id.binary_choice_layer_button, ResourcesCompat.getDrawable(resources, R.drawable.ic_false, null))
    }

    override fun handleError(error: Throwable) {
        error.message?.let {
            Toast.makeText(context, it, Toast.LENGTH_LONG).show()
        }
    }

    override fun initDependencies() {
        LearnSDK.daggerComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so the lateinit viewModel is already set if the base
        // implementation reads it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(BinarySegmentViewModel::class.java)
        super.onViewCreated(view, savedInstanceState)

        // Arguments come only from newInstance; without them requireArguments throws.
        val segment = requireArguments().getSerializable(ARG_SEGMENT_DATA) as BinarySegmentData
        viewModel.dispatch(BinarySegmentUserAction.ViewScreen(segment))

        // Each press of the host's button dispatches CheckClicked, which grades the current
        // choice.
        listener?.onSegmentStart(getString(R.string.keep_going)) {
            viewModel.dispatch(BinarySegmentUserAction.CheckClicked)
        }
    }
}
