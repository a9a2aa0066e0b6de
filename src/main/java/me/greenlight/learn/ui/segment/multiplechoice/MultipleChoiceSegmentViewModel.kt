/*
 * Turns user actions into state updates and side effects for one multiple-choice question. A
 * ViewScreen action loads the question text, correct answer id, feedback and options into state.
 * AnswerSelected rewrites the answer list for the chosen id and enables submitting. CheckClicked
 * grades the first selected answer, requests highlighting it, and emits an EndSegment side effect
 * carrying the verdict and the matching feedback. Each handler works on a copy of the current
 * answer list and replaces the whole list.
 */
package me.greenlight.learn.ui.segment.multiplechoice

import javax.inject.Inject

import me.greenlight.learn.ui.extensions.highlightAnswer as highlightAnswerInList
import me.greenlight.learn.ui.extensions.selectAnswer as selectAnswerInList
import me.greenlight.learn.ui.model.AnswerData
import me.greenlight.learn.ui.model.EndSegmentData
import me.greenlight.learn.ui.model.MultipleChoiceSegmentData
import me.greenlight.learn.ui.model.SegmentFeedback
import me.greenlight.platform.arch.MVIViewModel
import me.greenlight.platform.arch.SchedulersProvider

class MultipleChoiceSegmentViewModel @Inject constructor(
    schedulersProvider: SchedulersProvider
) : MVIViewModel<MultipleChoiceSegmentUserAction, MultipleChoiceSegmentViewState, MultipleChoiceSegmentSideEffect>(
    MultipleChoiceSegmentViewState("", "", listOf(), SegmentFeedback(
        "", "",
        "", "", "")), schedulersProvider
) {
    override fun handleUserAction(
        action: MultipleChoiceSegmentUserAction,
        currentState: MultipleChoiceSegmentViewState
    ) {
        if (action is MultipleChoiceSegmentUserAction.ViewScreen) {
            setSegmentData(action.segmentData)
        } else if (action == MultipleChoiceSegmentUserAction.CheckClicked) {
            endSegment(currentState)
        } else if (action is MultipleChoiceSegmentUserAction.AnswerSelected) {
            selectAnswer(action.answerId, currentState)
        }
    }

    private fun endSegment(state: MultipleChoiceSegmentViewState) {
        val selectedAnswer = state.answerList.firstOrNull { it.isSelected }

        // With nothing selected, the left side is a non-null String and the right side is null, so
        // isValid is false and the incorrect feedback is used.
        val isValid = state.correctAnswerId == selectedAnswer?.answerId

        val highlightPair = if (isValid) Pair(state.feedback.correctAnswerTitle, state.feedback.correctAnswerBody)
        else Pair(state.feedback.incorrectAnswerTitle, state.feedback.incorrectAnswerBody)

        highlightAnswer(selectedAnswer, isValid, state)

        // A missing answer id or feedback field becomes an empty string, so EndSegmentData always
        // receives non-null values.
        val endSegmentData = EndSegmentData(isValid, selectedAnswer?.answerId ?: "",
            highlightPair.first ?: "", highlightPair.second ?: "", state.feedback.imageUrl ?: "")
        emitSideEffect(MultipleChoiceSegmentSideEffect.EndSegment(endSegmentData))
    }

    private fun highlightAnswer(selectedAnswer: AnswerData?, valid: Boolean, state: MultipleChoiceSegmentViewState) {
        val answers = state.answerList.toMutableList()

        selectedAnswer?.let {
            answers.highlightAnswerInList(it, valid)
        }

        // Pushed even when nothing was selected, in which case the list is unchanged.
        updateAnswerList(answers)
    }

    private fun selectAnswer(answerId: String, state: MultipleChoiceSegmentViewState) {
        val answers = state.answerList.toMutableList()

        answers.selectAnswerInList(answerId)

        updateAnswerList(answers)

        // Emitted after every selection, including re-selecting the same answer.
        emitSideEffect(MultipleChoiceSegmentSideEffect.EnableSubmitButton)
    }

    private fun setSegmentData(segmentData: MultipleChoiceSegmentData) {
        updateState {
            it.copy(
                questionText = segmentData.questionText,
                correctAnswerId = segmentData.correctAnswer,
                feedback = segmentData.feedback,
                answerList = segmentData.options.map { option ->
                    AnswerData(option.text, option.value)
                }
            )
        }
    }

    private fun updateAnswerList(answerList: List<AnswerData>) {
        updateState {
            it.copy(
                answerList = answerList
            )
        }
    }
}
