/*
 * Holds the lesson intro screen's state and turns user actions into fetches, state updates,
 * analytics events and navigation side effects. On creation it starts collecting three repository
 * flows, each through its own collector that calls back into updateIntroSegmentViewState or
 * emitError. A ViewScreen action picks which repository fetch to run, but the fetch results are
 * not read here, so lesson data reaches the state only through those collectors. Start and Close
 * read the current state to build side effects for the next screen.
 */
package me.greenlight.learn.ui.segment.intro

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import me.greenlight.learn.data.graphql.LessonQuery
import me.greenlight.learn.data.graphql.fragment.Lesson
import me.greenlight.learn.data.repository.SegmentRepository
import me.greenlight.learn.ui.model.ColorTheme
import me.greenlight.learn.ui.model.LessonStartData
import me.greenlight.learn.ui.model.QuestInfoDialogData
import me.greenlight.learn.util.constants.LearnEvents
import me.greenlight.learn.util.constants.LearnEventsProperties
import me.greenlight.learn.util.constants.LearnEventsValues
import me.greenlight.platform.arch.MVIViewModel
import me.greenlight.platform.arch.SchedulersProvider
import me.greenlight.platform.foundation.Analytics

/**
 * Starts in a loading state with an empty lessonId, zero counts and no quest until a collector
 * delivers a lesson.
 */
class IntroSegmentViewModel @Inject constructor(
  private val analytics: Analytics,
  private val segmentRepository: SegmentRepository,
  schedulersProvider: SchedulersProvider
) :
  MVIViewModel<IntroSegmentUserAction, IntroSegmentViewState, IntroSegmentSideEffect>(
    IntroSegmentViewState(
      loading = true,
      earnedXps = 0,
      totalXps = 0,
      segmentList = emptyList(),
      lessonId = "",
      coins = 0,
      totalCoins = 0,
      firstTime = true,
      thumbnail = null,
      stars = 0,
      title = null,
      description = null,
      colorTheme = ColorTheme(),
      questData = null,
      isQuestInfoDialogShown = false,
      questInfoDialogData = null
    ),
    schedulersProvider
  ) {

  init {
    viewModelScope.launch {
      // catch wraps the failure as the cause of a new Throwable and reports it, and after that
      // this flow's collection ends, so no further updates arrive from it.
      segmentRepository.lessons
        .catch { throwable ->
          emitError(Throwable(throwable))
        }.collect(
          LessonStateCollector(
            this@IntroSegmentViewModel
          )
        )
    }

    viewModelScope.launch {
      // The first-time lesson flow is handled the same way, and its collector passes on only the
      // inner lesson fragment.
      segmentRepository.firstTimeLesson
        .catch { throwable ->
          emitError(Throwable(throwable))
        }
        .collect(
          FirstTimeLessonStateCollector(
            this@IntroSegmentViewModel
          )
        )
    }

    viewModelScope.launch {
      segmentRepository.parentSampleLesson
        .catch { throwable ->
          emitError(Throwable(throwable))
        }
        .collect(
          ParentSampleLessonStateCollector(
            this@IntroSegmentViewModel
          )
        )
    }
  }

  /**
   * Applies a regular lesson query that includes the user's completion record. Null data or a null
   * lesson leaves the state as it is, which is what a Loading state without cached data produces.
   * lessonId is not set here but by getLessonSegments.
   */
  internal fun updateIntroSegmentViewState(
    data: LessonQuery.Data?,
    loading: Boolean
  ) {
    if (data != null) {
      data.lesson?.let { lesson ->
        val quest = lesson.lesson.lesson.quests?.firstOrNull()?.quest
        // A quest counts as done once completedTasks reaches totalTasks. For example, 3 of 3 gives
        // true and the state drops the quest, while 2 of 3 keeps it. No quest gives false.
        val isQuestCompleted = quest?.let { it.completedTasks >= it.totalTasks } ?: false
        // firstTime is true only when there is no completion record, missing earned values fall
        // back to 0, and missing theme colors become empty strings.
        updateState { state ->
          state.copy(
            loading = loading,
            coins = lesson.completion?.earnedCoins ?: 0,
            earnedXps = lesson.completion?.earnedXps ?: 0,
            totalXps = lesson.lesson.lesson.xps ?: 0,
            firstTime = lesson.completion == null,
            thumbnail = lesson.lesson.lesson.intro.image,
            stars = lesson.completion?.stars ?: 0,
            title = lesson.lesson.lesson.intro.title,
            totalCoins = lesson.lesson.lesson.coins ?: 0,
            description = lesson.lesson.lesson.intro.description,
            segmentList = lesson.lesson.lesson.segments,
            colorTheme = ColorTheme(
              lesson.lesson.lesson.colorTheme.background ?: "",
              lesson.lesson.lesson.colorTheme.accent1 ?: "",
              lesson.lesson.lesson.colorTheme.accent2 ?: "",
              lesson.lesson.lesson.colorTheme.text ?: "",
              lesson.lesson.lesson.colorTheme.textOnAccent ?: ""
            ),
            questData = if (isQuestCompleted) null else quest
          )
        }
      }
    }
  }

  /**
   * Applies a lesson fragment that has no completion record, as used for the first-time and parent
   * sample lessons. Progress fields reset to 0, firstTime is true, lessonId comes from the lesson,
   * and the first quest is kept without a completion check. A null lesson changes nothing.
   */
  internal fun updateIntroSegmentViewState(
    lesson: Lesson?,
    loading: Boolean
  ) {
    if (lesson != null) {
      updateState { state ->
        state.copy(
          loading = loading,
          coins = 0,
          earnedXps = 0,
          totalXps = lesson.xps ?: 0,
          lessonId = lesson.id,
          firstTime = true,
          thumbnail = lesson.intro.image,
          stars = 0,
          title = lesson.intro.title,
          totalCoins = lesson.coins ?: 0,
          description = lesson.intro.description,
          segmentList = lesson.segments,
          colorTheme = ColorTheme(
            lesson.colorTheme.background ?: "",
            lesson.colorTheme.accent1 ?: "",
            lesson.colorTheme.accent2 ?: "",
            lesson.colorTheme.text ?: "",
            lesson.colorTheme.textOnAccent ?: ""
          ),
          questData = lesson.quests?.firstOrNull()?.quest
        )
      }
    }
  }

  override fun handleUserAction(
    action: IntroSegmentUserAction,
    currentState: IntroSegmentViewState
  ) {
    when (action) {
      is IntroSegmentUserAction.Close -> closeLesson(
        action.isFirstTimeUserExperienceLesson,
        action.isParentSampleLesson
      )
      is IntroSegmentUserAction.ViewScreen -> {
        analytics.logEvent(LearnEvents.LESSON_INTRO_VIEWED.event)
        // The parent sample flag takes precedence over lessonId. An empty lessonId means the
        // first-time experience, and any other value means a regular lesson.
        if (action.isParentSampleLesson) {
          getParentSampleLesson()
        } else if (action.lessonId == "") {
          getFirstTimeExperience()
        } else {
          getLessonSegments(action.lessonId)
        }
      }
      is IntroSegmentUserAction.Start -> {
        // The side effect is sent before the analytics event, and both read the same currentState
        // snapshot.
        startLesson(currentState, action)

        // This is the integer percentage of quest tasks done, so 2 of 3 tasks gives 200 / 3 = 66.
        // With no quest it is null and is logged as 0.
        val percentComplete =
          currentState.questData?.let { questData ->
            (questData.completedTasks * 100).div(
              questData.totalTasks
            )
          }

        // PART_OF_QUEST is true only while the state still holds a quest, and the lesson query
        // path clears completed quests.
        analytics.logEvent(
          LearnEvents.LESSON_STARTED.event,
          mapOf(
            LearnEventsProperties.LESSON_NAME.value to currentState.title,
            LearnEventsProperties.LESSON_STATUS.value to
              if (currentState.firstTime) LearnEventsValues.FIRST_TIME.value else LearnEventsValues.RETRY.value,
            LearnEventsProperties.LEVEL_UP_PROFILE_TYPE.value to action.profileType,
            LearnEventsProperties.PART_OF_QUEST.value to (currentState.questData != null),
            LearnEventsProperties.QUEST_NAME.value to currentState.questData?.title,
            LearnEventsProperties.QUEST_PROGRESS.value to (percentComplete ?: 0)
          )
        )
      }
      is IntroSegmentUserAction.QuestInfoClicked -> if (currentState.questData != null) {
        // This is reached only with a quest in the state, and the dialog data captures the current
        // lessonId and quest.
        updateState { state ->
          state.copy(
            isQuestInfoDialogShown = true,
            questInfoDialogData = QuestInfoDialogData(
              lessonId = currentState.lessonId,
              questData = currentState.questData
            )
          )
        }

        analytics.logEvent(
          LearnEvents.QUEST_PROGRESS_VIEWED.event,
          mapOf(
            LearnEventsProperties.NAME.value to LearnEventsValues.QUEST_INFO.value,
            LearnEventsProperties.QUEST_NAME.value to currentState.questData?.title,
            LearnEventsProperties.SOURCE.value to LearnEventsValues.LESSON_INTRO.value
          )
        )
      }
      is IntroSegmentUserAction.QuestInfoDismissRequested -> updateState { state ->
        state.copy(isQuestInfoDialogShown = false)
      }
    }
  }

  private fun closeLesson(
    isFirstTimeUserExperienceLesson: Boolean,
    isParentSampleLesson: Boolean
  ) {
    // Order matters here, because if both flags are set the parent sample route is taken.
    when {
      isParentSampleLesson -> {
        emitSideEffect(IntroSegmentSideEffect.GoToParentFirstTime)
      }
      isFirstTimeUserExperienceLesson -> {
        emitSideEffect(IntroSegmentSideEffect.CloseLearnSDK)
      }
      else -> {
        emitSideEffect(IntroSegmentSideEffect.GoToHome)
      }
    }
  }

  private fun getFirstTimeExperience() {
    viewModelScope.launch {
      try {
        segmentRepository.getFirstTimeExperience()
      } catch (e: Exception) {
        // Cancellation is rethrown so that viewModelScope cancellation still stops the coroutine.
        // Other failures are reported with their message only, and the original exception is
        // dropped as the cause.
        if (e is CancellationException) {
          throw e
        } else {
          emitError(Throwable(e.message))
        }
      }
    }
  }

  private fun getLessonSegments(lessonId: String) {
    viewModelScope.launch {
      try {
        segmentRepository.getLessonSegments(lessonId)
        // lessonId is stored only after the fetch returns without throwing.
        updateState { state ->
          state.copy(
            lessonId = lessonId
          )
        }
      } catch (e: Exception) {
        if (e is CancellationException) {
          throw e
        } else {
          emitError(Throwable(e.message))
        }
      }
    }
  }

  private fun getParentSampleLesson() {
    viewModelScope.launch {
      try {
        segmentRepository.getParentSampleLesson()
      } catch (e: Exception) {
        if (e is CancellationException) {
          throw e
        } else {
          emitError(Throwable(e.message))
        }
      }
    }
  }

  /**
   * Takes the segments, totals, lessonId and quest from the state, but the color theme passed on
   * comes from the action.
   */
  private fun startLesson(
    state: IntroSegmentViewState,
    action: IntroSegmentUserAction.Start
  ) {
    // The segment list goes to the next screen as a JSON string. A null questData marks the lesson
    // as having no open quest.
    emitSideEffect(
      IntroSegmentSideEffect.Start(
        startData = LessonStartData(
          Gson().toJson(state.segmentList),
          state.totalXps,
          state.lessonId,
          action.isFirstTimeUserExperienceLesson,
          action.isParentSampleLesson,
          userName = action.userName,
          profileType = action.profileType,
          isQuestAlreadyCompleted = state.questData == null
        ),
        action.colorThemeData
      )
    )
  }
}
