/*
 * Reports an impression of the add-money screen to the given analytics through the shared
 * money-move helper, tagged as the add screen.
 */
package me.greenlight.movemoney.v2.addmoney

import me.greenlight.movemoney.v2.analytics.MoneyMoveAnalytics
import me.greenlight.movemoney.v2.analytics.MoneyMoveScreen
import me.greenlight.platform.foundation.Analytics

internal fun impressAddMoneyScreen(
    analytics: Analytics,
) {
    MoneyMoveAnalytics.impressScreen(analytics, MoneyMoveScreen.AddScreen)
}
