/*
 * Drives the parent lesson-details screen, where every user action passes through
 * handleUserAction. That method copies a lesson into the view state, logs analytics events and
 * emits one-off side effects for the video, reward or share flows. ViewScreen has to arrive before
 * any click, because VideoClicked and CTAClicked read the title, id, video URL and completion flag
 * from the current state. Until then the state still holds the empty initial values.
 */
package me.greenlight.learn.ui.parentvisibility.details

import android.net.Uri
import javax.inject.Inject
import me.greenlight.learn.ui.model.LessonCatalogWithCompletion
import me.greenlight.learn.util.constants.LearnEvents
import me.greenlight.learn.util.constants.LearnEventsProperties
import me.greenlight.learn.util.constants.LearnEventsValues
import me.greenlight.platform.arch.MVIViewModel
import me.greenlight.platform.arch.SchedulersProvider
import me.greenlight.platform.core.data.user.Gender
import me.greenlight.platform.foundation.Analytics

/**
 * The initial state has empty strings, false and NON_BINARY, so a click before ViewScreen acts on
 * an untitled, incomplete lesson with an empty id and video URL.
 */
class ParentVisibilityDetailsViewModel @Inject constructor(
    schedulersProvider: SchedulersProvider,
    private val analytics: Analytics
) :
    MVIViewModel<ParentVisibilityDetailsUserAction, ParentVisibilityDetailsViewState, ParentVisibilityDetailsSideEffect>(
        initialState = ParentVisibilityDetailsViewState("", false, "", "", "", "", "", Gender.NON_BINARY),
        schedulersProvider = schedulersProvider
    ) {

    override fun handleUserAction(
        action: ParentVisibilityDetailsUserAction,
        currentState: ParentVisibilityDetailsViewState
    ) {
        when (action) {
            is ParentVisibilityDetailsUserAction.ViewScreen -> {
                with(action) {
                    // A null lesson leaves every lesson field unchanged and logs nothing, but the
                    // gender below is still applied. A null gender falls back to NON_BINARY, as in
                    // the initial state.
                    updateLessonState(lesson)
                    updateState {
                        it.copy(gender = action.gender ?: Gender.NON_BINARY)
                    }
                }
            }
            is ParentVisibilityDetailsUserAction.VideoClicked -> {
                // The event is logged before the side effect and takes the title from the current
                // state; videoUrl is empty when the lesson had no video.
                analytics.logEvent(
                    LearnEvents.LEVEL_UP_VIDEO_PLAYED.event,
                    mapOf(
                        LearnEventsProperties.SOURCE.value to LearnEventsValues.PARENT_VISIBILITY_LESSON_DETAILS.value,
                        LearnEventsProperties.LESSON_NAME.value to currentState.lessonTitle
                    )
                )
                emitSideEffect(ParentVisibilityDetailsSideEffect.OpenVideoScreen(currentState.videoUrl))
            }
            is ParentVisibilityDetailsUserAction.CTAClicked -> {
                handleCTAClick(currentState.isLessonCompleted, currentState)
            }
        }
    }

    /**
     * A completed lesson opens the reward screen, and any other lesson gets a share link and opens
     * the share dialog. In both branches CTA_TAPPED is logged afterwards with the value chosen for
     * that branch.
     */
    private fun handleCTAClick(
        completed: Boolean,
        state: ParentVisibilityDetailsViewState
    ) {
        val ctaValue: String
        if (completed) {
            ctaValue = LearnEventsValues.PARENT_VISIBILITY_REWARD.value
            emitSideEffect(ParentVisibilityDetailsSideEffect.OpenRewardScreen)
        } else {
            // invite the kid
            ctaValue = LearnEventsValues.SHARE_LESSON_WITH_CHILD.value
            val afC = "c=${Uri.encode("Learn Lesson One-Link")}&"
            // Only the path and key are encoded and the id is appended raw, so id 42 gives
            // deep_link_value=learn%2Flesson%3Flesson_id=42&.
            val afDl = "deep_link_value=${Uri.encode("learn/lesson?lesson_id")}=${state.id}&"
            val afDp = "af_dp=${Uri.encode("exampleapp://open")}"
            // afC and afDl each end with &, and afDp closes the query string, so the three simply
            // concatenate.
            val oneLinkUrl =
                "https://links.example/ONELINK_TEMPLATE_ID?af_xp=referral&pid=User_invite&$afC$afDl$afDp"
            emitSideEffect(
                ParentVisibilityDetailsSideEffect.OpenShareDialog(
                    state.lessonTitle,
                    oneLinkUrl
                )
            )
        }
        analytics.logEvent(
            LearnEvents.CTA_TAPPED.event, mapOf(
                LearnEventsProperties.NAME.value to ctaValue,
                LearnEventsProperties.PRODUCT.value to LearnEventsValues.PRODUCT.value
            )
        )
    }

    /**
     * The lookahead matches only the last # of each run, and a space is put after it, so ##Title
     * becomes ## Title and #a#b becomes # a# b. A heading that already has a space gets a second
     * one.
     */
    fun preParseMarkdown(markdown: String): String {
        return markdown.replace(Regex("#(?!#)")) { "${it.value} " }
    }

    private fun updateLessonState(lessonCatalogWithCompletion: LessonCatalogWithCompletion?) {
        if (lessonCatalogWithCompletion != null) {
            // Logs the lesson title and COMPLETE or INCOMPLETE, taken from isCompleted, before the
            // state changes.
            analytics.logEvent(
                LearnEvents.LEVEL_UP_PARENT_VISIBILITY_LESSON_DETAILS_VIEWED.event,
                mapOf(
                    LearnEventsProperties.LESSON_NAME.value to lessonCatalogWithCompletion.lesson.title,
                    LearnEventsProperties.STATE.value to if (lessonCatalogWithCompletion.isCompleted) LearnEventsValues.COMPLETE.value else LearnEventsValues.INCOMPLETE.value
                )
            )
            // A missing thumbnail, video or description becomes an empty string, and a present
            // description goes through preParseMarkdown first. Gender is not touched here.
            updateState {
                it.copy(
                    id = lessonCatalogWithCompletion.lesson.id,
                    isLessonCompleted = lessonCatalogWithCompletion.isCompleted,
                    thumbnailUrl = lessonCatalogWithCompletion.lesson.thumbnail ?: "",
                    completedDate = lessonCatalogWithCompletion.completedDate,
                    lessonDescription = lessonCatalogWithCompletion.lesson.description?.run {
                        preParseMarkdown(this)
                    } ?: "",
                    lessonTitle = lessonCatalogWithCompletion.lesson.title,
                    videoUrl = lessonCatalogWithCompletion.lesson.video ?: ""
                )
            }
        }
    }
}
