/*
 * Holds the state of a true/false question and turns user actions into new states and side
 * effects. ViewScreen has to come first, because it loads the question, correct answer id, default
 * answers and feedback that later actions read. AnswerSelected marks a choice and asks the host to
 * enable submitting. CheckClicked grades the selected answer, marks it as right or wrong in the
 * state, and emits the end-of-segment result.
 */
package me.greenlight.learn.ui.segment.binary

import javax.inject.Inject

import me.greenlight.learn.ui.extensions.highlightAnswer
import me.greenlight.learn.ui.extensions.selectAnswer
import me.greenlight.learn.ui.model.AnswerData
import me.greenlight.learn.ui.model.BinarySegmentData
import me.greenlight.learn.ui.model.EndSegmentData
import me.greenlight.learn.ui.model.SegmentFeedback
import me.greenlight.platform.arch.MVIViewModel
import me.greenlight.platform.arch.SchedulersProvider

internal class BinarySegmentViewModel @Inject constructor(
    schedulersProvider: SchedulersProvider
) : MVIViewModel<BinarySegmentUserAction, BinarySegmentViewState, BinarySegmentSideEffect>(
    BinarySegmentViewState("", "", emptyList(), SegmentFeedback("", "", "", "", "")),
    schedulersProvider
) {

    /**
     * The ids are "true" and "false" so they compare directly with correctAnswerId and the
     * fragment's radio map keys.
     */
    private val defaultAnswers = listOf(
        AnswerData("", true.toString()),
        AnswerData("", false.toString())
    )

    override fun handleUserAction(action: BinarySegmentUserAction, currentState: BinarySegmentViewState) {
        when (action) {
            is BinarySegmentUserAction.ViewScreen -> setSegmentData(action.segmentData)
            is BinarySegmentUserAction.AnswerSelected -> selectAnswer(action.answerId, currentState)
            BinarySegmentUserAction.CheckClicked -> endSegment(currentState)
        }
    }

    /**
     * With nothing selected, selectedAnswer is null, the comparison fails, and the incorrect
     * feedback is used with an empty answer id. A correct id of "true" with "false" selected also
     * gives the incorrect feedback.
     */
    private fun endSegment(state: BinarySegmentViewState) {
        val selectedAnswer = state.answerList.firstOrNull { it.isSelected }
        val isCorrect = state.correctAnswerId == selectedAnswer?.answerId

        val (title, body) = if (isCorrect) {
            Pair(state.feedback.correctAnswerTitle, state.feedback.correctAnswerBody)
        } else {
            Pair(state.feedback.incorrectAnswerTitle, state.feedback.incorrectAnswerBody)
        }

        // The state is updated with the graded answer before the end result is sent.
        highlightAnswer(selectedAnswer, isCorrect, state)

        emitSideEffect(
            BinarySegmentSideEffect.EndSegment(
                EndSegmentData(
                    isCorrect,
                    selectedAnswer?.answerId.orEmpty(),
                    title.orEmpty(),
                    body.orEmpty(),
                    state.feedback.imageUrl.orEmpty()
                )
            )
        )
    }

    private fun highlightAnswer(
        selectedAnswer: AnswerData?,
        isCorrect: Boolean,
        state: BinarySegmentViewState
    ) {
        // The extension edits a copy, so the list held by the current state object is not changed
        // in place.
        val updatedList = ArrayList(state.answerList)
        selectedAnswer?.let { answer ->
            updatedList.highlightAnswer(answer, isCorrect)
        }
        updateAnswerList(updatedList)
    }

    private fun selectAnswer(
        answerId: String,
        state: BinarySegmentViewState
    ) {
        val updatedList = ArrayList(state.answerList)
        updatedList.selectAnswer(answerId)
        updateAnswerList(updatedList)
        // Sent on every selection, including picking the same answer again.
        emitSideEffect(BinarySegmentSideEffect.EnableSubmitButton)
    }

    private fun setSegmentData(segmentData: BinarySegmentData) {
        // Replaces any earlier selection with the unselected default answers; Boolean.toString
        // gives the "true" or "false" correct id.
        updateState {
            it.copy(
                questionText = segmentData.questionText,
                correctAnswerId = segmentData.correctAnswer.toString(),
                answerList = defaultAnswers,
                feedback = segmentData.feedback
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
