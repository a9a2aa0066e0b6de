/*
 * Immutable state for a binary question segment: the question, its answer options, the correct
 * answer's id and the feedback.
 */
package me.greenlight.learn.ui.segment.binary

import me.greenlight.learn.ui.model.AnswerData
import me.greenlight.learn.ui.model.SegmentFeedback

data class BinarySegmentViewState(
    val questionText: String,
    val correctAnswerId: String,
    val answerList: List<AnswerData>,
    val feedback: SegmentFeedback
)
