package me.greenlight.movemoney.v2.addmoney

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import gu.b_2
import java.math.BigDecimal
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.movemoney.v2.data.Destination
import me.greenlight.movemoney.v2.data.Source
import me.greenlight.ui.event.UiEvent
import me.greenlight.ui.util.UiMessage

class AddMoneyViewModel : ViewModel() {

  /**
   * Sealed, so an exhaustive `when` over Event fails to compile until a newly added subtype is
   * handled.
   */
  sealed class Event : UiEvent() {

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

    /**
     * A single object with no payload, so every haptics event compares equal to every other.
     */
    @StabilityInferred(parameters = 0)
    object RunHapticsFeedback : Event()

    @StabilityInferred(parameters = 0)
    data class ShowErrorToast(
      val message: UiMessage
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
   * Compose may skip recomposition when a new State equals the old one, so no property may change
   * after construction.
   */
  @Immutable
  sealed class State {
    /**
     * Each State variant must supply a title, so it can be shown whichever variant is current.
     */
    abstract val pageTitle: String

    /**
     * Data-class equality covers uiEvent too, so setting an event equal to the current one yields
     * an equal state.
     */
    @StabilityInferred(parameters = 0)
    data class Data(
      override val pageTitle: String,
      val amounts: b_2<SelectableAmount>,
      val selectedAmount: SelectableAmount?,
      val selectedSourceAccount: AccountDTO?,
      val selectedDestinationAccount: AccountDTO?,
      val selectedSourceErrorLabel: UiMessage?,
      val unselectedBalanceText: String,
      val ctaText: String,
      val displayedDisclaimerText: String?,
      val keypadPageTitle: String,
      val keypadCtaText: String,
      val disclaimerTextInstantLoad: String,
      val disclaimerTextGoodFundsLoad: String,
      val destinationSelectionCtaText: String,
      val maximumAllowedAmount: BigDecimal,
      val source: Source,
      val destination: Destination,
      val selectAccountPageTitle: String,
      val ctaButtonEnabled: Boolean,
      val requestInProgress: Boolean,
      val bottomSheetInfo: BottomSheetInfo?,
      val overallErrorMessages: b_2<ErrorMessage>,
      val errorMessages: b_2<ErrorMessage>,
      val plaidVerification: AddMoneyDTO.PlaidVerification,
      val dialog: Dialog?,
      val uiEvent: Event?,
    ) : State()
  }
}
