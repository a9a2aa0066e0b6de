/*
 * Learning progress summary whose level, last lesson and badge image may each be null.
 */
package me.greenlight.partner.data.models

data class LearnProfile(
    val isEngaged: Boolean,
    val level: Int?,
    val lastCompletedLesson: String?,
    val mostRecentAwardBadgeImage: String?
)
