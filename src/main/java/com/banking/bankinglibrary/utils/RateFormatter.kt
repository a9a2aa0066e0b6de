package com.banking.bankinglibrary.utils

import app.util.CurrencyFormatter

/** Formats an exchange rate (a price per coin, as text) as a currency amount. */
object RateFormatter {
    fun formatRate(rate: String): String = CurrencyFormatter.formatCurrencyText(rate)
}
