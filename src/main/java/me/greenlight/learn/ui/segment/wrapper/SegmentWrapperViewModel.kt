/*
 * Drives a lesson made of segments. A ViewScreen action decodes the segment list from the start
 * data, stores the lesson fields in the view state and emits a side effect that loads the first
 * segment. Ending a segment adds its XP and answer once per segment. Continue or finish actions
 * then move to the next segment or, after the last one, send the completion mutation through the
 * repository. Completion results come back on the repository's lessonCompletion flow, collected
 * from init, and are combined with the state fields into an EndLesson side effect. Segment screens
 * change the shared submit button one property at a time.
 */
package me.greenlight.learn.ui.segment.wrapper

import android.view.View
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import me.greenlight.learn.data.graphql.LessonCompletedMutation
import me.greenlight.learn.data.graphql.fragment.Lesson
import me.greenlight.learn.data.graphql.type.LessonSegmentAnswerInput
import me.greenlight.learn.data.graphql.type.RecordLessonCompletedInput
import me.greenlight.learn.data.model.EndLessonData
import me.greenlight.learn.data.model.FetchState
import me.greenlight.learn.data.repository.SegmentRepository
import me.greenlight.learn.ui.model.EndSegmentData
import me.greenlight.learn.ui.model.LessonStartData
import me.greenlight.learn.ui.model.SegmentTypes
import me.greenlight.learn.ui.view.progress.ActivityType
import me.greenlight.platform.arch.MVIViewModel
import me.greenlight.platform.arch.SchedulersProvider

/**
 * Placeholder initial state, filled in by initializeData when ViewScreen arrives; until then
 * segmentList is empty and currentSegment is null.
 */
internal class SegmentWrapperViewModel @Inject constructor(
    private val segmentRepository: SegmentRepository,
    schedulersProvider: SchedulersProvider
) : MVIViewModel<SegmentWrapperUserAction, SegmentWrapperViewState, SegmentWrapperSideEffect>(
    SegmentWrapperViewState(
        lessonId = "",
        userName = "",
        profileType = "",
        isParentSampleLesson = false,
        isFirstTimeUserExperienceLesson = false,
        earnedXps = 0,
        totalXps = 0,
        segmentList = emptyList(),
        currentSegment = null,
        submitButtonText = "",
        submitButtonListener = null,
        isSubmitButtonEnabled = false,
        isSubmitButtonVisible = true,
        currentStep = Step(
            earnedXps = 0,
            type = ActivityType.NONE,
            stepIndex = 0
        ),
        answers = emptyList(),
        isQuestAlreadyCompleted = false
    ),
    schedulersProvider
) {

    init {
        // Collection starts at construction, so results produced after recordLessonCompleted are
        // observed for the whole life of viewModelScope. An upstream error goes to catch, which
        // emits it as an error, and the flow then completes, so no later results are received.
        viewModelScope.launch {
            segmentRepository.lessonCompletion
                .catch { throwable: Throwable -> emitError(Throwable(throwable)) }
                .collect { state ->
                    when (state) {
                        is FetchState.Success -> {
                            // Success carries the mutation payload untyped; a null payload is
                            // dropped inside emitLessonCompletionSideEffect.
                            emitLessonCompletionSideEffect(state.data as LessonCompletedMutation.Data?)
                        }
                        is FetchState.Failure -> emitError(state.reason)
                        is FetchState.Loading -> {
                            // Loading also forwards any data it already holds, so an EndLesson
                            // side effect can be emitted before a Success arrives.
                            emitLessonCompletionSideEffect(state.currentData)
                        }
                    }
                }
        }
    }

    override fun handleUserAction(
        action: SegmentWrapperUserAction,
        currentState: SegmentWrapperViewState
    ) {
        // Each action is handled against the currentState snapshot passed in, not against state
        // read later.
        when (action) {
            SegmentWrapperUserAction.ExitRequested -> {
                emitSideEffect(SegmentWrapperSideEffect.ShowCloseLessonAlert)
            }

            is SegmentWrapperUserAction.CloseLessonConfirmed -> {
                emitSideEffect(SegmentWrapperSideEffect.GoToParentFirstTime)
            }

            is SegmentWrapperUserAction.ClickedContinue -> {
                // Continue and FinishSegment share one path: advance to the next segment, or
                // record completion on the last one.
                goToNextSegmentOrFinish(currentState)
            }
            is SegmentWrapperUserAction.FinishSegment -> {
                goToNextSegmentOrFinish(currentState)
            }
            is SegmentWrapperUserAction.ViewScreen -> {
                initializeData(action.startData)
            }

            // Each submit-button action changes a single property; updateSubmitButton keeps every
            // property that is not passed.
            SegmentWrapperUserAction.SegmentDisabledSubmit -> {
                updateSubmitButton(isEnabled = false)
            }

            SegmentWrapperUserAction.SegmentEnabledSubmit -> {
                updateSubmitButton(isEnabled = true)
            }

            is SegmentWrapperUserAction.SegmentChangedSubmitText -> {
                updateSubmitButton(text = action.text)
            }

            is SegmentWrapperUserAction.SegmentChangedSubmitListener -> {
                updateSubmitButton(listener = action.onClickListener)
            }

            is SegmentWrapperUserAction.SegmentChangedSubmitVisibility -> {
                updateSubmitButton(isVisible = action.isVisible)
            }

            is SegmentWrapperUserAction.CurrentSegmentEnded -> {
                endCurrentSegment(action.endSegmentData)
            }

            is SegmentWrapperUserAction.CurrentSegmentShowedEndFlyUp -> {
                emitEndSegment(action.endSegmentData)
            }

            is SegmentWrapperUserAction.SegmentShowedFlyUp -> {
                emitSideEffect(
                    SegmentWrapperSideEffect.ShowCustomFlyUp(
                        action.customView, action.cancelable
                    )
                )
            }
        }
    }

    /**
     * Picks the fly-up media kind from the URL suffix, ignoring case. For example, "Outro.JSON"
     * becomes ANIMATION, while "a.png" and "a.gif" both become IMAGE; only a .json suffix gives
     * ANIMATION.
     */
    private fun emitEndSegment(data: EndSegmentData) {
        val isAnimation = data.imageUrl.lowercase().endsWith(".json")
        val imageType = if(data.imageUrl.lowercase().endsWith(".png"))
            FeedbackImageType.IMAGE
        else if(isAnimation)
            FeedbackImageType.ANIMATION
        else FeedbackImageType.IMAGE

        emitSideEffect(
            SegmentWrapperSideEffect.ShowEndSegmentFlyUp(
                data, imageType
            )
        )
    }

    private fun emitFirstSegmentSideEffect(
        fetchedSegmentList: List<Lesson.Segment>,
        serializedProfileType: String
    ) {
        // With an empty or undecodable list, nothing is loaded and currentSegment stays null.
        val firstSegment = fetchedSegmentList.firstOrNull() ?: return
        emitSegmentSideEffect(firstSegment, serializedProfileType)
        updateState {
            copy(
                currentSegment = firstSegment,
                currentStep = Step(
                    earnedXps = 0,
                    type = getActivityType(firstSegment),
                    stepIndex = 0
                )
            )
        }
    }

    /**
     * Joins the mutation results with the lesson fields held in the view state. EndLesson is
     * emitted from the state subscription callback, once for each state value it delivers. The
     * subscription is registered in the composite disposable so it is released with the view
     * model. redemptionRequestId comes from the first reward and is null when there are no
     * rewards.
     */
    private fun emitLessonCompletionSideEffect(data: LessonCompletedMutation.Data?) {
        if (data == null) return
        val fetchedLessonCompleted = data.recordLessonCompleted
        (
            state.subscribe { lState ->
                val endData = EndLessonData(
                    lessonId = lState.lessonId,
                    successRatio = fetchedLessonCompleted.results.successRatio,
                    stars = fetchedLessonCompleted.results.stars,
                    healthDemerit = fetchedLessonCompleted.results.healthDemerit,
                    earnedXps = fetchedLessonCompleted.results.earnedXps,
                    earnedCoins = fetchedLessonCompleted.results.earnedCoins,
                    isNewHighScore = fetchedLessonCompleted.results.newHighScore,
                    isParentSampleLesson = lState.isParentSampleLesson,
                    profileType = lState.profileType,
                    userName = lState.userName,
                    isQuestAlreadyCompleted = lState.isQuestAlreadyCompleted,
                    redemptionRequestId = fetchedLessonCompleted.rewards?.firstOrNull()?.redemptionRequestId
                )
                emitSideEffect(SegmentWrapperSideEffect.EndLesson(outroData = endData))
            }
        ).addToCompositeDisposable()
    }

    private fun emitSegmentSideEffect(segment: Lesson.Segment, serializedProfileType: String) {
        // The match is on the GraphQL __typename; a type matching none of the four branches emits
        // nothing.
        when (segment.__typename) {
            SegmentTypes.BINARY_SEGMENT.segmentType -> {
                emitSideEffect(
                    SegmentWrapperSideEffect.LoadBinarySegment(segment)
                )
            }
            SegmentTypes.MULTIPLE_CHOICE_SEGMENT.segmentType -> {
                emitSideEffect(
                    SegmentWrapperSideEffect.LoadMultipleChoiceSegment(segment)
                )
            }
            // Only video segments receive the profile type.
            SegmentTypes.VIDEO_SEGMENT.segmentType -> {
                emitSideEffect(
                    SegmentWrapperSideEffect.LoadVideoSegment(
                        segment, serializedProfileType
                    )
                )
            }
            SegmentTypes.SCENARIO_SEGMENT.segmentType -> {
                emitSideEffect(
                    SegmentWrapperSideEffect.LoadScenarioSegment(segment)
                )
            }
        }
    }

    /**
     * Locks the submit button and plays the right or wrong sound before the XP is counted. The
     * sound plays even when the answer is later ignored as a duplicate.
     */
    private fun endCurrentSegment(state: EndSegmentData) {
        updateSubmitButton(isEnabled = false)
        if(state.success) {
            emitSideEffect(SegmentWrapperSideEffect.SuccessAnswerSound)
        } else {
            emitSideEffect(SegmentWrapperSideEffect.ErrorAnswerSound)
        }
        updateState {
            // dynamicXp takes priority. Without it, a success earns the segment's xps and a
            // failure earns 0. For example, with dynamicXp null, success, xps 10 and earnedXps 20,
            // the total becomes 30 and the step's earnedXps rises by 10.
            val endSegmentXps = state.dynamicXp ?: (if(state.success) currentSegment?.xps else null) ?: 0
            // A segment that already has an answer is not counted again
            if (answers.any { it.segmentId == currentSegment?.id }) {
                return@updateState this
            }
            // A failed answer with 0 XP is still appended to answers, so it is sent with the
            // completion mutation.
            val addedXp = earnedXps + endSegmentXps
            copy(
                earnedXps = addedXp,
                currentStep = Step(
                    earnedXps = currentStep.earnedXps + endSegmentXps,
                    stepIndex = currentStep.stepIndex,
                    type = currentStep.type
                ),
                answers = answers + LessonSegmentAnswerInput(currentSegment?.id ?: "", state.answerId)
            )
        }
    }

    /**
     * A null segment or an unknown type maps to NONE.
     */
    private fun getActivityType(segment: Lesson.Segment?): ActivityType {
        return when (segment?.__typename) {
            SegmentTypes.BINARY_SEGMENT.segmentType -> ActivityType.TRUE_OR_FALSE
            SegmentTypes.MULTIPLE_CHOICE_SEGMENT.segmentType -> ActivityType.MULTIPLE_CHOICE
            SegmentTypes.VIDEO_SEGMENT.segmentType -> ActivityType.VIDEO
            SegmentTypes.SCENARIO_SEGMENT.segmentType -> ActivityType.SCENARIO
            else -> ActivityType.NONE
        }
    }

    /**
     * The position is found by equality in segmentList. With three segments and the current one at
     * index 2, index equals size - 1, so completion is recorded. If currentSegment is null in a
     * non-empty list, index is -1 and the segment at 0 is loaded. An empty list gives -1 == -1 and
     * records completion.
     */
    private fun goToNextSegmentOrFinish(state: SegmentWrapperViewState) {
        val index = state.segmentList.indexOf(state.currentSegment)
        if (index == state.segmentList.size - 1) {
            recordLessonCompleted(state)
        } else {
            val newSegment = state.segmentList[index + 1]
            // The step keeps its accumulated XP and only moves its index and activity type.
            updateState {
                copy(
                    currentSegment = newSegment,
                    currentStep = Step(
                        earnedXps = currentStep.earnedXps,
                        stepIndex = index + 1,
                        type = getActivityType(newSegment)
                    )
                )
            }
            // The load side effect follows the state update and uses the profile type from the
            // snapshot.
            emitSegmentSideEffect(
                newSegment, state.profileType
            )
        }
    }

    private fun initializeData(startData: LessonStartData?) {
        // The TypeToken keeps the generic element type, so Gson builds Lesson.Segment objects
        // rather than untyped maps.
        val listType = object : TypeToken<List<Lesson.Segment>>() {}.type
        // Gson returns null for a null JSON string, which falls back to an empty list.
        val segmentList: List<Lesson.Segment> = Gson().fromJson<List<Lesson.Segment>>(
            startData?.serializedSegmentList, listType
        ) ?: emptyList()
        val serializedProfileType = startData?.profileType ?: ""
        updateState {
            copy(
                lessonId = startData?.lessonId ?: "",
                userName = startData?.userName ?: "",
                isParentSampleLesson = startData?.isParentSampleLesson ?: false,
                isFirstTimeUserExperienceLesson = startData?.isFirstTimeUserExperienceLesson ?: false,
                profileType = startData?.profileType ?: "",
                totalXps = startData?.totalXps ?: 0,
                segmentList = segmentList,
                isQuestAlreadyCompleted = startData?.isQuestAlreadyCompleted ?: false
            )
        }
        // Runs after the state update, so the first segment is stored on top of the new lesson
        // fields.
        emitFirstSegmentSideEffect(
            fetchedSegmentList = segmentList, serializedProfileType = serializedProfileType
        )
    }

    /**
     * The mutation uses the earnedXps and answers from the snapshot passed in. Its return value is
     * not used here; the result is handled by the lessonCompletion collector started in init.
     */
    private fun recordLessonCompleted(state: SegmentWrapperViewState) {
        viewModelScope.launch {
            try {
                segmentRepository.recordLessonCompleted(
                    RecordLessonCompletedInput(
                        lessonId = state.lessonId,
                        earnedXps = state.earnedXps,
                        answers = Optional.present(state.answers)
                    )
                )
            } catch (ex: Exception) {
                // Rethrowing keeps coroutine cancellation, for example when viewModelScope is
                // cleared, from being reported as an error.
                if (ex is CancellationException) throw ex
                emitError(Throwable(ex.message))
            }
        }
    }

    /**
     * A null argument means "keep the current value", so this method can never reset the text or
     * listener to null.
     */
    private fun updateSubmitButton(
        text: String? = null,
        isEnabled: Boolean? = null,
        isVisible: Boolean? = null,
        listener: View.OnClickListener? = null
    ) {
        updateState {
            copy(
                submitButtonText = text ?: submitButtonText,
                isSubmitButtonEnabled = isEnabled ?: isSubmitButtonEnabled,
                isSubmitButtonVisible = isVisible ?: isSubmitButtonVisible,
                submitButtonListener = listener ?: submitButtonListener
            )
        }
    }
}
