/*
 * Child's profile picture URL and gender, Serializable, defaulting to an empty URL and non-binary.
 */
package me.greenlight.learn.data.model

import java.io.Serializable
import me.greenlight.platform.core.data.user.Gender

data class ParentVisibilityChildInfo(
    val profilePictureUrl: String = String(),
    val gender: Gender? = Gender.NON_BINARY
) : Serializable
