/*
 * Sealed set of user intents the scenario view model consumes: loading segment data, picking an
 * answer, opening the answer list, and submitting.
 */
package me.greenlight.learn.ui.segment.scenario

import me.greenlight.learn.ui.model.ScenarioSegmentData

internal sealed class ScenarioSegmentUserAction {
    data class ViewScreen(val segmentData: ScenarioSegmentData) : ScenarioSegmentUserAction()
    data class AnswerSelected(val answerId: String) : ScenarioSegmentUserAction()
    object ChooseClicked : ScenarioSegmentUserAction()
    object SubmitClicked : ScenarioSegmentUserAction()
}
