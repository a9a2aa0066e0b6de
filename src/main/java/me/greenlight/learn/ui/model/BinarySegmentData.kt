/*
 * A serializable two-choice question that pairs its correct answer with the feedback to show.
 */
package me.greenlight.learn.ui.model

import java.io.Serializable

public data class BinarySegmentData (
    val questionText: String,
    val correctAnswer: Boolean,
    val feedback: SegmentFeedback
) : Serializable
