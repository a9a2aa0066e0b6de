/*
 * Keeps an amount's typed text together with its parsed BigDecimal; from() derives the text from
 * the value.
 */
package me.greenlight.movemoney.ui.amount

import java.math.BigDecimal

data class Amount(val raw: String, val value: BigDecimal) {
    companion object {
        fun from(value: BigDecimal): Amount {
            return Amount(value.toString(), value)
        }
    }
}
