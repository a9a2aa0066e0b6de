/*
 * Serializable, as is its nested lesson, and adds the completion date and flag.
 */
package me.greenlight.learn.ui.model

import java.io.Serializable

data class LessonCatalogWithCompletion(
    val lesson: CompletedLesson,
    val completedDate: String,
    val isCompleted: Boolean
): Serializable
