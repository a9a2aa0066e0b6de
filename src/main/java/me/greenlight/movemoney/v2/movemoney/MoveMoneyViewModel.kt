/*
 * Drives a screen that moves money from a source account to a destination account. It loads the
 * screen details from the repository, tracks the chosen amount, accounts, note and picture, and
 * submits the transfer. A private MutableStateFlow holds Loading, Error or Data. The public state
 * combines it with a UI event queue, so one-off navigation, toast and animation events ride along
 * on the state and are cleared by id. Most handlers cast the current state to Data and throw if it
 * is still Loading or Error, so they rely on loadInfo having succeeded first. When a prepaid
 * parent source is short of funds, an instant funds bottom sheet lets the user pick a card,
 * optionally followed by a 3DS check, before initiateTransaction runs again with wallet funding
 * details.
 */
package me.greenlight.movemoney.v2.movemoney

import androidx.compose.runtime.Immutable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import java.math.BigDecimal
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
import me.greenlight.movemoney.v2.analytics.MoneyMoveAnalytics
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
 * The three String assisted parameters are told apart by their keys. childId is passed to both
 * getScreenDetails and submitTransaction, while sourceRuleId and operationDirection are passed
 * only to getScreenDetails. savedStateHandle carries the note and picture across recreation of the
 * view model.
 */
internal class MoveMoneyViewModel @AssistedInject constructor(
    private val repository: MoveMoneyRepository,
    private val analytics: Analytics,
    private val featureToggleProvider: FeatureToggleProvider,
    @Assisted("childId") private val childId: String,
    @Assisted("sourceRuleId") private val sourceRuleId: String,
    @Assisted("operationDirection") private val operationDirection: String,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Holds one-off events such as navigation, toasts, haptics and animations. They are emitted
     * and cleared from coroutines in viewModelScope and surface through the combined state's
     * uiEvent field.
     */
    private val uiEventQueue = UiEventQueue()

    /**
     * This placeholder is replaced straight away, because init calls loadInfo.
     */
    private val _state = MutableStateFlow<State>(State.Loading("", null))

    // Merges queued UI events into the state and keeps note and picture in the saved state.
    val state: StateFlow<State> = combine(_state, uiEventQueue.event) { state, uiEvent ->
        when (state) {
            is State.Data -> {
                // addPictureButtonVisible is recomputed on each emission from the selected
                // accounts rather than kept in _state. The raw Data in _state keeps the false set
                // in loadInfo, and only this combined state carries the real value.
                state.copy(
                    addPictureButtonVisible = resolveCardId(state) != null,
                    uiEvent = uiEvent as? Event,
                )
            }

            is State.Loading -> {
                state.copy(uiEvent = uiEvent as? Event)
            }

            is State.Error -> {
                state.copy(uiEvent = uiEvent as? Event)
            }
        }
    }.onEach { state ->
        if (state is State.Data) {
            // Runs on every Data emission, and loadInfo reads the same keys back, so a note or
            // picture survives a reload. Because of WhileSubscribed(5000), the upstream stops five
            // seconds after the last collector leaves, and changes made after that are not written
            // until collection resumes.
            savedStateHandle[KEY_NOTE] = state.note
            savedStateHandle[KEY_PICTURE_INFO] = state.pictureInfo
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _state.value)

    init {
        // Loading starts as soon as the view model is created. The UI can call loadInfo again
        // later to retry.
        loadInfo()
    }

    /**
     * Prefers the destination's childCardId and falls back to the source's, and only FamilyBalance
     * accounts are considered. For example, a FamilyBalance destination with card "12" and a
     * non-family source gives 12, while two non-family accounts give null and hide the picture
     * button. The asData cast throws when the state is not Data.
     */
    private fun resolveCardId(state: State): Int? {
        val data = state.asData()
        val cardId1 = (data.selectedDestinationAccount as? AccountDTO.FamilyBalance)?.childCardId?.toInt()
        val cardId2 = (data.selectedSourceAccount as? AccountDTO.FamilyBalance)?.childCardId?.toInt()

        return cardId1 ?: cardId2
    }

    /**
     * Unchecked cast: a Loading or Error state throws ClassCastException. That is why every caller
     * is expected to run only once data has loaded.
     */
    private fun State.asData(): State.Data = this as State.Data

    /**
     * The toggle is read on each call, so the check uses its value at the moment a 3DS contingency
     * arrives.
     */
    private fun debitCardLoad3DSEnabled() =
        featureToggleProvider.isFeatureToggleEnabled(MoneyMoveFeatureToggles.debitCardLoad3DS)

    /**
     * An account cannot be both source and destination. Picking the current destination as source
     * clears the destination. The insufficient funds label is recomputed against the current
     * amount for the new account. An id that is not found replaces the whole screen with the Error
     * state.
     */
    fun onSourceSelected(accountId: String) {
        _state.update { state ->
            val data = state.asData()
            val selectedSource = data.source.findAccountById(accountId)
            val selectedDestination = data.selectedDestinationAccount

            selectedSource?.let { account ->
                data.copy(
                    selectedSourceAccount = account,
                    selectedDestinationAccount = if (account.id == selectedDestination?.id) {
                        null
                    } else {
                        selectedDestination
                    },
                    selectedSourceErrorLabel = getSelectedSourceErrorLabel(account, data.selectedAmount),
                )
            } ?: run {
                loge("Couldn't find selected source account with id $accountId")
                State.Error(pageTitle = "", uiEvent = null)
            }
        }
    }

    /**
     * Mirrors onSourceSelected: picking the current source as destination clears the source. The
     * source label is recomputed and comes out null when the source was cleared. The destination
     * label is always cleared, because a destination now exists.
     */
    fun onDestinationSelected(accountId: String) {
        _state.update { state ->
            val data = state.asData()
            val selectedDestination = data.destination.findAccountById(accountId)
            var selectedSource = data.selectedSourceAccount

            selectedDestination?.let { account ->
                selectedSource = if (account.id == selectedSource?.id) {
                    null
                } else {
                    selectedSource
                }

                data.copy(
                    selectedSourceAccount = selectedSource,
                    selectedDestinationAccount = account,
                    selectedSourceErrorLabel = getSelectedSourceErrorLabel(selectedSource, data.selectedAmount),
                    selectedDestinationErrorLabel = null,
                )
            } ?: run {
                loge("Couldn't find selected destination account with id $accountId")
                State.Error(pageTitle = "", uiEvent = null)
            }
        }
    }

    /**
     * Only queues the event; the UI decides what contacting support does.
     */
    fun clickContactSupport() {
        emitUiEvent(Event.ClickContactSupport)
    }

    fun onFromClicked() {
        // Reads a snapshot of the state. Each source section is turned into a picker section, with
        // a missing title shown as an empty string and optional header and footer kept only when
        // present.
        val data = _state.value.asData()

        val sections = data.source.sections.map { section ->
            SourceSection.AccountSection(
                section.header?.let { SourceSection.SectionItem.from(it) },
                section.title.orEmpty(),
                section.accounts.map { SourceSection.Account.from(it) },
                section.footer?.let { SourceSection.SectionItem.from(it) },
            )
        }

        viewModelScope.launch {
            emitUiEvent(Event.NavigateToSelectSource(data.sourcePageTitle, sections))
        }
    }

    fun onPictureClicked() {
        // The picture button is visible only when resolveCardId finds a card, so this path expects
        // a non-null id. If the id is null, the !! throws NullPointerException.
        val cardId = resolveCardId(_state.value)!!
        val currentPictureInfo = _state.value.asData().pictureInfo

        emitUiEvent(Event.NavigateAddPicture(cardId, currentPictureInfo))
    }

    fun onToClicked() {
        // Same mapping as onFromClicked, but over the destination sections and with the
        // destination page title.
        val data = _state.value.asData()

        val sections = data.destination.sections.map { section ->
            SourceSection.AccountSection(
                section.header?.let { SourceSection.SectionItem.from(it) },
                section.title.orEmpty(),
                section.accounts.map { SourceSection.Account.from(it) },
                section.footer?.let { SourceSection.SectionItem.from(it) },
            )
        }

        viewModelScope.launch {
            emitUiEvent(Event.NavigateToSelectDestination(data.destinationPageTitle, sections))
        }
    }

    /**
     * Resets to Loading first, so a retry shows progress and drops any previous Data. On failure
     * the screen moves to Error. On success, the initial source is looked up only when the
     * response names one, while the destination id is always looked up. Selection, labels, sheets,
     * dialogs and the progress flag all start cleared.
     */
    fun loadInfo() {
        _state.value = State.Loading(pageTitle = "", uiEvent = null)
        viewModelScope.launch {
            repository.getScreenDetails(childId, sourceRuleId, operationDirection)
                .onFailure { error ->
                    loge("Error loading move money screen. Reason: ${error.message}")
                    _state.value = State.Error(pageTitle = "", uiEvent = null)
                }.onSuccess { screenDetails ->
                    val initialSourceAccount = screenDetails.selectedSourceAccountId?.let {
                        screenDetails.source.findAccountById(it)
                    }
                    val initialDestinationAccount = screenDetails.destination.findAccountById(screenDetails.selectedDestinationAccountId)

                    // The trailing Custom entry with a zero amount is the "Other" tile.
                    // onAmountSelected opens the keypad when that tile is picked. The same list is
                    // rebuilt in onAmountSelected and onConfirmMinimumLoadLimit to reset the grid.
                    val amounts = cannedAmounts.add(SelectableAmount.Custom(BigDecimal.ZERO))

                    _state.value = State.Data(
                        pageTitle = screenDetails.pageTitle,
                        amounts = amounts,
                        selectedAmount = null,
                        selectedSourceAccount = initialSourceAccount,
                        selectedDestinationAccount = initialDestinationAccount,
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
                        note = savedStateHandle[KEY_NOTE],
                        parentWalletFinancialInstrumentId = null,
                        instantFunds = null,
                        bottomSheetInfo = null,
                        dialog = null,
                        uiEvent = null,
                    )
                }
        }
    }

    fun onAmountSelected(amount: SelectableAmount) {
        val data = _state.value.asData()
        // A Custom tile does not change the state here. It opens the keypad with the tile's
        // current amount as the start value, zero as the minimum and the screen's
        // keypadAllowedAmount as the maximum, and the result comes back through
        // onCustomAmountEntered.
        if (amount is SelectableAmount.Custom) {
            MoneyMoveAnalytics.cannedAmountSelectedEvent(analytics, "Other")
            emitUiEvent(
                Event.NavigateToKeypad(
                    initialAmount = amount.amount,
                    minimumAmount = BigDecimal.ZERO,
                    minLoadLimitErrorMessage = "",
                    keypadTitle = data.keypadPageTitle,
                    keypadCtaText = data.keypadCtaText,
                    maxAllowedAmount = data.maximumAllowedAmount,
                ),
            )
        } else {
            MoneyMoveAnalytics.cannedAmountSelectedEvent(analytics, amount.amount.toString())
            // For a canned amount, the grid is reset to the canned list plus a zero Custom tile.
            // This drops any custom value shown before, and the source label is recomputed for the
            // new amount.
            _state.update { currentState ->
                val state = currentState.asData()
                val errorLabel = getSelectedSourceErrorLabel(data.selectedSourceAccount, amount)
                val amounts = cannedAmounts.add(SelectableAmount.Custom(BigDecimal.ZERO))

                state.copy(
                    amounts = amounts,
                    selectedAmount = amount,
                    selectedSourceErrorLabel = errorLabel,
                )
            }
        }
    }

    /**
     * Handles what the keypad returns. Entering zero while a Custom amount was selected clears the
     * selection. Entering zero while a canned amount such as 20 was selected keeps 20. A non-zero
     * entry uses whatever getSelectedCannedAmount returns for it. The grid is then rebuilt around
     * that choice, and the source label is recomputed.
     */
    fun onCustomAmountEntered(amountEntered: BigDecimal) {
        _state.update { currentState ->

            val state = currentState.asData()

            val customAmount = SelectableAmount.Custom(amountEntered)

            val keepSelectedAmount = if (amountEntered.isZero() && state.selectedAmount is SelectableAmount.Custom) {
                null
            } else if (amountEntered.isZero()) {
                state.selectedAmount
            } else {
                customAmount.getSelectedCannedAmount(analytics)
            }

            val errorLabel = getSelectedSourceErrorLabel(state.selectedSourceAccount, keepSelectedAmount)

            state.copy(
                amounts = customAmount.getCannedAmounts(keepSelectedAmount),
                selectedAmount = keepSelectedAmount,
                selectedSourceErrorLabel = errorLabel,
            )
        }
    }

    fun onNoteChanged(note: String) {
        _state.update {
            val state = it.asData()
            // A blank note, such as "   ", is stored as null, so it is treated the same as having
            // no note.
            state.copy(note = note.orNullIf { text -> text.isBlank() })
        }
    }

    /**
     * Passing null removes the picture. The new value reaches saved state through the onEach in
     * the public state.
     */
    fun onPictureChanged(pictureInfo: PictureInfo?) {
        _state.update {
            val state = it.asData()
            state.copy(
                pictureInfo = pictureInfo,
            )
        }
    }

    fun onNoteClicked() {
        val currentNote = _state.value.asData().note
        // The current note, possibly null, is handed to the note screen so it can be edited.
        emitUiEvent(Event.NavigateAddNote(currentNote))
    }

    /**
     * Removes the event with this id from the queue, inside a coroutine on viewModelScope.
     */
    fun clearEvent(id: Long) {
        viewModelScope.launch {
            uiEventQueue.clearEvent(id)
        }
    }

    /**
     * Launching here lets non-suspending callers queue events. The event is queued by the
     * coroutine, not by this call itself.
     */
    private fun emitUiEvent(event: Event) {
        viewModelScope.launch {
            uiEventQueue.emitEvent(event)
        }
    }

    /**
     * Reports insufficient funds only when all three hold: there is an amount, the source is not a
     * PrepaidParentAccount, and hasSufficientFunds returns false for it. Prepaid parent shortfalls
     * are handled instead by the instant funds flow in initiateTransaction. Each time a label is
     * produced, an analytics event is logged and a haptics event is queued. A null account or null
     * amount gives null.
     */
    fun getSelectedSourceErrorLabel(
        selectedSourceAccount: AccountDTO?,
        selectedAmount: SelectableAmount?,
    ): UiMessage? {
        val decimalAmount = selectedAmount?.amount

        val hasInsufficientFunds = selectedSourceAccount !is AccountDTO.PrepaidParentAccount &&
            decimalAmount != null && selectedSourceAccount?.hasSufficientFunds(decimalAmount)?.not() == true

        if (selectedSourceAccount != null && hasInsufficientFunds) {
            val sourceAccount = selectedSourceAccount
            logInsufficientFundsError(sourceAccount)
            emitUiEvent(Event.RunHapticsFeedback)
            return UiMessage(R.string.money_v2_insufficient_funds_message)
        }

        return null
    }

    /**
     * Used only when accounts are missing at submit time: a null account gets the "select a
     * balance" message, and a present account gets null.
     */
    private fun getSelectedAccountError(account: AccountDTO?): UiMessage? {
        if (account == null) {
            return UiMessage(R.string.money_v2_select_a_balance_message)
        }
        return null
    }

    /**
     * A missing amount takes precedence and opens a dialog without touching the labels. Otherwise
     * the missing account or accounts get a label, and the shake animation event is queued.
     */
    private fun validateSelectedValues(state: State.Data) {
        if (state.selectedAmount == null) {
            _state.update {
                it.asData().copy(
                    dialog = Dialog.AmountNotSelected(
                        title = UiMessage(R.string.money_v2_dialog_select_amount_title),
                        description = UiMessage(R.string.money_v2_dialog_select_amount_message),
                        ctaText = UiMessage(R.string.money_v2_dialog_cta_ok_button_text),
                    ),
                )
            }
        } else if (state.selectedSourceAccount == null || state.selectedDestinationAccount == null) {
            _state.update {
                it.asData().copy(
                    selectedSourceErrorLabel = getSelectedAccountError(state.selectedSourceAccount),
                    selectedDestinationErrorLabel = getSelectedAccountError(state.selectedDestinationAccount),
                )
            }

            emitUiEvent(Event.InsufficientFundsShakeAnimation)
        }
    }

    /**
     * Entry point for the submit button, and also re-entered from the instant funds and 3DS paths
     * with skipFundsCheck set. That flag keeps the shortfall check from reopening the sheet in a
     * loop. The checks run in order: an existing source label shakes, a prepaid shortfall fetches
     * instant funds, and anything else submits. If any of the three selections is missing,
     * validateSelectedValues runs instead.
     */
    fun initiateTransaction(
        skipFundsCheck: Boolean = false,
        walletFundingAccount: WalletFundingAccount? = null,
        paymentNonce: String? = null,
        threeDSAuthId: String? = null,
    ) {
        val state = _state.value.asData()
        val amount = state.selectedAmount?.amount
        val sourceAccount = state.selectedSourceAccount
        val destinationAccount = state.selectedDestinationAccount

        if (sourceAccount != null && destinationAccount != null && amount != null) {
            when {
                state.selectedSourceErrorLabel != null -> {
                    emitUiEvent(Event.InsufficientFundsShakeAnimation)
                }

                !skipFundsCheck && !hasEnoughFunds(sourceAccount, amount) -> {
                    // hasEnoughFunds returns false only for PrepaidParentAccount, so only that
                    // type reaches this branch. Example: an amount of 50 against an eligible
                    // balance of 30 fetches funds for a shortfall of 20.
                    val amountDifference =
                        amount.minus((sourceAccount as AccountDTO.HasEligibleBalance).eligibleBalance.value)

                    fetchInstantFunds(sourceAccount, amountDifference, InstantFundsType.WALLET_SHORT_ALL)
                }

                else -> {
                    val note = state.note
                    val pictureInfo = state.pictureInfo

                    val pictureUuid = pictureInfo?.uuid

                    // Wallet funding is built only when a funding account was chosen and the
                    // source is a prepaid parent account. It moves the shortfall, in USD, from the
                    // chosen account into the parent wallet instrument, labelled with the source's
                    // name and type, and carries the 3DS nonce and auth id when present. Example:
                    // 50 requested against 30 eligible funds 20.
                    val test =
                        if (walletFundingAccount == null || sourceAccount !is AccountDTO.PrepaidParentAccount) {
                            null
                        } else {
                            val amountDifference =
                                amount.minus((sourceAccount as AccountDTO.HasEligibleBalance).eligibleBalance.value)

                            WalletFunding(
                                SourceDestination.fromAccount(walletFundingAccount.account),
                                SourceDestination(
                                    walletFundingAccount.parentWalletFinancialInstrumentId,
                                    sourceAccount.name,
                                    sourceAccount.type,
                                ),
                                AmountDTO(
                                    currencyCode = "USD",
                                    value = amountDifference,
                                ),
                                walletFundingAccount.account.getFundsType(amountDifference),
                                paymentNonce,
                                threeDSAuthId,
                            )
                        }

                    submitTransaction(
                        sourceAccount,
                        destinationAccount,
                        amount,
                        note,
                        pictureUuid,
                        test,
                    )
                }
            }
        } else {
            validateSelectedValues(state)
        }
    }

    /**
     * Only prepaid parent accounts are compared here; every other type passes. Other types are
     * checked through the source label instead. Equality counts as enough, so 30 against 30 gives
     * true.
     */
    private fun hasEnoughFunds(
        sourceAccount: AccountDTO,
        amount: BigDecimal,
    ): Boolean {
        if (sourceAccount is AccountDTO.PrepaidParentAccount) {
            return amount <= sourceAccount.eligibleBalance.value
        } else {
            return true
        }
    }

    /**
     * Sets requestInProgress and clears any open sheet before the request. On success, the
     * response is stored in instantFunds, which onConfirmInstantFund and onThreeDSResult later
     * search for the chosen card. When items exist, the first is preselected and the shortfall is
     * kept in the sheet. With no items, an INSTANT_UPGRADE_MOVE_MONEY request shows the add-card
     * sheet, and any other type shows an error toast.
     */
    private fun fetchInstantFunds(
        sourceAccount: AccountDTO,
        amountDifference: BigDecimal,
        instantFundsType: InstantFundsType,
    ) {
        _state.update {
            it.asData().copy(
                requestInProgress = true,
                bottomSheetInfo = null,
            )
        }

        viewModelScope.launch {
            repository.getInstantFunds(amountDifference, type = instantFundsType)
                .onFailure { error ->
                    loge("Error fetching instant funds. Reason: ${error.message}")

                    emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
                    _state.update { it.asData().copy(requestInProgress = false) }
                }
                .onSuccess { response ->
                    when (response) {
                        is InstantFundsResponse.Success -> {
                            val success = response.instantFunds

                            val bottomSheetInfo =
                                if (success.items.isNotEmpty()) {
                                    val items = success.items
                                        .mapIndexed { index, account ->
                                            InstantFundItem.fromAccount(account, index == 0)
                                        }
                                        .toImmutableList()

                                    // The wallet-short analytics event fires only for the first
                                    // fetch, not for the upgrade fetch made from
                                    // handleContingency.
                                    if (instantFundsType == InstantFundsType.WALLET_SHORT_ALL) {
                                        MoneyMoveAnalytics.walletShortBottomSheetViewedEvent(analytics)
                                    }

                                    BottomSheetInfo.SelectInstantFunds(
                                        title = success.title,
                                        message = success.message,
                                        primaryCtaText = success.primaryCtaText,
                                        secondaryCtaText = success.secondaryCtaText,
                                        loading = false,
                                        items = items,
                                        selectedId = items.first().id,
                                        shortAmount = amountDifference,
                                    )
                                } else if (instantFundsType == InstantFundsType.INSTANT_UPGRADE_MOVE_MONEY) {
                                    BottomSheetInfo.AddInstantFundsCard(
                                        title = success.title,
                                        message = success.message,
                                        primaryCtaText = success.primaryCtaText,
                                        secondaryCtaText = success.secondaryCtaText,
                                        loading = false,
                                    )
                                } else {
                                    loge("Instant funds is empty")
                                    emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
                                    null
                                }

                            _state.update {
                                it.asData().copy(
                                    requestInProgress = false,
                                    instantFunds = success,
                                    bottomSheetInfo = bottomSheetInfo,
                                )
                            }
                        }

                        is InstantFundsResponse.Failure -> {
                            logw("Instant funds request failed. Reason: ${response.message}")
                            logApiError(sourceAccount, response.message)

                            // On a Failure response, the server's message becomes the source error
                            // label. While that label is set, a later initiateTransaction only
                            // shakes.
                            _state.update {
                                it.asData().copy(
                                    selectedSourceErrorLabel = UiMessage(response.message),
                                    requestInProgress = false,
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Handles any contingency other than CONFIRM_3DS. With wallet funding, it fetches instant
     * funds again for the same funded amount as an INSTANT_UPGRADE_MOVE_MONEY request, which can
     * show the add-card sheet when no cards come back. Without wallet funding, it resets progress
     * and shows a toast.
     */
    private fun handleContingency(
        response: FulfillmentResponse,
        sourceAccount: AccountDTO,
        walletFunding: WalletFunding?,
    ) {
        logw("Fulfillment status was ContingencyThrown. Reason: ${response.message}")
        logApiError(sourceAccount, response.message)
        if (walletFunding != null) {
            fetchInstantFunds(sourceAccount, walletFunding.amount.value, InstantFundsType.INSTANT_UPGRADE_MOVE_MONEY)
        } else {
            loge("Tried to fetch instant funds but wallet funding was null")
            _state.update {
                it.asData().copy(
                    requestInProgress = false,
                    bottomSheetInfo = null,
                )
            }
            emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
        }
    }

    /**
     * Fetches a processor client token and starts the 3DS flow. A missing nonce is sent as an
     * empty string. requestInProgress stays true while 3DS runs, and the outcome returns through
     * onThreeDSResult.
     */
    private fun handleDebitCard3DS(
        amount: BigDecimal,
        response: FulfillmentResponse.ContingencyThrown,
    ) {
        viewModelScope.launch {
            repository.fetchProcessorClientToken()
                .onFailure {
                    loge("Couldn't fetch client token. Reason: ${it.message}")
                }
                .getOrNull()?.let { clientToken ->
                    emitUiEvent(
                        Event.Initiate3DSFlow(
                            clientToken = clientToken,
                            amount = amount,
                            nonce = response.nonce ?: "",
                        ),
                    )
                }
                ?: run {
                    loge("Response doesn't contain client token")
                    _state.update {
                        it.asData().copy(
                            requestInProgress = false,
                            bottomSheetInfo = null,
                        )
                    }
                    emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
                }
        }
    }

    /**
     * Clears both labels and sets requestInProgress before calling the repository. The outcome
     * branches are: Completed finishes with Success, Rejected resets and shows the server message,
     * and any status not matched here finishes with Info. For ContingencyThrown, CONFIRM_3DS goes
     * to 3DS when the toggle is on, and other contingency types go to handleContingency. Both
     * finish branches leave requestInProgress true.
     */
    private fun submitTransaction(
        selectedSource: AccountDTO,
        selectedDestination: AccountDTO,
        selectedAmount: BigDecimal,
        note: String?,
        pictureUuid: String?,
        walletFunding: WalletFunding?,
    ) {
        _state.update {
            it.asData().copy(
                selectedSourceErrorLabel = null,
                selectedDestinationErrorLabel = null,
                requestInProgress = true,
            )
        }

        viewModelScope.launch {
            repository.submitTransaction(
                childId = childId,
                sourceAccount = selectedSource,
                destinationAccount = selectedDestination,
                amount = selectedAmount,
                walletFunding = walletFunding,
                note = note,
                pictureUuid = pictureUuid,
            ).onFailure { error ->
                loge("Error submitting transaction. Reason: ${error.message}")
                // A null exception message is logged as an empty string.
                logApiError(selectedSource, error.message.orEmpty())

                _state.update {
                    it.asData().copy(
                        requestInProgress = false,
                        bottomSheetInfo = null,
                    )
                }

                emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
            }.onSuccess { response ->
                when (response) {
                    is FulfillmentResponse.Completed -> {
                        emitUiEvent(
                            Event.FinishCompleted(
                                result = MoveMoneyResult.Success(
                                    amount = selectedAmount,
                                    from = selectedSource.name,
                                    to = selectedDestination.name,
                                    message = response.message,
                                ),
                            ),
                        )
                    }

                    is FulfillmentResponse.Rejected -> {
                        logw("Fulfillment status was Rejected. Reason: ${response.message}")
                        logApiError(selectedSource, response.message)
                        _state.update {
                            it.asData().copy(
                                requestInProgress = false,
                                bottomSheetInfo = null,
                            )
                        }

                        emitUiEvent(Event.ShowErrorToast(UiMessage(response.message)))
                    }

                    is FulfillmentResponse.ContingencyThrown -> {
                        // The contingency type is matched by exact string. Any other value,
                        // including a differently cased one, takes the handleContingency path.
                        if (response.contingencyType == "CONFIRM_3DS") {
                            if (debitCardLoad3DSEnabled()) {
                                handleDebitCard3DS(selectedAmount, response)
                            } else {
                                loge("Fulfillment status was ContingencyThrown with CONFIRM_3DS but" +
                                    "3DS flow is disabled on client")
                                _state.update {
                                    it.asData().copy(
                                        requestInProgress = false,
                                        bottomSheetInfo = null,
                                    )
                                }

                                emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
                            }
                        } else {
                            handleContingency(response, selectedSource, walletFunding)
                        }
                    }

                    else -> {
                        // Statuses other than Completed, Rejected and ContingencyThrown still
                        // finish the flow, but with an Info result that carries the server
                        // message.
                        logi("Fulfillment status was ${response.toName()}. Reason: ${response.message}")
                        logApiError(selectedSource, response.message)

                        emitUiEvent(
                            Event.FinishCompleted(
                                result = MoveMoneyResult.Info(
                                    amount = selectedAmount,
                                    from = selectedSource.name,
                                    to = selectedDestination.name,
                                    message = response.message,
                                ),
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * loading is set to true by onConfirmInstantFund while the funded transaction runs.
     * shortAmount is the shortfall the sheet was opened for, and it is checked against the minimum
     * load limit.
     */
    sealed class BottomSheetInfo {

        data class AddInstantFundsCard(
            val title: String,
            val message: String,
            val primaryCtaText: String,
            val secondaryCtaText: String,
            val loading: Boolean,
        ) : BottomSheetInfo()

        data class SelectInstantFunds(
            val title: String,
            val message: String,
            val primaryCtaText: String,
            val secondaryCtaText: String,
            val loading: Boolean,
            val items: ImmutableList<InstantFundItem>,
            val selectedId: String,
            val shortAmount: BigDecimal,
        ) : BottomSheetInfo()
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory {
        fun create(
            @Assisted("childId") childId: String,
            @Assisted("sourceRuleId") sourceRuleId: String,
            @Assisted("operationDirection") operationDirection: String,
            @Assisted savedStateHandle: SavedStateHandle,
        ): MoveMoneyViewModel
    }

    sealed class Dialog {

        /**
         * Shown by validateSelectedValues when submit is pressed with no amount.
         */
        data class AmountNotSelected(
            val title: UiMessage,
            val description: UiMessage,
            val ctaText: UiMessage,
        ) : Dialog()

        /**
         * Shown when the chosen card's load for the shortfall is below its minimum. The text comes
         * from the instant funds response.
         */
        data class MinimumLoadLimit(
            val title: UiMessage,
            val description: UiMessage,
            val ctaText: UiMessage,
        ) : Dialog()
    }

    /**
     * Only clears the dialog field; the rest of the state is left as it is.
     */
    fun dismissDialog() {
        _state.update {
            it.asData().copy(dialog = null)
        }
    }

    /**
     * Only clears bottomSheetInfo, so instantFunds stays available in the state.
     */
    fun dismissBottomSheet() {
        _state.update {
            it.asData().copy(bottomSheetInfo = null)
        }
    }

    /**
     * Moves the highlight to the tapped card. If no SelectInstantFunds sheet is open, the sheet is
     * cleared instead.
     */
    fun onInstantFundsItemSelected(item: InstantFundItem) {
        _state.update {
            val data = it.asData()
            val selectId = item.id
            val currentBottomSheet = data.bottomSheetInfo

            data.copy(bottomSheetInfo = if (currentBottomSheet is BottomSheetInfo.SelectInstantFunds) {
                currentBottomSheet.copy(selectedId = selectId)
            } else {
                null
            })
        }
    }

    /**
     * Expects an open SelectInstantFunds sheet; the hard cast throws otherwise. A card id that is
     * not in instantFunds gives a toast. A card below its minimum load opens the dialog, with
     * empty strings for any missing text. Otherwise the sheet is marked loading and
     * initiateTransaction re-runs with skipFundsCheck and the parent wallet instrument id. No
     * nonce is sent yet, so a 3DS contingency leads on to onThreeDSResult.
     */
    fun onConfirmInstantFund(selectedDebitCardId: String) {
        val data = _state.value.asData()
        val bottomSheetInfo = data.bottomSheetInfo as BottomSheetInfo.SelectInstantFunds
        val instantFunds = data.instantFunds
        val itemSelected = instantFunds?.items?.find { it.id == selectedDebitCardId }

        when {
            itemSelected == null -> {
                loge("Failed to wallet fund. Couldn't find account with id $selectedDebitCardId")

                emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
            }

            // The minimum load check uses the shortfall stored in the sheet, not the full transfer
            // amount.
            itemSelected.isBelowMinimumLoadLimit(bottomSheetInfo.shortAmount) -> {
                _state.update {
                    data.copy(
                        dialog = Dialog.MinimumLoadLimit(
                            title = UiMessage(instantFunds?.minimumLimitDialog?.title.orEmpty()),
                            description = UiMessage(instantFunds?.minimumLimitDialog?.subtitle.orEmpty()),
                            ctaText = UiMessage(instantFunds?.minimumLimitDialog?.confirmCta.orEmpty()),
                        ),
                    )
                }
            }

            else -> {
                _state.update {
                    data.copy(bottomSheetInfo = bottomSheetInfo.copy(loading = true))
                }

                initiateTransaction(
                    skipFundsCheck = true,
                    walletFundingAccount = WalletFundingAccount(
                        instantFunds?.parentWalletFinancialInstrumentId!!,
                        itemSelected,
                    ),
                )
            }
        }
    }

    /**
     * Finds the card again through the sheet's selectedId. The soft cast means a closed sheet ends
     * in a toast here rather than a crash. On success, the transaction re-runs with the 3DS nonce
     * and auth id, which initiateTransaction places into WalletFunding. On failure, the sheet and
     * progress are reset.
     */
    internal fun onThreeDSResult(threeDSResult: ThreeDSResult) {
        val data = _state.value.asData()
        val bottomSheetInfo = data.bottomSheetInfo as? BottomSheetInfo.SelectInstantFunds
        val instantFunds = data.instantFunds
        val itemSelected = instantFunds?.items?.find { it.id == bottomSheetInfo?.selectedId }

        if (itemSelected == null) {
            loge("Failed to wallet fund. Couldn't find account with id ${bottomSheetInfo?.selectedId}")

            emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
            return
        }

        when (threeDSResult) {
            is ThreeDSResult.Success -> {
                initiateTransaction(
                    skipFundsCheck = true,
                    walletFundingAccount = WalletFundingAccount(
                        instantFunds?.parentWalletFinancialInstrumentId!!,
                        itemSelected,
                    ),
                    paymentNonce = threeDSResult.nonce,
                    threeDSAuthId = threeDSResult.threeDSAuthId,
                )
            }

            is ThreeDSResult.Failure -> {
                loge("Error submitting transaction. Reason: ${threeDSResult.error.message}")

                _state.update {
                    it.asData().copy(
                        requestInProgress = false,
                        bottomSheetInfo = null,
                    )
                }

                emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
            }
        }
    }

    /**
     * After the minimum load dialog is acknowledged, the sheet, dialog and amount are all cleared
     * and the grid is rebuilt. The user then starts over by picking an amount.
     */
    fun onConfirmMinimumLoadLimit() {
        _state.update { current ->
            val data = current.asData()
            val amounts = cannedAmounts.add(SelectableAmount.Custom(BigDecimal.ZERO))

            data.copy(
                bottomSheetInfo = null,
                dialog = null,
                amounts = amounts,
                selectedAmount = null,
            )
        }
    }

    /**
     * The navigation event is queued before the sheet is dismissed, both in the same coroutine.
     */
    fun onAddInstantFunds() {
        viewModelScope.launch {
            emitUiEvent(Event.NavigateToAddInstantFund)
            dismissBottomSheet()
        }
    }

    companion object {
        /**
         * Keys under which the note and picture are written in the public state's onEach and read
         * back in loadInfo.
         */
        private const val KEY_NOTE = "saved-state:key:note"
        private const val KEY_PICTURE_INFO = "saved-state:key:picture-info"

        private const val TAG = "MoveMoneyViewModel"
    }

    @Immutable
    sealed class State {
        /**
         * Every state carries a title and an event slot, so the combine in state can attach queued
         * events to Loading and Error as well as Data.
         */
        abstract val pageTitle: String
        abstract val uiEvent: Event?

        data class Data(
            override val pageTitle: String,
            val amounts: ImmutableList<SelectableAmount>,
            val selectedAmount: SelectableAmount?,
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
            val parentWalletFinancialInstrumentId: String?,
            val instantFunds: InstantFunds?,
            val bottomSheetInfo: BottomSheetInfo?,
            val dialog: Dialog?,
            override val uiEvent: Event?,
        ) : State()

        /**
         * Shown first on creation and on each loadInfo call.
         */
        data class Loading(
            override val pageTitle: String,
            override val uiEvent: Event?,
        ) : State()

        /**
         * Reached on a load failure or when an unknown account id is selected. It carries no
         * detail, and loadInfo can leave it.
         */
        data class Error(
            override val pageTitle: String,
            override val uiEvent: Event?,
        ) : State()
    }

    sealed class Event : UiEvent() {
        data class ShowSuccessToast(val message: UiMessage) : Event()
        data class ShowErrorToast(val message: UiMessage) : Event()
        data class ShowInfoToast(val message: UiMessage) : Event()
        /**
         * In this class it is always sent with a zero minimum and an empty
         * minLoadLimitErrorMessage.
         */
        data class NavigateToKeypad(
            val initialAmount: BigDecimal,
            val minimumAmount: BigDecimal,
            val minLoadLimitErrorMessage: String,
            val keypadTitle: String,
            val keypadCtaText: String,
            val maxAllowedAmount: BigDecimal,
        ) : Event()

        /**
         * Queued both for insufficient funds at submit time and for missing accounts in
         * validateSelectedValues.
         */
        object InsufficientFundsShakeAnimation : Event()

        object ClickContactSupport : Event()

        object RunHapticsFeedback : Event()

        object NavigateToAddInstantFund : Event()

        data class NavigateToSelectSource(
            val pageTitle: String,
            val sections: List<SourceSection.AccountSection>,
        ) : Event()

        data class NavigateToSelectDestination(
            val pageTitle: String,
            val sections: List<SourceSection.AccountSection>,
        ) : Event()

        data class NavigateAddNote(val currentNote: String?) : Event()

        data class NavigateAddPicture(
            val cardId: Int,
            val currentPictureInfo: PictureInfo?,
        ) : Event()

        /**
         * nonce is an empty string when the contingency response carried none.
         */
        data class Initiate3DSFlow(
            val clientToken: String,
            val amount: BigDecimal,
            val nonce: String,
        ) : Event()

        /**
         * Carries Success for a completed transfer and Info for other non-error statuses.
         */
        data class FinishCompleted(val result: MoveMoneyResult) : Event()
    }

    /**
     * Each log helper adds the money move flow tag to the caller's context map, under TAG.
     */
    private fun logd(message: String, context: Map<String, Any?> = emptyMap()) {
        GLLog.d(TAG, message, context + LogTag.MoneyMoveFlow.move())
    }

    private fun logi(message: String, context: Map<String, Any?> = emptyMap()) {
        GLLog.i(TAG, message, context + LogTag.MoneyMoveFlow.move())
    }

    private fun logw(message: String, context: Map<String, Any?> = emptyMap()) {
        GLLog.w(TAG, message, context + LogTag.MoneyMoveFlow.move())
    }

    private fun loge(message: String, context: Map<String, Any?> = emptyMap()) {
        GLLog.e(TAG, message, context + LogTag.MoneyMoveFlow.move())
    }

    /**
     * Records an analytics event for an error shown to the user. fundsType is always empty, and
     * errorType defaults to an empty string, since no caller here passes a reason.
     */
    private fun logApiError(account: AccountDTO, message: String, reason: String = "") {
        MoneyMoveAnalytics.moneyMoveErrorMessageDisplayedEvent(
            analytics = analytics,
            flowType = "move",
            financialInstrumentId = account.id,
            fundsType = "",
            errorType = reason,
            errorMessage = message,
        )
    }

    /**
     * Same analytics event as logApiError, but with a fixed insufficient_funds type and message.
     * It is logged each time getSelectedSourceErrorLabel produces a label.
     */
    private fun logInsufficientFundsError(account: AccountDTO) {
        MoneyMoveAnalytics.moneyMoveErrorMessageDisplayedEvent(
            analytics = analytics,
            flowType = "move",
            financialInstrumentId = account.id,
            fundsType = "",
            errorType = "insufficient_funds",
            errorMessage = "Insufficient funds",
        )
    }
}
