/*
 * One-time events for the fragment: enable submitting, or end the segment with its result.
 */
package me.greenlight.learn.ui.segment.binary

import me.greenlight.learn.ui.model.EndSegmentData

internal sealed class BinarySegmentSideEffect {
    object EnableSubmitButton : BinarySegmentSideEffect()
    data class EndSegment(val endSegmentData: EndSegmentData) : BinarySegmentSideEffect()
}
