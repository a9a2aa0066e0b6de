package me.greenlight.movemoney.v2.addmoney

import androidx.compose.runtime.Immutable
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

    // Screen states: the loaded data, or a loading, network error or general error state.
    @Immutable
    sealed class State private constructor() {
        /**
         * Every state carries the title, so the page can show it while loading or after an error.
         */
        abstract val pageTitle: String

        /**
         * uiEvent defaults to null, so a state can be built with no pending event.
         */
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
         * Selections default to null and ctaButtonEnabled to false, so a freshly built Data starts
         * with the button disabled.
         */
        data class Data(
            override val pageTitle: String,
            val amounts: b_2<SelectableAmount>,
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
            val overallErrorMessages: b_2<ErrorMessage>,
            val errorMessages: b_2<ErrorMessage>,
            val plaidVerification: AddMoneyDTO.PlaidVerification,
            val dialog: Dialog? = null,
            val uiEvent: Event? = null
        ) : State()
    }

}
