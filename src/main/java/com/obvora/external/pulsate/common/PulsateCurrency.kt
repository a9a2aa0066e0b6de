package com.obvora.external.pulsate.common

/**
 * Currency of a revenue event; the symbol is sent as the event's unit.
 */
enum class PulsateCurrency(val mCurrencySymbol: String) {
    USD("$"),
    EUR("€"),
    GBP("£")
}
