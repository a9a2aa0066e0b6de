package me.greenlight.movemoney.v2.withdraw

import me.greenlight.ui.event.UiEvent

/**
 * One-off events of the withdraw flow, queued by WithdrawViewModel and handled by WithdrawFlow.
 */
sealed class WithdrawUiEvent : UiEvent()

/**
 * Shakes the amount, as when the entered amount can't be withdrawn. A new instance per request, so
 * each one is handled and cleared on its own.
 */
class ShakeAmountAnimation : WithdrawUiEvent()

/**
 * Ends the withdraw flow, as when backing out of its first screen. A new instance per request.
 */
class FinishFlow : WithdrawUiEvent()
