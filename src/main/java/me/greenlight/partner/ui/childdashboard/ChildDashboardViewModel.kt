/*
 * Drives a child dashboard screen: it loads the family and referral once, publishes either a
 * FamilyMembers or a FullscreenError state, and then loads details for one child at a time on
 * request. The whole screen state is stored in the SavedStateHandle under one key, and the public
 * StateFlow reads that key, so every change goes through updateState, which writes the handle. A
 * saved flag skips the initial load once it has succeeded, including after the view model is
 * recreated from saved state. Per-child fetches share one job slot, so a newer request cancels the
 * older one, and most mutators apply only while the state is FamilyMembers.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.greenlight.common.extensions.formatDate
import me.greenlight.common.extensions.formatToUSCurrency
import me.greenlight.dagger.compose.AssistedViewModelFactory
import me.greenlight.partner.GlPartnerTheme
import me.greenlight.partner.GreenlightSDKErrorListener
import me.greenlight.partner.GreenlightSDKEventListener
import me.greenlight.partner.data.models.ChildResponse
import me.greenlight.partner.data.models.FamilyResponse
import me.greenlight.partner.data.models.LearnProfile
import me.greenlight.partner.data.models.ReferralResponse
import me.greenlight.partner.data.repository.FamilyRepository
import me.greenlight.partner.data.repository.LearnRepository
import me.greenlight.partner.data.repository.PartnerRepository
import me.greenlight.partner.events.GreenlightSDKEvent
import me.greenlight.partner.logging.SDKLogger
import me.greenlight.partner.theming.CardType
import me.greenlight.partner.ui.childdashboard.ChildDashboardState.FamilyMembers

/**
 * Errors go to the error listener only if it has not been collected, and are always logged.
 */
internal class ChildDashboardViewModel(
    private val familyRepository: FamilyRepository,
    private val learnRepository: LearnRepository,
    private val partnerRepository: PartnerRepository,
    private val logger: SDKLogger,
    private val errorListener: WeakReference<GreenlightSDKErrorListener>,
    private val eventListener: WeakReference<GreenlightSDKEventListener>,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    interface Factory : AssistedViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): ChildDashboardViewModel
    }

    companion object {
        /**
         * The whole ChildDashboardState is written under this key, so the state and everything it
         * holds must be values a SavedStateHandle can store.
         */
        private const val VIEW_MODEL_STATE_KEY = "ChildDashboardViewModel.STATE"
        /**
         * Set to true only after a successful initial load. Absent means the dashboard has not
         * loaded yet.
         */
        private const val VIEW_MODEL_DASHBOARD_INITIALIZED =
                "ChildDashboardViewModel.DashboardInitialized"
    }

    /**
     * Starts as Loading when nothing is saved. After recreation it resumes from the last state
     * written by updateState.
     */
    val state: StateFlow<ChildDashboardState> =
        savedStateHandle.getStateFlow(
            VIEW_MODEL_STATE_KEY,
            ChildDashboardState.Loading(),
        )

    /**
     * Keeps the latest per-child fetch so the next call to fetchChildData can cancel it.
     */
    private var fetchChildDataJob: Job? = null

    init {
        // Runs when the view model is created. It returns at once if a previous successful load
        // was saved.
        loadChildDashboard()
    }

    private fun loadChildDashboard() {
        if (isDashboardInitialized(savedStateHandle)) return

        viewModelScope
            .launch(
                CoroutineExceptionHandler { _, error ->
                    handleChildDashboardError(error)
                    // Any exception from getFamily or getReferral lands here and replaces whatever
                    // state is current with FullscreenError.
                    updateState {
                        ChildDashboardState.FullscreenError()
                    }
                }
            ) {
                // Family and referral are fetched one after the other, and the family always
                // bypasses the cache on this first load.
                val family = getFamily(forceRefresh = true)
                val referral = getReferral()

                // A family with no children cannot fill any tab, so it is shown as a fullscreen
                // error.
                if (family.children.isEmpty()) {
                    updateState {
                        ChildDashboardState.FullscreenError()
                    }
                    return@launch
                } else {
                    updateState {
                        // The initial tab comes from the "child-id" argument and falls back to 0.
                        // The referral data and sharing text stay null unless partner referral is
                        // enabled.
                        ChildDashboardState.FamilyMembers(
                            screenTitle = getScreenTitle(family),
                            childrenTabs = mapToChildrenTabs(family),
                            initialTabIndex = indexOfChild(family, getInitialChildId(savedStateHandle)),
                            showReferral = referral.isPartnerReferralEnabled,
                            referralData = if (referral.isPartnerReferralEnabled) {
                                referral.partnerReferral
                            } else null,
                            sharingText = if (referral.isPartnerReferralEnabled) {
                                referral.sharingText
                            } else null
                        )
                    }
                }

                // This is reached only if the body finishes with children and without throwing. A
                // failure caught by the handler or an empty family leaves the flag unset, so retry()
                // loads again.
                saveDashboardInitialized(savedStateHandle)
            }
    }

    private fun handleChildDashboardError(error: Throwable) {
        errorListener.get()?.onError(error)

        logger.log(error)
    }

    /**
     * Resets to Loading before reloading. The load itself is skipped when the initialized flag is
     * already set.
     */
    fun retry() {
        updateState {
            ChildDashboardState.Loading()
        }
        loadChildDashboard()
    }

    /**
     * The refreshing flag is set only while in FamilyMembers, but the forced fetch starts in every
     * case.
     */
    fun refreshChildData(childId: Int) {
        updateFamilyMembersState {
            it.copy(refreshing = true)
        }
        fetchChildData(childId, forceRefresh = true)
    }

    /**
     * Takes the child id from the current child's first component. Nothing happens if there is no
     * current child or the state is not FamilyMembers.
     */
    fun handleSendMoneyResult() {
        (state.value as? FamilyMembers)?.let { familyMembersState ->
            familyMembersState.currentChild?.let { (childId) ->
                updateFamilyMembersState { it.copy(refreshing = true) }
                eventListener.get()?.onEvent(GreenlightSDKEvent.SendMoney)
                // Waits 1000 ms before the forced refetch.
                fetchChildData(childId, forceRefresh = true, delay = 1000)
            }
        }
    }

    /**
     * Events are one-shot, so the UI clears one after acting on it to keep it from being handled
     * again.
     */
    fun clearEvent() {
        updateFamilyMembersState {
            it.copy(event = null)
        }
    }

    /**
     * Clearing currentChild drops the previous child's data before the new one arrives. This fetch
     * may use cached family data.
     */
    fun loadChildData(childId: Int) {
        updateFamilyMembersState {
            it.copy(currentChild = null, errorLoadingCurrentChild = false)
        }

        fetchChildData(childId)
    }

    /**
     * The profile shows Loading and is then replaced by the result. If currentChild is null, both
     * copies leave it null. This launch is not tracked by fetchChildDataJob, so switching child
     * does not cancel it.
     */
    fun retryLoadingLearnProfile(userId: Int) {
        updateFamilyMembersState {
            it.copy(
                currentChild = it.currentChild?.copy(
                    learnProfile = LearnProfileState.Loading
                )
            )
        }
        viewModelScope.launch {
            val learnProfileState = createLearnProfileState(userId)
            updateFamilyMembersState {
                it.copy(
                    currentChild = it.currentChild?.copy(
                        learnProfile = learnProfileState
                    )
                )
            }
        }
    }

    /**
     * The navigation event is set from the repository callback. On failure the error is only
     * reported, and the state is left as it was.
     */
    fun handleLearnNavigationIntention(child: ChildData) {
        viewModelScope
            .launch(
                CoroutineExceptionHandler { _, error ->
                    handleChildDashboardError(error)
                }
            ) {
                learnRepository.fetchChildProfile(child.id) { childProfile ->
                    updateFamilyMembersState {
                        it.copy(event = Event.NavigateToLearn(child.id, child.firstName, childProfile))
                    }
                }
            }
    }

    private fun getFamilyId(savedStateHandle: SavedStateHandle): String {
        return savedStateHandle["family-id"] ?: ""
    }

    private suspend fun getReferral(): ReferralResponse {
        return partnerRepository.getReferral()
    }

    private suspend fun getFamily(forceRefresh: Boolean = false): FamilyResponse {
        val familyId = getFamilyId(savedStateHandle)
        return familyRepository.fetchFamilyMembers(familyId, forceRefresh)
    }

    private fun getScreenTitle(family: FamilyResponse): String {
        // Only a single-child family gets a title, which is that child's first name. Two or more
        // children give an empty title.
        if (family.children.size == 1) {
            return family.children.first().name.firstName
        }

        return ""
    }

    private fun fetchChildData(
        childId: Int,
        forceRefresh: Boolean = false,
        delay: Long = 0
    ) {
        // Cancellation does not run the exception handler below, so a superseded fetch never marks
        // the child as failed.
        fetchChildDataJob?.let { job: Job ->
            val message = "Cancelling to avoid multiple requests at the same time"
            job.cancel(CancellationException(message))
        }
        // A failure in this fetch flags only the current child as errored and ends refreshing. The
        // rest of the dashboard is kept.
        fetchChildDataJob = viewModelScope
            .launch(
                CoroutineExceptionHandler { _, error ->
                    handleChildDashboardError(error)
                    updateFamilyMembersState {
                        it.copy(errorLoadingCurrentChild = true, refreshing = false)
                    }
                }
            ) {
                // Waits the given number of milliseconds. A value of 0 continues at once.
                delay(delay)
                val family = getFamily(forceRefresh)
                val child = family.children.firstOrNull {
                    // If no child has this id, this throws. The handler then sets errorLoadingCurrentChild rather
                    // than leaving a partial child.
                    it.id == childId
                }!!
                // When no theme customization is set, balance icons are shown and the card is
                // Flat. The learn profile is fetched here too, so the child appears only once it
                // has resolved to a state.
                val childData = ChildData(
                    id = childId,
                    firstName = child.name.firstName,
                    lastFour = child.cardDetails.lastFour,
                    cardUnlocked = child.cardDetails.status.isUnlocked(),
                    spendingBalance = child.balances.spend.amount.toBigDecimal().formatToUSCurrency(),
                    savingsBalance = child.balances.save.amount.toBigDecimal().formatToUSCurrency(),
                    givingBalance = child.balances.give.amount.toBigDecimal().formatToUSCurrency(),
                    showBalanceIcons = GlPartnerTheme.customization?.dashboard?.ssgIconsEnabled ?: true,
                    cardType = GlPartnerTheme.customization?.dashboard?.cardType ?: CardType.Flat,
                    recentActivity = createRecentActivity(child),
                    learnProfile = createLearnProfileState(childId)
                )

                // Guards against a fetch that was cancelled after its last suspension point, so it
                // cannot overwrite the data of a newer child.
                if (isActive) {
                    updateFamilyMembersState {
                        it.copy(currentChild = childData, refreshing = false)
                    }
                }
            }
    }

    /**
     * Works in two stages. A failed fetch returns Error at once, and a failure while building the
     * Engaged state also yields Error, so the caller never sees an exception.
     */
    private suspend fun createLearnProfileState(userId: Int): LearnProfileState {
        val learnProfile: LearnProfile =
            try {
                learnRepository.fetchLearnProfile(userId)
            } catch (error: Exception) {
                return LearnProfileState.Error
            }

        return try {
            if (learnProfile.isEngaged) {
                // A level of 3 becomes "3". A missing level or last lesson becomes an empty
                // string.
                LearnProfileState.Engaged(
                    level = learnProfile.level?.toString().orEmpty(),
                    lastLessonCompleted = learnProfile.lastCompletedLesson.orEmpty(),
                    image = learnProfile.mostRecentAwardBadgeImage
                )
            } else {
                LearnProfileState.Unengaged
            }
        } catch (error: Exception) {
            LearnProfileState.Error
        }
    }

    private fun getInitialChildId(savedStateHandle: SavedStateHandle): Int? {
        // "12" gives 12, while a missing or non-numeric value such as "abc" gives null.
        return savedStateHandle.get<String>("child-id")?.toIntOrNull()
    }

    private fun indexOfChild(family: FamilyResponse, child: Int?): Int {
        val index = family.children.indexOfFirst { it.id == child }
        // If the child with that id is third in the list, the result is 2. A missing or null id
        // falls back to the first tab.
        return if (index != -1) index else 0
    }

    private fun mapToChildrenTabs(family: FamilyResponse): Tabs {
        return Tabs(family.children.map { ChildrenTab(it.id, it.name.firstName) })
    }

    private fun createRecentActivity(
        child: ChildResponse
    ): RecentActivity {
        return RecentActivity(
            child.recentActivity.map {
                // A date that formatDate cannot format is shown as an empty string rather than
                // dropping the entry.
                ChildActivity(
                    message = it.message,
                    transactionDate = it.transactionDate.formatDate("M/d/yyyy 'at' h:mm a") ?: ""
                )
            }
        )
    }

    private fun isDashboardInitialized(savedStateHandle: SavedStateHandle): Boolean {
        // A missing flag reads as false, so a fresh view model loads.
        return savedStateHandle[VIEW_MODEL_DASHBOARD_INITIALIZED] ?: false
    }

    private fun saveDashboardInitialized(savedStateHandle: SavedStateHandle) {
        savedStateHandle[VIEW_MODEL_DASHBOARD_INITIALIZED] = true
    }

    /**
     * This is a no-op outside FamilyMembers. For example, refreshChildData during Loading changes
     * nothing here.
     */
    private fun updateFamilyMembersState(
        onModifyState: (FamilyMembers) -> FamilyMembers
    ) {
        val state = state.value

        if (state is FamilyMembers) {
            updateState {
                onModifyState(state)
            }
        }
    }

    private fun updateState(onUpdateState: (ChildDashboardState) -> ChildDashboardState) {
        // The new state is derived from the current value and written to the handle, which makes
        // the state flow emit it.
        val newState = onUpdateState(state.value)
        savedStateHandle[VIEW_MODEL_STATE_KEY] = newState
    }
}
