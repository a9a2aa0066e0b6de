/*
 * Runs the add-money screen. It loads screen details from the repository, keeps the chosen amount,
 * source and destination in a private MutableStateFlow, and publishes a derived state that adds
 * validation messages, a disclaimer and the pending one-shot UI event. User input arrives through
 * handle(Action) and the public callbacks, which either update that state or call
 * submitTransaction. A submission passes through a fixed chain of gates (missing selection,
 * insufficient funds, instant-funds offer, Plaid re-verification) before the repository call. The
 * fulfillment response then finishes the flow, shows a toast, or starts a contingency path: an
 * instant-funds sheet or a 3DS challenge. Many callbacks cast the state to State.Data, so they
 * assume loadInfo has succeeded.
 */
package me.greenlight.movemoney.v2.addmoney

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.greenlight.common.extensions.isFeatureToggleEnabled
import me.greenlight.movemoney.featuretoggles.MoneyMoveFeatureToggles
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.movemoney.v2.data.FulfillmentResponse
import me.greenlight.movemoney.v2.data.toName
import me.greenlight.platform.foundation.Analytics
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider
import me.greenlight.ui.event.UiEvent
import me.greenlight.ui.event.UiEventQueue
import me.greenlight.ui.util.UiMessage
import kotlinx.collections.immutable.toImmutableList
import me.greenlight.movemoney.R
import me.greenlight.movemoney.ui.InstantFundItem
import me.greenlight.movemoney.v2.analytics.MoneyMoveAnalytics
import me.greenlight.movemoney.v2.data.InstantFunds
import me.greenlight.movemoney.v2.data.InstantFundsResponse
import me.greenlight.movemoney.v2.data.InstantFundsType
import me.greenlight.movemoney.v2.data.OverallEligibilityStatus
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.greenlight.common.utils.GLLog
import me.greenlight.movemoney.ui.amountgrid.cannedAmounts
import me.greenlight.movemoney.v2.LogTag
import me.greenlight.movemoney.v2.data.Destination
import me.greenlight.movemoney.v2.data.FundingSourceEligibilityStatus
import me.greenlight.movemoney.v2.data.Source
import me.greenlight.common.extensions.isZero
import me.greenlight.movemoney.ui.amountgrid.cannedAmounts
import me.greenlight.movemoney.v2.selectaccount.SourceSection
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.internal.StabilityInferred
import me.greenlight.movemoney.v2.data.MinimumLimitDialog
import androidx.compose.runtime.Immutable

/**
 * The repository supplies every network result. Analytics receives the error, load-limit and
 * selection events. The toggle provider is read only to decide whether the 3DS contingency path is
 * allowed.
 */
class AddMoneyViewModel @Inject constructor(
    private val repository: AddMoneyRepository,
    private val analytics: Analytics,
    private val featureToggleProvider: FeatureToggleProvider,
) : ViewModel() {

    /**
     * Holds the pending one-shot event. emitUiEvent adds events to it, and the combined state flow
     * copies the current event into whichever state is published. The event stays there until
     * clearEvent removes it by id.
     */
    private val uiEventQueue = UiEventQueue()

    /**
     * The only writable state. Every change goes through update, and the public state flow is
     * derived from it. It starts as Loading with an empty title, and loadInfo replaces it during
     * init.
     */
    private val _state = MutableStateFlow<State>(State.Loading("", null))

    // Every emitted state is enriched with the current error messages, disclaimer and pending UI event.
    val state = combine(
        _state,
        uiEventQueue.event
    ) { state, event ->
        val currentEvent = event as? Event
        // Only Data gets derived fields. The loading and error states just carry the current
        // event. An event that is not an Event of this class is dropped to null by the safe cast
        // above.
        when (state) {
            is State.Data -> {
                // Computing the messages also sends analytics events. This happens each time the
                // combined flow recomputes for a new state or a new event while it has
                // subscribers.
                val errorMessages = getErrorMessages(state)
                // The disclaimer is suppressed whenever at least one error message exists, so a
                // limit error and a funding-type disclaimer never appear together.
                val disclaimerText = state.getDisclaimerText(errorMessages)
                // The published overallErrorMessages always holds the full computed list, which
                // may differ from the value stored in _state.
                val overallErrorMessages = errorMessages.toPersistentList()

                // ctaButtonEnabled and displayedDisclaimerText are recomputed on every emission,
                // so any value written to them in _state is overwritten here. For example, a $600
                // amount against a $500 good-funds limit yields one error and a disabled button.
                state.copy(
                    ctaButtonEnabled = errorMessages.isEmpty(),
                    overallErrorMessages = overallErrorMessages,
                    displayedDisclaimerText = disclaimerText,
                    uiEvent = currentEvent
                )
            }
            is State.Loading -> state.copy(uiEvent = currentEvent)
            is State.NetworkError -> state.copy(uiEvent = currentEvent)
            is State.GeneralError -> state.copy(uiEvent = currentEvent)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), _state.value)


    /**
     * Starts loading as soon as the ViewModel is created, so the first collected value is Loading
     * and then Data or an error state.
     */
    init {
        loadInfo()
    }

    /**
     * Error messages come from the first source in this order that yields any: stored
     * overallErrorMessages, the selected external source's ineligible limits, then an amount check
     * against that source. For a source with minimum 10, instant limit 100 and good-funds limit
     * 500, an amount of 5 gives the minimum-load message, 600 gives the max-amount message, and
     * 300 gives none. Other account types produce no messages.
     */
    private fun getErrorMessages(state: State.Data): List<ErrorMessage> = if (state.overallErrorMessages.isNotEmpty()) {
        state.overallErrorMessages
    } else {
        state.selectedSourceAccount.let { selectedSource ->
            if (selectedSource is AccountDTO.ExternalFundingSource) {
                // sourceErrorMessages returns limits whose status is not Eligible. When any exist
                // they win over the amount checks, and both a per-message event and a load-limit
                // event are logged.
                selectedSource.sourceErrorMessages().takeIf { it.isNotEmpty() }?.let {
                    logErrorMessagesShown(
                        selectedSource,
                        it,
                        state.selectedAmount?.amount,
                    )
                    // With no amount selected, the load-limit event is logged with zero as the
                    // amount.
                    logLoadLimitError(selectedSource, state.selectedAmount?.amount ?: BigDecimal.ZERO)
                    it
                } ?: state.selectedAmount?.let { selectedAmount ->
                    when {
                        // The minimum check comes before the maximum check, so an amount below the
                        // minimum never reports the max-amount message.
                        selectedAmount.amount < selectedSource.minimumLoadLimit.value -> {
                            listOf(ErrorMessage(selectedSource.minLoadLimitErrorMessage, null, null)).also {
                                logErrorMessagesShown(selectedSource, it, selectedAmount.amount)
                            }
                        }
                        // hasExceededMaxAmount is true only when the amount exceeds both limits.
                        // If the source has no Eligible limit entry to take text from, the list is
                        // empty and the button stays enabled.
                        selectedSource.hasExceededMaxAmount(selectedAmount.amount) -> {
                            (selectedSource.maxAmountReachedErrorMessage()?.let { listOf(it) }
                                ?: emptyList()).also {
                                // Logged before the display event, matching the order used for the
                                // ineligible-limits branch.
                                logLoadLimitError(selectedSource, selectedAmount.amount)
                                logErrorMessagesShown(selectedSource, it, selectedAmount.amount)
                            }
                        }
                        else -> emptyList()
                    }
                } ?: emptyList()
            } else {
                // Bank accounts and other non-external sources never block the button through this
                // function.
                emptyList()
            }
        }
    }

    /**
     * Turns the server's overall eligibility entries into messages, with a missing list giving an
     * empty one. The result fills State.Data.errorMessages, not overallErrorMessages, so it does
     * not affect ctaButtonEnabled.
     */
    private fun getErrorMessages(addMoneyDetail: AddMoneyDTO.Detail) = addMoneyDetail.overallLimitsEligibility?.map {
        ErrorMessage(it.errorMessage, it.linkText, it.link)
    }?.toPersistentList() ?: persistentListOf()

    /**
     * Single entry point for screen actions. Nearly every branch casts the state to Data, so
     * dispatching them before loadInfo succeeds throws ClassCastException.
     */
    fun handle(action: Action) = when (action) {
        is Action.Finish -> emitUiEvent(
            Event.FinishCompleted(
                result = MoveMoneyResult.Cancelled
            )
        )
        is Action.PlaidVerificationFinish -> {
            // A finished verification resubmits with only the Plaid gate skipped. The
            // instant-funds gate can therefore still open its sheet.
            submitTransaction(
                skipPlaidVerification = true
            )
        }
        is Action.PlaidVerificationCancel -> println("")
        is Action.ShowPlaidVerification -> {
            // Builds the sheet from the account carried by the action, not from the selected
            // source. The texts come from the loaded plaidVerification block.
            _state.update { state ->
                (state as State.Data).copy(
                    bottomSheetInfo = BottomSheetInfo.PlaidAccountVerification(
                        title = state.plaidVerification.title,
                        message = state.plaidVerification.message,
                        verifyCtaText = state.plaidVerification.cta1Text,
                        verifyLaterCtaText = state.plaidVerification.cta2Text,
                        loading = false,
                        account = action.sourceAccount
                    )
                )
            }
        }
        is Action.SelectSourceAccount -> {
            // Clears stored overall errors and the in-progress flag. The insufficient-funds label
            // is not recomputed here, unlike in onAccountSelectedResult.
            _state.update { state ->
                (state as State.Data).copy(
                    selectedSourceAccount = action.sourceAccount,
                    requestInProgress = false,
                    overallErrorMessages = persistentListOf(),
                )
            }
        }
        is Action.SelectDestinationAccount -> {
            // Same reset as source selection, applied to the destination.
            _state.update { state ->
                (state as State.Data).copy(
                    selectedDestinationAccount = action.destinationAccount,
                    requestInProgress = false,
                    overallErrorMessages = persistentListOf(),
                )
            }
        }
        is Action.SelectAmount -> {
            // Keeps stored overall errors and the current source label; only the amount and the
            // progress flag change.
            _state.update { state ->
                (state as State.Data).copy(
                    selectedAmount = action.amount,
                    requestInProgress = false
                )
            }
        }
        is Action.PrimaryCta -> {
            // Goes through the same gate chain as onAddCtaClicked, with no skip flags.
            submitTransaction()
            Unit
        }
        is Action.SubmissionReceived -> {
            // Resubmits with the contingency data supplied by the caller. Both the instant-funds
            // and Plaid gates still apply because no skip flag is set.
            submitTransaction(contingencyType = action.contingencyType, nonce = action.nonce, threeDSAuthId = action.threeDSAuthId)
        }
        is Action.SubmissionCancelled -> {
            // Only the progress flag is reset; any open sheet or dialog stays.
            _state.update { asData(it).copy(requestInProgress = false) }
        }
        is Action.InstantFundsRequested -> {
            // Reads a snapshot of the state. The chosen funds type is used only in the log line;
            // fetchInstantFunds requests the offer with a fixed type regardless.
            val data = asData(_state.value)
            val amount = data.selectedAmount?.amount
            val selectedSourceAccount = data.selectedSourceAccount
            if (amount != null && selectedSourceAccount != null) {
                fetchInstantFunds(selectedSourceAccount, amount)
                logi("Instant funds confirmed with type ${action.fundsType.type} for account ${selectedSourceAccount.id} and amount $amount")
            } else Unit
        }
        is Action.ShakeComplete -> {
            // A selected amount carries no shake flag, so the end of the shake animation changes
            // nothing.
            Unit
        }
        is Action.ModuleRetry -> {
            // Restarts loading from Loading, discarding any selections made so far.
            loadInfo()
        }
    }

    /**
     * Gates are checked in order and the first match wins. Missing values show a prompt, an
     * existing source label triggers a shake, an amount in the instant-funds window opens the
     * debit-card sheet, and a bank account needing Plaid auth opens the verification sheet. Only
     * then is the request sent. With limits 100/500, an amount of 300 opens the sheet first;
     * continuing without instant funds resubmits with skipInstantFunds so the next gate is
     * reached.
     */
    private fun submitTransaction(
        skipPlaidVerification: Boolean = false,
        skipInstantFunds: Boolean = false,
        contingencyType: String? = null,
        nonce: String? = null,
        threeDSAuthId: String? = null,
    ) = asData(_state.value).let { currentState ->

        val amount = currentState.selectedAmount?.amount

        val selectedSourceAccount = currentState.selectedSourceAccount
        val selectedDestinationAccount = currentState.selectedDestinationAccount

        when {
            // No request is made; validateSelectedValues decides between the amount dialog and the
            // balance label.
            selectedSourceAccount == null || selectedDestinationAccount == null || amount == null -> {
                validateSelectedValues(currentState)
            }
            // The label is set for insufficient funds or, by validateSelectedValues, for a missing
            // balance. It persists until an amount or source change recomputes it, so each further
            // tap shakes again.
            currentState.selectedSourceErrorLabel != null -> {
                emitUiEvent(Event.InsufficientFundsShakeAnimation)
            }
            // This gate only opens the offer sheet; the transaction is sent later from one of the
            // sheet callbacks.
            !skipInstantFunds && canShowInstantFundsOptions(selectedSourceAccount, amount) -> {
                fetchInstantFunds(selectedSourceAccount, amount)
            }
            !skipPlaidVerification && selectedSourceAccount is AccountDTO.BankAccount && selectedSourceAccount.plaidAuthRequired -> {
                // The new state is built from the snapshot read at the start of this call, not
                // from the value held at update time.
                _state.update {
                    currentState.copy(
                        bottomSheetInfo = BottomSheetInfo.PlaidAccountVerification(
                            title = currentState.plaidVerification.title,
                            message = currentState.plaidVerification.message,
                            verifyCtaText = currentState.plaidVerification.cta1Text,
                            verifyLaterCtaText = currentState.plaidVerification.cta2Text,
                            loading = false,
                            account = selectedSourceAccount
                        )
                    )
                }
                return@let Unit
            }
            else -> {
                // Both accounts and the amount are smart-cast to non-null because the first gate
                // rejected every null case.
                submitTransaction(
                    currentState.selectedSourceAccount,
                    currentState.selectedDestinationAccount,
                    amount,
                    contingencyType = contingencyType,
                    nonceParam = nonce,
                    threeDSAuthIdParam = threeDSAuthId,
                )
            }
        }
    }

    /**
     * Marks the request in progress, calls the repository on viewModelScope, and maps the Result.
     * A failure or Rejected response resets the progress flag and sheet and shows a toast.
     * Completed or any unlisted status finishes the flow. ContingencyThrown branches to 3DS or to
     * the instant-funds sheet.
     */
    private fun submitTransaction(
        sourceAccount: AccountDTO,
        destinationAccount: AccountDTO,
        amount: BigDecimal,
        contingencyType: String?,
        nonceParam: String?,
        threeDSAuthIdParam: String?,
    ) {
        // Set synchronously, before the coroutine starts, so the flag is already true in the next
        // published state.
        _state.update { asData(it).copy(requestInProgress = true) }

        viewModelScope.launch {
            repository.submitTransaction(sourceAccount, destinationAccount, amount, contingencyType, nonceParam, threeDSAuthIdParam)
                .onFailure {
                    loge("Error submitting transaction. Reason: ${it.message}")
                    // A throwable without a message is logged to analytics with an empty string.
                    val errorMessage = it.message ?: ""

                    logApiError(
                        sourceAccount = sourceAccount,
                        amount = amount,
                        message = errorMessage
                    )
                    // Clearing the sheet and progress flag returns the screen to an editable state
                    // after the failure.
                    _state.update { asData(it).copy(requestInProgress = false, bottomSheetInfo = null) }
                    emitUiEvent(Event.ShowErrorToast(UiMessage(me.greenlight.movemoney.R.string.money_v2_general_error)))
                }
                .onSuccess { fulfillmentResponse ->
                    when (fulfillmentResponse) {
                        is FulfillmentResponse.Completed -> {
                            // The progress flag is left true here because the screen finishes with
                            // the success result.
                            emitUiEvent(
                                Event.FinishCompleted(
                                    MoveMoneyResult.Success(
                                        amount = amount,
                                        from = sourceAccount.name,
                                        to = destinationAccount.name,
                                        message = fulfillmentResponse.message,
                                    )
                                )
                            )
                        }
                        is FulfillmentResponse.Rejected -> {
                            // Unlike the failure path, the toast shows the server's own message
                            // text.
                            logw("Fulfillment status was Rejected. Reason: ${fulfillmentResponse.message}")
                            logApiError(sourceAccount, amount, fulfillmentResponse.message)
                            _state.update { asData(it).copy(requestInProgress = false, bottomSheetInfo = null) }
                            emitUiEvent(Event.ShowErrorToast(UiMessage(fulfillmentResponse.message)))
                        }
                        is FulfillmentResponse.ContingencyThrown -> {
                            // Only the exact contingency string CONFIRM_3DS starts the 3DS path;
                            // any other contingency is handled by handleContingency.
                            if (fulfillmentResponse.contingencyType == "CONFIRM_3DS") {
                                // With the toggle off, a 3DS contingency ends like a failure:
                                // progress and sheet are reset and the general error toast is
                                // shown.
                                if (debitCardLoad3DSEnabled()) {
                                    handleDebitCard3DS(amount, fulfillmentResponse)
                                } else {
                                    loge("Fulfillment status was ContingencyThrown with CONFIRM_3DS but" +
                                        "3DS flow is disabled on client")
                                    _state.update { asData(it).copy(requestInProgress = false, bottomSheetInfo = null) }
                                    emitUiEvent(Event.ShowErrorToast(UiMessage(me.greenlight.movemoney.R.string.money_v2_general_error)))
                                }
                            } else {
                                // Reopens the instant-funds sheet and carries the contingency type
                                // into it, so a later resubmission can send it back.
                                handleContingency(fulfillmentResponse, sourceAccount, amount)
                            }
                        }
                        else -> {
                            // Every other status ends the flow with an Info result, while still
                            // being logged as an API error.
                            logi("Fulfillment status was ${fulfillmentResponse.toName()}. Reason: ${fulfillmentResponse.message}")
                            logApiError(
                                sourceAccount = sourceAccount,
                                amount = amount,
                                message = fulfillmentResponse.message
                            )
                            emitUiEvent(
                                Event.FinishCompleted(
                                    MoveMoneyResult.Info(
                                        amount = amount,
                                        from = sourceAccount.name,
                                        to = destinationAccount.name,
                                        message = fulfillmentResponse.message,
                                    )
                                )
                            )
                        }
                    }
                }
        }
    }

    /**
     * Unchecked cast. Callers that run before loadInfo succeeds, or after an error state replaces
     * Data, throw ClassCastException.
     */
    private fun asData(state: State): State.Data = state as State.Data

    // Instant funds options apply only when the amount lies above the instant limit but within the good funds limit.
    private fun canShowInstantFundsOptions(account: AccountDTO, amount: BigDecimal) =
        account is AccountDTO.ExternalFundingSource &&
            amount > account.instantFundsLimit.value &&
            amount <= account.goodFundsLimit.value

    /**
     * The toggle is read on each call, so a change takes effect on the next 3DS contingency.
     */
    private fun debitCardLoad3DSEnabled() =
        featureToggleProvider.isFeatureToggleEnabled(MoneyMoveFeatureToggles.debitCardLoad3DS)

    /**
     * Labels a source and amount for analytics. With instant limit 100 and good-funds limit 500,
     * 100 gives instant_funds, 101 to 500 give good_funds, and 501 gives an empty string.
     */
    private fun determineFundsType(source: AccountDTO.ExternalFundingSource, amount: BigDecimal) = when {
        amount <= source.instantFundsLimit.value -> "instant_funds"
        amount <= source.goodFundsLimit.value -> "good_funds"
        else -> ""
    }


    /**
     * linkText and linkUrl are null when the message has no link, as with the minimum-load
     * message.
     */
    data class ErrorMessage(
        val message: String,
        val linkText: String?,
        val linkUrl: String?
    )

    // Screen states: the loaded data, or a loading, network error or general error state.
    @Immutable
    sealed class State private constructor() {
        /**
         * Every state carries a title so that loadInfo can keep it when switching to Loading or an
         * error state.
         */
        abstract val pageTitle: String

        data class Loading(
            override val pageTitle: String,
            val uiEvent: UiEvent? = null
        ) : State()

        data class NetworkError(
            override val pageTitle: String,
            val uiEvent: UiEvent? = null
        ) : State()

        data class GeneralError(
            override val pageTitle: String,
            val uiEvent: UiEvent? = null
        ) : State()

        /**
         * Holds loaded screen texts, the limits source and the current selections.
         * ctaButtonEnabled, displayedDisclaimerText and uiEvent are overwritten by the combined
         * flow. selectedSourceErrorLabel drives the shake gate, dialog holds at most one open
         * dialog, and bottomSheetInfo holds at most one open sheet.
         */
        data class Data(
            override val pageTitle: String,
            val amounts: PersistentList<SelectableAmount>,
            val selectedAmount: SelectableAmount? = null,
            val selectedSourceAccount: AccountDTO? = null,
            val selectedDestinationAccount: AccountDTO? = null,
            val selectedSourceErrorLabel: UiMessage? = null,
            val unselectedBalanceText: String,
            val ctaText: String,
            val displayedDisclaimerText: String?,
            val keypadPageTitle: String,
            val keypadCtaText: String,
            val disclaimerTextInstantLoad: String,
            val disclaimerTextGoodFundsLoad: String,
            val destinationSelectionCtaText: String,
            val maximumAllowedAmount: java.math.BigDecimal,
            val source: Source,
            val destination: Destination,
            val selectAccountPageTitle: String,
            val ctaButtonEnabled: Boolean = false,
            val requestInProgress: Boolean = false,
            val bottomSheetInfo: BottomSheetInfo? = null,
            val overallErrorMessages: PersistentList<ErrorMessage>,
            val errorMessages: PersistentList<ErrorMessage>,
            val plaidVerification: AddMoneyDTO.PlaidVerification,
            val dialog: Dialog? = null,
            val uiEvent: Event? = null
        ) : State()
    }

    /**
     * Actions dispatched through handle.
     */
    sealed class Action {
        data class SelectDestinationAccount(val destinationAccount: AccountDTO) : Action()
        /**
         * Only external funding sources can be chosen through this action, which matches the limit
         * checks that apply only to that type.
         */
        data class SelectSourceAccount(val sourceAccount: AccountDTO.ExternalFundingSource) : Action()
        data class SelectAmount(val amount: SelectableAmount) : Action()
        /**
         * The carried option is used only for logging in handle.
         */
        data class InstantFundsRequested(val fundsType: InstantFundsOption) : Action()
        object ModuleRetry : Action()
        object PrimaryCta : Action()
        object Finish : Action()
        object ShakeComplete : Action()
        object PlaidVerificationFinish : Action()
        object PlaidVerificationCancel : Action()
        /**
         * Carries the bank account whose verification sheet should open.
         */
        data class ShowPlaidVerification(
            val sourceAccount: AccountDTO.BankAccount
        ) : Action()
        /**
         * All three fields are optional and are passed unchanged to the repository request.
         */
        data class SubmissionReceived(
            val nonce: String? = null,
            val contingencyType: String? = null,
            val threeDSAuthId: String? = null
        ) : Action()
        object SubmissionCancelled : Action()
    }

    /**
     * The type strings match those produced by determineFundsType.
     */
    sealed class InstantFundsOption(val type: String) {
        object Instant : InstantFundsOption("instant_funds")
        object Good : InstantFundsOption("good_funds")
    }

    /**
     * One-shot events delivered through the UI event queue. Each stays in the published state
     * until clearEvent removes it.
     */
    sealed class Event : UiEvent() {
        object InsufficientFundsShakeAnimation : Event()
        /**
         * Carries Cancelled, Success or Info, depending on how the flow ended.
         */
        data class FinishCompleted(val result: MoveMoneyResult): Event()
        @StabilityInferred(parameters = 0)
        data class ShowErrorToast(
            val message: UiMessage
        ) : Event()
        @StabilityInferred(parameters = 0)
        object RunHapticsFeedback : Event()
        class NavigateToVerify(val fundingSourceId: String?) : Event()
        object NavigateToAddInstantFund: Event()
        object NavigateToAddFundingSource: Event()
        object ClickContactSupport : Event()
        /**
         * The nonce is an empty string when the contingency response had none.
         */
        data class Initiate3DSFlow(
            val clientToken: String,
            val amount: BigDecimal,
            val nonce: String,
        ): Event()
        /**
         * Carries the source sections already mapped for the account picker by onFromClicked.
         */
        data class NavigateToAccount(
            val pageTitle: String,
            val sections: List<SourceSection.AccountSection>
        ) : Event()
        /**
         * Minimum amount and its message are zero and empty unless the selected source is an
         * external funding source.
         */
        @StabilityInferred(parameters = 0)
        data class NavigateToKeypad(
            val initialAmount: BigDecimal,
            val minimumAmount: BigDecimal,
            val minLoadLimitErrorMessage: String,
            val keypadTitle: String,
            val keypadCtaText: String,
            val maxAllowedAmount: BigDecimal,
        ) : Event()
        @StabilityInferred(parameters = 0)
        data class VerifyPlaidAccount(
            val publicToken: String,
            val accountId: Int
        ): Event()
        @StabilityInferred(parameters = 0)
        data class OpenWebUrl(
            val url: String,
        ) : Event()
        @StabilityInferred(parameters = 0)
        data class ShowInfoToast(
            val message: UiMessage
        ) : Event()
        @StabilityInferred(parameters = 0)
        data class ShowSuccessToast(
            val message: UiMessage
        ) : Event()
    }

    /**
     * The sheet shown above the screen; dismissBottomSheet and most failure paths set it back to
     * null.
     */
    sealed class BottomSheetInfo {
        /**
         * Shown when the instant-funds response lists at least one card. selectedInstantFundId
         * tracks the highlighted card, and loading is set while the transaction is submitted.
         */
        data class SelectDebitCard(
            val debitCard: DebitCardSheet,
            val instantFunds: ImmutableList<InstantFundItem>,
            val contingencyType: String?,
            val selectedInstantFundId: String,
            val loading: Boolean,
        ) : AddMoneyViewModel.BottomSheetInfo()
        /**
         * Shown when the response lists no cards; contingencyType is kept so continuing without a
         * card can resend it.
         */
        data class AddDebitCard(
            val debitCard: DebitCardSheet,
            val contingencyType: String?,
        ) : AddMoneyViewModel.BottomSheetInfo()
        /**
         * loading is true while verifyAccountViaPlaid fetches the public token and returns to
         * false if that fails.
         */
        data class PlaidAccountVerification(
            val title: String,
            val message: String,
            val verifyCtaText: String,
            val verifyLaterCtaText: String,
            val loading: Boolean,
            val account: AccountDTO.BankAccount,
        ) : AddMoneyViewModel.BottomSheetInfo()
    }

    companion object {
        private const val TAG = "AddMoneyViewModel"
    }

    /**
     * Emission runs in a new coroutine, so state updates made synchronously in the same call are
     * applied before the event is queued.
     */
    private fun emitUiEvent(event: Event) {
        viewModelScope.launch {
            uiEventQueue.emitEvent(event)
        }
    }

    /**
     * The account is used only for analytics; the request sends the amount and a fixed
     * instant-upgrade type. On success the returned cards become either the select or the add-card
     * sheet. The contingency type, when given, is stored in that sheet.
     */
    private fun fetchInstantFunds(
        dto: AccountDTO,
        amount: BigDecimal,
        contingencyType: String? = null
    ) {
        _state.update {
            asData(it).copy(
                requestInProgress = true
            )
        }
        viewModelScope.launch {
            repository.getInstantFunds(
                amount = amount,
                type = InstantFundsType.INSTANT_UPGRADE_ADD_MONEY
            ).apply {
                // A failed Result logs, shows the general toast and clears the progress flag.
                // Exactly one of this block and the success block below runs.
                exceptionOrNull()?.let { e ->
                    loge("Error fetching instant funds. Reason: ${e.message}")
                    logApiError(dto, amount, e.message ?: "")
                    emitUiEvent(Event.ShowErrorToast(UiMessage(textResId = R.string.money_v2_general_error)))
                    _state.update {
                        asData(it).copy(
                            requestInProgress = false
                        )
                    }
                }
                if (isSuccess) {
                    getOrThrow().also { response ->
                        when (response) {
                            is InstantFundsResponse.Success -> {
                                // Progress ends and the sheet opens in the same update, so no
                                // intermediate state shows both as idle.
                                _state.update {
                                    asData(it).copy(
                                        requestInProgress = false,
                                        bottomSheetInfo = getInstantSheet(
                                            response.instantFunds,
                                            contingencyType
                                        )
                                    )
                                }
                            }

                            is InstantFundsResponse.Failure -> {
                                // A successful call that returns Failure shows the server message
                                // instead of the general error.
                                logw("Error fetching instant funds. Reason: ${response.message}")
                                logApiError(dto, amount, response.message)
                                _state.update {
                                    asData(it).copy(
                                        requestInProgress = false
                                    )
                                }
                                emitUiEvent(Event.ShowErrorToast(UiMessage(response.message)))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null whenever there are errors; otherwise the message depends on the selected source
     * and amount.
     */
    private fun State.Data.getDisclaimerText(
        errorMessages: List<ErrorMessage>
    ): String? {
        return if (errorMessages.isEmpty()) {
            getFooterMessageForAccount(this.selectedSourceAccount, this.selectedAmount)
        } else {
            null
        }
    }

    /**
     * Only an external funding source with a selected amount yields a disclaimer. Its instant and
     * good-funds limits decide which text applies.
     */
    private fun getFooterMessageForAccount(
        selectedSourceAccount: AccountDTO?,
        selectedAmount: SelectableAmount?
    ): String? {
        if (selectedSourceAccount != null && selectedAmount != null) {
            if (selectedSourceAccount is AccountDTO.ExternalFundingSource) {
                val instantFundsLimit = selectedSourceAccount.instantFundsLimit.value
                val dailyLimitValue = selectedSourceAccount.goodFundsLimit.value

                return getFooterMessageForAmounts(
                    instantFundsLimit,
                    dailyLimitValue,
                    selectedAmount.amount
                )
            }
        }
        return null
    }

    /**
     * The disclaimer texts are read from the current _state value rather than from a passed-in
     * state. With limits 100/500, an amount of 0 gives none, 80 gives the instant text, 300 the
     * good-funds text, and 700 none.
     */
    private fun getFooterMessageForAmounts(
        instantFundsLimit: BigDecimal,
        goodFundsLimitAmount: BigDecimal,
        amountEntered: BigDecimal
    ): String? {
        val data = asData(_state.value)
        return when {
            amountEntered == BigDecimal.ZERO -> null
            amountEntered <= instantFundsLimit -> data.disclaimerTextInstantLoad
            amountEntered <= goodFundsLimitAmount -> data.disclaimerTextGoodFundsLoad
            else -> null
        }
    }

    /**
     * Texts and the minimum-limit dialog are copied from the response into both sheet types alike.
     */
    private fun getInstantSheet(
        instantFunds: InstantFunds,
        contingencyType: String?
    ): BottomSheetInfo {
        return if (instantFunds.items.isEmpty()) {
            // Show the "Add a debit card" sheet.
            BottomSheetInfo.AddDebitCard(
                debitCard = DebitCardSheet(
                    sheetTitle = instantFunds.title,
                    message = instantFunds.message,
                    primaryCtaText = instantFunds.primaryCtaText,
                    secondaryCtaText = instantFunds.secondaryCtaText,
                    minimumLimitDialog = instantFunds.minimumLimitDialog
                ),
                contingencyType = contingencyType
            )
        } else {
            // The first card is preselected.
            val instantFundItems = instantFunds.items
                .mapIndexed { index, accountDTO ->
                    InstantFundItem.fromAccount(
                        accountDTO,
                        index == 0
                    )
                }
                .toImmutableList()
            // first() cannot throw here because the list was built from a non-empty items list.
            BottomSheetInfo.SelectDebitCard(
                DebitCardSheet(
                    sheetTitle = instantFunds.title,
                    message = instantFunds.message,
                    primaryCtaText = instantFunds.primaryCtaText,
                    secondaryCtaText = instantFunds.secondaryCtaText,
                    minimumLimitDialog = instantFunds.minimumLimitDialog
                ),
                instantFundItems,
                contingencyType,
                instantFundItems.first().id,
                false
            )
        }
    }

    /**
     * Returns the insufficient-funds label only when both a source and an amount are present. In
     * that case it also logs the analytics event and queues a haptics event.
     */
    private fun getSelectedSourceErrorLabel(
        selectedSourceAccount: AccountDTO?,
        selectedAmount: SelectableAmount?,
    ): UiMessage? {
        if (selectedSourceAccount != null && selectedAmount != null) {
            val hasEnoughFunds = selectedSourceAccount.hasSufficientFunds(selectedAmount.amount)
            if (!hasEnoughFunds) {
                logInsufficientFundsError(selectedSourceAccount)
                onInsufficientFunds()
                return UiMessage(textResId = R.string.money_v2_insufficient_funds_message)
            }
        }
        return null
    }

    /**
     * Logs the contingency and reopens the instant-funds offer for the same account and amount,
     * carrying the contingency type.
     */
    private fun handleContingency(
        thrown: FulfillmentResponse.ContingencyThrown,
        sourceAccount: AccountDTO,
        amount: BigDecimal
    ) {
        logi("Fulfillment status was ContingencyThrown. Reason: ${thrown.message}")
        logApiError(sourceAccount, amount, thrown.message)
        fetchInstantFunds(sourceAccount, amount, thrown.contingencyType)
    }

    /**
     * Fetches a processor client token and, if one arrives, asks the UI to start 3DS with the
     * amount and nonce. A failed or empty token result resets progress and shows the general
     * error.
     */
    private fun handleDebitCard3DS(
        amount: BigDecimal,
        thrown: FulfillmentResponse.ContingencyThrown
    ) {
        logi("Fulfillment status was ContingencyThrown with CONFIRM_3DS. Reason: ${thrown.message}")
        viewModelScope.launch {
            repository.fetchProcessorClientToken()
                .apply {
                    // On failure this logs, and getOrNull below is then null, so the fallback
                    // branch also runs.
                    exceptionOrNull()?.let { e ->
                        loge("Couldn't fetch client token. Reason: ${e.message}")
                    }
                    getOrNull()?.let { clientToken ->
                        val nonce = thrown.nonce ?: ""
                        emitUiEvent(Event.Initiate3DSFlow(clientToken, amount, nonce))
                    } ?: run {
                        loge("Response doesn't contain client token")
                        _state.update { asData(it).copy(requestInProgress = false) }
                        emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
                    }
                }
        }
    }

    /**
     * Equivalent to exceeding the larger of the two limits: with 100/500, an amount of 500 passes
     * and 501 fails.
     */
    private fun AccountDTO.ExternalFundingSource.hasExceededMaxAmount(
        amount: BigDecimal,
    ) = amount > goodFundsLimit.value && amount > instantFundsLimit.value

    /**
     * True when any overall eligibility entry is Ineligible; a missing list counts as eligible.
     */
    private fun AddMoneyDTO.Detail.isIneligible(): Boolean {
        return overallLimitsEligibility?.any { it.status == OverallEligibilityStatus.Ineligible } == true
    }

    /**
     * Sends one error-displayed event tagged add. The funds type is derived only for external
     * funding sources and is empty otherwise; detail defaults to empty.
     */
    private fun logApiError(
        sourceAccount: AccountDTO,
        amount: BigDecimal,
        message: String,
        detail: String = "",
    ) {
        val fundsType = if (sourceAccount is AccountDTO.ExternalFundingSource) {
            determineFundsType(sourceAccount, amount)
        } else {
            ""
        }
        MoneyMoveAnalytics.moneyMoveErrorMessageDisplayedEvent(
            analytics,
            "add",
            sourceAccount.id,
            fundsType,
            detail,
            message
        )
    }

    /**
     * Sends one event per message with detail load_limit. The funds type is empty when no amount
     * is selected.
     */
    private fun logErrorMessagesShown(
        sourceAccount: AccountDTO.ExternalFundingSource,
        errorMessages: List<ErrorMessage>,
        amount: BigDecimal?,
    ) {
        errorMessages.forEach { errorMessage ->
            MoneyMoveAnalytics.moneyMoveErrorMessageDisplayedEvent(
                analytics,
                "add",
                sourceAccount.id,
                amount?.let { determineFundsType(sourceAccount, it) } ?: "",
                "load_limit",
                errorMessage.message
            )
        }
    }

    /**
     * Fixed texts are used because this event is not tied to a server message.
     */
    private fun logInsufficientFundsError(sourceAccount: AccountDTO) {
        MoneyMoveAnalytics.moneyMoveErrorMessageDisplayedEvent(
            analytics,
            "add",
            sourceAccount.id,
            "",
            "insufficient_funds",
            "Insufficient funds"
        )
    }

    /**
     * Swaps to Loading while keeping the previous title, then fetches details. A failed request
     * gives NetworkError and an Ineligible entry gives GeneralError. Otherwise a fresh Data state
     * is built with no amount selected, so repeated calls reset all user choices.
     */
    fun loadInfo() {
        _state.update { State.Loading(it.pageTitle) }
        viewModelScope.launch {
            repository.getScreenDetails()
                .onFailure {
                    loge("Error loading add money screen. Reason: ${it.message}")
                    _state.update { State.NetworkError(it.pageTitle) }
                }
                .onSuccess { detail ->
                    if (detail.isIneligible()) {
                        loge("User is ineligible to add money. Reason: INELIGIBLE")
                        _state.update { State.GeneralError(it.pageTitle) }
                    } else {
                        // The source is preselected only when the details name one; a missing or
                        // unknown id leaves it null.
                        val selectedSourceAccount = detail.selectedSourceAccountId?.let {
                            detail.source.findAccountById(it)
                        }
                        // The destination id is always looked up; findAccountById decides what an
                        // unknown id yields.
                        val selectedDestinationAccount =
                            detail.destination.findAccountById(detail.selectedDestinationAccountId)
                        _state.update {
                            State.Data(
                                pageTitle = detail.pageTitle,
                                // Canned amounts followed by a custom amount entry
                                amounts = cannedAmounts.add(SelectableAmount.Custom(BigDecimal.ZERO)),
                                selectedAmount = null,
                                selectedSourceAccount = selectedSourceAccount,
                                selectedDestinationAccount = selectedDestinationAccount,
                                selectedSourceErrorLabel = null,
                                unselectedBalanceText = detail.unselectedBalanceText,
                                ctaText = detail.ctaText,
                                displayedDisclaimerText = null,
                                keypadPageTitle = detail.keypadPageTitle,
                                keypadCtaText = detail.keypadCtaText,
                                disclaimerTextInstantLoad = detail.disclaimerTextInstantLoad,
                                disclaimerTextGoodFundsLoad = detail.disclaimerTextGoodFundsLoad,
                                destinationSelectionCtaText = detail.destinationSelectionCtaText,
                                maximumAllowedAmount = detail.keypadAllowedAmount,
                                source = detail.source,
                                destination = detail.destination,
                                selectAccountPageTitle = detail.selectAccountPageTitle,
                                requestInProgress = false,
                                bottomSheetInfo = null,
                                errorMessages = getErrorMessages(detail),
                                overallErrorMessages = persistentListOf(),
                                plaidVerification = detail.plaidReverification,
                                dialog = null,
                            )
                        }
                        // Queued after Data is set, so the navigation event is published with the
                        // loaded state.
                        if (!detail.userHasVerifiedOrAuthReqFundingSource) {
                            emitUiEvent(Event.NavigateToAddFundingSource)
                        }
                    }
                }
        }
    }

    /**
     * Looks up the returned id in the loaded sources and recomputes the insufficient-funds label
     * for the current amount. Unknown ids replace the whole screen with GeneralError.
     */
    fun onAccountSelectedResult(accountId: String) {
        _state.update {
            val state = asData(it)
            val selectedSourceAccount = state.source.findAccountById(accountId)
            if (selectedSourceAccount != null) {
                state.copy(
                    selectedSourceAccount = selectedSourceAccount,
                    selectedSourceErrorLabel = getSelectedSourceErrorLabel(selectedSourceAccount, state.selectedAmount)
                )
            } else {
                loge("Couldn't find selected source account with id $accountId")
                State.GeneralError(state.pageTitle)
            }
        }
    }

    /**
     * Same gate chain as the PrimaryCta action.
     */
    fun onAddCtaClicked() = submitTransaction()

    fun clickContactSupport() {
        emitUiEvent(Event.ClickContactSupport)
    }

    /**
     * The navigation event is queued before the sheet is dismissed.
     */
    fun onAddInstantFundButtonClick() {
        viewModelScope.launch {
            emitUiEvent(Event.NavigateToAddInstantFund)
            dismissBottomSheet()
        }
    }

    /**
     * Removes the event from the queue so that later emissions of the combined state stop carrying
     * it.
     */
    fun clearEvent(id: Long) {
        viewModelScope.launch {
            uiEventQueue.clearEvent(id)
        }
    }

    /**
     * Only the dialog is cleared; selections are kept.
     */
    fun dismissDialog() {
        _state.update {
            asData(it).copy(dialog = null)
        }
    }

    /**
     * Closing the sheet does not reset requestInProgress.
     */
    fun dismissBottomSheet() {
        _state.update {
            asData(it).copy(bottomSheetInfo = null)
        }
    }

    /**
     * Only external funding sources have a minimum; any other account type is never below it.
     */
    private fun AccountDTO.selectedAmountIsBelowLimit(selectedAmount: BigDecimal): Boolean {
        if (this is AccountDTO.ExternalFundingSource) {
            return selectedAmount < minimumLoadLimit.value
        } else {
            return false
        }
    }

    /**
     * The haptics event is queued asynchronously, after the label is already set in state.
     */
    private fun onInsufficientFunds() {
        logd("Source account selected doesn't have sufficient funds")
        emitUiEvent(Event.RunHapticsFeedback)
    }

    /**
     * The amount is checked first, so with both an amount and accounts missing only the dialog
     * appears. A missing source or destination sets the label that the shake gate checks.
     */
    private fun validateSelectedValues(state: State.Data) {
        when {
            state.selectedAmount == null -> {
                _state.update {
                    asData(it).copy(
                        dialog = Dialog.AmountNotSelected(
                            UiMessage(R.string.money_v2_dialog_select_amount_title),
                            UiMessage(R.string.money_v2_dialog_select_amount_message),
                            UiMessage(R.string.money_v2_dialog_cta_ok_button_text)
                        )
                    )
                }
            }

            state.selectedSourceAccount == null || state.selectedDestinationAccount == null -> {
                _state.update {
                    asData(it).copy(selectedSourceErrorLabel = UiMessage(R.string.money_v2_select_a_balance_message))
                }
            }
        }
    }

    private fun List<AccountDTO.ExternalFundingSource>.findMaxAmountReachedErrorMessage(): List<ErrorMessage>? =
        find { !it.isEligible }?.sourceErrorMessages()

    /**
     * Uses the first limit entry whose status is Eligible as the max-amount message; no such entry
     * gives null.
     */
    private fun AccountDTO.ExternalFundingSource.maxAmountReachedErrorMessage(): ErrorMessage? =
        limits?.find { it.status == FundingSourceEligibilityStatus.Eligible }?.let {
            ErrorMessage(message = it.errorMessage, linkText = it.linkText, linkUrl = it.link)
        }

    /**
     * Collects every limit entry not marked Eligible; a missing limits list gives an empty list.
     */
    private fun AccountDTO.ExternalFundingSource.sourceErrorMessages(): List<ErrorMessage> =
        limits?.filter { it.status != FundingSourceEligibilityStatus.Eligible }?.map {
            ErrorMessage(message = it.errorMessage, linkText = it.linkText, linkUrl = it.link)
        }?.toList() ?: emptyList()

    /**
     * Each missing metadata field is sent as an empty string.
     */
    private fun logLoadLimitError(account: AccountDTO.ExternalFundingSource, amount: BigDecimal) {
        MoneyMoveAnalytics.loadLimitExceededEvent(
            analytics,
            account.id,
            account.eventMetadata?.limitTypeBreached ?: "",
            account.eventMetadata?.limitVelocityPeriodBreached ?: "",
            account.eventMetadata?.limitAmountPeriodBreached ?: "",
            account.eventMetadata?.limitVelocityBreached ?: "",
            account.eventMetadata?.limitAmountBreached ?: "",
            account.eventMetadata?.fundingType ?: "",
            amount,
        )
    }

    /**
     * Each log helper adds the money-move add tag to the caller's attributes.
     */
    private fun logd(log: String, attributes: Map<String, Any> = mapOf()) =
        GLLog.d("AddMoneyViewModel", log, attributes + LogTag.MoneyMoveFlow.add())

    private fun loge(log: String, attributes: Map<String, Any> = mapOf()) =
        GLLog.e("AddMoneyViewModel", log, attributes + LogTag.MoneyMoveFlow.add())

    private fun logi(log: String, attributes: Map<String, Any> = mapOf()) =
        GLLog.i("AddMoneyViewModel", log, attributes + LogTag.MoneyMoveFlow.add())

    private fun logw(log: String, attributes: Map<String, Any> = mapOf()) =
        GLLog.w("AddMoneyViewModel", log, attributes + LogTag.MoneyMoveFlow.add())

    /**
     * Handles user completing 3DS verification. User will be updated of transaction status
     */
    internal fun onThreeDSResult(threeDSResult: me.greenlight.movemoney.v2.ThreeDSResult) {

        // A successful challenge resubmits with both gates skipped and with the auth id and nonce.
        // The contingency type is not sent again. A failure resets progress and shows the general
        // error.
        when (threeDSResult) {
            is me.greenlight.movemoney.v2.ThreeDSResult.Success ->
                submitTransaction(
                    skipPlaidVerification = true,
                    skipInstantFunds = true,
                    threeDSAuthId = threeDSResult.threeDSAuthId,
                    nonce = threeDSResult.nonce,
                )

            is me.greenlight.movemoney.v2.ThreeDSResult.Failure -> {
                loge("Error submitting transaction. Reason: ${threeDSResult.error.message}")
                _state.update {
                    asData(it).copy(requestInProgress = false)
                }
                emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
            }
        }
    }

    /**
     * Confirming the below-minimum dialog switches the source to the dialog's card and clears the
     * amount, the custom tile and the sheet, so the user must choose a new amount. The
     * amount-not-selected dialog is just closed.
     */
    fun onConfirmDialogClick() {
        val data = asData(_state.value)

        when (val dialog = data.dialog) {
            is Dialog.AmountBelowLimit -> {
                _state.update {
                    asData(it).copy(
                        dialog = null,
                        selectedSourceAccount = dialog.selectedSourceAccount,
                        amounts = cannedAmounts.add(SelectableAmount.Custom(BigDecimal.ZERO)),
                        selectedAmount = null,
                        bottomSheetInfo = null,
                    )
                }
            }

            is Dialog.AmountNotSelected -> {
                dismissDialog()
            }

            else -> Unit
        }
    }

    /**
     * Applies a keypad amount. Zero clears a previous custom choice but keeps a canned one. The
     * grid and the insufficient-funds label are rebuilt from the resulting selection.
     */
    fun onCustomAmountEntered(amountEntered: BigDecimal) {
        _state.update {
            val data = asData(it)

            val customAmount = SelectableAmount.Custom(amountEntered)

            val selectedAmount = when {
                // Entering zero after a custom amount removes the selection entirely, so the CTA
                // gates treat the amount as missing.
                amountEntered.isZero() && data.selectedAmount is SelectableAmount.Custom -> null
                amountEntered.isZero() -> data.selectedAmount
                else -> customAmount.getSelectedCannedAmount(analytics)
            }

            data.copy(
                selectedAmount = selectedAmount,
                amounts = customAmount.getCannedAmounts(selectedAmount),
                selectedSourceErrorLabel = getSelectedSourceErrorLabel(data.selectedSourceAccount, selectedAmount),
            )
        }
    }

    fun onCancelDialogClick() {
        dismissDialog()
    }

    /**
     * A custom tile only opens the keypad and leaves state unchanged until onCustomAmountEntered
     * runs. A canned tile is selected at once, resetting the grid's custom tile to zero.
     */
    fun onAmountSelected(selectableAmount: SelectableAmount) {
        val data = asData(_state.value)

        when (selectableAmount) {
            is SelectableAmount.Custom -> {
                MoneyMoveAnalytics.cannedAmountSelectedEvent(analytics, "Other")

                // Without an external source selected, the keypad gets a minimum of zero and an
                // empty message.
                val minimumLoadLimit = when (data.selectedSourceAccount) {
                    is AccountDTO.ExternalFundingSource -> data.selectedSourceAccount.minimumLoadLimit.value
                    else -> BigDecimal.ZERO
                }
                val minimumLoadLimitErrorMessage = when (data.selectedSourceAccount) {
                    is AccountDTO.ExternalFundingSource -> data.selectedSourceAccount.minLoadLimitErrorMessage
                    else -> ""
                }
                // The keypad starts from the tile's current custom amount, zero after a reset.
                emitUiEvent(
                    Event.NavigateToKeypad(
                        initialAmount = selectableAmount.amount,
                        minimumAmount = minimumLoadLimit,
                        minLoadLimitErrorMessage = minimumLoadLimitErrorMessage,
                        keypadTitle = data.keypadPageTitle,
                        keypadCtaText = data.keypadCtaText,
                        maxAllowedAmount = data.maximumAllowedAmount,
                    ),
                )
            }
            else -> {
                MoneyMoveAnalytics.cannedAmountSelectedEvent(analytics, selectableAmount.amount.toString())

                // The label is computed against the source in the snapshot read at the start of
                // this call.
                _state.update {
                    asData(it).copy(
                        amounts = cannedAmounts.add(SelectableAmount.Custom(BigDecimal.ZERO)),
                        selectedAmount = selectableAmount,
                        selectedSourceErrorLabel = getSelectedSourceErrorLabel(data.selectedSourceAccount, selectableAmount),
                    )
                }
            }
        }
    }

    /**
     * Chooses a card from the offer sheet. An unknown id shows a toast. A card whose minimum
     * exceeds the amount shows the below-minimum dialog when the sheet defines one. Otherwise the
     * card becomes the source and the transaction is resubmitted.
     */
    fun onContinueWithInstantFund(selectedDebitCardId: String) {
        with(asData(_state.value)) {
            // The cast throws unless the open sheet is SelectDebitCard.
            val bottomSheetInfo = this.bottomSheetInfo as BottomSheetInfo.SelectDebitCard

            val selectedDebitCard = source
                .findAccountById(selectedDebitCardId)

            when {
                selectedDebitCard == null -> {
                    loge("Failed to wallet fund. Couldn't find account with id $selectedDebitCardId")
                    emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
                }

                // With no dialog configured, an amount under the card's minimum falls through to
                // submission.
                selectedAmount != null &&
                    selectedDebitCard.selectedAmountIsBelowLimit(selectedAmount.amount) &&
                    bottomSheetInfo.debitCard.minimumLimitDialog != null -> {
                    _state.update {
                        Dialog.AmountBelowLimit(
                            title = bottomSheetInfo.debitCard.minimumLimitDialog.title,
                            subtitle = bottomSheetInfo.debitCard.minimumLimitDialog.subtitle,
                            confirmCtaText = bottomSheetInfo.debitCard.minimumLimitDialog.confirmCta,
                            cancelCtaText = bottomSheetInfo.debitCard.minimumLimitDialog.cancelCta,
                            selectedSourceAccount = selectedDebitCard,
                        ).let {
                            copy(dialog = it)
                        }
                    }
                }

                else -> {
                    // Updates are built from the snapshot taken on entry. The sheet stays open
                    // with loading set while the request runs.
                    _state.update {
                        copy(
                            bottomSheetInfo = bottomSheetInfo.copy(
                                loading = true,
                            ),
                            selectedSourceAccount = selectedDebitCard,
                        )
                    }
                    // Instant funds are skipped so the gate does not reopen the sheet; the Plaid
                    // gate still applies.
                    submitTransaction(
                        skipInstantFunds = true,
                    )
                }
            }
        }
    }

    /**
     * Changes only the highlighted card id; the cast throws unless the open sheet is
     * SelectDebitCard.
     */
    fun onInstantFundSelected(item: InstantFundItem) {
        _state.update {
            val data = asData(it)
            data.copy(
                bottomSheetInfo = (data.bottomSheetInfo as BottomSheetInfo.SelectDebitCard).copy(
                    selectedInstantFundId = item.id,
                ),
            )
        }
    }

    fun onFromClicked() {
        val data = _state.value as State.Data

        // Maps every loaded source section for the picker. A missing title becomes empty and
        // missing header or footer items stay null.
        val sectionList = data.source.sections.map { section ->
            SourceSection.AccountSection(
                header = section.header?.let { SourceSection.SectionItem.from(it) },
                title = section.title.orEmpty(),
                accounts = section.accounts.map { account ->
                    SourceSection.Account.from(account)
                },
                footer = section.footer?.let { SourceSection.SectionItem.from(it) },
            )
        }

        viewModelScope.launch {
            emitUiEvent(
                Event.NavigateToAccount(
                    pageTitle = data.selectAccountPageTitle,
                    sections = sectionList,
                ),
            )
        }
    }

    /**
     * Resubmits without an instant-funds card, resending the contingency type kept by whichever
     * debit-card sheet was open.
     */
    fun onContinueWithoutInstantFunds() {
        with(asData(_state.value)) {
            // Read before dismissBottomSheet so the contingency type is not lost.
            val contingencyType = when (val bottomSheetInfo = this.bottomSheetInfo) {
                is BottomSheetInfo.AddDebitCard -> bottomSheetInfo.contingencyType
                is BottomSheetInfo.SelectDebitCard -> bottomSheetInfo.contingencyType
                else -> null
            }
            dismissBottomSheet()
            submitTransaction(
                skipInstantFunds = true,
                contingencyType = contingencyType,
            )
        }
    }

    /**
     * Skips both gates, so the transaction goes straight to the repository when the other checks
     * pass.
     */
    fun onSkipPlaidVerification() {
        dismissBottomSheet()
        submitTransaction(skipPlaidVerification = true, skipInstantFunds = true)
    }

    /**
     * The URL is forwarded unchanged in an OpenWebUrl event.
     */
    fun onLinkClicked(linkUrl: String) {
        viewModelScope.launch {
            emitUiEvent(Event.OpenWebUrl(linkUrl))
        }
    }

    /**
     * Requires the Plaid verification sheet to be open; any other sheet shows the general error.
     * It marks the sheet as loading and fetches a public token for the sheet's account. A token is
     * sent to the UI through VerifyPlaidAccount, while failure restores loading to false and shows
     * a toast.
     */
    fun verifyAccountViaPlaid() {
        val dataState = asData(_state.value)
        val bottomSheetInfo = dataState.bottomSheetInfo

        if (bottomSheetInfo !is AddMoneyViewModel.BottomSheetInfo.PlaidAccountVerification) {
            loge("Plaid verification flow was triggered but bottom sheet info is not PlaidAccountVerification")
            emitUiEvent(AddMoneyViewModel.Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
            return
        }

        val account = bottomSheetInfo.account
        MoneyMoveAnalytics.plaidReauthFlowTappedEvent(analytics)

        viewModelScope.launch {
            // Writes are built from the snapshot read on entry, not from the state current when
            // the update runs.
            _state.update { dataState.copy(bottomSheetInfo = bottomSheetInfo.copy(loading = true)) }
            // The account's achFundingAccountId is both the request key and the id sent with the
            // token event.
            repository.fetchPlaidPublicToken(account.achFundingAccountId)
                .onFailure { loge("Couldn't fetch plaid public token. Reason: ${it.message}") }
                .getOrNull()?.let { token ->
                    emitUiEvent(AddMoneyViewModel.Event.VerifyPlaidAccount(token, account.achFundingAccountId))
                } ?: run {
                    // Reached both when the request failed and when it returned no token.
                    _state.update {
                        dataState.copy(
                            bottomSheetInfo = bottomSheetInfo.copy(loading = false),
                        )
                    }
                    emitUiEvent(AddMoneyViewModel.Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
                    loge("Response doesn't contain plaid public token")
                }
        }
    }

    /**
     * Texts shared by both debit-card sheets. The minimum-limit dialog is null when the server
     * sends none, which disables the below-minimum check in onContinueWithInstantFund.
     */
    data class DebitCardSheet(
        val sheetTitle: String,
        val message: String,
        val primaryCtaText: String,
        val secondaryCtaText: String,
        val minimumLimitDialog: MinimumLimitDialog?,
    )

    /**
     * At most one dialog is held in State.Data at a time.
     */
    sealed class Dialog {
        data class AmountNotSelected(
            val title: UiMessage,
            val description: UiMessage,
            val ctaText: UiMessage
        ): Dialog()
        /**
         * Keeps the card that triggered the dialog so confirming can make it the selected source.
         */
        data class AmountBelowLimit(
            val selectedSourceAccount: AccountDTO?,
            val title: String,
            val subtitle: String,
            val confirmCtaText: String,
            val cancelCtaText: String
        ): Dialog()
    }
}
