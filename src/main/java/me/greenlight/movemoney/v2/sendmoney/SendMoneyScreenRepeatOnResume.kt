/*
 * Records an impression of the send screen through the shared money-move analytics helper, using
 * the analytics instance the caller passes in.
 */
package me.greenlight.movemoney.v2.sendmoney

import me.greenlight.movemoney.v2.analytics.MoneyMoveAnalytics
import me.greenlight.movemoney.v2.analytics.MoneyMoveScreen
import me.greenlight.platform.foundation.Analytics

internal fun impressSendScreen(analytics: Analytics) { MoneyMoveAnalytics.impressScreen(analytics, MoneyMoveScreen.SendScreen) }
