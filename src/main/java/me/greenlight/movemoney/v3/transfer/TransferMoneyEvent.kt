/*
 * Defines the closed set of one-off UI events a transfer-money screen can emit: navigation
 * requests that carry the data the next screen needs, a finished result, a toast, and
 * argument-free animation and haptics signals. Because the class is sealed, a `when` over it can
 * be exhaustive, so adding a subtype forces every such consumer to handle it.
 */
package me.greenlight.movemoney.v3.transfer

import java.math.BigDecimal

import me.greenlight.movemoney.ui.picture.PictureInfo
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v3.transfer.selectaccount.AccountRole
import me.greenlight.movemoney.v3.transfer.selectaccount.AccountsSection
import me.greenlight.ui.event.UiEvent
import me.greenlight.ui.util.UiMessage

sealed class TransferMoneyEvent : UiEvent() {
    data class NavigateAddNote(val currentNote: String?) : TransferMoneyEvent()

    data class NavigateAddPicture(
        val cardId: Int,
        val currentPictureInfo: PictureInfo?,
    ) : TransferMoneyEvent()

    /**
     * Bundles the starting amount, the minimum and maximum bounds, and the below-minimum message
     * so the keypad receives its limits in one event; disclaimer may be null.
     */
    data class NavigateToKeypad(
        val initialAmount: BigDecimal,
        val minimumAmount: BigDecimal,
        val minLoadLimitErrorMessage: String,
        val keypadTitle: String,
        val keypadCtaText: String,
        val maxAllowedAmount: BigDecimal,
        val disclaimer: TransferMoneyDTO.Disclaimer?,
    ) : TransferMoneyEvent()

    data class NavigateSelectAccount(
        val title: String,
        val accountRole: AccountRole,
        val accountSections: List<AccountsSection>,
    ) : TransferMoneyEvent()

    data class FinishedResult(val result: MoveMoneyResult) : TransferMoneyEvent()

    data class ShowToast(val type: ToastType, val message: UiMessage) : TransferMoneyEvent()

    /**
     * These objects hold no data, so each signal is one shared instance and equality compares
     * identity.
     */
    object WithdrawalDisclaimerShakeAnimation : TransferMoneyEvent()
    object ErrorLabelShakeAnimation : TransferMoneyEvent()

    object RunHapticsFeedback : TransferMoneyEvent()
}
