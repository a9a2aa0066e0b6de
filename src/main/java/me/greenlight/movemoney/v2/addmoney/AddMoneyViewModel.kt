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

class AddMoneyViewModel @Inject constructor(
    private val repository: AddMoneyRepository,
    private val analytics: Analytics,
    private val featureToggleProvider: FeatureToggleProvider,
) : ViewModel() {

    private val uiEventQueue = UiEventQueue()

    /**
     * The screen starts in Loading with an empty title and no event until loadInfo replaces this
     * value.
     */
    private val _state = MutableStateFlow<State>(State.Loading("", null))

    // Every emitted state is enriched with the current error messages, disclaimer and pending UI event.
    val state = combine(
        _state,
        uiEventQueue.event
    ) { state, event ->
        val currentEvent = event as? Event
        // Logging calls inside getErrorMessages run each time this lambda recomputes, including
        // when only the UI event changes, not once per distinct error.
        when (state) {
            is State.Data -> {
                val errorMessages = getErrorMessages(state)
                val disclaimerText = getDisclaimerText(state, errorMessages)
                val overallErrorMessages = errorMessages.toPersistentList()

                // The overallErrorMessages written here include source and amount errors, while
                // _state keeps only what handle sets, so selecting an account clears the stored
                // list and the next recomputation derives it again.
                state.copy(
                    hasErrors = errorMessages.isEmpty(),
                    overallErrorMessages = overallErrorMessages,
                    disclaimerText = disclaimerText,
                    event = currentEvent
                )
            }
            is State.Loading -> state.copy(event = currentEvent)
            is State.NetworkError -> state.copy(event = currentEvent)
            is State.GeneralError -> state.copy(event = currentEvent)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), _state.value)


    /**
     * Loading begins as soon as the view model is built; ModuleRetry runs the same load again.
     */
    init {
        loadInfo()
    }

    /**
     * Stored overall messages take precedence and are returned without logging. After them come
     * source-level errors, then amount checks. Only external funding sources get any checks; every
     * other account type yields an empty list.
     */
    private fun getErrorMessages(state: State.Data): List<ErrorMessage> = if (state.overallErrorMessages.isNotEmpty()) {
        state.overallErrorMessages
    } else {
        state.selectedSourceAccount.let { selectedSource ->
            if (selectedSource is AccountDTO.ExternalFundingSource) {
                sourceErrorMessages(selectedSource).takeIf { it.isNotEmpty() }?.let {
                    logErrorMessagesShown(
                        selectedSource,
                        it,
                        state.selectedAmount?.amount,
                    )
                    // With no amount selected, the load-limit error is logged with zero.
                    logLoadLimitError(selectedSource, state.selectedAmount?.amount ?: BigDecimal.ZERO)
                    it
                } ?: state.selectedAmount?.let { selectedAmount ->
                    when {
                        // The comparison is strict, so an amount equal to minimumLoadLimit passes,
                        // e.g. 10 with a minimum of 10.
                        selectedAmount.amount < selectedSource.minimumLoadLimit.value -> {
                            listOf(ErrorMessage(selectedSource.minLoadLimitErrorMessage)).also {
                                logErrorMessagesShown(selectedSource, it, selectedAmount.amount)
                            }
                        }
                        // If maxAmountReachedErrorMessage gives null, no message is shown, yet the
                        // load-limit error and an empty shown list are still logged.
                        hasExceededMaxAmount(selectedSource, selectedAmount.amount) -> {
                            (maxAmountReachedErrorMessage(selectedSource)?.let { listOf(it) }
                                ?: emptyList()).also {
                                logLoadLimitError(selectedSource, selectedAmount.amount)
                                logErrorMessagesShown(selectedSource, it, selectedAmount.amount)
                            }
                        }
                        else -> emptyList()
                    }
                } ?: emptyList()
            } else {
                emptyList()
            }
        }
    }

    /**
     * A null overallLimitsEligibility maps to an empty list rather than null.
     */
    private fun getErrorMessages(addMoneyDetail: AddMoneyDTO.Detail) = addMoneyDetail.overallLimitsEligibility?.map {
        ErrorMessage(it.errorMessage, it.linkText, it.link)
    }?.toPersistentList() ?: persistentListOf()

    fun handle(action: Action) = when (action) {
        is Action.Finish -> emitUiEvent(
            Event.FinishCompleted(
                moveMoneyResult = MoveMoneyResult.Cancelled
            )
        )
        is Action.PlaidVerificationFinish -> {
            submitTransaction(
                skipPlaidVerification = true
            )
        }
        is Action.PlaidVerificationCancel -> println("")
        is Action.ShowPlaidVerification -> {
            // The cast throws if the state is not Data, so this and the other selection actions
            // assume loading has finished.
            _state.update { state ->
                (state as State.Data).copy(
                    plaidBottomSheet = BottomSheetInfo.PlaidAccountVerification(
                        title = state.plaidVerification.title,
                        message = state.plaidVerification.message,
                        cta1Text = state.plaidVerification.cta1Text,
                        cta2Text = state.plaidVerification.cta2Text,
                        isLoading = false,
                        selectedSourceAccount = action.sourceAccount
                    )
                )
            }
        }
        is Action.SelectSourceAccount -> {
            // Clearing overallErrorMessages makes the next recomputation derive source and amount
            // errors for the new account instead of showing the stored list.
            _state.update { state ->
                (state as State.Data).copy(
                    selectedSourceAccount = action.sourceAccount,
                    isSubmitting = false,
                    overallErrorMessages = persistentListOf(),
                )
            }
        }
        is Action.SelectDestinationAccount -> {
            _state.update { state ->
                (state as State.Data).copy(
                    selectedDestinationAccount = action.destinationAccount,
                    isSubmitting = false,
                    overallErrorMessages = persistentListOf(),
                )
            }
        }
        is Action.SelectAmount -> {
            // Unlike account selection, picking an amount keeps the stored overall error messages.
            _state.update { state ->
                (state as State.Data).copy(
                    selectedAmount = action.amount,
                    isSubmitting = false
                )
            }
        }
        is Action.PrimaryCta -> {
            submitTransaction()
            Unit
        }
        is Action.SubmissionReceived -> {
            submitTransaction(contingencyType = action.contingencyType, nonce = action.nonce, threeDSAuthId = action.threeDSAuthId)
        }
        is Action.SubmissionCancelled -> {
            _state.update { asData(it).copy(isSubmitting = false) }
        }
        is Action.InstantFundsRequested -> {
            // Without both an amount and a source account this action does nothing, neither
            // fetching nor logging.
            val data = asData(_state.value)
            val amount = data.selectedAmount?.amount
            val selectedSourceAccount = data.selectedSourceAccount
            if (amount != null && selectedSourceAccount != null) {
                fetchInstantFunds(selectedSourceAccount, amount, fundsType = action.fundsType.type)
                logApiInstantFundsConfirmed(account = selectedSourceAccount, amount = amount, action.fundsType.type)
            }
        }
        is Action.ShakeComplete -> {
            // Clears the zeroed flag on the selected amount once the shake animation ends; nothing
            // changes when no amount is selected.
            _state.update {
                val currentState = asData(it)
                currentState.copy(
                    selectedAmount = currentState.selectedAmount?.copy(zeroed = false)
                )
            }
        }
        is Action.ModuleRetry -> {
            loadInfo()
        }
    }

    /**
     * Checks run in a fixed order, and the first match wins: missing selections, source error
     * label, instant-funds options, Plaid verification, then the actual submission.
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
            // Any missing selection stops here with validation and no network call.
            selectedSourceAccount == null || selectedDestinationAccount == null || amount == null -> {
                validateSelectedValues(currentState)
            }
            // A source error label blocks submission and only triggers the shake animation.
            currentState.selectedSourceErrorLabel != null -> {
                emitUiEvent(Event.InsufficientFundsShakeAnimation)
            }
            // Instant-funds options are offered before Plaid verification, so an amount in the
            // instant-funds range fetches options instead of submitting.
            !skipInstantFunds && canShowInstantFundsOptions(selectedSourceAccount, amount) -> {
                fetchInstantFunds(selectedSourceAccount, amount)
            }
            // PlaidVerificationFinish re-enters with skipPlaidVerification set so the sheet is not
            // shown a second time.
            !skipPlaidVerification && selectedSourceAccount is AccountDTO.BankAccount && selectedSourceAccount.plaidAuthRequired -> {
                _state.update {
                    currentState.copy(
                        plaidBottomSheet = BottomSheetInfo.PlaidAccountVerification(
                            title = currentState.plaidVerification.title,
                            message = currentState.plaidVerification.message,
                            cta1Text = currentState.plaidVerification.cta1Text,
                            cta2Text = currentState.plaidVerification.cta2Text,
                            isLoading = false,
                            selectedSourceAccount = selectedSourceAccount
                        )
                    )
                }
                return@let Unit
            }
            else -> {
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

    private fun submitTransaction(
        sourceAccount: AccountDTO,
        destinationAccount: AccountDTO,
        amount: BigDecimal,
        contingencyType: String?,
        nonceParam: String?,
        threeDSAuthIdParam: String?,
    ) {
        // isSubmitting is set before the launch so the UI reflects it at once. Failure, rejection
        // and the disabled-3DS path reset it and drop the Plaid sheet; Completed and Info finish
        // the screen and leave it set.
        _state.update { asData(it).copy(isSubmitting = true) }

        viewModelScope.launch {
            repository.submitTransaction(sourceAccount, destinationAccount, amount, contingencyType, nonceParam, threeDSAuthIdParam)
                .onFailure {
                    loge("Error submitting transaction. Reason: ${it.message}")
                    // A null throwable message is passed to analytics as an empty string.
                    val errorMessage = it.message ?: ""

                    logApiError(
                        account = sourceAccount,
                        amount = amount,
                        errorMessage = errorMessage
                    )
                    _state.update { asData(it).copy(isSubmitting = false, plaidBottomSheet = null) }
                    emitUiEvent(Event.ShowErrorToast(UiMessage(me.greenlight.movemoney.R.string.money_v2_general_error)))
                }
                .onSuccess { fulfillmentResponse ->
                    when (fulfillmentResponse) {
                        is FulfillmentResponse.Completed -> {
                            emitUiEvent(
                                Event.FinishCompleted(
                                    MoveMoneyResult.Success(
                                        amount = amount,
                                        fromName = sourceAccount.name,
                                        toName = destinationAccount.name,
                                        message = fulfillmentResponse.message,
                                    )
                                )
                            )
                        }
                        is FulfillmentResponse.Rejected -> {
                            logw("Fulfillment status was Rejected. Reason: ${fulfillmentResponse.message}")
                            logApiError(sourceAccount, amount, fulfillmentResponse.message)
                            _state.update { asData(it).copy(isSubmitting = false, plaidBottomSheet = null) }
                            emitUiEvent(Event.ShowErrorToast(UiMessage(fulfillmentResponse.message)))
                        }
                        is FulfillmentResponse.ContingencyThrown -> {
                            // A CONFIRM_3DS contingency goes to the 3DS flow only when the toggle
                            // is on; otherwise it ends like a general failure. Every other
                            // contingency type is left to handleContingency.
                            if (fulfillmentResponse.contingencyType == "CONFIRM_3DS") {
                                if (debitCardLoad3DSEnabled()) {
                                    handleDebitCard3DS(amount, fulfillmentResponse)
                                } else {
                                    loge("Fulfillment status was ContingencyThrown with CONFIRM_3DS but" +
                                        "3DS flow is disabled on client")
                                    _state.update { asData(it).copy(isSubmitting = false, plaidBottomSheet = null) }
                                    emitUiEvent(Event.ShowErrorToast(UiMessage(me.greenlight.movemoney.R.string.money_v2_general_error)))
                                }
                            } else {
                                handleContingency(fulfillmentResponse, sourceAccount, amount)
                            }
                        }
                        else -> {
                            // Any other fulfillment status finishes the flow with an Info result
                            // while still being logged as an API error.
                            logi("Fulfillment status was ${fulfillmentResponse.toName()}. Reason: ${fulfillmentResponse.message}")
                            logApiError(
                                account = sourceAccount,
                                amount = amount,
                                errorMessage = fulfillmentResponse.message
                            )
                            emitUiEvent(
                                Event.FinishCompleted(
                                    MoveMoneyResult.Info(
                                        amount = amount,
                                        fromName = sourceAccount.name,
                                        toName = destinationAccount.name,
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
     * Throws ClassCastException when the state is Loading or an error state.
     */
    private fun asData(state: State): State.Data = state as State.Data

    // Instant funds options apply only when the amount lies above the instant limit but within the good funds limit.
    private fun canShowInstantFundsOptions(account: AccountDTO, amount: BigDecimal) =
        account is AccountDTO.ExternalFundingSource &&
            amount > account.instantFundsLimit.value &&
            amount <= account.goodFundsLimit.value

    private fun debitCardLoad3DSEnabled() =
        featureToggleProvider.isFeatureToggleEnabled(MoneyMoveFeatureToggles.debitCardLoad3DS)

    /**
     * With the same limits, 80 gives "instant_funds", 300 gives "good_funds", and 600 falls
     * through to the empty string.
     */
    private fun determineFundsType(source: AccountDTO.ExternalFundingSource, amount: BigDecimal) = when {
        amount <= source.instantFundsLimit.value -> "instant_funds"
        amount <= source.goodFundsLimit.value -> "good_funds"
        else -> ""
    }


    data class ErrorMessage(
        val message: String,
        val linkText: String? = null,
        val link: String? = null
    )

    sealed class State {
        data class Loading(
            val title: String,
            val event: Event? = null
        ) : State()
        /**
         * hasErrors, overallErrorMessages, disclaimerText and event are overwritten by the
         * combined state flow, so values set on _state for them are not what subscribers see.
         */
        data class Data(
            val addMoneyUrl: String,
            val destinations: PersistentList<AccountDTO.AccountEntity>,
            val sources: PersistentList<AccountDTO.ExternalFundingSource>,
            val amounts: PersistentList<SelectableAmount>,
            val selectedAmount: SelectableAmount?,
            val selectedDestinationAccount: AccountDTO?,
            val selectedSourceAccount: AccountDTO?,
            val title: String,
            val cta1Text: String,
            val cta2Text: String,
            val hasErrors: Boolean,
            val selectedSourceErrorLabel: UiMessage?,
            val event: Event? = null,
            val isSubmitting: Boolean,
            val showEnableFingerprintAlert: Boolean,
            val plaidVerification: AddMoneyDTO.PlaidVerification,
            val plaidBottomSheet: BottomSheetInfo?,
            val disclaimerText: String,
            val overallErrorMessages: PersistentList<ErrorMessage>,
            val feeAlert: FeeAlert? = null,
            val lowBalanceError: LowBalanceError? = null,
            val instantFundsAlert: InstantFundsAlert? = null
        ) : State()
        data class NetworkError(
            val title: String?,
            val event: Event? = null,
        ) : State()
        data class GeneralError(
            val title: String?,
            val event: Event? = null,
        ) : State()
    }

    sealed class Action {
        data class SelectDestinationAccount(val destinationAccount: AccountDTO.AccountEntity) : Action()
        data class SelectSourceAccount(val sourceAccount: AccountDTO.ExternalFundingSource) : Action()
        data class SelectAmount(val amount: SelectableAmount) : Action()
        data class InstantFundsRequested(val fundsType: InstantFundsOption) : Action()
        object ModuleRetry : Action()
        object PrimaryCta : Action()
        object Finish : Action()
        object ShakeComplete : Action()
        object PlaidVerificationFinish : Action()
        object PlaidVerificationCancel : Action()
        data class ShowPlaidVerification(
            val sourceAccount: AccountDTO.BankAccount
        ) : Action()
        data class SubmissionReceived(
            val nonce: String? = null,
            val contingencyType: String? = null,
            val threeDSAuthId: String? = null
        ) : Action()
        object SubmissionCancelled : Action()
    }

    /**
     * These type strings match the values returned by determineFundsType.
     */
    sealed class InstantFundsOption(val type: String) {
        object Instant : InstantFundsOption("instant_funds")
        object Good : InstantFundsOption("good_funds")
    }

    sealed class Event : UiEvent() {
        object InsufficientFundsShakeAnimation : Event()
        data class FinishCompleted(val moveMoneyResult: MoveMoneyResult) : Event()
        data class ShowErrorToast(val error: UiMessage) : Event()
    }

    sealed class BottomSheetInfo {
        data class PlaidAccountVerification(
            val title: String,
            val message: String,
            val cta1Text: String,
            val cta2Text: String,
            val isLoading: Boolean,
            val selectedSourceAccount: AccountDTO.BankAccount
        ) : BottomSheetInfo()
        data class PlaidAccountVerificationSubmitting(val message: String) : BottomSheetInfo()
    }

    companion object {
        private const val TAG = "AddMoneyViewModel"
    }
}
