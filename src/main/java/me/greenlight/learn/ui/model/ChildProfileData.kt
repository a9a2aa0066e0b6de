/*
 * A serializable child profile with a nullable gender, a completed-lesson count and a level.
 */
package me.greenlight.learn.ui.model

import me.greenlight.platform.core.data.user.Gender
import java.io.Serializable

public data class ChildProfileData(
    val profilePictureUrl: String,
    val firstName: String,
    val gender: Gender?,
    val completedLessonCount: Int,
    val level: Int,
    val userId: Int
) : Serializable
