/*
 * Fills a reward-screen view state with share-details content from the coin redemption repository
 * and logs analytics for user actions. On creation it asks the repository to load share details,
 * then watches the repository's share-details stream. Each data result is copied into the view
 * state through updateState. When an app is chosen for sharing, the event is logged and share
 * details are loaded again; the new result reaches the screen through the same stream.
 */
package me.greenlight.learn.ui.reward.congratsflyup

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.greenlight.learn.data.graphql.ShareDetailsQuery
import me.greenlight.learn.data.model.duringState
import me.greenlight.learn.data.repository.CoinRedemptionRepository
import me.greenlight.learn.util.constants.LearnEvents
import me.greenlight.learn.util.constants.LearnEventsProperties
import me.greenlight.platform.arch.MVIViewModel
import me.greenlight.platform.arch.SchedulersProvider
import me.greenlight.platform.foundation.Analytics

class CongratsFlyUpViewModel @Inject constructor(
    schedulersProvider: SchedulersProvider,
    private val coinRedemptionRepository: CoinRedemptionRepository,
    private val analytics: Analytics
) : MVIViewModel<
        CongratsFlyUpUserAction,
        CongratsFlyUpViewState,
        CongratsFlyUpSideEffect>(INITIAL_STATE, schedulersProvider) {

    init {
        // Loading is requested before collection starts, so the result arrives through the stream
        // rather than as a return value; collectLatest drops unfinished handling of an older
        // result when a newer one arrives.
        viewModelScope.launch {
            coinRedemptionRepository.loadShareDetails()
            coinRedemptionRepository.shareDetails.collectLatest { shareDetailsResult ->
                shareDetailsResult.duringState({ updateWithShareDetails(it) })
            }
        }
    }

    override fun handleUserAction(
        action: CongratsFlyUpUserAction,
        currentState: CongratsFlyUpViewState
    ) {
        when (action) {
            is CongratsFlyUpUserAction.LogAppSelectedEvent -> {
                // Runs in a coroutine because the reload is called here; it starts only after the
                // event is logged.
                viewModelScope.launch {
                    analytics.logEvent(
                        LearnEvents.LEVEL_UP_REFERRAL_SHARED.event,
                        mapOf(
                            LearnEventsProperties.CHANNEL.value to action.channel,
                            LearnEventsProperties.LEVEL_UP_PROFILE_TYPE.value to action.profileType,
                            LearnEventsProperties.LEARN_PROFILE_ID.value to action.learnProfileId
                        )
                    )
                    coinRedemptionRepository.loadShareDetails()
                }
            }
            is CongratsFlyUpUserAction.LogModalViewedEvent -> {
                // Logged directly on the calling thread, with no reload.
                analytics.logEvent(
                    LearnEvents.LEVEL_UP_REFERRAL_MODAL_VIEWED.event,
                    mapOf(
                        LearnEventsProperties.REFERRAL_MESSAGE.value to action.message,
                        LearnEventsProperties.LEVEL_UP_PROFILE_TYPE.value to action.profileType
                    )
                )
            }
            is CongratsFlyUpUserAction.LogCTAEvent -> {
                // Carries only the event name, with no properties.
                analytics.logEvent(
                    LearnEvents.CTA_TAPPED.event)
            }
        }
    }
    /**
     * A null shareDetails or a null field becomes an empty string; shareMessage always keeps the
     * joining space, so text "Join" with a null link gives "Join ".
     */
    private fun updateWithShareDetails(data: ShareDetailsQuery.Data){
        updateState {it.copy(
            image = data.shareDetails?.heroImage ?: "",
            title = data.shareDetails?.screenTitle ?: "",
            subtitle =  data.shareDetails?.description ?: "",
            buttonText = data.shareDetails?.screenCTA ?: "",
            description = data.shareDetails?.terms ?: "",
            shareMessage = "${data.shareDetails?.shareText ?: ""} ${data.shareDetails?.shareLink ?: ""}"
        )
        }
    }
    companion object {
        /**
         * Every field starts empty until the first share details arrive.
         */
        val INITIAL_STATE = CongratsFlyUpViewState(
            image="",
            title="",
            subtitle = "",
            buttonText = "",
            description = "",
            shareMessage = ""
        )
    }
}
