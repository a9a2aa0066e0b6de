/*
 * Holds everything the details screen draws for one lesson, plus gender; every field is non-null,
 * and the view model stores absent values as empty strings.
 */
package me.greenlight.learn.ui.parentvisibility.details

import me.greenlight.platform.core.data.user.Gender

data class ParentVisibilityDetailsViewState(
    val id: String,
    val isLessonCompleted: Boolean,
    val thumbnailUrl: String,
    val completedDate: String,
    val lessonDescription: String,
    val lessonTitle: String,
    val videoUrl: String,
    val gender: Gender
)
