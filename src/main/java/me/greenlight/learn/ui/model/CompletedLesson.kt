/*
 * Converts a GraphQL lesson fragment into a Serializable lesson with an id, a title, and an
 * optional thumbnail, video and description.
 */
package me.greenlight.learn.ui.model

import java.io.Serializable

import me.greenlight.learn.data.graphql.fragment.LessonWithCompletion

data class CompletedLesson(
    val id: String,
    val title: String,
    val thumbnail: String?,
    val video: String?,
    val description: String?
): Serializable {
    companion object {
        /**
         * Copies the five fields in constructor order. Nullable fields stay null when the fragment
         * has no value for them.
         */
        fun fromLessonWithCompletion(lesson: LessonWithCompletion.Lesson): CompletedLesson {
            return CompletedLesson(
                lesson.id,
                lesson.title,
                lesson.thumbnail,
                lesson.video,
                lesson.description
            )
        }
    }
}
