/*
 * Drives the end-of-lesson outro screen. It turns repository flows and user actions into view
 * state and one-shot side effects, and logs analytics. At construction it starts collecting the
 * lesson and certificate flows. A ViewScreen action stores the outro data and requests the lesson
 * segments; the lesson results then set the title, rewards and first quest. When that quest's
 * progress reaches 100 percent, the certificate details are requested, and the certificate image
 * is downloaded into state. The share and save actions depend on that image.
 */
package me.greenlight.learn.ui.segment.outro

import android.graphics.BitmapFactory
import androidx.lifecycle.viewModelScope
import java.net.URL
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import me.greenlight.learn.data.graphql.CertificateQuery
import me.greenlight.learn.data.graphql.LessonQuery
import me.greenlight.learn.data.model.EndLessonData
import me.greenlight.learn.data.model.FetchState
import me.greenlight.learn.data.repository.CertificateRepository
import me.greenlight.learn.data.repository.SegmentRepository
import me.greenlight.learn.ui.model.CertificateData
import me.greenlight.learn.util.constants.LearnEvents
import me.greenlight.learn.util.constants.LearnEventsProperties
import me.greenlight.learn.util.constants.LearnEventsValues
import me.greenlight.platform.arch.MVIViewModel
import me.greenlight.platform.arch.SchedulersProvider
import me.greenlight.platform.foundation.Analytics

/**
 * Receives actions through handleUserAction and publishes the screen state as
 * OutroSegmentViewState, starting from INITIAL_STATE. Navigation, links, modals and sharing go out
 * as OutroSegmentSideEffect values rather than state.
 */
class OutroSegmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val segmentRepository: SegmentRepository,
    private val certificateRepository: CertificateRepository,
    schedulersProvider: SchedulersProvider,
) : MVIViewModel<OutroSegmentUserAction, OutroSegmentViewState, OutroSegmentSideEffect>(
    initialState = OutroSegmentViewState.INITIAL_STATE,
    schedulersProvider = schedulersProvider,
) {
    /**
     * The two collectors run side by side for the ViewModel's lifetime. Loading updates the screen
     * from cached data, Failure reports through emitError, and Success updates from fresh data.
     */
    init {
        viewModelScope.launch {
            segmentRepository.lessons
                .catch { ex ->
                    emitError(Throwable(ex))
                }.collect {
                    when (it) {
                        is FetchState.Loading -> updateOutroSegmentViewState(
                            data = it.currentData,
                            loading = true
                        )
                        is FetchState.Failure -> {
                            emitError(it.reason)
                        }
                        is FetchState.Success -> updateOutroSegmentViewState(
                            data = it.data,
                            loading = false
                        )
                    }
                }
        }
        viewModelScope.launch {
            // Certificate states only feed updateCertificateData. Unlike the lesson flow, they
            // never touch the loading flag.
            certificateRepository.certificateDetails
                .catch { ex ->
                    emitError(Throwable(ex))
                }.collect {
                    when (it) {
                        is FetchState.Loading -> updateCertificateData(it.currentData)
                        is FetchState.Failure -> {
                            emitError(it.reason)
                        }
                        is FetchState.Success -> updateCertificateData(it.data)
                    }
                }
        }

    }

    /**
     * Runs on the IO dispatcher because opening the URL and decoding the image block on network
     * I/O. Each call launches its own download, so repeated certificate emissions fetch the image
     * again.
     */
    private fun downloadImageData(imageUrl: String) = viewModelScope.launch(Dispatchers.IO) {
        try {
            // The use block closes the stream after decoding. BitmapFactory.decodeStream returns
            // null for undecodable data, and that null reaches the state unchanged.
            val bitmap = URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
            updateState {
                copy(
                    claimRewardImageBitmap = bitmap
                )
            }
        } catch (ex: Exception) {
            emitError(ex)
        }
    }

    /**
     * The redemption id may be null and is passed through as is. Results arrive through
     * certificateRepository.certificateDetails, not from this call.
     */
    private fun getCertificateDetails(rewardRedemptionId: String?) {
        viewModelScope.launch {
            try {
                certificateRepository.getCertificateDetails(
                    rewardRedemptionRequestId = rewardRedemptionId
                )
            } catch (exception: Exception) {
                // Cancellation is rethrown so the coroutine stops normally when viewModelScope is
                // cancelled. Without this, cancellation would be reported as a screen error.
                if (exception is CancellationException) {
                    throw exception
                }
                emitError(Throwable(exception.message))
            }
        }
    }

    /**
     * Only the lesson id is used here. The segments come back through segmentRepository.lessons,
     * which is collected in init.
     */
    private fun getLessonSegments(data: EndLessonData) {
        viewModelScope.launch {
            try {
                segmentRepository.getLessonSegments(lessonId = data.lessonId)
            } catch (ex: Exception) {
                if (ex is CancellationException) {
                    throw ex
                }
                emitError(Throwable(ex.message))
            }
        }
    }

    override fun handleUserAction(
        action: OutroSegmentUserAction,
        currentState: OutroSegmentViewState
    ) {
        when (action) {

            is OutroSegmentUserAction.ViewScreen -> {
                // outroData is stored before the segments are requested.
                // updateOutroSegmentViewState reads it back from state to decide quest handling
                // and to fill the analytics parameters.
                updateState {
                    copy(
                        outroData = action.data
                    )
                }
                getLessonSegments(action.data)
            }

            is OutroSegmentUserAction.Close -> {
                // Parent sample lessons route to the parent first-time flow. Every other lesson
                // returns home.
                if (action.isParentSampleLesson) {
                    emitSideEffect(OutroSegmentSideEffect.GoToParentFirstTime)
                } else {
                    emitSideEffect(OutroSegmentSideEffect.GoToHome)
                }
            }

            is OutroSegmentUserAction.RetakeLesson -> {
                emitSideEffect(OutroSegmentSideEffect.RetakeLesson)
                analytics.logEvent(
                    event = LearnEvents.CTA_TAPPED2.event,
                    parameters = mapOf(
                        LearnEventsProperties.NAME.value to LearnEventsValues.QUEST_RETRY_KEEP_PLAYING.value,
                        LearnEventsProperties.STATE.value to LearnEventsValues.TRY_AGAIN.value,
                        LearnEventsProperties.SOURCE.value to LearnEventsValues.LEVEL_UP_OUTRO_SCREEN.value,
                    ),
                )
            }

            is OutroSegmentUserAction.NextLessonInQuest -> {
                emitSideEffect(OutroSegmentSideEffect.GoToNextLessonInQuest(action.lessonId))
                analytics.logEvent(
                    event = LearnEvents.CTA_TAPPED2.event,
                    parameters = mapOf(
                        LearnEventsProperties.NAME.value to LearnEventsValues.QUEST_RETRY_KEEP_PLAYING.value,
                        LearnEventsProperties.STATE.value to LearnEventsValues.KEEP_PLAYING.value,
                        LearnEventsProperties.SOURCE.value to LearnEventsValues.LEVEL_UP_OUTRO_SCREEN.value,
                    ),
                )
            }

            is OutroSegmentUserAction.TermsClicked -> {
                emitSideEffect(OutroSegmentSideEffect.OpenLink(action.url))
            }

            is OutroSegmentUserAction.ShowRedeemModal -> {
                // With no certificate data the action does nothing at all, and neither the
                // analytics event nor the modal is emitted.
                action.certificateData?.let {
                    analytics.logEvent(
                        event = LearnEvents.REDEMPTION_SCREEN_VIEWED.event,
                        parameters = mapOf(
                            LearnEventsProperties.PART_OF_QUEST.value to action.isQuest,
                            LearnEventsProperties.QUEST_NAME.value to action.questName,
                            LearnEventsProperties.REWARD.value to action.reward,
                            LearnEventsProperties.LEVEL_UP_PROFILE_TYPE.value to action.profileType
                        )
                    )
                    emitSideEffect(
                        OutroSegmentSideEffect.ShowRedeemModal(
                            questName = action.questName,
                            reward = action.reward,
                            certificateData = it
                        )
                    )
                }
            }

            is OutroSegmentUserAction.ShareRewardClicked -> {
                // The REWARD_SAVED event is logged on every tap. The share sheet opens only once
                // both the certificate data and the downloaded bitmap are in state.
                analytics.logEvent(
                    event = LearnEvents.REWARD_SAVED.event,
                    parameters = mapOf(
                        LearnEventsProperties.QUEST_NAME.value to action.questName,
                        LearnEventsProperties.REWARD.value to action.reward,
                    )
                )
                currentState.certificateData?.let {
                    currentState.claimRewardImageBitmap?.let { imageBmp ->
                        emitSideEffect(
                            OutroSegmentSideEffect.ShowShareIntent(
                                imageBitmap = imageBmp,
                                intentTitle = it.shareCTA,
                                shareText = it.shareText
                            )
                        )
                    }
                }
            }
            is OutroSegmentUserAction.SaveCertificateClicked -> {
                analytics.logEvent(
                    event = LearnEvents.CTA_TAPPED2.event,
                    parameters = mapOf(
                        LearnEventsProperties.NAME.value to LearnEventsValues.SHARE_REWARD.value,
                        LearnEventsProperties.SOURCE.value to LearnEventsValues.LEVEL_UP_REWARD_REDEMPTION.value,
                        LearnEventsProperties.QUEST_NAME.value to action.questName,
                        LearnEventsProperties.REWARD.value to action.reward,
                    )
                )
                // Saving needs only the bitmap, so the tap is logged but has no effect until the
                // image download has finished.
                currentState.claimRewardImageBitmap?.let {
                    emitSideEffect(
                        OutroSegmentSideEffect.SaveCertificate(
                            imageBitmap = it
                        )
                    )
                }
            }
        }
    }

    /**
     * A null query result or null certificateDetails leaves the state untouched. Otherwise the
     * mapped certificate is stored first, and the image download starts only when a nested image
     * URL exists.
     */
    fun updateCertificateData(data: CertificateQuery.Data?) = data?.let { certificateData ->
        certificateData.certificateDetails?.let {
            updateState { _ ->
                copy(
                    certificateData = with(CertificateData) { it.toCertificateData() }
                )
            }
            it.certificate?.certificate?.imageUrl?.let { imageUrl ->
                downloadImageData(imageUrl)
            }
        }

    }

    /**
     * Called for both Loading, with cached data, and Success emissions. The loading argument
     * distinguishes the two, and a null lesson in either case is ignored.
     */
    fun updateOutroSegmentViewState(data: LessonQuery.Data?, loading: Boolean) {
        data?.let { lessonData ->
            lessonData.lesson?.let { lesson ->
                val state = state.blockingFirst()
                // A quest is shown only when outroData exists and explicitly reports it as not yet
                // completed. A null outroData or a null flag both yield no quest.
                val getFirstQuest = if (state.outroData?.isQuestAlreadyCompleted == false) {
                    lesson.lesson.lesson.quests?.firstOrNull()?.quest
                } else {
                    null
                }
                // Integer percentage of finished tasks. For example, 3 of 4 gives 300 / 4 = 75, 2
                // of 3 gives 66, and 4 of 4 gives 100. It is null when there is no quest.
                val progress =
                    getFirstQuest?.let { it.completedTasks * 100 / it.totalTasks }
                // A fully completed quest unlocks its certificate
                val loadCertificate = (progress == 100)

                // The certificate is requested on every emission whose progress is 100. A Loading
                // emission followed by Success can therefore request it twice.
                if (loadCertificate) {
                    getCertificateDetails(state.outroData?.redemptionRequestId)
                }
                // Loading stays true whenever a certificate is being requested, even for a Success
                // emission. Missing xps or coins default to 0.
                updateState {
                    copy(
                        loading = loading || loadCertificate,
                        title = lesson.lesson.lesson.outro.title,
                        totalXps = lesson.lesson.lesson.xps ?: 0,
                        totalCoins = lesson.lesson.lesson.coins ?: 0,
                        thumbnail = lesson.lesson.lesson.outro.image,
                        successThumbnail = lesson.lesson.lesson.outro.successImage,
                        setRating = true,
                        quest = getFirstQuest,
                        startAnimations = true
                    )
                }
                // Analytics are logged only for non-loading emissions, so cached Loading data does
                // not count as a completed lesson. Each Success emission logs both events once.
                if (!loading) {
                    analytics.logEvent(
                        event = LearnEvents.LESSON_COMPLETED.event,
                        parameters = mapOf(
                            LearnEventsProperties.PART_OF_QUEST.value to (getFirstQuest != null),
                            LearnEventsProperties.QUEST_NAME.value to getFirstQuest?.title,
                            LearnEventsProperties.QUEST_PROGRESS.value to (progress ?: 0),
                            LearnEventsProperties.LEVEL_UP_PROFILE_TYPE.value to state.outroData?.profileType,
                            LearnEventsProperties.LESSON_NAME.value to lesson.lesson.lesson.intro.title,
                            LearnEventsProperties.SUBJECT.value to lesson.lesson.lesson.subject?.name,
                            LearnEventsProperties.SCORE.value to state.outroData?.successRatio,
                            LearnEventsProperties.CHILD_FIRST_NAME.value to state.outroData?.userName
                        )
                    )
                    analytics.logEvent(
                        event = LearnEvents.LESSON_OUTRO_VIEWED.event,
                        parameters = mapOf(
                            LearnEventsProperties.LESSON_NAME.value to lesson.lesson.lesson.intro.title,
                            LearnEventsProperties.LESSON_SCORE.value to state.outroData?.successRatio,
                            LearnEventsProperties.LESSON_SUBJECT.value to lesson.lesson.lesson.subject?.name
                        )
                    )
                }
            }
        }
    }
}
