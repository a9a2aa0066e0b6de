/*
 * Drives the first-time Learn screen by combining two repository streams with user actions. At
 * construction it collects the first-time lesson flow and the user profile flow. Both write into
 * the shared view state through updateState and report failures through emitError. A successful
 * profile routes through setLandingScreen, which may emit a side effect and then asks the segment
 * repository to refresh, so the new lesson data comes back through the first collection. User
 * actions read the current state and turn into analytics events and side effects.
 */
package me.greenlight.learn.ui.firsttimeexp

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import me.greenlight.learn.data.graphql.FirstTimeLessonQuery
import me.greenlight.learn.data.graphql.type.LandingScreenEnum
import me.greenlight.learn.data.model.FetchState
import me.greenlight.learn.data.repository.LearnUserProfileRepository
import me.greenlight.learn.data.repository.SegmentRepository
import me.greenlight.learn.ui.model.LessonStartData
import me.greenlight.learn.util.constants.LearnEvents
import me.greenlight.learn.util.constants.LearnEventsProperties
import me.greenlight.platform.arch.MVIViewModel
import me.greenlight.platform.arch.SchedulersProvider
import me.greenlight.platform.foundation.Analytics

/**
 * View Model to handle the first time experience flow
 */

class FirstTimeExperienceViewModel @Inject constructor(
    private val segmentRepository: SegmentRepository,
    private val learnUserProfileRepository: LearnUserProfileRepository,
    schedulersProvider: SchedulersProvider
) : MVIViewModel<ExperienceUserAction, ExperienceViewState, ExperienceSideEffect>(
    ExperienceViewState(
        loading = true,
        totalXps = 0,
        segmentList = listOf(),
        lessonId = "",
        title = "",
        hasLesson = false,
        childName = "",
        completedLessonCount = 0,
        lastCompletedLessonTitle = "",
        isChildEngaged = false,
        profileType = "",
        soundsEnable = false
    ),
    schedulersProvider = schedulersProvider
) {
    /**
     * This field is lateinit, so it must be injected before a Start, ViewScreen or ShareChild
     * action arrives. Reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: Analytics

    init {
        // Both collections run in viewModelScope, so they stop when the view model is cleared.
        // Because each writes loading independently, the flag reflects whichever stream emitted
        // last.
        viewModelScope.launch {
            // Loading passes currentData, so hasLesson can already be true from cached data while
            // a fetch is running. An exception thrown upstream is reported once through catch, and
            // then this collection ends.
            segmentRepository.firstTimeLesson
                .catch { exception ->
                    emitError(Throwable(exception))
                }
                .collect { result ->
                    when (result) {
                        is FetchState.Failure -> emitError(result.reason)
                        is FetchState.Loading -> updateExperienceViewState(
                            result.currentData,
                            isLoading = true
                        )

                        is FetchState.Success -> updateExperienceViewState(
                            result.data,
                            isLoading = false
                        )
                    }
                }
        }
        // Observe the user profile for landing screens
        viewModelScope.launch {
            // A Loading emission here passes a null response, which resets hasLesson to false even
            // if the lesson stream had set it to true. Only Success changes the landing behaviour.
            learnUserProfileRepository.getUserProfile()
                .catch { exception -> emitError(Throwable(exception)) }
                .collect { result ->
                    when (result) {
                        is FetchState.Failure -> emitError(result.reason)
                        is FetchState.Loading -> updateExperienceViewState(
                            null,
                            isLoading = true
                        )

                        is FetchState.Success -> {
                            setLandingScreen(result.data.landingScreen)
                        }
                    }
                }
        }
    }

    /**
     * Object actions are matched by equality and data-carrying actions by type. Any action not
     * matched here is ignored.
     */
    override fun handleUserAction(
        action: ExperienceUserAction,
        currentState: ExperienceViewState
    ) {
        when {
            action == ExperienceUserAction.Close -> {
                emitSideEffect(ExperienceSideEffect.Close)
            }

            action == ExperienceUserAction.Start -> {
                analytics.logEvent(
                    LearnEvents.CTA_TAPPED.event,
                    mapOf(
                        LearnEventsProperties.NAME.value to "Learn Get Started",
                        LearnEventsProperties.PRODUCT.value to "Learn"
                    ),
                )

                // The lesson data is built from a snapshot of currentState, with the segment list
                // serialized to JSON by Gson. It therefore carries whatever values the two streams
                // last wrote.
                val lessonStartData = LessonStartData(
                    Gson().toJson(currentState.segmentList),
                    totalXps = currentState.totalXps,
                    lessonId = currentState.lessonId,
                    isFirstTimeUserExperienceLesson = true,
                    false,
                    hasLesson = currentState.hasLesson,
                    userName = currentState.childName,
                    profileType = currentState.profileType,
                    false,
                )

                // The choice between lesson and home depends only on the hasLesson value in state.
                // For example, if the lesson stream succeeded with a lesson and then a profile
                // Loading arrived, hasLesson is false and Start goes to home.
                if (lessonStartData.hasLesson) {
                    emitSideEffect(ExperienceSideEffect.StartLesson(lessonStartData))
                } else {
                    emitSideEffect(ExperienceSideEffect.StartHome)
                }
            }

            action == ExperienceUserAction.LearnMoreClicked -> {
                emitSideEffect(ExperienceSideEffect.GoToLevelUpBlog)
            }

            action is ExperienceUserAction.ViewScreen -> {
                analytics.logEvent(LearnEvents.LEARN_SPLASH_PAGE_VIEWED.event)
                // When childProfileData is null, only the screen-view event is logged and the
                // state stays unchanged.
                action.childProfileData?.let {
                    val completed = it.completedLessonCount > 0
                    // A landing page carried by the action is applied directly. Without one, the
                    // profile is refreshed, and the profile stream applies the landing screen once
                    // it succeeds.
                    if (action.childProfileData.landingPage != null) {
                        setLandingScreen(
                            LandingScreenEnum.safeValueOf(action.childProfileData.landingPage)
                        )
                    } else {
                        getUserProfile()
                    }
                    // isChildEngaged needs both a finished first-time experience and at least one
                    // completed lesson. For example, completedLessonCount 0 gives false even when
                    // isFirstTimeExperience is false.
                    updateState { state ->
                        state.copy(
                            childName = action.childName ?: "",
                            completedLessonCount = it.completedLessonCount,
                            lastCompletedLessonTitle = it.lastCompletedLessonTitle,
                            isChildEngaged = !it.isFirstTimeExperience && completed,
                            profileType = action.profileType
                        )
                    }
                }
            }

            action is ExperienceUserAction.ShareChild -> {
                analytics.logEvent(LearnEvents.GL_LEARN_SHARED.event)
                emitSideEffect(ExperienceSideEffect.OpenShareDialog)
            }

            action == ExperienceUserAction.PlaySampleClicked -> {
                emitSideEffect(ExperienceSideEffect.StartSampleLesson)
            }
        }
    }

    /**
     * This is fire-and-forget: results arrive through the firstTimeLesson flow, not from this
     * call. CancellationException is rethrown so coroutine cancellation still propagates. Other
     * errors are reported with only their message wrapped in a new Throwable.
     */
    private fun getFirstTimeExperience() {
        viewModelScope.launch {
            try {
                segmentRepository.getFirstTimeExperience()
            } catch (ex: Exception) {
                if (ex is CancellationException) {
                    throw ex
                }
                emitError(Throwable(ex.message))
            }
        }
    }

    /**
     * Same error handling as getFirstTimeExperience. The refreshed profile is delivered through
     * the getUserProfile flow collected in init.
     */
    private fun getUserProfile() {
        viewModelScope.launch {
            try {
                learnUserProfileRepository.refreshUserProfile()
            } catch (ex: Exception) {
                if (ex is CancellationException) {
                    throw ex
                }
                emitError(Throwable(ex.message))
            }
        }
    }

    private fun setLandingScreen(landingScreen: LandingScreenEnum?) {
        // NONE sends the user straight home and SPLASH_SOUND enables sounds. Null or any other
        // value leaves the state unchanged.
        when (landingScreen) {
            LandingScreenEnum.NONE -> {
                emitSideEffect(ExperienceSideEffect.StartHome)
            }

            LandingScreenEnum.SPLASH_SOUND -> {
                updateState {
                    it.copy(soundsEnable = true)
                }
            }

            else -> {
                // do nothing
            }
        }
        // This runs for every landing screen, including NONE and null, so each successful profile
        // emission also triggers a lesson refresh.
        getFirstTimeExperience()
    }

    /**
     * hasLesson is true only when the response carries a firstTimeLesson, so a null response
     * counts as no lesson; title is always cleared.
     */
    private fun updateExperienceViewState(response: FirstTimeLessonQuery.Data?, isLoading: Boolean) {
        // Only loading, title and hasLesson are replaced, and every other field of the state is
        // kept.
        updateState { state ->
            state.copy(
                loading = isLoading,
                title = "",
                hasLesson = response?.firstTimeLesson != null
            )
        }
    }
}
