/*
 * Holds a user's learn profile as immutable values, with nested types for the awards, engagement
 * events and skins it lists and the lessons those events reference.
 */
package me.greenlight.learn.data.graphql.fragment

import me.greenlight.learn.data.graphql.type.LandingScreenEnum
import me.greenlight.learn.data.graphql.type.ProfileState

/**
 * The counters are nullable, so callers must treat a missing value separately from zero; only id,
 * state and learnVisible are required.
 */
data class UserLearnProfile(
    val id: String,
    val state: ProfileState,
    val coins: Int?,
    val xps: Int?,
    val health: Int?,
    val maxHealth: Int?,
    val healthRefreshHours: Int?,
    val level: Int?,
    val xpsToNextLevel: Int?,
    val progressToNextLevel: Double?,
    val learnVisible: Boolean,
    val selectedSkin: String?,
    val landingScreen: LandingScreenEnum?,
    val awards: List<Award>?,
    val engagementEvents: List<EngagementEvent>?,
    val completedLessonCount: Int?,
    val skins: List<Skin>?
) {
    /**
     * Badge details live in the nullable onBadge, so an award may carry only its __typename.
     */
    data class Award(
        val __typename: String,
        val onBadge: OnBadge?
    )

    data class EngagementEvent(
        val __typename: String,
        val onLessonCompletedEvent: OnLessonCompletedEvent?
    )

    data class Skin(
        val id: String,
        val reference: String,
        val name: String,
        val image: String,
        val heroImage: String,
        val description: String?
    )

    data class OnBadge(
        val id: String,
        val name: String,
        val description: String?,
        val image: String,
    )

    data class OnLessonCompletedEvent(
        val lesson: Lesson
    )

    /**
     * Lesson data sits two levels deep and is reached as
     * event.onLessonCompletedEvent.lesson.lesson.
     */
    data class Lesson(
        val lesson: Lesson1
    )

    data class Lesson1(
        val heroImage: String?,
        val id: String,
        val title: String
    )
}
