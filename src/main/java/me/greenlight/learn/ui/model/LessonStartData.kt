/*
 * Carries the values for starting a lesson as one Serializable object; hasLesson is false unless a
 * caller sets it.
 */
package me.greenlight.learn.ui.model

import java.io.Serializable

data class LessonStartData(
    val serializedSegmentList: String,
    val totalXps: Int,
    val lessonId: String,
    val isFirstTimeUserExperienceLesson: Boolean,
    val isParentSampleLesson: Boolean,
    val hasLesson: Boolean = false,
    val userName: String,
    val profileType: String,
    val isQuestAlreadyCompleted: Boolean
) : Serializable
