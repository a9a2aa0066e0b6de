/*
 * Defines the three inputs the multiple-choice view model handles: loading segment data, pressing
 * check, and picking an answer by id.
 */
package me.greenlight.learn.ui.segment.multiplechoice

import me.greenlight.learn.ui.model.MultipleChoiceSegmentData

sealed class MultipleChoiceSegmentUserAction {
    data class ViewScreen(val segmentData: MultipleChoiceSegmentData): MultipleChoiceSegmentUserAction()
    object CheckClicked: MultipleChoiceSegmentUserAction()
    data class AnswerSelected(val answerId: String): MultipleChoiceSegmentUserAction()
}
