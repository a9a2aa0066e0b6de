/*
 * Drives a parent's view of a child's learning dashboard. User actions arrive through
 * handleUserAction, which logs analytics and then starts a dashboard fetch or emits a navigation
 * side effect. Dashboard results come from the repository flow collected in init, and
 * updateHomeItems turns each success into home items. Each state change rebuilds homeItems through
 * replaceHomeItemIfExists, so an item type keeps its slot when it is refreshed.
 */
package me.greenlight.learn.ui.parentvisibility.home

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery
import me.greenlight.learn.data.model.FetchState
import me.greenlight.learn.data.repository.LessonRepository
import me.greenlight.learn.extensions.toLessonCatalogWithCompletion
import me.greenlight.learn.ui.model.ChildProfileData
import me.greenlight.learn.ui.model.LessonCatalog
import me.greenlight.learn.ui.model.ParentVisibilityHomeItem
import me.greenlight.learn.ui.model.ParentVisibilityHomeItemType
import me.greenlight.learn.ui.model.SubjectItem
import me.greenlight.learn.util.constants.LearnEvents
import me.greenlight.learn.util.constants.LearnEventsProperties
import me.greenlight.platform.arch.MVIViewModel
import me.greenlight.platform.arch.SchedulersProvider
import me.greenlight.platform.foundation.Analytics

/**
 * Starts from INITIAL_STATE; the repository flow is collected from construction until
 * viewModelScope is cancelled.
 */
class ParentVisibilityHomeViewModel @Inject constructor(
    schedulersProvider: SchedulersProvider,
    private val lessonRepository: LessonRepository,
    private val analytics: Analytics
) :
    MVIViewModel<ParentVisibilityHomeUserAction, ParentVisibilityHomeViewState, ParentVisibilityHomeSideEffect>(
        ParentVisibilityHomeViewState.INITIAL_STATE, schedulersProvider
    ) {

    init {
        viewModelScope.launch {
            // Both flow exceptions (through catch) and Failure results are routed to emitError.
            // Loading changes nothing, so the previous items stay on screen while a fetch runs.
            lessonRepository.getParentVisibilityData()
                .catch { emitError(it) }
                .collect { result ->
                    when (result) {
                        is FetchState.Success -> updateHomeItems(result)
                        is FetchState.Failure -> emitError(result.reason)
                        is FetchState.Loading -> {}
                    }
                }
        }
    }

    override fun handleUserAction(
        action: ParentVisibilityHomeUserAction,
        currentState: ParentVisibilityHomeViewState
    ) {
        when (action) {
            is ParentVisibilityHomeUserAction.ViewScreen -> {
                // This is logged on every ViewScreen, before the early return, so repeat views are
                // still counted.
                analytics.logEvent(LearnEvents.LEVEL_UP_PARENT_VISIBILITY_VIEWED.event)

                // After the first load, homeItems already holds at least the child summary, so
                // returning to the screen starts no new fetch.
                if (currentState.homeItems.isNotEmpty()) return // only initialize data once

                // With no childProfileData, nothing is loaded and homeItems stays as it was.
                action.childProfileData?.let { childProfileData ->
                    updateChildSummaryState(childProfileData)
                    // The summary is placed first as a one-item list. Dashboard items found no
                    // slot of their type in it, so they are appended after the summary.
                    getDashboardData(childProfileData, null)
                }
            }

            is ParentVisibilityHomeUserAction.SubjectSelected -> {
                // The subject is recorded by name, while the fetch below uses its id.
                analytics.logEvent(
                    LearnEvents.LEARN_SUBJECT_FILTER_SELECTED.event,
                    mapOf(
                        LearnEventsProperties.SUBJECT_SELECTED.value to action.subjectItem.subject.name
                    )
                )
                // The selected flag is not set here. mapSubjects derives it from the
                // selectedSubject in the returned dashboard data.
                action.childProfileData?.let { childProfileData ->
                    getDashboardData(childProfileData, action.subjectItem.subject.id)
                }
            }

            is ParentVisibilityHomeUserAction.LessonSelected -> {
                // The subject name comes from the current state's selection, so it is an empty
                // string if nothing is marked selected.
                analytics.logEvent(
                    LearnEvents.LEARN_LESSON_SELECTED.event, mapOf(
                        LearnEventsProperties.RECOMMENDATION_SOURCE.value to action.source.eventValue,
                        LearnEventsProperties.LESSON_SUBJECT.value to findSelectedSubjectName(
                            currentState
                        ),
                        LearnEventsProperties.LESSON_NAME.value to action.lesson.lesson.title
                    )
                )
                emitSideEffect(ParentVisibilityHomeSideEffect.GoToLessonDetails(action.lesson))
            }
        }
    }

    private fun findSelectedSubjectName(viewState: ParentVisibilityHomeViewState): String {
        // Only the first item of the subjects type is read, and the safe cast gives null if that
        // item is not a SubjectsItem.
        val subjectListItem: ParentVisibilityHomeItem.SubjectsItem? =
            viewState.homeItems.firstOrNull { it.itemType == ParentVisibilityHomeItemType.HOME_ITEM_SUBJECTS } as? ParentVisibilityHomeItem.SubjectsItem
        // Name of the selected subject, or an empty string if none is selected
        val subjectList = subjectListItem?.subjectList ?: listOf()
        return subjectList.firstOrNull { it.selected }?.subject?.name ?: ""
    }

    private fun getDashboardData(childProfileData: ChildProfileData, subjectId: String?) {
        viewModelScope.launch {
            try {
                // The return value is not read. In this class, home items are only built in
                // updateHomeItems, which the init collector calls.
                lessonRepository.getParentVisibilityData(childProfileData.userId, subjectId)
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still stops when viewModelScope is
                // cancelled.
                if (e is CancellationException) throw e
                // Only the message is passed on, in a new Throwable; the original exception type
                // and stack trace are dropped.
                emitError(Throwable(e.message))
            }
        }
    }


    /**
     * A null list gives an empty list, and entries without a completed-lesson event are dropped.
     */
    private fun mapCompletedLessons(completedLessons: List<ParentVisibilityDashboardQuery.CompletedLesson>?) =
        completedLessons?.mapNotNull { completedLesson ->
            completedLesson.onLessonCompletedEvent?.lessonWithCompletion?.lessonWithCompletion
                ?.let { lessonLatestChallenge ->
                    lessonLatestChallenge.toLessonCatalogWithCompletion()
                }
        } ?: listOf()

    /**
     * One LessonCatalog is built per theme, even when that theme has no lessons. Null lesson
     * entries are skipped.
     */
    private fun mapLessonCatalog(themeLessons: List<ParentVisibilityDashboardQuery.ThemeLesson>?) =
        themeLessons?.map { themeLesson ->
            LessonCatalog(
                lessons = (themeLesson.lessons?.mapNotNull { it?.lessonWithCompletion } ?: listOf())
                    .map { it.toLessonCatalogWithCompletion() },
                theme = themeLesson.theme
            )
        } ?: listOf()

    /**
     * A subject is marked selected when its id equals lessonsHome.selectedSubject's id.
     */
    private fun mapSubjects(lessonsHome: ParentVisibilityDashboardQuery.LessonsHome) =
        lessonsHome.subjects?.filterNotNull()?.map { subject ->
            SubjectItem(
                subject = subject.subject,
                selected = lessonsHome.selectedSubject?.id == subject.subject.id
            )
        } ?: listOf()

    internal fun updateHomeItems(success: FetchState.Success<ParentVisibilityDashboardQuery.Data>) {
        // The latest-challenges item is written on every success. Subjects and catalog items are
        // written only when lessonsHome is present, so if it is null the previous ones are kept.
        // On a first load after the summary, the order becomes summary, latest challenges,
        // subjects, catalog.
        updateLatestChallengesState(success.data.learnProfile)
        success.data.lessonsHome?.let { lessonsHome ->
            updateSubjectsState(lessonsHome)
            updateLessonCatalogState(lessonsHome)
        }
    }

    private fun updateLatestChallengesState(
        profile: ParentVisibilityDashboardQuery.LearnProfile?
    ) {
        updateState { viewState ->
            val completedLessons = profile?.completedLessons?.take(MAX_LATEST_CHALLENGES)
            val lessonList = mapCompletedLessons(completedLessons)
            // If profile is null, this still stores an empty LatestChallengesItem.
            val updatedHomeItems = replaceHomeItemIfExists(
                items = viewState.homeItems,
                itemType = ParentVisibilityHomeItemType.HOME_ITEM_LATEST_CHALLENGES,
                newItem = ParentVisibilityHomeItem.LatestChallengesItem(
                    lessons = lessonList
                )
            )
            viewState.copy(
                homeItems = updatedHomeItems
            )
        }
    }

    /**
     * Returns a copy of [items] with all elements of matching [itemType] removed and [newItem]
     * inserted at the index of the first of them.
     * If no elements with [itemType] are found, [newItem] will be added to the end of the list.
     */
    private fun replaceHomeItemIfExists(
        items: MutableList<ParentVisibilityHomeItem>,
        itemType: ParentVisibilityHomeItemType,
        newItem: ParentVisibilityHomeItem
    ): MutableList<ParentVisibilityHomeItem> {
        // This index stays valid after removal, because only elements at or after it are removed.
        // For example, [S, X, C, X] with X matching gives index 1, then [S, C], then [S, new, C].
        // With no match, the index is -1 and the item goes at the end.
        val existingItemIndex =
            items.indexOfFirst { item -> item.itemType == itemType }
        // The list passed in is the current state's own list, so a copy is changed and returned.
        val updatedItems = items.toMutableList()
        updatedItems.removeAll { item -> item.itemType == itemType }
        updatedItems.add(if (existingItemIndex < 0) updatedItems.size else existingItemIndex, newItem)
        return updatedItems
    }

    private fun updateChildSummaryState(childProfileData: ChildProfileData) {
        // Replaces the whole list, dropping any dashboard items already present. Level and lesson
        // count are stored as strings.
        updateState {
            it.copy(
                homeItems = mutableListOf(
                    ParentVisibilityHomeItem.ChildSummaryItem(
                        childProfileData.level.toString(),
                        childProfileData.completedLessonCount.toString(),
                    )
                )
            )
        }
    }

    private fun updateSubjectsState(lessonsHome: ParentVisibilityDashboardQuery.LessonsHome) {
        updateState { viewState ->
            val subjectList: List<SubjectItem> = mapSubjects(lessonsHome)
            val updatedHomeItems =
                replaceHomeItemIfExists(
                    items = viewState.homeItems,
                    itemType = ParentVisibilityHomeItemType.HOME_ITEM_SUBJECTS,
                    newItem = ParentVisibilityHomeItem.SubjectsItem(subjectList = subjectList)
                )
            viewState.copy(homeItems = updatedHomeItems)
        }
    }

    private fun updateLessonCatalogState(lessonsHome: ParentVisibilityDashboardQuery.LessonsHome) {
        updateState { viewState ->
            val lessonCatalog = mapLessonCatalog(lessonsHome.themeLessons)
            val updatedHomeItems =
                replaceHomeItemIfExists(
                    items = viewState.homeItems,
                    itemType = ParentVisibilityHomeItemType.HOME_ITEM_LESSON_CATALOG,
                    newItem = ParentVisibilityHomeItem.LessonCatalogItem(lessonCatalog)
                )
            viewState.copy(homeItems = updatedHomeItems)
        }
    }

    companion object {
        /**
         * Upper limit on completed lessons taken for the latest-challenges item.
         */
        private const val MAX_LATEST_CHALLENGES = 4
    }
}
