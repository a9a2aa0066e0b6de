/*
 * Runs a send-money screen for one child. It loads the screen details from the repository into a
 * State.Data, tracks the amount, source, destination, note and picture the user picks, and submits
 * the transfer. The private _state holds the screen state, and the public state flow joins it with
 * the latest event from a UiEventQueue, works out whether the picture button shows, and saves the
 * note and picture to SavedStateHandle. When a prepaid parent source is short of funds, the model
 * fetches instant-funds options into a bottom sheet. Confirming one of them, or finishing a 3DS
 * challenge, calls initiateTransaction again with wallet funding. Most handlers cast the state to
 * Data, so they need loading to have succeeded first.
 */
package me.greenlight.movemoney.v2.sendmoney

import androidx.compose.runtime.Immutable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.greenlight.common.extensions.isFeatureToggleEnabled
import me.greenlight.common.extensions.isZero
import me.greenlight.common.extensions.orNullIf
import me.greenlight.common.utils.GLLog
import me.greenlight.dagger.compose.AssistedViewModelFactory
import me.greenlight.movemoney.R
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.featuretoggles.MoneyMoveFeatureToggles
import me.greenlight.movemoney.ui.InstantFundItem
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.ui.amountgrid.cannedAmounts
import me.greenlight.movemoney.ui.picture.PictureInfo
import me.greenlight.movemoney.v2.LogTag
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v2.ThreeDSResult
import me.greenlight.movemoney.v2.analytics.MoneyMoveAnalytics.cannedAmountSelectedEvent
import me.greenlight.movemoney.v2.analytics.MoneyMoveAnalytics.moneyMoveErrorMessageDisplayedEvent
import me.greenlight.movemoney.v2.analytics.MoneyMoveAnalytics.walletShortBottomSheetViewedEvent
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.movemoney.v2.data.Destination
import me.greenlight.movemoney.v2.data.FulfillmentResponse
import me.greenlight.movemoney.v2.data.InstantFunds
import me.greenlight.movemoney.v2.data.InstantFundsResponse
import me.greenlight.movemoney.v2.data.InstantFundsType
import me.greenlight.movemoney.v2.data.Source
import me.greenlight.movemoney.v2.data.SourceDestination
import me.greenlight.movemoney.v2.data.WalletFunding
import me.greenlight.movemoney.v2.data.WalletFundingAccount
import me.greenlight.movemoney.v2.data.toName
import me.greenlight.movemoney.v2.selectaccount.SourceSection
import me.greenlight.platform.foundation.Analytics
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider
import me.greenlight.ui.event.UiEvent
import me.greenlight.ui.event.UiEventQueue
import me.greenlight.ui.util.UiMessage

/**
 * childId and savedStateHandle are passed in through Factory when the model is created. The
 * repository, analytics and toggle provider are injected. childId is sent with both the
 * screen-details request and the transaction.
 */
internal class SendMoneyViewModel @AssistedInject constructor(
    private val repository: SendMoneyRepository,
    private val analytics: Analytics,
    private val featureToggleProvider: FeatureToggleProvider,
    @Assisted private val childId: String,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Holds one-shot UI events. emitUiEvent puts events on it, and clearEvent removes one by id
     * after the UI has handled it, so the event does not show again.
     */
    private val uiEventQueue = UiEventQueue()
    /**
     * Starts as Loading until loadInfo replaces it. Handlers copy from this flow, not from the
     * public one, so the uiEvent and addPictureButtonVisible values kept here stay at what
     * loadInfo set.
     */
    private val _state = MutableStateFlow<State>(State.Loading(null))

    /**
     * Only Data and Loading take the current event; Error passes through unchanged, so an event
     * sent while in Error never reaches the UI. addPictureButtonVisible is worked out here on
     * every emission. The upstream stays active for 5 seconds after the last collector leaves, and
     * the flow starts with _state's value at construction.
     */
    val state = _state
        .combine(uiEventQueue.event) { state, event ->
            val uiEvent = event as? Event
            when (state) {
                is State.Data -> state.copy(
                    addPictureButtonVisible = resolveCardId(state) != null,
                    uiEvent = uiEvent
                )
                is State.Loading -> state.copy(uiEvent = uiEvent)
                else -> state
            }
        }
        .onEach { state ->
            if (state is State.Data) {
                // The note and picture are saved on each Data emission, and only while the flow is
                // being collected. This lets loadInfo read them back when the model is rebuilt
                // from saved state.
                savedStateHandle[KEY_NOTE] = state.note
                savedStateHandle[KEY_PICTURE_INFO] = state.pictureInfo
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000), _state.value)

    /**
     * Loading starts as soon as the model is created, so the first collector sees Loading.
     */
    init {
        loadInfo()
    }

    /**
     * This is an unchecked cast: it throws ClassCastException when the state is Loading or Error.
     * Every caller assumes the screen has loaded.
     */
    private fun State.asData(): State.Data = this as State.Data

    /**
     * Read only when a fulfillment response asks for CONFIRM_3DS, so the 3DS path depends on the
     * toggle at submit time.
     */
    private fun debitCardLoad3DSEnabled(): Boolean {
        return featureToggleProvider.isFeatureToggleEnabled(MoneyMoveFeatureToggles.debitCardLoad3DS)
    }

    /**
     * Sends the event from a new coroutine. It can therefore arrive after state updates that the
     * caller makes right after this call.
     */
    private fun emitUiEvent(event: Event) {
        viewModelScope.launch { uiEventQueue.emitEvent(event) }
    }

    /**
     * Asks the repository for ways to cover a shortfall of amountDifference. A Failure response
     * becomes a source error label. A Success with items becomes a SelectInstantFunds sheet. An
     * empty Success becomes an AddInstantFundsCard sheet for INSTANT_UPGRADE_MOVE_MONEY, or
     * otherwise a toast with no sheet. A thrown failure shows a toast.
     */
    private fun fetchInstantFunds(amountDifference: BigDecimal, type: InstantFundsType) {
        // Marks the request busy and removes any open sheet, including a loading
        // SelectInstantFunds sheet left from handleContingency.
        _state.update { it.asData().copy(requestInProgress = true, bottomSheetInfo = null) }
        viewModelScope.launch {
            repository.getInstantFunds(amountDifference, type).onSuccess { response ->
                when (response) {
                    is InstantFundsResponse.Failure -> {
                        logw("Instant funds request failed. Reason: ${response.message}")
                        // The server message becomes the source error label. initiateTransaction
                        // then plays the shake animation instead of submitting, until a change of
                        // amount or source recomputes the label.
                        _state.update { it.asData().copy(requestInProgress = false, selectedSourceErrorLabel = UiMessage(response.message)) }
                    }
                    is InstantFundsResponse.Success -> {
                        val instantFunds = response.instantFunds
                        // The result is stored in the same update as the sheet.
                        _state.update { it ->
                            val bottomSheet = if (instantFunds.items.isNotEmpty()) {
                                // The first card is preselected. Because of the isNotEmpty check,
                                // accounts.first() below always finds an item.
                                val accounts = instantFunds.items.mapIndexed { index, accountDTO ->
                                    InstantFundItem.fromAccount(
                                        accountDTO,
                                        isSelected = index == 0
                                    )
                                }.toPersistentList()
                                // The wallet-short analytics event is sent only for the initial
                                // shortfall lookup, not for the upgrade lookup.
                                if (type == InstantFundsType.WALLET_SHORT_ALL) {
                                    walletShortBottomSheetViewedEvent(analytics)
                                }
                                // shortAmount keeps the shortfall so that onConfirmInstantFund can
                                // check it against the chosen card's minimum load limit.
                                BottomSheetInfo.SelectInstantFunds(
                                    title = instantFunds.title,
                                    message = instantFunds.message,
                                    primaryCtaText = instantFunds.primaryCtaText,
                                    secondaryCtaText = instantFunds.secondaryCtaText,
                                    loading = false,
                                    items = accounts,
                                    selectedId = accounts.first().id,
                                    shortAmount = amountDifference
                                )
                            } else if (type == InstantFundsType.INSTANT_UPGRADE_MOVE_MONEY) {
                                // With no cards to offer on the upgrade path, the sheet asks the
                                // user to add one. onAddInstantFunds handles that navigation.
                                BottomSheetInfo.AddInstantFundsCard(
                                    title = instantFunds.title,
                                    message = instantFunds.message,
                                    primaryCtaText = instantFunds.primaryCtaText,
                                    secondaryCtaText = instantFunds.secondaryCtaText,
                                    loading = false,
                                )
                            } else {
                                // An empty wallet-short list leaves nothing to choose from, so no
                                // sheet opens and an error toast is shown instead.
                                loge("Wallet short funds is empty")
                                emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
                                null
                            }
                            // instantFunds is stored even when there is no sheet.
                            // onConfirmInstantFund and onThreeDSResult read its items and
                            // parentWalletFinancialInstrumentId later.
                            it.asData().copy(requestInProgress = false, instantFunds = instantFunds, bottomSheetInfo = bottomSheet)
                        }
                    }
                }
            }.onFailure { failure ->
                loge("Error fetching instant funds. Reason: ${failure.message}")
                // A thrown error (as opposed to a Failure response) clears only the busy flag and
                // leaves the source label as it was.
                emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
                _state.update { it.asData().copy(requestInProgress = false) }
            }
        }
    }

    /**
     * Used for both sides by validateSelectedValues. A missing account gets the "select a balance"
     * prompt, and a selected one gets null, which clears any old label.
     */
    private fun getSelectedAccountError(account: AccountDTO?): UiMessage? {
        return if (account == null) {
            UiMessage(R.string.money_v2_select_a_balance_message)
        } else {
            null
        }
    }

    /**
     * Returns the insufficient-funds label only when a source and an amount are both set, the
     * source is not a PrepaidParentAccount, and hasSufficientFunds fails for the amount. Prepaid
     * parents are left out because initiateTransaction covers their shortfall with instant funds.
     * This runs inside state updates and sends analytics and a haptics event each time the label
     * is produced.
     */
    private fun getSelectedSourceErrorLabel(
        selectedSourceAccount: AccountDTO?,
        selectedAmount: SelectableAmount?
    ): UiMessage? {
        return if (selectedSourceAccount != null &&
            selectedSourceAccount !is AccountDTO.PrepaidParentAccount &&
            selectedAmount != null &&
            !selectedSourceAccount.hasSufficientFunds(selectedAmount.amount)
        ) {
            // Records the error in analytics before the label is shown.
            logInsufficientFundsError(selectedSourceAccount)
            emitUiEvent(Event.RunHapticsFeedback)
            UiMessage(R.string.money_v2_insufficient_funds_message)
        } else {
            null
        }
    }

    /**
     * Handles any contingency other than CONFIRM_3DS. When wallet funding was part of the request,
     * the model fetches instant funds again on the upgrade path for the same shortfall. Otherwise
     * it unlocks the screen and shows a generic error.
     */
    private fun handleContingency(
        response: FulfillmentResponse,
        sourceAccount: AccountDTO,
        walletFunding: WalletFunding?
    ) {
        logw("Fulfillment status was ContingencyThrown. Reason: ${response.message}")
        // The error code is left at its empty default here.
        logApiError(sourceAccount, response.message)
        if (walletFunding != null) {
            // walletFunding.amount holds the shortfall that initiateTransaction computed, for
            // example 20 when 50 was sent from a balance of 30.
            fetchInstantFunds(
                walletFunding.amount.value,
                InstantFundsType.INSTANT_UPGRADE_MOVE_MONEY
            )
        } else {
            loge("Tried to fetch instant funds but wallet funding was null")
            // Clears the busy flag and any sheet so the user can try again.
            _state.update { it.asData().copy(requestInProgress = false, bottomSheetInfo = null) }
            emitUiEvent(
                Event.ShowErrorToast(
                    UiMessage(
                        R.string.money_v2_general_error
                    )
                )
            )
        }
    }

    /**
     * Fetches a payment-processor client token and asks the UI to start the 3DS challenge with it.
     * A missing nonce becomes an empty string. On success requestInProgress stays true until
     * onThreeDSResult reports back.
     */
    private fun handleDebitCard3DS(amount: BigDecimal, response: FulfillmentResponse.ContingencyThrown) {
        logi("Fulfillment status was ContingencyThrown with CONFIRM_3DS. Reason: ${response.message}")
        viewModelScope.launch {
            repository.fetchProcessorClientToken()
                .onFailure { throwable -> loge("Couldn't fetch client token. Reason: ${throwable.message}") }
                .getOrNull()?.let {
                    emitUiEvent(
                        Event.Initiate3DSFlow(
                            clientToken = it,
                            amount = amount,
                            nonce = response.nonce.orEmpty(),
                        )
                    )
                } ?: run {
                // This also runs after the token call failed, in which case the failure reason was
                // already logged above.
                loge("Response doesn't contain client token")
                _state.update { it.asData().copy(requestInProgress = false, bottomSheetInfo = null) }
                emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
            }
        }
    }

    /**
     * Only a PrepaidParentAccount is checked here, against its eligible balance, and equality
     * counts as enough: with an eligible balance of 30, an amount of 30 passes and 50 fails. Other
     * account types always pass, because getSelectedSourceErrorLabel checks them when they are
     * picked.
     */
    private fun hasEnoughFunds(
        account: AccountDTO,
        amount: BigDecimal
    ): Boolean {
        return when (account) {
            is AccountDTO.PrepaidParentAccount -> amount <= account.eligibleBalance.value
            else -> true
        }
    }

    /**
     * This is the entry point for the send button, and the re-entry point from instant funds and
     * 3DS. The checks run in a fixed order: missing selections first, then an existing source
     * error, then a prepaid shortfall (skipped when skipFundsCheck is true), then building the
     * optional wallet funding and submitting.
     */
    fun initiateTransaction(
        skipFundsCheck: Boolean = false,
        account: WalletFundingAccount? = null,
        nonce: String? = null,
        threeDSAuthId: String? = null
    ) {
        // Throws if the screen is not in Data.
        val dataState = _state.value.asData()

        val (sourceAccount, destinationAccount, rawSelectedAmount) = with(dataState) {
            Triple(selectedSourceAccount, selectedDestinationAccount, selectedAmount?.amount)
        }

        val note = dataState.note
        val pictureUuid = dataState.pictureInfo?.uuid

        if (sourceAccount == null || destinationAccount == null || rawSelectedAmount == null) {
            // Shows a dialog or field labels instead of submitting.
            validateSelectedValues(dataState)
        } else if (dataState.selectedSourceErrorLabel != null) {
            // A source error label blocks the submit, and the UI is told to shake.
            emitUiEvent(Event.InsufficientFundsShakeAnimation)
        } else if (!skipFundsCheck && !hasEnoughFunds(sourceAccount, rawSelectedAmount)) {
            // The cast relies on hasEnoughFunds failing only for PrepaidParentAccount. For
            // example, sending 50 from an eligible balance of 30 asks for options to cover 20 with
            // WALLET_SHORT_ALL.
            val amountDifference = rawSelectedAmount - (sourceAccount as AccountDTO.HasEligibleBalance).eligibleBalance.value
            fetchInstantFunds(
                amountDifference,
                InstantFundsType.WALLET_SHORT_ALL
            )
        } else {
            // Wallet funding is built only when a funding card came from the instant-funds flow
            // and the source is a prepaid parent. It loads the shortfall, figured again from the
            // current eligible balance (50 minus 30 gives 20 USD), from the card into the parent
            // wallet. nonce and threeDSAuthId are present only after a 3DS success.
            val walletFunding = if (account != null && sourceAccount is AccountDTO.PrepaidParentAccount) {
                val amountDifference = rawSelectedAmount - sourceAccount.eligibleBalance.value
                WalletFunding(
                    source = SourceDestination.fromAccount(account.account),
                    destination = SourceDestination(
                        id = account.parentWalletFinancialInstrumentId,
                        name = sourceAccount.name,
                        type = sourceAccount.type,
                    ),
                    amount = AmountDTO("USD", amountDifference),
                    fundsType = account.account.getFundsType(amountDifference),
                    nonce = nonce,
                    threeDSAuthId = threeDSAuthId
                )
            } else {
                null
            }

            // Submits with or without wallet funding. walletFunding stays null for non-prepaid
            // sources even when an account was passed.
            submitTransaction(
                sourceAccount,
                destinationAccount,
                rawSelectedAmount,
                note,
                pictureUuid,
                walletFunding
            )
        }
    }

    /**
     * Sends the send-flow error analytics event for the source account. A null message is recorded
     * as an empty string.
     */
    private fun logApiError(
        sourceAccount: AccountDTO,
        errorMessage: String?,
        errorCode: String = ""
    ) {
        moneyMoveErrorMessageDisplayedEvent(
            analytics = analytics,
            flowType = "send",
            financialInstrumentId = sourceAccount.id,
            fundsType = "",
            errorType = errorCode,
            errorMessage = errorMessage ?: "",
        )
    }

    /**
     * A fixed analytics event for the insufficient-funds label, sent from
     * getSelectedSourceErrorLabel.
     */
    private fun logInsufficientFundsError(sourceAccount: AccountDTO) {
        moneyMoveErrorMessageDisplayedEvent(
            analytics = analytics,
            flowType = "send",
            financialInstrumentId = sourceAccount.id,
            fundsType = "",
            errorType = "insufficient_funds",
            errorMessage = "Insufficient funds"
        )
    }

    /**
     * Each log helper adds the send-flow tag to the extras. If a key is in both maps, the tag's
     * value is kept, because the map plus operator takes the right-hand entries.
     */
    private fun logd(message: String, extras: Map<String, Any?> = emptyMap()) {
        GLLog.d(TAG, message, extras + LogTag.MoneyMoveFlow.send())
    }

    private fun loge(message: String, extras: Map<String, Any?> = emptyMap()) {
        GLLog.e(TAG, message, extras + LogTag.MoneyMoveFlow.send())
    }

    private fun logi(message: String, extras: Map<String, Any?> = emptyMap()) {
        GLLog.i(TAG, message, extras + LogTag.MoneyMoveFlow.send())
    }

    private fun logw(message: String, extras: Map<String, Any?> = emptyMap()) {
        GLLog.w(TAG, message, extras + LogTag.MoneyMoveFlow.send())
    }

    /**
     * Takes the child card id from the destination when it is a FamilyBalance, and from the source
     * otherwise. It returns null when neither side is a FamilyBalance, which hides the picture
     * button.
     */
    private fun resolveCardId(state: State): Int? {
        val destinationChildCardId = state.asData().selectedDestinationAccount
            ?.let { it as? AccountDTO.FamilyBalance }?.childCardId?.toInt()
        val sourceChildCardId = state.asData().selectedSourceAccount
            ?.let { it as? AccountDTO.FamilyBalance }?.childCardId?.toInt()

        return destinationChildCardId ?: sourceChildCardId
    }

    /**
     * Clears the error labels, marks the request busy, and submits. Completed and other terminal
     * statuses finish the screen with a Success or Info result. Rejected and errors show toasts
     * and unlock the screen. A contingency goes to the 3DS path or to handleContingency.
     */
    private fun submitTransaction(
        sourceAccount: AccountDTO,
        destinationAccount: AccountDTO,
        rawSelectedAmount: BigDecimal,
        note: String?,
        pictureUuid: String?,
        walletFunding: WalletFunding?
    ) {
        // Old labels are cleared so they do not stay on screen while the request runs.
        _state.update { data ->
            data.asData().copy(
                selectedSourceErrorLabel = null,
                selectedDestinationErrorLabel = null,
                requestInProgress = true
            )
        }
        viewModelScope.launch {
            repository.submitTransaction(
                childId = childId,
                sourceAccount = sourceAccount,
                destinationAccount = destinationAccount,
                rawSelectedAmount,
                walletFunding,
                note,
                pictureUuid
            )
                .onFailure { throwable ->
                    loge("Error submitting transaction. Reason: ${throwable.message}")
                    // A thrown error also closes any loading instant-funds sheet.
                    _state.update { it.asData().copy(requestInProgress = false, bottomSheetInfo = null) }
                    emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
                }
                .onSuccess { fulfillResponse ->
                    when (fulfillResponse) {
                        is FulfillmentResponse.Completed -> emitUiEvent(
                            // When request was successful, pass source and destination details for the success screen
                            Event.FinishCompleted(
                                MoveMoneyResult.Success(
                                    amount = rawSelectedAmount,
                                    from = sourceAccount.name,
                                    to = destinationAccount.name,
                                    message = fulfillResponse.message
                                )
                            )
                        )
                        is FulfillmentResponse.Rejected -> {
                            // The server's rejection message is shown as the toast text itself.
                            logw("Fulfillment status was Rejected. Reason: ${fulfillResponse.message}")
                            logApiError(sourceAccount, fulfillResponse.message)
                            _state.update { it.asData().copy(requestInProgress = false, bottomSheetInfo = null) }
                            emitUiEvent(Event.ShowErrorToast(UiMessage(fulfillResponse.message)))
                        }
                        is FulfillmentResponse.ContingencyThrown -> {
                            // The contingency type is matched by exact string.
                            if (fulfillResponse.contingencyType == "CONFIRM_3DS") {
                                if (debitCardLoad3DSEnabled()) {
                                    handleDebitCard3DS(rawSelectedAmount, fulfillResponse)
                                } else {
                                    // With the toggle off, the 3DS request cannot be met, so the
                                    // attempt ends as a generic error.
                                    loge("Fulfillment status was ContingencyThrown with CONFIRM_3DS but" +
                                        "3DS flow is disabled on client")
                                    _state.update { it.asData().copy(requestInProgress = false, bottomSheetInfo = null) }
                                    emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
                                }
                            } else {
                                // Any other contingency type goes to the instant-upgrade or error
                                // handling.
                                handleContingency(fulfillResponse, sourceAccount, walletFunding)
                            }
                        }
                        else -> {
                            // Statuses that are neither completed, rejected nor contingent still
                            // finish the screen, with an Info result carrying the server message.
                            logi("Fulfillment status was ${fulfillResponse.toName()}. Reason: ${fulfillResponse.message}")
                            logApiError(sourceAccount, fulfillResponse.message)
                            emitUiEvent(Event.FinishCompleted(
                                MoveMoneyResult.Info(
                                    amount = rawSelectedAmount,
                                    from = sourceAccount.name,
                                    to = destinationAccount.name,
                                    message = fulfillResponse.message
                                )
                            ))
                        }
                    }
            }
        }
    }

    /**
     * A missing amount takes priority and opens a dialog. Otherwise each side gets a label when it
     * is empty and null when it is set. The checks read the passed snapshot, while the update
     * copies the current state.
     */
    private fun validateSelectedValues(
        dataState: State.Data
    ) {
        if (dataState.selectedAmount == null) {
            _state.update {
                it.asData().copy(
                    dialog = Dialog.AmountNotSelected(
                        title = UiMessage(R.string.money_v2_dialog_select_amount_title),
                        description = UiMessage(R.string.money_v2_dialog_select_amount_message),
                        ctaText = UiMessage(R.string.money_v2_dialog_cta_ok_button_text)
                    )
                )
            }
        } else if (dataState.selectedSourceAccount == null || dataState.selectedDestinationAccount == null) {
            _state.update {
                it.asData().copy(
                    selectedSourceErrorLabel = getSelectedAccountError(dataState.selectedSourceAccount),
                    selectedDestinationErrorLabel = getSelectedAccountError(dataState.selectedDestinationAccount)
                )
            }
        }
    }

    /**
     * Must be called after the UI handles an event, or the combined state keeps showing it.
     */
    fun clearEvent(id: Long) {
        viewModelScope.launch { uiEventQueue.clearEvent(id) }
    }

    /**
     * Closes whichever sheet is open without changing any other selection.
     */
    fun dismissBottomSheet() {
        _state.update { it.asData().copy(bottomSheetInfo = null) }
    }

    /**
     * Closes the amount or minimum-load-limit dialog.
     */
    fun dismissDialog() {
        _state.update { it.asData().copy(dialog = null) }
    }

    /**
     * Also serves as the retry after an Error state: it resets to Loading and fetches the screen
     * details again.
     */
    fun loadInfo() {
        _state.update { State.Loading(null) }
        viewModelScope.launch {
            repository.getScreenDetails(
                childId = childId,
            ).onFailure { throwable ->
                loge("Error loading send money screen. Reason: ${throwable.message}")
                // A load failure replaces the whole state, so earlier selections are lost.
                _state.update { State.Error(null) }
            }.onSuccess { screenDetails ->
                _state.update {
                    // The source is looked up only when an id was returned, while the destination
                    // lookup gets its id directly. The note and picture come back from
                    // SavedStateHandle, and the amount always starts unselected.
                    State.Data(
                        //Append Custom at end always
                        amounts = cannedAmounts.add(SelectableAmount.Custom(BigDecimal.ZERO)),
                        selectedAmount = null,
                        pageTitle = screenDetails.pageTitle,
                        selectedSourceAccount = screenDetails.selectedSourceAccountId?.let { screenDetails.source.findAccountById(it) },
                        selectedDestinationAccount = screenDetails.destination.findAccountById(screenDetails.selectedDestinationAccountId),
                        selectedSourceErrorLabel = null,
                        selectedDestinationErrorLabel = null,
                        unselectedBalanceText = screenDetails.unselectedBalanceText,
                        ctaText = screenDetails.ctaText,
                        sourcePageTitle = screenDetails.sourcePageTitle,
                        destinationPageTitle = screenDetails.destinationPageTitle,
                        keypadPageTitle = screenDetails.keypadPageTitle,
                        keypadCtaText = screenDetails.keypadCtaText,
                        addNoteCtaText = screenDetails.addNoteCtaText,
                        maximumAllowedAmount = screenDetails.keypadAllowedAmount,
                        source = screenDetails.source,
                        destination = screenDetails.destination,
                        requestInProgress = false,
                        addPictureButtonVisible = false,
                        pictureInfo = savedStateHandle[KEY_PICTURE_INFO],
                        note = savedStateHandle.get<String>(KEY_NOTE),
                        instantFunds = null,
                        bottomSheetInfo = null,
                        dialog = null,
                        uiEvent = null,
                    )
                }
            }
        }
    }

    /**
     * The event goes out from its own coroutine, while the sheet is closed straight away in this
     * one.
     */
    fun onAddInstantFunds() {
        viewModelScope.launch {
            emitUiEvent(Event.NavigateToAddInstantFund)
            dismissBottomSheet()
        }
    }

    /**
     * Custom opens the keypad without changing state; onCustomAmountEntered handles the value that
     * comes back. A canned amount is selected at once, the list is reset to the canned amounts
     * plus Custom(0), which drops any custom value shown, and the source label is recomputed for
     * the new amount.
     */
    fun onAmountSelected(amount: SelectableAmount) {
        val existingState = _state.value.asData()

        when (amount) {
            is SelectableAmount.Custom -> {
                // Custom is reported to analytics as "Other" rather than as its value.
                cannedAmountSelectedEvent(analytics, "Other")
                emitUiEvent(
                    Event.NavigateToKeypad(
                        initialAmount = amount.amount,
                        minimumAmount = BigDecimal.ZERO,
                        minLoadLimitErrorMessage = "",
                        keypadTitle = existingState.keypadPageTitle,
                        keypadCtaText = existingState.keypadCtaText,
                        maxAllowedAmount = existingState.maximumAllowedAmount
                    )
                )
            }
            else -> {
                // The canned value is sent as its BigDecimal string, for example "20".
                cannedAmountSelectedEvent(analytics, amount.amount.toString())
                _state.update {
                    val data = it.asData()

                    data.copy(
                        amounts = cannedAmounts.add(SelectableAmount.Custom(BigDecimal.ZERO)),
                        selectedAmount = amount,
                        selectedSourceErrorLabel = getSelectedSourceErrorLabel(existingState.selectedSourceAccount, amount)
                    )
                }
            }
        }
    }

    /**
     * Called from the card-choice sheet. The hard cast throws if the open sheet is not
     * SelectInstantFunds. An unknown card id shows an error. A card below its minimum load limit
     * for the shortfall opens a dialog. Otherwise the sheet shows loading and the transaction is
     * sent again with wallet funding.
     */
    fun onConfirmInstantFund(selectedDebitCardId: String) {
        val data = _state.value.asData()
        val bottomSheetInfo = data.bottomSheetInfo as BottomSheetInfo.SelectInstantFunds
        val instantFunds = data.instantFunds
        val account = instantFunds?.items?.firstOrNull { account -> account.id == selectedDebitCardId }
        if (account == null) {
            loge("Failed to wallet fund. Couldn't find account with id $selectedDebitCardId")
            emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
        } else if (account.isBelowMinimumLoadLimit(bottomSheetInfo.shortAmount)) {
            _state.update {
                // When the response had no minimumLimitDialog, each text falls back to an empty
                // string.
                val minimumLoadLimitDialog = data.instantFunds?.minimumLimitDialog
                data.copy(
                    dialog = Dialog.MinimumLoadLimit(
                        title = UiMessage(minimumLoadLimitDialog?.title ?: ""),
                        description = UiMessage(minimumLoadLimitDialog?.subtitle ?: ""),
                        ctaText = UiMessage(minimumLoadLimitDialog?.confirmCta ?: "")
                    )
                )
            }
        } else {

            // The sheet stays open and shows loading while the request runs. Failure paths later
            // remove it by setting bottomSheetInfo to null.
            val bottomSheet = bottomSheetInfo.copy(loading = true)
            _state.update { data.copy(bottomSheetInfo = bottomSheet) }

            // skipFundsCheck stops the prepaid shortfall check from sending the flow back to
            // fetchInstantFunds. instantFunds is not null here, because the account was found in
            // its items.
            initiateTransaction(
                skipFundsCheck = true,
                account = WalletFundingAccount(
                    parentWalletFinancialInstrumentId = instantFunds!!.parentWalletFinancialInstrumentId,
                    account = account
                )
            )
        }
    }

    /**
     * Clears the amount, sheet and dialog so the user has to pick an amount again after hitting
     * the load limit.
     */
    fun onConfirmMinimumLoadLimit() {
        _state.update {
            it.asData().copy(
                //Append Custom at end always
                amounts = cannedAmounts.add(SelectableAmount.Custom(BigDecimal.ZERO)),
                selectedAmount = null,
                bottomSheetInfo = null,
                dialog = null,
            )
        }
    }

    /**
     * This receives the keypad result. Entering 0 after a custom amount was selected clears the
     * selection. Entering 0 after a canned amount, for example 20, keeps 20 selected. A non-zero
     * entry is resolved through getSelectedCannedAmount. The amount list is then rebuilt around
     * the result, and the source label is recomputed.
     */
    fun onCustomAmountEntered(amountEntered: BigDecimal) {
        _state.update {
            val data = it.asData()
            val customAmount = SelectableAmount.Custom(amountEntered)

            val selectedAmount = if (amountEntered.isZero() && data.selectedAmount is SelectableAmount.Custom) {
                null
            } else if (amountEntered.isZero()) {
                data.selectedAmount
            } else {
                customAmount.getSelectedCannedAmount(analytics)
            }

            data.copy(
                amounts = customAmount.getCannedAmounts(selectedAmount),
                selectedAmount = selectedAmount,
                selectedSourceErrorLabel = getSelectedSourceErrorLabel(data.selectedSourceAccount, selectedAmount)
            )
        }
    }

    /**
     * If the new destination has the same id as the current source, the source is cleared, and the
     * source label is recomputed, becoming null once the source is gone. An unknown id switches
     * the screen to Error.
     */
    fun onDestinationSelected(accountId: String) {
        _state.update {
            val data = it.asData()
            val account = data.destination.findAccountById(accountId)
            // Send money should not send to your source
            val sourceAccount = data.selectedSourceAccount.takeIf { it?.id != account?.id }
            if (account != null) {
                data.copy(
                    selectedSourceAccount = sourceAccount,
                    selectedDestinationAccount = account,
                    selectedSourceErrorLabel = getSelectedSourceErrorLabel(sourceAccount, data.selectedAmount),
                    selectedDestinationErrorLabel = null
                )
            } else {
                loge("Couldn't find destination account with id $accountId")
                State.Error(null)
            }
        }
    }

    /**
     * Turns each source section into the selection screen's model, mapping header, accounts and
     * footer and using an empty title when there is none, then navigates.
     */
    fun onFromClicked() {
        viewModelScope.launch {
            val state = _state.value.asData()
            emitUiEvent(
                Event.NavigateToSelectSource(
                    state.sourcePageTitle,
                    sections = state.source.sections.map {
                        SourceSection.AccountSection(
                            header = it.header?.let { header -> SourceSection.SectionItem.from(header) },
                            title = it.title.orEmpty(),
                            accounts = it.accounts.map { account -> SourceSection.Account.from(account) },
                            footer = it.footer?.let { footer -> SourceSection.SectionItem.from(footer) }
                        )
                    }
                )
            )
        }
    }

    /**
     * Updates the selected card only while a SelectInstantFunds sheet is open. With any other
     * sheet, the as? cast gives null, which closes it.
     */
    fun onInstantFundsItemSelected(item: InstantFundItem) {
        _state.update {
            val data = it.asData()
            data.copy(
                bottomSheetInfo = (data.bottomSheetInfo as? BottomSheetInfo.SelectInstantFunds)?.copy(
                    selectedId = item.id
                )
            )
        }
    }

    /**
     * The stored note is derived with orNullIf and String::isBlank as the condition. The public
     * flow then writes it to saved state.
     */
    fun onNoteChanged(note: String) {
        _state.update { it.asData().copy(note = note.orNullIf(String::isBlank)) }
    }

    /**
     * Passes the current note so the note screen can start with it already filled in.
     */
    fun onNoteClicked() {
        emitUiEvent(Event.NavigateAddNote(currentNote = _state.value.asData().note))
    }

    /**
     * A null info removes the picture. The public flow saves the new value.
     */
    fun onPictureChanged(info: PictureInfo?) {
        _state.update { it.asData().copy(pictureInfo = info) }
    }

    /**
     * The non-null assertion throws if neither side is a FamilyBalance. The UI shows the button
     * only when resolveCardId returns a value.
     */
    fun onPictureClicked() {
        val cardId = resolveCardId(_state.value)!!
        emitUiEvent(Event.NavigateAddPicture(cardId, _state.value.asData().pictureInfo))
    }

    /**
     * This mirrors onDestinationSelected. A destination with the same id as the new source is
     * cleared. The destination label is kept, and an unknown id switches the screen to Error.
     */
    fun onSourceSelected(accountId: String) {
        _state.update {
            val data = it.asData()
            val account = data.source.findAccountById(accountId)
            // Send money should not send to your source
            val destinationAccount = data.selectedDestinationAccount.takeIf { it?.id != account?.id }
            if (account != null) {
                data.copy(
                    selectedSourceAccount = account,
                    selectedDestinationAccount = destinationAccount,
                    selectedSourceErrorLabel = getSelectedSourceErrorLabel(account, data.selectedAmount)
                )
            } else {
                loge("Couldn't find source account with id $accountId")
                State.Error(null)
            }
        }
    }

    /**
     * Receives the result of the 3DS challenge that handleDebitCard3DS started. The card is found
     * through the sheet's selectedId. On success the transaction is resent with the 3DS nonce and
     * auth id. On failure the busy flag and sheet are cleared and an error toast is shown.
     */
    internal fun onThreeDSResult(threeDSResult: ThreeDSResult) {
        val data = _state.value.asData()
        val bottomSheetInfo = data.bottomSheetInfo as? BottomSheetInfo.SelectInstantFunds
        val instantFunds = data.instantFunds
        // If no SelectInstantFunds sheet is open, selectedId is null and the lookup finds no card.
        val account = instantFunds?.items?.firstOrNull { account -> account.id == bottomSheetInfo?.selectedId }
        if (account == null) {
            loge("Failed to wallet fund. Couldn't find account with id ${bottomSheetInfo?.selectedId}")
            emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
        } else {

            when (threeDSResult) {
                is ThreeDSResult.Success -> {
                    // skipFundsCheck again keeps the shortfall check from reopening the
                    // instant-funds sheet.
                    initiateTransaction(
                        skipFundsCheck = true,
                        account = WalletFundingAccount(
                            parentWalletFinancialInstrumentId = instantFunds!!.parentWalletFinancialInstrumentId,
                            account = account
                        ),
                        nonce = threeDSResult.nonce,
                        threeDSAuthId = threeDSResult.threeDSAuthId
                    )
                }
                is ThreeDSResult.Failure -> {
                    loge("Error submitting transaction. Reason: ${threeDSResult.error.message}")
                    _state.update { it.asData().copy(requestInProgress = false, bottomSheetInfo = null) }
                    emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
                }
            }
        }
    }

    /**
     * Same mapping as onFromClicked, but uses the destination sections and title.
     */
    fun onToClicked() {
        viewModelScope.launch {
            val state = _state.value.asData()
            emitUiEvent(
                Event.NavigateToSelectDestination(
                    state.destinationPageTitle,
                    sections = state.destination.sections.map {
                        SourceSection.AccountSection(
                            header = it.header?.let { header -> SourceSection.SectionItem.from(header) },
                            title = it.title.orEmpty(),
                            accounts = it.accounts.map { account -> SourceSection.Account.from(account) },
                            footer = it.footer?.let { footer -> SourceSection.SectionItem.from(footer) }
                        )
                    }
                )
            )
        }
    }

    /**
     * Saved-state keys for the note and picture, and the log tag.
     */
    companion object {
        private const val KEY_NOTE = "saved-state:key:note"
        private const val KEY_PICTURE_INFO = "saved-state:key:picture-info"
        private const val TAG = "SendMoneyViewModel"
    }

    /**
     * The content of the open bottom sheet. fetchInstantFunds chooses which variant to show.
     */
    internal sealed class BottomSheetInfo {
        /**
         * Lists the funding cards. shortAmount is the shortfall being covered, and selectedId
         * follows the card the user picks, starting with the first.
         */
        data class SelectInstantFunds(
            val title: String,
            val message: String,
            val primaryCtaText: String,
            val secondaryCtaText: String,
            val loading: Boolean,
            val items: ImmutableList<InstantFundItem>,
            val selectedId: String,
            val shortAmount: BigDecimal
        ) : BottomSheetInfo()

        /**
         * Shown when the upgrade lookup returned no cards, to offer adding one.
         */
        data class AddInstantFundsCard(
            val title: String,
            val message: String,
            val primaryCtaText: String,
            val secondaryCtaText: String,
            val loading: Boolean,
        ): BottomSheetInfo()
    }

    /**
     * Modal dialogs. State.Data holds at most one at a time.
     */
    internal sealed class Dialog {
        data class AmountNotSelected(
            val title: UiMessage,
            val description: UiMessage,
            val ctaText: UiMessage
        ) : Dialog()

        data class MinimumLoadLimit(
            val title: UiMessage,
            val description: UiMessage,
            val ctaText: UiMessage
        ) : Dialog()
    }

    /**
     * One-shot events sent through the queue and surfaced on State.uiEvent until they are cleared.
     */
    internal sealed class Event : UiEvent() {
        data class FinishCompleted(val result: MoveMoneyResult) : Event()
        data class Initiate3DSFlow(val clientToken: String, val amount: BigDecimal, val nonce: String) : Event()
        object InsufficientFundsShakeAnimation : Event()
        data class NavigateAddNote(val currentNote: String?) : Event()
        data class NavigateAddPicture(val cardId: Int, val currentPictureInfo: PictureInfo?) : Event()
        object NavigateToAddInstantFund : Event()
        data class NavigateToKeypad(
            val initialAmount: BigDecimal,
            val minimumAmount: BigDecimal,
            val minLoadLimitErrorMessage: String,
            val keypadTitle: String,
            val keypadCtaText: String,
            val maxAllowedAmount: BigDecimal
        ) : Event()
        data class NavigateToSelectDestination(val pageTitle: String, val sections: List<SourceSection.AccountSection>) : Event()
        data class NavigateToSelectSource(val pageTitle: String, val sections: List<SourceSection.AccountSection>) : Event()
        object RunHapticsFeedback : Event()
        data class ShowErrorToast(val message: UiMessage) : Event()
        data class ShowInfoToast(val message: UiMessage) : Event()
        data class ShowSuccessToast(val message: UiMessage) : Event()
    }

    /**
     * Assisted factory that supplies the per-screen childId and SavedStateHandle.
     */
    @AssistedFactory
    internal interface Factory : AssistedViewModelFactory {
        fun create(
            childId: String,
            savedStateHandle: SavedStateHandle,
        ): SendMoneyViewModel
    }

    /**
     * Screen state. Only Data supports the handlers; Loading and Error carry just an event and a
     * title.
     */
    @Immutable
    internal sealed class State {
        /**
         * Loading and Error default the title to an empty string.
         */
        abstract val pageTitle: String
        abstract val uiEvent: Event?

        data class Data(
            val amounts: ImmutableList<SelectableAmount>,
            val selectedAmount: SelectableAmount?,
            override val pageTitle: String,
            val selectedSourceAccount: AccountDTO?,
            val selectedDestinationAccount: AccountDTO?,
            val selectedSourceErrorLabel: UiMessage?,
            val selectedDestinationErrorLabel: UiMessage?,
            val unselectedBalanceText: String,
            val ctaText: String,
            val sourcePageTitle: String,
            val destinationPageTitle: String,
            val keypadPageTitle: String,
            val keypadCtaText: String,
            val addNoteCtaText: String,
            val maximumAllowedAmount: BigDecimal,
            val source: Source,
            val destination: Destination,
            val requestInProgress: Boolean,
            val addPictureButtonVisible: Boolean,
            val pictureInfo: PictureInfo?,
            val note: String?,
            val instantFunds: InstantFunds?,
            val bottomSheetInfo: BottomSheetInfo?,
            val dialog: Dialog?,
            override val uiEvent: Event?,
        ) : State()

        /**
         * Set when loading fails or a picked account id is not found. loadInfo recovers from it.
         */
        data class Error(
            override val uiEvent: Event?,
            override val pageTitle: String = "",
        ) : State()

        /**
         * Set at creation and at the start of each loadInfo call.
         */
        data class Loading(
            override val uiEvent: Event?,
            override val pageTitle: String = "",
        ) : State()
    }
}
