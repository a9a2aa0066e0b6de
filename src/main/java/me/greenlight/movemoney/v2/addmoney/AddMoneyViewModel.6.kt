package me.greenlight.movemoney.v2.addmoney

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import java.math.BigDecimal
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.movemoney.v2.data.MinimumLimitDialog
import me.greenlight.movemoney.v2.selectaccount.SourceSection
import me.greenlight.ui.event.UiEvent
import me.greenlight.ui.util.UiMessage

class AddMoneyViewModel: ViewModel() {

  /**
   * Every field has a default, so State() is the starting state. isAddFundingAllowed and
   * isGetMinimumLimitAlertFinished are the only flags that start true. Being a data class, it is
   * changed by copy().
   */
  data class State(
    val selectedAccount: AccountDTO? = null,
    val amount: BigDecimal? = null,
    val note: String? = null,
    val availableAccounts: List<AccountDTO> = listOf(),
    val availablePageTitle: String? = null,
    val disabledAccount: AccountDTO? = null,
    val disabledPageTitle: LocalizedString? = null,
    val errorMessage: ErrorMessage? = null,
    // AddMoneyScreen states
    val isSourceSectionEnabled: Boolean = false,
    val isBottomSheetOpen: Boolean = false,
    val isAddFundingAllowed: Boolean = true,
    val isFetchingPaymentMethods: Boolean = false,
    val isInitializingWithParams: Boolean = false,
    val paymentMethods: List<PaymentMethod> = listOf(),
    val updatedPayPalNonce: String? = null,
    // AddMoneyBottomSheet states
    val debitCardSheetContent: DebitCardSheet? = null,
    val isCreatePaymentEnabled: Boolean = false,
    val isGetMinimumLimitAlertFinished: Boolean = true,
    val isUpdateBalanceDetailsEnabled: Boolean = false,
    // Dialogs
    val dialog: Dialog? = null,
    val primaryCreditCard: CreditCard? = null,
  )

  /**
   * message is always present, while linkText and linkUrl may each be null.
   */
  data class ErrorMessage(
    val message: String,
    val linkText: String?,
    val linkUrl: String?
  )

  sealed class Event: UiEvent() {
    object NavigateToAddFundingSource: Event()
    object NavigateToAddInstantFund: Event()
    data class Initiate3DSFlow(
      val clientToken: String,
      val amount: BigDecimal,
      val nonce: String,
    ): Event()
    data class FinishCompleted(val result: MoveMoneyResult): Event()
    data class NavigateToAccount(
      val pageTitle: String,
      val sections: List<SourceSection.AccountSection>
    ) : Event()
    object ClickContactSupport : Event()
    object InsufficientFundsShakeAnimation : Event()
  }

  data class DebitCardSheet(
    val sheetTitle: String,
    val message: String,
    val primaryCtaText: String,
    val secondaryCtaText: String,
    val minimumLimitDialog: MinimumLimitDialog?,
  )

  /**
   * Sealed, so a when over a non-null Dialog covers both kinds without an else branch.
   */
  sealed class Dialog {
    data class AmountNotSelected(
      val title: UiMessage,
      val description: UiMessage,
      val ctaText: UiMessage
    ): Dialog()
    data class AmountBelowLimit(
      val selectedSourceAccount: AccountDTO?,
      val title: String,
      val subtitle: String,
      val confirmCtaText: String,
      val cancelCtaText: String
    ): Dialog()
  }
}
