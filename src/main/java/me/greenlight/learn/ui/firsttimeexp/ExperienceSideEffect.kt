/*
 * Models the navigation and dialog effects the first-time experience screen can emit as a closed
 * set, so a consumer can handle every case in an exhaustive when.
 */
package me.greenlight.learn.ui.firsttimeexp

import androidx.compose.runtime.internal.StabilityInferred
import me.greenlight.learn.ui.model.LessonStartData

sealed class ExperienceSideEffect {
    @StabilityInferred(parameters = 0)
    object Close : ExperienceSideEffect()

    @StabilityInferred(parameters = 0)
    object StartHome : ExperienceSideEffect()

    @StabilityInferred(parameters = 0)
    object StartSampleLesson : ExperienceSideEffect()

    /**
     * This is the only effect that carries data, so the lesson start payload travels with it.
     */
    @StabilityInferred(parameters=0)
    data class StartLesson(val startData: LessonStartData) : ExperienceSideEffect()

    @StabilityInferred(parameters = 0)
    object OpenShareDialog : ExperienceSideEffect()

    @StabilityInferred(parameters = 0)
    object GoToLevelUpBlog : ExperienceSideEffect()
}
