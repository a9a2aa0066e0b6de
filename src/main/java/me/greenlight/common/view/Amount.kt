/*
 * Pairs an amount's typed text with its parsed BigDecimal; from derives the text.
 */
package me.greenlight.common.view

import java.math.BigDecimal

data class Amount(val raw: String, val value: BigDecimal) {
  companion object {
    fun from(value: BigDecimal): Amount {
      return Amount(value.toString(), value)
    }
  }
}
