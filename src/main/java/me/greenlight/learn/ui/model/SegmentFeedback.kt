/*
 * Carries the right-answer and wrong-answer titles and bodies for a lesson segment, copied field
 * by field from an optional GraphQL feedback fragment.
 */
package me.greenlight.learn.ui.model

import java.io.Serializable
import me.greenlight.learn.data.graphql.fragment.Lesson

data class SegmentFeedback(
    val correctAnswerTitle: String?,
    val correctAnswerBody: String?,
    val incorrectAnswerTitle: String?,
    val incorrectAnswerBody: String?,
    val imageUrl: String?
) : Serializable {

    companion object {
        /**
         * A null feedback still returns an object, with every field null; only the correct-answer
         * image is read, and it is stored as imageUrl.
         */
        fun fromLessonFeedback(feedback: Lesson.Feedback?): SegmentFeedback {
            return SegmentFeedback(
                feedback?.correctAnswerTitle,
                feedback?.correctAnswerBody,
                feedback?.incorrectAnswerTitle,
                feedback?.incorrectAnswerBody,
                feedback?.correctAnswerImage
            )
        }
    }
}
