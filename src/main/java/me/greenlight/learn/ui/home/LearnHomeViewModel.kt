/*
 * Drives the learn home screen. It collects the repository's lesson stream from creation and folds
 * each fetch state into the view state. It also turns user actions into a lesson refresh, a
 * redirect side effect or an analytics event. Success and Loading both go through
 * updateHomeQueryDataState, which rebuilds the subject items and the section list; a Failure is
 * routed by the section that failed. refreshLessons hands nothing back to the view model, so any
 * screen change comes only from the getLessons collector.
 */
package me.greenlight.learn.ui.home

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import me.greenlight.learn.data.model.FetchState
import me.greenlight.learn.data.model.HomeLessonsData
import me.greenlight.learn.data.model.LoadingSection
import me.greenlight.learn.data.repository.LessonRepository
import me.greenlight.learn.ui.firsttimeexp.FirstTimeExperienceFlow
import me.greenlight.learn.ui.model.ChildProfileData
import me.greenlight.learn.ui.model.HomeData
import me.greenlight.learn.ui.model.SubjectItem
import me.greenlight.learn.util.constants.LearnEvents
import me.greenlight.learn.util.constants.LearnEventsProperties
import me.greenlight.platform.arch.MVIViewModel
import me.greenlight.platform.arch.SchedulersProvider
import me.greenlight.platform.foundation.Analytics

class LearnHomeViewModel @Inject constructor(
    schedulersProvider: SchedulersProvider,
    private val lessonRepository: LessonRepository,
    private val analytics: Analytics,
) : MVIViewModel<LearnHomeUserAction, LearnHomeViewState, LearnHomeSideEffect>(
    LearnHomeViewState.INITIAL_STATE,
    schedulersProvider = schedulersProvider
) {

    init {
        // The collector lives as long as the view model scope. After an upstream exception, catch
        // reports only its message and the flow completes, so later emissions are not observed.
        viewModelScope.launch {
            lessonRepository.getLessons()
                .catch { error -> emitError(throwable = Throwable(error.message)) }
                .collect { fetchState ->
                    when (fetchState) {
                        is FetchState.Success -> {
                            updateHomeQueryDataState(fetchState.data)
                        }

                        is FetchState.Failure -> fetchState.data?.loadingSection?.let {
                            // HOME sets the general error, LESSONS renders the partial data with
                            // its error flag, and other sections are ignored. The elvis branch
                            // runs only when the data or its loading section is null.
                            when (it) {
                                LoadingSection.HOME -> updateState { state -> state.copy(generalError = true) }
                                LoadingSection.LESSONS -> updateHomeQueryDataState(fetchState.data)
                                else -> {}
                            }
                        } ?: emitError(throwable = fetchState.reason)

                        is FetchState.Loading -> updateHomeQueryDataState(fetchState.currentData)
                    }
                }
        }
    }

    override fun handleUserAction(
        action: LearnHomeUserAction,
        currentState: LearnHomeViewState
    ) {
        when (action) {
            is LearnHomeUserAction.ScreenResumed -> {
                // Refreshes the subject currently marked selected, or passes null when no subject
                // is selected.
                refreshLessons(subjectId = currentState.subjects.find { it.selected }?.subject?.id)
            }

            is LearnHomeUserAction.CheckRedirect -> {
                // A Parent flow with at least one completed lesson opens the parent visibility
                // home. Everything else, including a Parent flow with zero lessons, opens the
                // first-time experience.
                if (action.flow is FirstTimeExperienceFlow.Parent && action.flow.cardChildProfileData.completedLessonCount > 0)  {
                    val data = ChildProfileData(
                        profilePictureUrl = action.parentVisibilityChildInfo.profilePictureUrl,
                        gender = action.parentVisibilityChildInfo.gender,
                        firstName = action.flow.childName,
                        completedLessonCount = action.flow.cardChildProfileData.completedLessonCount,
                        level = action.flow.cardChildProfileData.level,
                        userId = action.flow.cardChildProfileData.childId,
                    )
                    emitSideEffect(LearnHomeSideEffect.StartParentVisibilityHome(data))
                } else {
                    // True only for a None flow with isFreeLevelUp set; a Parent flow or a null
                    // flow gives false.
                    val isLevelUpFree = (action.flow as? FirstTimeExperienceFlow.None)?.isFreeLevelUp == true
                    updateState { it.copy(isLevelUpFree = isLevelUpFree) }
                    // A null flow falls back to a default None flow, so the first-time experience
                    // always gets a non-null flow.
                    emitSideEffect(
                        LearnHomeSideEffect.OpenFirstTimeExperience(
                            action.flow ?: FirstTimeExperienceFlow.None()
                        )
                    )
                }
            }

            is LearnHomeUserAction.ViewScreen -> {
                // Logs the screen view with the profile type the action carries, for example the
                // value getProfileType returns.
                analytics.logEvent(
                    LearnEvents.LEARN_HOME_SCREEN_VIEWED.event,
                    mapOf(
                        LearnEventsProperties.LEVEL_UP_PROFILE_TYPE.value to action.profileType
                    )
                )
            }

            else -> {}
        }
    }

    private fun refreshLessons(subjectId: String?) {
        viewModelScope.launch {
            try {
                lessonRepository.refreshLessons(subjectId)
            } catch (error: Exception) {
                // Cancellation is rethrown so that a cancelled scope stops the coroutine instead
                // of showing up as a screen error.
                if (error is CancellationException) throw error
                emitError(throwable = Throwable(error.message))
            }
        }
    }

    private fun updateHomeQueryDataState(data: HomeLessonsData?) {
        val homeData = data?.homeData
        val lessonHome = homeData?.lessonsHome
        val subjects = lessonHome?.subjects

        // Items are built only when the whole chain is present, and null entries are dropped.
        // Example: with selected id "b" and subjects [a, null, b], this gives two items, and only
        // b is selected.
        val subjectList = if (homeData != null && lessonHome != null && subjects != null) {
            subjects.filterNotNull().map {
                val selected = (lessonHome.selectedSubject?.id == it.subject.id)
                SubjectItem(subject = it.subject, selected = selected)
            }
        } else {
            emptyList()
        }

        val lessonsSubjectDataList = listOf(
            HomeData.SubjectList(
                list = subjectList,
                error = data?.let {
                    // True only when the LESSONS section reports an error; null data yields false.
                    it.loadingSection == LoadingSection.LESSONS && it.loadingSectionError
                } == true
            )
        )


        // Every data update clears generalError, so a later Success or Loading hides an earlier
        // HOME failure. With null data, loading is false.
        updateState {
            // When the data chain breaks, lessons and userLearnProfile become null and the subject
            // list becomes empty.
            it.copy(
                lessons = lessonHome,
                homeDataList = lessonsSubjectDataList,
                subjects = subjectList,
                loading = data?.loadingSection == LoadingSection.HOME,
                generalError = false,
                userLearnProfile = lessonHome?.userProfile

            )
        }
    }

    /**
     * Returns "free" only for a None flow with isFreeLevelUp set; null or any other flow gives
     * "paid", the same rule used for isLevelUpFree.
     */
    fun getProfileType(firstTimeExperienceFlow: FirstTimeExperienceFlow?): String {
        return when (firstTimeExperienceFlow) {
            is FirstTimeExperienceFlow.None ->  if (firstTimeExperienceFlow.isFreeLevelUp) "free" else "paid"
            else -> "paid"
        }
    }
}
