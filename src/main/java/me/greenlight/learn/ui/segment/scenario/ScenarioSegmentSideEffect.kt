/*
 * Lists the one-off events the scenario view model emits for the fragment. ShowAnswers opens the
 * fly-up panel, ShowFeedback fills it, and EndSegment and UpdateButtonText are passed on to the
 * host listener.
 */
package me.greenlight.learn.ui.segment.scenario

import me.greenlight.learn.ui.model.AnswerData
import me.greenlight.learn.ui.model.EndSegmentData
import me.greenlight.learn.ui.model.ScenarioOption
import me.greenlight.learn.ui.segment.wrapper.FeedbackImageType

sealed class ScenarioSegmentSideEffect {

    data class EndSegment(val endSegmentData: EndSegmentData) : ScenarioSegmentSideEffect()

    data class ShowAnswers(val answersList: List<AnswerData>) : ScenarioSegmentSideEffect()

    data class ShowFeedback(
        val selectedOption: ScenarioOption,
        val imageType: FeedbackImageType
    ) : ScenarioSegmentSideEffect()

    data class UpdateButtonText(val buttonText: String) : ScenarioSegmentSideEffect()
}
