/*
 * One-off amount-entry events: a finished BigDecimal amount, or payload-free shake-animation and
 * haptics signals.
 */
package me.greenlight.movemoney.ui.enteramount

import java.math.BigDecimal

import me.greenlight.ui.event.UiEvent

sealed class EnterAmountUiEvent : UiEvent() {
  data class EnterAmountFinished(val amount: BigDecimal) : EnterAmountUiEvent()
  object ShakeAmountAnimation : EnterAmountUiEvent()
  object RunHapticsFeedback : EnterAmountUiEvent()
}
