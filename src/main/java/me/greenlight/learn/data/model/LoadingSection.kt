package me.greenlight.learn.data.model

/**
 * The part of the learn home that a lessons load is for: the whole home, or only the lessons of
 * the selected subject.
 */
enum class LoadingSection {
    HOME,
    LESSONS
}
