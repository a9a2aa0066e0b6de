/*
 * Maps a GraphQL lesson-with-completion fragment to the UI's catalog entry.
 */
package me.greenlight.learn.extensions

import me.greenlight.learn.data.graphql.fragment.LessonWithCompletion
import me.greenlight.learn.ui.extensions.formatDate
import me.greenlight.learn.ui.model.CompletedLesson
import me.greenlight.learn.ui.model.LessonCatalogWithCompletion

fun LessonWithCompletion.toLessonCatalogWithCompletion(): LessonCatalogWithCompletion {
    val lesson = CompletedLesson.fromLessonWithCompletion(this.lesson)
    val isCompleted = this.completion != null
    // Empty when there is no completion or no date; a completion that lacks a date still sets
    // isCompleted to true.
    val formattedCompletionDate = this.completion?.completedDate?.formatDate() ?: ""

    return LessonCatalogWithCompletion(
        lesson,
        formattedCompletionDate,
        isCompleted
    )
}
