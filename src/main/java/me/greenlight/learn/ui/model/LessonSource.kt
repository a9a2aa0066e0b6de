package me.greenlight.learn.ui.model

/**
 * Where on the parent visibility home a lesson was picked; [eventValue] is sent with the lesson
 * selection event.
 */
enum class LessonSource(val eventValue: String) {
    LATEST_CHALLENGES("latest_challenges"),
    CATALOG("catalog")
}
