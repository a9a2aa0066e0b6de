package me.greenlight.movemoney.v2.addmoney

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.math.BigDecimal
import me.greenlight.common.extensions.isZero
import me.greenlight.movemoney.R
import me.greenlight.movemoney.ui.InstantFundItem
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.ui.amountgrid.getCannedAmounts
import me.greenlight.movemoney.v2.analytics.MoneyMoveAnalytics
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.movemoney.v2.selectaccount.SourceSection
import me.greenlight.platform.foundation.Analytics
import me.greenlight.ui.util.UiMessage

/**
 * View model for Add Money screen
 */
class AddMoneyViewModel(
    private val analytics: Analytics,
) : ViewModel() {

    private val _state = MutableStateFlow<State>(State.Loading)

    /**
     * Handles user completing 3DS verification. User will be updated of transaction status
     */
    internal fun onThreeDSResult(threeDSResult: me.greenlight.movemoney.v2.ThreeDSResult) {

        // A successful challenge resubmits the same transfer as confirmed, skipping Plaid and
        // carrying the 3DS auth id and nonce.
        when (threeDSResult) {
            is me.greenlight.movemoney.v2.ThreeDSResult.Success ->
                submitTransaction(
                    isSkipPlaid = true,
                    isConfirmed = true,
                    threeDSAuthId = threeDSResult.threeDSAuthId,
                    nonce = threeDSResult.nonce,
                )

            is me.greenlight.movemoney.v2.ThreeDSResult.Failure -> {
                loge("Error submitting transaction. Reason: ${threeDSResult.error.message}")
                // Clearing the submitting flag lets the screen leave its in-progress state before
                // the error toast is shown.
                _state.update {
                    asData(it).copy(isSubmittingTransferRequest = false)
                }
                emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
            }
        }
    }

    fun onConfirmDialogClick() {
        val data = asData(_state.value)

        when (val dialog = data.dialog) {
            is Dialog.AmountBelowLimit -> {
                // Confirming switches the source to the debit card held by the dialog and clears
                // the amount, so the user must pick one again against that card's limit. The grid
                // is rebuilt with an empty custom tile and the bottom sheet is closed.
                _state.update {
                    asData(it).copy(
                        dialog = null,
                        selectedSourceAccount = dialog.selectedSourceAccount,
                        cannedAmounts = getCannedAmounts().add(SelectableAmount.Custom(BigDecimal.ZERO)),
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

    fun onCustomAmountEntered(amountEntered: BigDecimal) {
        _state.update {
            val data = asData(it)

            val customAmount = SelectableAmount.Custom(amountEntered)

            // A zero entry while the custom tile is selected clears the selection. A zero entry
            // while a canned amount is selected keeps that amount. Any other value derives the
            // selection from the entered amount.
            val selectedAmount = when {
                amountEntered.isZero() && data.selectedAmount is SelectableAmount.Custom -> null
                amountEntered.isZero() -> data.selectedAmount
                else -> customAmount.getSelectedCannedAmount(analytics)
            }

            data.copy(
                selectedAmount = selectedAmount,
                cannedAmounts = customAmount.getCannedAmounts(selectedAmount),
                errorMessage = getSelectedSourceErrorLabel(data.selectedSourceAccount, selectedAmount),
            )
        }
    }

    fun onCancelDialogClick() {
        dismissDialog()
    }

    fun onAmountSelected(selectableAmount: SelectableAmount) {
        val data = asData(_state.value)

        when (selectableAmount) {
            is SelectableAmount.Custom -> {
                MoneyMoveAnalytics.cannedAmountSelectedEvent(analytics, "Other")

                // Only an external funding source has a minimum load limit; other sources pass
                // zero and an empty message to the keypad.
                val minimumLoadLimit = when (data.selectedSourceAccount) {
                    is AccountDTO.ExternalFundingSource -> data.selectedSourceAccount.minimumLoadLimit.value
                    else -> BigDecimal.ZERO
                }
                val minimumLoadLimitErrorMessage = when (data.selectedSourceAccount) {
                    is AccountDTO.ExternalFundingSource -> data.selectedSourceAccount.minLoadLimitErrorMessage
                    else -> ""
                }
                // Picking the custom tile leaves the state untouched here; the amount comes back
                // later through onCustomAmountEntered.
                emitUiEvent(
                    Event.NavigateToKeypad(
                        selectedAmount = selectableAmount.amount,
                        minimumLoadLimit = minimumLoadLimit,
                        minLoadLimitErrorMessage = minimumLoadLimitErrorMessage,
                        keypadPageTitle = data.keypadPageTitle,
                        keypadCtaText = data.keypadCtaText,
                        maximumAllowedAmount = data.maximumAllowedAmount,
                    ),
                )
            }
            else -> {
                MoneyMoveAnalytics.cannedAmountSelectedEvent(analytics, selectableAmount.amount.toString())

                // Rebuilding the grid with a zero custom tile drops any previously entered custom
                // value.
                _state.update {
                    asData(it).copy(
                        cannedAmounts = getCannedAmounts().add(SelectableAmount.Custom(BigDecimal.ZERO)),
                        selectedAmount = selectableAmount,
                        errorMessage = getSelectedSourceErrorLabel(data.selectedSourceAccount, selectableAmount),
                    )
                }
            }
        }
    }

    fun onContinueWithInstantFund(selectedDebitCardId: String) {
        with(asData(_state.value)) {
            // Precondition: the debit card sheet must be showing, or this cast throws.
            val bottomSheetInfo = this.bottomSheetInfo as BottomSheetInfo.SelectDebitCard

            val selectedDebitCard = source
                .findAccountById(selectedDebitCardId)

            when {
                selectedDebitCard == null -> {
                    loge("Failed to wallet fund. Couldn't find account with id $selectedDebitCardId")
                    emitUiEvent(Event.ShowErrorToast(UiMessage(R.string.money_v2_general_error)))
                }

                // A below-limit amount shows the dialog instead of submitting, but only when the
                // card supplies dialog text. Without that text the transfer is submitted anyway.
                selectedAmount != null &&
                    selectedDebitCard.selectedAmountIsBelowLimit(selectedAmount.amount) &&
                    bottomSheetInfo.debitCard.minimumLimitDialog != null -> {
                    _state.update {
                        Dialog.AmountBelowLimit(
                            title = bottomSheetInfo.debitCard.minimumLimitDialog.title,
                            subtitle = bottomSheetInfo.debitCard.minimumLimitDialog.subtitle,
                            confirmCta = bottomSheetInfo.debitCard.minimumLimitDialog.confirmCta,
                            cancelCta = bottomSheetInfo.debitCard.minimumLimitDialog.cancelCta,
                            selectedSourceAccount = selectedDebitCard,
                        ).let {
                            // Built from the state read at the top of this method, not from the
                            // value passed to update.
                            copy(dialog = it)
                        }
                    }
                }

                else -> {
                    // The card becomes the source before submitting, so the submission uses it.
                    _state.update {
                        copy(
                            bottomSheetInfo = bottomSheetInfo.copy(
                                hasAddedDebitCard = true,
                            ),
                            selectedSourceAccount = selectedDebitCard,
                        )
                    }
                    submitTransaction(
                        isConfirmed = true,
                    )
                }
            }
        }
    }

    fun onInstantFundSelected(item: InstantFundItem) {
        _state.update {
            val data = asData(it)
            // Precondition: the debit card sheet must be showing, or this cast throws.
            data.copy(
                bottomSheetInfo = (data.bottomSheetInfo as BottomSheetInfo.SelectDebitCard).copy(
                    selectedDebitCardId = item.id,
                ),
            )
        }
    }

    fun onFromClicked() {
        // Throws unless the state is already loaded.
        val data = _state.value as State.Data

        // Sections are mapped to the account picker's model; a missing title becomes an empty
        // string.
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
                    title = data.selectAccountPageTitle,
                    sections = sectionList,
                ),
            )
        }
    }

    fun onContinueWithoutInstantFunds() {
        with(asData(_state.value)) {
            // The contingency type comes from whichever debit card sheet is showing; any other
            // sheet passes null.
            val contingencyType = when (val bottomSheetInfo = this.bottomSheetInfo) {
                is BottomSheetInfo.AddDebitCard -> bottomSheetInfo.contingencyType
                is BottomSheetInfo.SelectDebitCard -> bottomSheetInfo.contingencyType
                else -> null
            }
            dismissBottomSheet()
            submitTransaction(
                isConfirmed = true,
                contingencyType = contingencyType,
            )
        }
    }

    fun onSkipPlaidVerification() {
        // The sheet is dismissed before the confirmed, Plaid-skipping submission starts.
        dismissBottomSheet()
        submitTransaction(isSkipPlaid = true, isConfirmed = true)
    }

    fun onLinkClicked(linkUrl: String) {
        viewModelScope.launch {
            emitUiEvent(Event.OpenWebUrl(linkUrl))
        }
    }

    companion object
}
