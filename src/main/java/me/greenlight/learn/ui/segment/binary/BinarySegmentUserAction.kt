/*
 * Actions the fragment dispatches: load the segment data, pick an answer id, or check the chosen
 * answer.
 */
package me.greenlight.learn.ui.segment.binary

import me.greenlight.learn.ui.model.BinarySegmentData

internal sealed class BinarySegmentUserAction {
    data class ViewScreen(val segmentData: BinarySegmentData) : BinarySegmentUserAction()
    object CheckClicked : BinarySegmentUserAction()
    data class AnswerSelected(val answerId: String) : BinarySegmentUserAction()
}
