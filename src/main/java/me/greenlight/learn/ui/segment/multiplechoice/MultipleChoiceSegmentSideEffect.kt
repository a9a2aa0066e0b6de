/*
 * These are the one-off events for the multiple-choice screen: enable the host's submit button, or
 * end the segment with its result data.
 */
package me.greenlight.learn.ui.segment.multiplechoice

import me.greenlight.learn.ui.model.EndSegmentData

sealed class MultipleChoiceSegmentSideEffect {
    object EnableSubmitButton : MultipleChoiceSegmentSideEffect()
    data class EndSegment(val endSegmentData: EndSegmentData) : MultipleChoiceSegmentSideEffect()
}
