/*
 * Logs a screen impression for the unified transfer screen by delegating to MoneyMoveAnalytics
 * with the fixed MoneyMoveScreen.UnifiedScreen.
 */
package me.greenlight.movemoney.v3.transfer

import me.greenlight.movemoney.v2.analytics.MoneyMoveAnalytics
import me.greenlight.movemoney.v2.analytics.MoneyMoveScreen
import me.greenlight.platform.foundation.Analytics

internal fun impressUnifiedScreen(analytics: Analytics) {
    MoneyMoveAnalytics.impressScreen(
        analytics = analytics,
        screen = MoneyMoveScreen.UnifiedScreen
    )
}
