/*
 * Models the screens of a money transfer flow as a closed set of immutable states, each carrying a
 * page title and an optional event. The Loaded variant holds the whole form in one snapshot:
 * amount choices, chosen source and destination accounts with their errors, keypad, note, picture,
 * disclaimer and button settings.
 */
package me.greenlight.movemoney.v3.transfer

import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.ui.picture.PictureInfo
import me.greenlight.ui.util.UiMessage

/**
 * Being sealed, a `when` over these subclasses can be exhaustive without an else branch.
 */
sealed class TransferMoneyState {
  abstract val pageTitle: String
  /**
   * Null means no event is pending for this state.
   */
  abstract val uiEvent: TransferMoneyEvent?

  data class Loading(
    override val pageTitle: String,
    override val uiEvent: TransferMoneyEvent?,
  ) : TransferMoneyState()

  data class Error(
    override val pageTitle: String,
    override val uiEvent: TransferMoneyEvent?,
  ) : TransferMoneyState()

  /**
   * Holds only display strings for the ineligible screen.
   */
  data class Ineligible(
    override val pageTitle: String,
    override val uiEvent: TransferMoneyEvent?,
    val title: String,
    val subtitle: String,
    val body: String,
    val highlightedPhoneNumber: String,
    val cta: String,
  ) : TransferMoneyState()

  /**
   * Null selections mean nothing is chosen yet, and a null dialog means none is shown.
   * AmountNotSelectedDialog is nested here but does not extend TransferMoneyState, so it is never
   * a screen state itself.
   */
  data class Loaded(
    override val pageTitle: String,
    override val uiEvent: TransferMoneyEvent?,
    val amounts: ImmutableList<SelectableAmount>,
    val selectedAmount: SelectableAmount?,
    val selectedSourceAccount: TransferMoneyDTO.Account?,
    val sourceSelectable: Boolean,
    val sourcePageTitle: String,
    val sourceAccountError: UiMessage?,
    val selectedDestinationAccount: TransferMoneyDTO.Account?,
    val destinationSelectable: Boolean,
    val destinationPageTitle: String,
    val destinationAccountError: UiMessage?,
    val unselectedBalanceText: String,
    val note: String?,
    val pictureInfo: PictureInfo?,
    val ctaText: String,
    val ctaEnabled: Boolean,
    val submitRequestInProgress: Boolean,
    val sourceAccountSections: ImmutableList<TransferMoneyDTO.Section>,
    val destinationAccountSections: ImmutableList<TransferMoneyDTO.Section>,
    val addNoteCtaText: String,
    val keypadPageTitle: String,
    val keypadCtaText: String,
    val keypadAllowedAmount: BigDecimal,
    val disclaimerTextInstantLoad: String,
    val disclaimerTextGoodFundsLoad: String,
    val disclaimerTextWithdrawal: String,
    val dialog: AmountNotSelectedDialog?,
    val disclaimers: ImmutableList<TransferMoneyDTO.Disclaimer>,
    val addPictureButtonVisible: Boolean,
    val footerDisclaimerText: String?,
  ) : TransferMoneyState()

  /**
   * Dialog content for when no amount is selected.
   */
  data class AmountNotSelectedDialog(
    val title: UiMessage,
    val description: UiMessage,
    val ctaText: UiMessage,
  )
}
