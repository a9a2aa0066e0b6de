package formatting

import java.text.NumberFormat
import java.util.Locale

/** Formats a percentage value (1.5 for 1.5 %) as text with up to two decimals and the percent sign. */
object PercentFormatter {
    fun formatPercent(percent: Double): String =
        NumberFormat.getPercentInstance(Locale.getDefault()).apply {
            minimumFractionDigits = 0
            maximumFractionDigits = 2
        }.format(percent / 100)
}
