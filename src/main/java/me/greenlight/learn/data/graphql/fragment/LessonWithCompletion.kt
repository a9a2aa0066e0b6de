/*
 * Holds a lesson and an optional completion record; completion is null when the response carried
 * no completion for that lesson.
 */
package me.greenlight.learn.data.graphql.fragment

import java.util.Date

data class LessonWithCompletion(
        val lesson: Lesson,
        val completion: Completion?
) {
    data class Lesson(
            val id: String,
            val title: String,
            val thumbnail: String?,
            val video: String?,
            val description: String?
    )

    data class Completion(
            val lessonId: String,
            val completedDate: Date
    )
}
