package me.greenlight.movemoney.v2.addmoney

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.math.BigDecimal
import me.greenlight.movemoney.R
import me.greenlight.movemoney.ui.InstantFundItem
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.v2.analytics.MoneyMoveAnalytics
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.movemoney.v2.data.FulfillmentResponse
import me.greenlight.movemoney.v2.data.InstantFunds
import me.greenlight.movemoney.v2.data.InstantFundsResponse
import me.greenlight.movemoney.v2.data.InstantFundsType
import me.greenlight.movemoney.v2.data.OverallEligibilityStatus
import me.greenlight.platform.foundation.Analytics
import me.greenlight.ui.event.UiEventQueue
import me.greenlight.ui.util.UiMessage

class AddMoneyViewModel(
    private val repository: AddMoneyRepository,
    private val uiEventQueue: UiEventQueue,
    private val analytics: Analytics
) : ViewModel() {

    private val _state: MutableStateFlow<State> = MutableStateFlow(State.Loading)

    private fun emitUiEvent(event: Event) {
        // Emission runs in viewModelScope, so pending events are dropped once the ViewModel is
        // cleared.
        viewModelScope.launch {
            uiEventQueue.emitEvent(event)
        }
    }

    private fun fetchInstantFunds(
        dto: AccountDTO,
        amount: BigDecimal,
        contingencyType: String? = null
    ) {
        // Loading is set before the request launches, so the UI reflects it while the request is
        // in flight.
        _state.update {
            it.asData().copy(
                isLoading = true
            )
        }
        viewModelScope.launch {
            repository.getInstantFunds(
                amount = amount,
                type = InstantFundsType.INSTANT_UPGRADE_ADD_MONEY
            ).apply {
                exceptionOrNull()?.let { e ->
                    loge("Error fetching instant funds. Reason: ${e.message}")
                    logApiError(dto, amount, e.message ?: "")
                    emitUiEvent(Event.ShowErrorToast(UiMessage(resId = R.string.money_v2_general_error)))
                    _state.update {
                        it.asData().copy(
                            isLoading = false
                        )
                    }
                }
                // The failure case is fully handled above, so getOrThrow is only reached on
                // success and never throws here.
                if (isSuccess) {
                    getOrThrow().also { response ->
                        when (response) {
                            is InstantFundsResponse.Success -> {
                                _state.update {
                                    it.asData().copy(
                                        isLoading = false,
                                        instantFundsBottomSheetInfo = getInstantSheet(
                                            response.instantFunds,
                                            contingencyType
                                        )
                                    )
                                }
                            }

                            is InstantFundsResponse.Failure -> {
                                logw("Error fetching instant funds. Reason: ${response.message}")
                                logApiError(dto, amount, response.message)
                                _state.update {
                                    it.asData().copy(
                                        isLoading = false
                                    )
                                }
                                // A Failure response shows the server's own message, while a
                                // thrown exception shows the generic error string.
                                emitUiEvent(Event.ShowErrorToast(UiMessage(response.message)))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun State.Data.getDisclaimerText(
        errorMessages: List<ErrorMessage>
    ): String? {
        // The footer disclaimer is hidden whenever any error message is present.
        return if (errorMessages.isEmpty()) {
            getFooterMessageForAccount(this.selectedSourceAccount, this.selectedAmount)
        } else {
            null
        }
    }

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

    private fun getFooterMessageForAmounts(
        instantFundsLimit: BigDecimal,
        goodFundsLimitAmount: BigDecimal,
        amountEntered: BigDecimal
    ): String? {
        val data = _state.value.asData()
        return when {
            // BigDecimal == compares with equals, so scale counts: only a zero with the same scale
            // as BigDecimal.ZERO returns null here, while 0.00 goes on to the limit checks.
            amountEntered == BigDecimal.ZERO -> null
            // The instant limit is checked before the good-funds limit, so an amount under both
            // gets the instant disclaimer. With an instant limit of 100 and a good-funds limit of
            // 500, 50 gives the instant text, 300 the good-funds text and 600 none.
            amountEntered <= instantFundsLimit -> data.disclaimerTextInstantLoad
            amountEntered <= goodFundsLimitAmount -> data.disclaimerTextGoodFundsLoad
            else -> null
        }
    }

    private fun getInstantSheet(
        instantFunds: InstantFunds,
        contingencyType: String?
    ): BottomSheetInfo {
        // An empty card list switches to the add-card sheet instead of the selection sheet. Both
        // carry the contingency type forward.
        return if (instantFunds.items.isEmpty()) {
            // Show the "Add a debit card" sheet.
            BottomSheetInfo.AddDebitCard(
                sheet = DebitCardSheet(
                    title = instantFunds.title,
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
            BottomSheetInfo.SelectDebitCard(
                DebitCardSheet(
                    title = instantFunds.title,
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

    private fun getSelectedSourceErrorLabel(
        selectedSourceAccount: AccountDTO?,
        selectedAmount: SelectableAmount?,
    ): UiMessage? {
        if (selectedSourceAccount != null && selectedAmount != null) {
            // This has side effects: each call with insufficient funds logs analytics and calls
            // onInsufficientFunds, so repeated evaluation repeats both.
            val hasEnoughFunds = selectedSourceAccount.hasSufficientFunds(selectedAmount.amount)
            if (!hasEnoughFunds) {
                logInsufficientFundsError(selectedSourceAccount)
                onInsufficientFunds()
                return UiMessage(resId = R.string.money_v2_insufficient_funds_message)
            }
        }
        return null
    }

    private fun handleContingency(
        thrown: FulfillmentResponse.ContingencyThrown,
        sourceAccount: AccountDTO,
        amount: BigDecimal
    ) {
        logi("Fulfillment status was ContingencyThrown. Reason: ${thrown.message}")
        logApiError(sourceAccount, amount, thrown.message)
        // A contingency re-fetches the instant funds for the same account and amount. Its type is
        // kept so the resulting sheet knows what triggered it.
        fetchInstantFunds(sourceAccount, amount, thrown.contingencyType)
    }

    private fun handleDebitCard3DS(
        amount: BigDecimal,
        thrown: FulfillmentResponse.ContingencyThrown
    ) {
        logi("Fulfillment status was ContingencyThrown with CONFIRM_3DS. Reason: ${thrown.message}")
        viewModelScope.launch {
            repository.fetchProcessorClientToken()
                .apply {
                    exceptionOrNull()?.let { e ->
                        loge("Couldn't fetch client token. Reason: ${e.message}")
                    }
                    // emitUiEvent returns Unit, so the run block fires only when there is no
                    // token. On a failed fetch, both errors are logged and the generic toast is
                    // shown.
                    getOrNull()?.let { clientToken ->
                        val nonce = thrown.nonce ?: ""
                        emitUiEvent(Event.Initiate3DSFlow(clientToken, amount, nonce))
                    } ?: run {
                        loge("Response doesn't contain client token")
                        emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
                    }
                }
        }
    }

    private fun AccountDTO.ExternalFundingSource.hasExceededMaxAmount(
        amount: BigDecimal,
    ) = amount > goodFundsLimit.value && amount > instantFundsLimit.value

    private fun AddMoneyDTO.Detail.isIneligible(): Boolean {
        // A null eligibility list counts as eligible, because the null-safe call yields null and
        // null == true is false.
        return overallLimitsEligibility?.any { it.status == OverallEligibilityStatus.Ineligible } == true
    }

    private fun logApiError(
        sourceAccount: AccountDTO,
        amount: BigDecimal,
        message: String,
        detail: String = "",
    ) {
        // Only external funding sources have limits to derive a funds type from; other accounts
        // report an empty type.
        val fundsType = if (sourceAccount is AccountDTO.ExternalFundingSource) {
            sourceAccount.determineFundsType(amount)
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

    private fun logErrorMessagesShown(
        sourceAccount: AccountDTO.ExternalFundingSource,
        errorMessages: List<ErrorMessage>,
        amount: BigDecimal?,
    ) {
        // One analytics event is sent per message, and an empty list sends none. A null amount
        // reports an empty funds type.
        errorMessages.forEach { errorMessage ->
            MoneyMoveAnalytics.moneyMoveErrorMessageDisplayedEvent(
                analytics,
                "add",
                sourceAccount.id,
                amount?.let { sourceAccount.determineFundsType(it) } ?: "",
                "load_limit",
                errorMessage.message
            )
        }
    }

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
}
