/*
 * One-shot effects the video fragment forwards to its listener: a replay notice, or completion
 * with end data.
 */
package me.greenlight.learn.ui.segment.video

import me.greenlight.learn.ui.model.EndSegmentData

sealed class VideoSegmentSideEffect {
    object NotifyVideoReplayed : VideoSegmentSideEffect()

    data class NotifyVideoSegmentFinished(
        val endSegmentData: EndSegmentData
    ) : VideoSegmentSideEffect()
}
