package me.greenlight.movemoney.v2.addmoney

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.greenlight.movemoney.R
import me.greenlight.movemoney.ui.InstantFundItem
import me.greenlight.movemoney.v2.analytics.MoneyMoveAnalytics
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.platform.foundation.Analytics
import me.greenlight.ui.util.UiMessage

internal class AddMoneyViewModel(
    private val repository: AddMoneyRepository,
    private val analytics: Analytics,
) : ViewModel() {

    private val _state: MutableStateFlow<State>

    sealed class BottomSheetInfo {
        data class SelectDebitCard(
            val debitCard: DebitCardSheet,
            val instantFunds: ImmutableList<InstantFundItem>,
            val contingencyType: String?,
            val selectedInstantFundId: String,
            val loading: Boolean,
        ) : AddMoneyViewModel.BottomSheetInfo()
        data class AddDebitCard(
            val debitCard: DebitCardSheet,
            val contingencyType: String?,
        ) : AddMoneyViewModel.BottomSheetInfo()
        // Its loading flag is true while the public token is fetched.
        data class PlaidAccountVerification(
            val title: String,
            val message: String,
            val verifyCtaText: String,
            val verifyLaterCtaText: String,
            val loading: Boolean,
            val account: AccountDTO.BankAccount,
        ) : AddMoneyViewModel.BottomSheetInfo()
    }

    fun verifyAccountViaPlaid() {
        val dataState = asData(_state.value)
        val bottomSheetInfo = dataState.bottomSheetInfo

        // Only the Plaid verification sheet carries the account to verify. Any other sheet gets
        // the general error and no analytics event.
        if (bottomSheetInfo !is AddMoneyViewModel.BottomSheetInfo.PlaidAccountVerification) {
            loge("Plaid verification flow was triggered but bottom sheet info is not PlaidAccountVerification")
            emitUiEvent(AddMoneyViewModel.Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
            return
        }

        val account = bottomSheetInfo.account
        // Logged before the token fetch, so the tap counts even when the fetch fails.
        MoneyMoveAnalytics.plaidReauthFlowTappedEvent(analytics)

        viewModelScope.launch {
            // On success loading is left true; only the failure path below clears it. Both updates
            // rebuild the state from the dataState captured at entry rather than the current
            // value.
            _state.update { dataState.copy(bottomSheetInfo = bottomSheetInfo.copy(loading = true)) }
            repository.fetchPlaidPublicToken(account.achFundingAccountId)
                .onFailure { loge("Couldn't fetch plaid public token. Reason: ${it.message}") }
                .getOrNull()?.let { token ->
                    emitUiEvent(AddMoneyViewModel.Event.VerifyPlaidAccount(token, account.achFundingAccountId))
                } ?: run {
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

    companion object
}
