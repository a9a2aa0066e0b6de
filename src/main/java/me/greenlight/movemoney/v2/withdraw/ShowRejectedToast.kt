/*
 * Withdraw UI event carrying a ready-made rejection toast message.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.runtime.Immutable

@Immutable
data class ShowRejectedToast(
  val message: String
) : WithdrawUiEvent()
