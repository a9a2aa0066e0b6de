/*
 * Sealed hierarchy whose single case, GoToLessonDetails, carries the lesson whose details should
 * be shown.
 */
package me.greenlight.learn.ui.parentvisibility.home

import me.greenlight.learn.ui.model.LessonCatalogWithCompletion

public sealed class ParentVisibilityHomeSideEffect {
    public data class GoToLessonDetails(
        val lesson: LessonCatalogWithCompletion,
    ) : ParentVisibilityHomeSideEffect()
}
