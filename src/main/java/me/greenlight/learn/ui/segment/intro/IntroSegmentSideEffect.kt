/*
 * Closed set of one-off results the intro segment emits: navigation targets, closing the SDK, or
 * starting a lesson.
 */
package me.greenlight.learn.ui.segment.intro

import me.greenlight.learn.ui.model.ColorTheme
import me.greenlight.learn.ui.model.LessonStartData

sealed class IntroSegmentSideEffect {
    object GoToHome : IntroSegmentSideEffect()
    /**
     * The only case with a payload: the lesson start data and its color theme.
     */
    data class Start(
        val startData: LessonStartData,
        val colorThemeData: ColorTheme
    ) : IntroSegmentSideEffect()
    object CloseLearnSDK : IntroSegmentSideEffect()
    object GoToParentFirstTime : IntroSegmentSideEffect()
}
