/*
 * Sends money-movement analytics events through an Analytics instance that the caller supplies on
 * every call. Each function makes exactly one logEvent call with a fixed event name and, for three
 * of the events, a map of string keys to values. The object holds no state of its own, so its
 * functions can be called in any order and from any screen. Event names and property keys are
 * private, so callers can only emit the events these functions expose.
 */
package me.greenlight.movemoney.v2.analytics

import java.math.BigDecimal
import me.greenlight.platform.foundation.Analytics

internal object MoneyMoveAnalytics {

    // event names
    private const val MoveMoneyScreenViewed: String = "Move Money Screen Viewed"
    private const val AddMoneyScreenViewed: String = "Add Money Screen Viewed"
    private const val SendMoneyScreenViewed: String = "Send Money Screen Viewed"
    private const val UnifiedMoneyScreenViewed: String = "Unified Money Screen Viewed"

    private const val CannedAmountSelected: String = "Canned Amount Selected"
    private const val LoadLimitExceeded: String = "Load Limit Exceeded"
    private const val MoneyMoveErrorMessageDisplayed: String = "Money Move Error Message Displayed"

    private const val PlaidReauthFlowTapped: String = "Plaid Reauth Flow Tapped"

    private const val WalletShortBottomSheetViewed: String = "Wallet Short Bottom Sheet Viewed"

    // property names
    private const val PropertyLimitAmountBreached: String = "limit_amount_breached"
    private const val PropertyLimitAmountPeriodBreached: String = "limit_amount_period_breached"
    private const val PropertyLimitTypeBreached: String = "limit_type_breached"
    private const val PropertyLimitVelocityBreached: String = "limit_velocity_breached"
    private const val PropertyLimitVelocityPeriodBreached: String = "limit_velocity_period_breached"
    private const val PropertyCannedAmountSelected: String = "canned_amount_selected"
    private const val PropertyFundingType: String = "funding_type"
    private const val PropertyLoadAmount: String = "load_amount"
    private const val PropertyFlowType: String = "flow_type"
    private const val PropertyFundsType: String = "funds_type"
    private const val PropertyErrorType: String = "error_type"
    private const val PropertyErrorMessage: String = "error_message"
    private const val PropertyFinancialInstrumentId: String = "financial_instrument_id"
    private const val PropertySegmentSourceName: String = "segment_source_name"
    /**
     * This is the value sent under PropertySegmentSourceName, not a key. Only
     * loadLimitExceededEvent and moneyMoveErrorMessageDisplayedEvent attach it; the screen, tap,
     * sheet and canned-amount events leave it out.
     */
    private const val segmentSourceName: String = "android"

    /**
     * Each of the four listed screens maps to its own parameterless "Screen Viewed" event. Any
     * other MoneyMoveScreen value takes the else branch and logs nothing, so a new screen stays
     * untracked until a branch is added for it.
     */
    @Suppress("MaxLineLength")
    internal fun impressScreen(analytics: Analytics, screen: MoneyMoveScreen) =
        when (screen) {
            MoneyMoveScreen.MoveScreen -> {
                analytics.logEvent(
                    event = MoveMoneyScreenViewed,
                )
            }

            MoneyMoveScreen.AddScreen -> {
                analytics.logEvent(
                    event = AddMoneyScreenViewed,
                )
            }

            MoneyMoveScreen.SendScreen -> {
                analytics.logEvent(
                    event = SendMoneyScreenViewed,
                )
            }

            MoneyMoveScreen.UnifiedScreen -> {
                analytics.logEvent(
                    event = UnifiedMoneyScreenViewed,
                )
            }

            // other screens are not tracked here
            else -> Unit
        }

    /**
     * Every limit detail arrives as a caller-formatted string and is logged verbatim. loadAmount
     * goes into the map as a BigDecimal, unconverted, so its final formatting is up to the
     * Analytics implementation. All nine keys are distinct constants, so mapOf drops no entry. The
     * map keeps the insertion order written here.
     */
    internal fun loadLimitExceededEvent(
        analytics: Analytics,
        financialInstrumentId: String,
        limitTypeBreached: String,
        limitVelocityPeriodBreached: String,
        limitAmountPeriodBreached: String,
        limitVelocityBreached: String,
        limitAmountBreached: String,
        fundingType: String,
        loadAmount: BigDecimal,
    ) {
        analytics.logEvent(
            event = LoadLimitExceeded,
            parameters = mapOf(
                PropertySegmentSourceName to segmentSourceName,
                PropertyFinancialInstrumentId to financialInstrumentId,
                PropertyLimitTypeBreached to limitTypeBreached,
                PropertyLimitVelocityPeriodBreached to limitVelocityPeriodBreached,
                PropertyLimitAmountPeriodBreached to limitAmountPeriodBreached,
                PropertyLimitVelocityBreached to limitVelocityBreached,
                PropertyLimitAmountBreached to limitAmountBreached,
                PropertyFundingType to fundingType,
                PropertyLoadAmount to loadAmount,
            ),
        )
    }

    /**
     * This event carries no parameters, and neither does walletShortBottomSheetViewedEvent below.
     * Each call simply records that the action happened.
     */
    internal fun plaidReauthFlowTappedEvent(
        analytics: Analytics,
    ) {
        analytics.logEvent(
            event = PlaidReauthFlowTapped,
        )
    }

    internal fun walletShortBottomSheetViewedEvent(
        analytics: Analytics,
    ) {
        analytics.logEvent(
            event = WalletShortBottomSheetViewed,
        )
    }

    /**
     * amount is logged exactly as passed, with no parsing or rounding. For example, a caller
     * passing "25" produces canned_amount_selected = "25".
     */
    internal fun cannedAmountSelectedEvent(
        analytics: Analytics,
        amount: String,
    ) {
        analytics.logEvent(
            event = CannedAmountSelected,
            parameters = mapOf(PropertyCannedAmountSelected to amount),
        )
    }

    /**
     * This event uses the same source tag and financial instrument key as the load-limit event, so
     * both can be joined on financial_instrument_id. All five caller values are logged unchanged.
     */
    internal fun moneyMoveErrorMessageDisplayedEvent(
        analytics: Analytics,
        flowType: String,
        financialInstrumentId: String,
        fundsType: String,
        errorType: String,
        errorMessage: String,
    ) {
        analytics.logEvent(
            event = MoneyMoveErrorMessageDisplayed,
            parameters = mapOf(
                PropertyFlowType to flowType,
                PropertySegmentSourceName to segmentSourceName,
                PropertyFinancialInstrumentId to financialInstrumentId,
                PropertyFundsType to fundsType,
                PropertyErrorType to errorType,
                PropertyErrorMessage to errorMessage,
            )
        )
    }
}
