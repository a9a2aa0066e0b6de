/*
 * Maps withdraw-flow screen and toast impressions to analytics event names and logs each one
 * through the Analytics instance passed in. Every event carries flow_type set to withdraw. The
 * object holds only constant strings, and callers supply the Analytics object on each call, so no
 * state is shared between calls.
 */
package me.greenlight.movemoney.v2.withdraw.analytics

import me.greenlight.movemoney.v2.withdraw.WithdrawFulfillmentResponse
import me.greenlight.movemoney.v2.withdraw.WithdrawScreen
import me.greenlight.platform.foundation.Analytics

internal object WithdrawAnalytics {
    private const val PropertyFlowType = "flow_type"
    private const val FlowTypeWithdraw = "withdraw"
    private const val DestinationSelectionScreenViewed = "Money Destination Selection Screen Viewed"
    private const val KeypadScreenViewed = "Money Keypad Screen Viewed"
    private const val ReviewScreenViewed = "Money Transfer Review Screen Viewed"
    private const val StatusToastViewed = "Money Transfer Status Toast Viewed"
    private const val PropertyToastStatus = "status"
    private const val ToastStatusFailure = "failure"

    internal fun impressScreen(
        analytics: Analytics,
        screen: WithdrawScreen,
    ) {
        // The when is an expression with no else branch, so a new WithdrawScreen value will not
        // compile until it is given an event name here.
        val name =
            when (screen) {
                WithdrawScreen.Keypad -> KeypadScreenViewed
                WithdrawScreen.DestinationSelection -> DestinationSelectionScreenViewed
                WithdrawScreen.Review -> ReviewScreenViewed
            }

        analytics.logEvent(name, parameters = mapOf(PropertyFlowType to FlowTypeWithdraw))
    }

    internal fun impressToastFailure(analytics: Analytics) {
        analytics.logEvent(
            StatusToastViewed,
            parameters =
                mapOf(
                    PropertyToastStatus to ToastStatusFailure,
                    PropertyFlowType to FlowTypeWithdraw,
                ),
        )
    }

    /**
     * Logs the same toast event as the generic failure, but the status value is the rejected
     * fulfillment status's type instead of the failure constant.
     */
    internal fun impressRejectedToastFailure(analytics: Analytics) {
        analytics.logEvent(
            StatusToastViewed,
            parameters =
                mapOf(
                    PropertyToastStatus to WithdrawFulfillmentResponse.Status.Rejected.type,
                    PropertyFlowType to FlowTypeWithdraw,
                ),
        )
    }

    /**
     * The status string is logged unchanged, so the caller decides which value is recorded for the
     * toast.
     */
    fun impressToastSuccess(
        analytics: Analytics,
        status: String,
    ) {
        analytics.logEvent(
            StatusToastViewed,
            parameters =
                mapOf(
                    PropertyToastStatus to status,
                    PropertyFlowType to FlowTypeWithdraw,
                ),
        )
    }
}
