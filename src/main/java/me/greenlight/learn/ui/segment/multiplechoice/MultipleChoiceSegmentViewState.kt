/*
 * Holds one multiple-choice question's text, correct answer id, current answers and feedback,
 * which the view model copies and updates.
 */
package me.greenlight.learn.ui.segment.multiplechoice

import me.greenlight.learn.ui.model.AnswerData
import me.greenlight.learn.ui.model.SegmentFeedback

data class MultipleChoiceSegmentViewState(
    val questionText: String,
    val correctAnswerId: String,
    val answerList: List<AnswerData>,
    val feedback: SegmentFeedback
)
