package me.greenlight.movemoney.util

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

import me.greenlight.movemoney.ui.amount.Amount

fun BigDecimal.formatToUSCurrency(): String =
    "$" + NumberFormat.getNumberInstance(Locale.US).format(this)

fun Amount.formatToUSCurrency(): String {
    // Split before the decimal point so the fractional part is kept as typed
    val list = Regex("((?=\\.))").split(raw, 0)
    // For raw "1234.5" the parts are "1234" and ".5", so the result is "$1,234.5".
    val formatted = BigDecimal(list[0]).formatToUSCurrency()
    return if (list.size > 1) formatted + list[1] else formatted
}
