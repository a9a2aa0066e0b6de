package me.greenlight.movemoney.v2.addmoney

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.greenlight.common.utils.GLLog
import me.greenlight.movemoney.R
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.ui.amountgrid.cannedAmounts
import me.greenlight.movemoney.v2.LogTag
import me.greenlight.movemoney.v2.analytics.MoneyMoveAnalytics
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.movemoney.v2.data.Destination
import me.greenlight.movemoney.v2.data.FundingSourceEligibilityStatus
import me.greenlight.movemoney.v2.data.Source
import me.greenlight.platform.foundation.Analytics
import me.greenlight.ui.event.UiEventQueue
import me.greenlight.ui.util.UiMessage
import java.math.BigDecimal

class AddMoneyViewModel(
    private val repository: AddMoneyRepository,
    private val analytics: Analytics,
    private val uiEventQueue: UiEventQueue,
) : ViewModel() {

    private val _state = MutableStateFlow<State>(State.Loading())
    val state: StateFlow<State> = _state.asStateFlow()

    fun loadInfo() {
        // Each call resets to Loading, so a retry after an error shows progress again.
        _state.update { State.Loading() }
        viewModelScope.launch {
            repository.getScreenDetails()
                .onFailure {
                    loge("Error loading add money screen. Reason: ${it.message}")
                    _state.update { State.NetworkError() }
                }
                .onSuccess { detail ->
                    if (detail.isIneligible()) {
                        loge("User is ineligible to add money. Reason: INELIGIBLE")
                        _state.update { State.GeneralError() }
                    } else {
                        // A preselected source is optional and stays null if its id is not in the
                        // list. The destination id is always looked up.
                        val selectedSourceAccount = detail.selectedSourceAccountId?.let {
                            detail.source.findAccountById(it)
                        }
                        val selectedDestinationAccount =
                            detail.destination.findAccountById(detail.selectedDestinationAccountId)
                        _state.update {
                            State.Data(
                                pageTitle = detail.pageTitle,
                                // Canned amounts followed by a custom amount entry
                                cannedAmounts = cannedAmounts.add(SelectableAmount.Custom(BigDecimal.ZERO)),
                                selectedAmount = null,
                                selectedSourceAccount = selectedSourceAccount,
                                selectedDestinationAccount = selectedDestinationAccount,
                                selectedSourceErrorLabel = null,
                                unselectedBalanceText = detail.unselectedBalanceText,
                                ctaText = detail.ctaText,
                                recommendedBalance = null,
                                keypadPageTitle = detail.keypadPageTitle,
                                keypadCtaText = detail.keypadCtaText,
                                disclaimerTextInstantLoad = detail.disclaimerTextInstantLoad,
                                disclaimerTextGoodFundsLoad = detail.disclaimerTextGoodFundsLoad,
                                destinationSelectionCtaText = detail.destinationSelectionCtaText,
                                keypadAllowedAmount = detail.keypadAllowedAmount,
                                source = detail.source,
                                destination = detail.destination,
                                selectAccountPageTitle = detail.selectAccountPageTitle,
                                showDisclaimer = true,
                                ctaLoading = false,
                                bottomSheet = null,
                                errorMessages = detail.getErrorMessages(),
                                selectedSourceErrorMessages = persistentListOf(),
                                plaidReverification = detail.plaidReverification,
                                dialog = null,
                                addInstantFundSheet = null,
                            )
                        }
                        // Raised after Data is published, so the screen underneath already has
                        // content when navigation happens.
                        if (!detail.userHasVerifiedOrAuthReqFundingSource) {
                            emitUiEvent(Event.NavigateToAddFundingSource)
                        }
                    }
                }
        }
    }

    fun onAccountSelectedResult(accountId: String) {
        _state.update {
            // An id missing from the current source list replaces the whole screen with
            // GeneralError instead of keeping the old selection.
            val state = it.asData()
            val selectedSourceAccount = state.source.findAccountById(accountId)
            if (selectedSourceAccount != null) {
                // The label is recomputed against the current amount, so switching accounts can
                // both set and clear it.
                state.copy(
                    selectedSourceAccount = selectedSourceAccount,
                    selectedSourceErrorLabel = getSelectedSourceErrorLabel(selectedSourceAccount, state.selectedAmount)
                )
            } else {
                loge("Couldn't find selected source account with id $accountId")
                State.GeneralError()
            }
        }
    }

    fun onAddCtaClicked() = submitTransaction()

    fun clickContactSupport() {
        emitUiEvent(Event.ClickContactSupport)
    }

    fun onAddInstantFundButtonClick() {
        // Navigation is queued before the sheet is cleared, both inside one coroutine.
        viewModelScope.launch {
            emitUiEvent(Event.NavigateToAddInstantFund)
            dismissBottomSheet()
        }
    }

    fun clearEvent(id: Long) {
        viewModelScope.launch {
            uiEventQueue.clearEvent(id)
        }
    }

    fun dismissDialog() {
        _state.update {
            it.asData().copy(dialog = null)
        }
    }

    fun dismissBottomSheet() {
        _state.update {
            it.asData().copy(bottomSheet = null)
        }
    }

    private fun getSelectedSourceErrorLabel(selectedSourceAccount: AccountDTO, selectedAmount: SelectableAmount?): UiMessage? {
        // No selected amount means there is nothing to compare, so no label is shown.
        val selectedValue = selectedAmount?.toBigDecimal() ?: return null
        return if (selectedSourceAccount is AccountDTO.ExternalFundingSource &&
            selectedSourceAccount.selectedAmountIsBelowLimit(selectedValue)
        ) {
            UiMessage(
                R.string.money_v2_minimum_load_limit_error_label,
                selectedSourceAccount.minimumLoadLimit.toFormattedStringWithScale()
            )
        } else null
    }

    private fun AccountDTO.selectedAmountIsBelowLimit(selectedAmount: BigDecimal): Boolean {
        if (this is AccountDTO.ExternalFundingSource) {
            // Strict comparison, so an amount equal to the minimum passes. With a minimum of 10,
            // 9.99 is below the limit and 10.00 is not.
            return selectedAmount < minimumLoadLimit.value
        } else {
            return false
        }
    }

    private fun onInsufficientFunds() {
        logd("Source account selected doesn't have sufficient funds")
        emitUiEvent(Event.RunHapticsFeedback)
    }

    private fun validateSelectedValues(state: State.Data) {
        when {
            // The amount is checked first, so a missing amount shows the dialog and the account
            // label is not set in the same pass.
            state.selectedAmount == null -> {
                _state.update {
                    it.asData().copy(
                        dialog = Dialog.AmountNotSelected(
                            UiMessage(R.string.money_v2_dialog_select_amount_title),
                            UiMessage(R.string.money_v2_dialog_select_amount_message),
                            UiMessage(R.string.money_v2_dialog_cta_ok_button_text)
                        )
                    )
                }
            }

            // Either account missing is reported through the source label.
            state.selectedSourceAccount == null || state.selectedDestinationAccount == null -> {
                _state.update {
                    it.asData().copy(selectedSourceErrorLabel = UiMessage(R.string.money_v2_select_a_balance_message))
                }
            }
        }
    }

    /**
     * Eligible only when there is at least one source, some source passes the usable check
     * together with the destination, and at least one destination account is usable.
     */
    private fun AddMoneyDTO.Detail.isIneligible(): Boolean =
        source.isEmpty() ||
                source.none { it.isUsable() && destination.isUsable() } ||
                !destination.any { it.isUsable() }

    /**
     * With no preselected source, messages come from the first unusable destination account.
     * Otherwise every unusable external funding source adds its non-eligible limit messages, in
     * source order.
     */
    private fun AddMoneyDTO.Detail.getErrorMessages(): List<ErrorMessage> =
        if (selectedSourceAccountId == null) {
            destination.filter { !it.isUsable() }.findMaxAmountReachedErrorMessage() ?: emptyList()
        } else {
            source.filter { it is AccountDTO.ExternalFundingSource && !it.isUsable() }
                .flatMap { (it as AccountDTO.ExternalFundingSource).sourceErrorMessages() }
        }

    private fun List<WorldPayAccount>.findMaxAmountReachedErrorMessage(): List<ErrorMessage>? =
        find { !it.isUsable() }?.sourceErrorMessages()

    /**
     * Null when limits is null or no limit is Eligible; only the first Eligible limit is used.
     */
    private fun AccountDTO.ExternalFundingSource.maxAmountReachedErrorMessage(): ErrorMessage? =
        limits?.find { it.status == FundingSourceEligibilityStatus.Eligible }?.let {
            ErrorMessage(body = it.errorMessage, link = it.linkText, action = it.link)
        }

    private fun submitTransaction() {
        viewModelScope.launch {
            // Snapshot taken once; ids and amount below come from it, while the updates re-read
            // the live state so other fields changed meanwhile are kept.
            val state = _state.value.asData()
            // Without an amount the submit does nothing and the CTA never enters loading.
            val selectedAmount = state.selectedAmount?.toBigDecimal() ?: return@launch
            // The log branch depends on whether any source is external, not on the selected
            // account.
            if (state.source.any { it is AccountDTO.ExternalFundingSource }) {
                logd("Starting instant load transaction to account ${state.selectedSourceAccount?.id} and amount $selectedAmount " +
                        "with api: ${ApiVersions.API_V2}")
            } else {
                logd("Starting instant transfer transaction with amount $selectedAmount with api: ${ApiVersions.API_V2}")
            }

            // The CTA shows loading only around the addMoney call and is cleared before the result
            // is handled.
            _state.update {
                it.asData().copy(ctaLoading = true)
            }

            // setScale without a rounding mode throws ArithmeticException if the amount has more
            // than two decimal places. Shorter amounts are padded, so 5 is sent as "5.00" and 5.5
            // as "5.50".
            val validateAmount = selectedAmount.setScale(2)
            val destinationAccountId = state.selectedDestinationAccount?.id ?: return@launch
            val addMoneyResult = repository.addMoney(
                amount = validateAmount.toString(),
                sourceId = state.selectedSourceAccount?.id,
                destinationId = destinationAccountId,
                eventMetadata = AddMoneyDTO.EventMetadata(
                    destinationCategory = state.selectedDestinationAccount?.destinationCategory,
                    recommendedBalance = state.recommendedBalance
                )
            )

            _state.update {
                it.asData().copy(ctaLoading = false)
            }

            if (addMoneyResult.isSuccess) {
                emitUiEvent(Event.NavigateToVerify(addMoneyResult.getOrThrow()))
            }

            if (addMoneyResult.isFailure) {
                addMoneyResult.exceptionOrNull()?.let { throwable ->
                    when (throwable) {
                        is AddMoneyRepository.LoadLimitError -> {
                            // The bottom sheet only opens when a source account is selected.
                            // Analytics use the account carried by the error, not the selected
                            // one.
                            state.selectedSourceAccount?.let {
                                logLoadLimitError(throwable.account, selectedAmount)
                                onInsufficientFunds()
                                _state.update {
                                    it.asData().copy(bottomSheet = BottomSheet(bottomSheetErrorMessages = throwable.sourceErrorMessages, errorHeaderMessage = throwable.sourceErrorHeaderMessage))
                                }
                            }
                        }
                        else -> {
                            loge("Transfer failure. Reason: ${throwable.message}")
                            _state.update {
                                it.asData().copy(dialog = Dialog.FailedTransfer())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only limits whose status is not Eligible become messages. Null limits give an empty list,
     * never null.
     */
    private fun AccountDTO.ExternalFundingSource.sourceErrorMessages(): List<ErrorMessage> =
        limits?.filter { it.status != FundingSourceEligibilityStatus.Eligible }?.map {
            ErrorMessage(body = it.errorMessage, link = it.linkText, action = it.link)
        }?.toList() ?: emptyList()

    private fun logLoadLimitError(account: AccountDTO.ExternalFundingSource, amount: BigDecimal) {
        // Missing metadata fields are sent as empty strings so the event always has every
        // argument.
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
     * Every log line carries this class name as tag plus the money-move attribute added to the
     * caller's attributes.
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
     * Only Data holds the fields that user actions edit; the other states carry defaults and no
     * selections.
     */
    sealed class State {

        data class Loading(
            val pageTitle: String = "",
            val bottomSheet: Destination? = null
        ) : State()

        data class NetworkError(
            val pageTitle: String = "",
            val bottomSheet: Destination? = null
        ) : State()

        data class GeneralError(
            val pageTitle: String = "",
            val bottomSheet: Destination? = null
        ) : State()

        data class Data(
            val pageTitle: String,
            val cannedAmounts: List<SelectableAmount>,
            val selectedAmount: SelectableAmount?,
            val selectedSourceAccount: AccountDTO?,
            val selectedDestinationAccount: AccountDTO?,
            val selectedSourceErrorLabel: UiMessage?,
            val unselectedBalanceText: String,
            val ctaText: String,
            val recommendedBalance: String?,
            val keypadPageTitle: String,
            val keypadCtaText: String,
            val disclaimerTextInstantLoad: String?,
            val disclaimerTextGoodFundsLoad: String?,
            val destinationSelectionCtaText: String,
            val keypadAllowedAmount: BigDecimal,
            val source: Source,
            val destination: Destination,
            val selectAccountPageTitle: String,
            val showDisclaimer: Boolean,
            val ctaLoading: Boolean,
            val bottomSheet: BottomSheet?,
            val errorMessages: List<ErrorMessage>,
            val selectedSourceErrorMessages: List<ErrorMessage>,
            val plaidReverification: AddMoneyDTO.PlaidVerification?,
            val dialog: Dialog?,
            val addInstantFundSheet: AddInstantFundSheet?,
        ) : State()
    }

    sealed class Event {
        object RunHapticsFeedback : Event()
        class NavigateToVerify(val fundingSourceId: String?) : Event()
        object NavigateToAddInstantFund : Event()
        object NavigateToAddFundingSource : Event()
        object ClickContactSupport : Event()
    }

    class ErrorMessage(val body: String, val link: String, val action: Action)

    /**
     * Unchecked cast: callers must only run while the screen is in Data, otherwise this throws
     * ClassCastException.
     */
    private fun State.asData() = this as State.Data
}
