package me.greenlight.movemoney.v2.movemoney

import me.greenlight.movemoney.v2.analytics.MoneyMoveAnalytics
import me.greenlight.movemoney.v2.analytics.MoneyMoveScreen
import me.greenlight.platform.foundation.Analytics

// Reports the move-money screen impression each time the screen resumes.
internal suspend inline fun moveMoneyScreenRepeatOnResume(analytics: Analytics) {
    // The screen name is always MoveScreen, whatever the caller's current state.
    MoneyMoveAnalytics.impressScreen(analytics, MoneyMoveScreen.MoveScreen)
}
