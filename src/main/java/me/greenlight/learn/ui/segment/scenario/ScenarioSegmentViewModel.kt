/*
 * Drives the scenario segment screen as an MVI view model, where each user action either replaces
 * state through updateState or emits a side effect. ViewScreen has to come first, because it fills
 * the answer list and the option map that later actions read. Selecting an answer rewrites only
 * the answer list. Submitting reads the selected answer from that list and looks up its option in
 * the map to choose the feedback.
 */
package me.greenlight.learn.ui.segment.scenario

import javax.inject.Inject
import me.greenlight.learn.ui.extensions.selectAnswer
import me.greenlight.learn.ui.model.AnswerData
import me.greenlight.learn.ui.model.EndSegmentData
import me.greenlight.learn.ui.model.ScenarioSegmentData
import me.greenlight.learn.ui.segment.wrapper.FeedbackImageType
import me.greenlight.platform.arch.MVIViewModel
import me.greenlight.platform.arch.SchedulersProvider

internal class ScenarioSegmentViewModel @Inject constructor(
    schedulersProvider: SchedulersProvider,
) : MVIViewModel<ScenarioSegmentUserAction, ScenarioSegmentViewState, ScenarioSegmentSideEffect>(
    initialState = ScenarioSegmentViewState(
        scenario = emptyList(),
        answerList = emptyList(),
        answersFeedbacks = emptyMap(),
    ),
    schedulersProvider = schedulersProvider,
) {

    override fun handleUserAction(
        action: ScenarioSegmentUserAction,
        currentState: ScenarioSegmentViewState
    ) {
        when (action) {
            is ScenarioSegmentUserAction.ViewScreen -> setSegmentData(action.segmentData)
            is ScenarioSegmentUserAction.AnswerSelected -> selectAnswer(action.answerId, currentState)
            ScenarioSegmentUserAction.ChooseClicked -> emitSideEffect(ScenarioSegmentSideEffect.ShowAnswers(currentState.answerList))
            ScenarioSegmentUserAction.SubmitClicked -> endSegment(currentState)
        }
    }

    private fun endSegment(state: ScenarioSegmentViewState) {
        // With no selected answer the id is null, so answerId below becomes empty and showFeedback
        // emits nothing.
        val selectedAnswerId = state.answerList.find { it.isSelected }?.answerId

        // success is true on every submit, whatever answer was picked.
        val endSegmentData = EndSegmentData(
            success = true,
            answerId = selectedAnswerId ?: ""
        )
        emitSideEffect(
            ScenarioSegmentSideEffect.EndSegment(
                endSegmentData = endSegmentData,
            )
        )
        // Runs after EndSegment is emitted, so any feedback side effect follows the end one.
        showFeedback(state, selectedAnswerId)
    }

    private fun selectAnswer(answerId: String, state: ScenarioSegmentViewState) {
        // Works on a mutable copy, so the current state's list stays untouched until
        // updateAnswerList replaces it.
        val updatedList = state.answerList.toMutableList().apply {
            selectAnswer(answerId)
        }
        updateAnswerList(updatedList)
    }

    private fun setSegmentData(data: ScenarioSegmentData) {
        updateState { state ->
            state.copy(
                scenario = data.scenario,
                answerList = data.options.map { scenarioOption ->
                    AnswerData(
                        answerText = scenarioOption.option.text,
                        answerId = scenarioOption.option.value,
                    )
                },
                answersFeedbacks = data.options.associateBy { it.option.value }
            )
        }
        emitSideEffect(
            ScenarioSegmentSideEffect.UpdateButtonText(
                buttonText = data.buttonText
            )
        )
    }

    private fun showFeedback(state: ScenarioSegmentViewState, selectedAnswerId: String?) {
        // A null or unknown id finds no option, and then no feedback is emitted.
        val scenarioFeedback = state.answersFeedbacks[selectedAnswerId]

        scenarioFeedback?.let {
            // For example, "Win.JSON" lowercases to "win.json" and gives ANIMATION; ".png", any
            // other ending or an empty URL gives IMAGE.
            val feedbackType = if (scenarioFeedback.imageUrl.lowercase().endsWith(".png")) FeedbackImageType.IMAGE else if (scenarioFeedback.imageUrl.lowercase().endsWith(".json")) FeedbackImageType.ANIMATION else FeedbackImageType.IMAGE
            emitSideEffect(
                ScenarioSegmentSideEffect.ShowFeedback(
                    selectedOption = scenarioFeedback,
                    imageType = feedbackType
                )
            )
        }
    }

    private fun updateAnswerList(list: List<AnswerData>) {
        updateState { state ->
            state.copy(answerList = list)
        }
    }
}
