package me.greenlight.movemoney.v2.analytics

/**
 * The money movement screens whose impressions MoneyMoveAnalytics.impressScreen records.
 */
internal enum class MoneyMoveScreen {
    MoveScreen,
    AddScreen,
    SendScreen,
    UnifiedScreen,
}
