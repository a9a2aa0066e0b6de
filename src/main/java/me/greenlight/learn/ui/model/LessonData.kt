/*
 * Pairs a GraphQL theme lesson with a flag for whether its quest badge is visible.
 */
package me.greenlight.learn.ui.model

import me.greenlight.learn.data.graphql.fragment.ThemeLessons

data class LessonData(val lesson: ThemeLessons.Lesson, val isQuestBadgeVisible: Boolean)
