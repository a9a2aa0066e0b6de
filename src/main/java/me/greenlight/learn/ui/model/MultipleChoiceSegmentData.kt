/*
 * Serializable data for one multiple-choice question: text, options, correct answer and feedback.
 */
package me.greenlight.learn.ui.model

import java.io.Serializable

data class MultipleChoiceSegmentData(
    val questionText: String,
    val correctAnswer: String,
    val options: List<SegmentOption>,
    val feedback: SegmentFeedback
) : Serializable
