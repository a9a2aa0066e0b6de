/*
 * Forwards the withdraw state's current screen to WithdrawAnalytics, so an impression is logged
 * for whichever step is showing.
 */
package me.greenlight.movemoney.v2.withdraw

import me.greenlight.movemoney.v2.withdraw.analytics.WithdrawAnalytics
import me.greenlight.platform.foundation.Analytics

internal fun impressScreenOnResume(
    analytics: Analytics,
    state: WithdrawViewModel.State.Data,
): Unit {
    WithdrawAnalytics.impressScreen(analytics, state.screen)
}
