/*
 * Groups lessons, each with its completion state, under one theme string.
 */
package me.greenlight.learn.ui.model

data class LessonCatalog(
    val lessons: List<LessonCatalogWithCompletion>,
    val theme: String
)
