/*
 * Closed set of user actions on the intro segment: viewing, closing, starting, and opening or
 * dismissing quest info; each data case carries the flags it needs.
 */
package me.greenlight.learn.ui.segment.intro

import me.greenlight.learn.ui.model.ColorTheme

sealed class IntroSegmentUserAction {
    data class ViewScreen(val lessonId: String, val isParentSampleLesson:Boolean) : IntroSegmentUserAction()
    data class Close(
        val isFirstTimeUserExperienceLesson: Boolean,
        val isParentSampleLesson: Boolean
    ) : IntroSegmentUserAction()

    data class Start(
        val isFirstTimeUserExperienceLesson: Boolean,
        val userName: String,
        val isParentSampleLesson: Boolean,
        val colorThemeData: ColorTheme,
        val profileType: String,
    ) : IntroSegmentUserAction()

    /**
     * Object cases hold no data, so each is a single shared instance.
     */
    object QuestInfoClicked : IntroSegmentUserAction()
    object QuestInfoDismissRequested : IntroSegmentUserAction()
}
