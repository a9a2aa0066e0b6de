/*
 * Lists, as one sealed hierarchy, the one-off effects a lesson segment wrapper can emit: loading
 * one of four segment kinds, answer sounds, fly-ups, alerts, navigation and ending the lesson.
 */
package me.greenlight.learn.ui.segment.wrapper

import me.greenlight.learn.data.graphql.fragment.Lesson
import me.greenlight.learn.data.model.EndLessonData
import me.greenlight.learn.ui.model.EndSegmentData
import me.greenlight.learn.ui.view.flyup.FlyUpView

/**
 * Because the class is sealed, a when over these cases can be exhaustive, so a new case surfaces
 * wherever a branch is missing.
 */
sealed class SegmentWrapperSideEffect {
    data class LoadBinarySegment(val segment: Lesson.Segment) : SegmentWrapperSideEffect()
    data class LoadScenarioSegment(val segment: Lesson.Segment) : SegmentWrapperSideEffect()
    /**
     * Of the four load effects, only the video one also carries profileType.
     */
    data class LoadVideoSegment(val segment: Lesson.Segment, val profileType: String) :
        SegmentWrapperSideEffect()

    data class LoadMultipleChoiceSegment(val segment: Lesson.Segment) : SegmentWrapperSideEffect()
    data class ShowEndSegmentFlyUp(
        val endSegmentData: EndSegmentData,
        val flyUPImageType: FeedbackImageType
    ) : SegmentWrapperSideEffect()

    /**
     * Cases with no payload are singleton objects, so every instance is the same object.
     */
    object SuccessAnswerSound : SegmentWrapperSideEffect()
    object ErrorAnswerSound : SegmentWrapperSideEffect()
    object GoToParentFirstTime : SegmentWrapperSideEffect()
    object ShowCloseLessonAlert : SegmentWrapperSideEffect()
    data class EndLesson(val outroData: EndLessonData) : SegmentWrapperSideEffect()
    data class ShowCustomFlyUp(val customView: FlyUpView, val cancelable: Boolean) :
        SegmentWrapperSideEffect()
}
