/*
 * Profile summary with a required id and state; level and the completed lesson count may be null.
 */
package me.greenlight.learn.data.graphql.fragment

import me.greenlight.learn.data.graphql.type.ProfileState

data class ProfileSummary(
        val id: String,
        val state: ProfileState,
        val level: Int?,
        val completedLessonCount: Int?
)
