package me.greenlight.platform.core.data.credit.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

@Parcelize
data class CreditVelocityControl(
    val token: String = "",
    val balance: Double = ZERO_DOUBLE,
    val spendLimit: Double = ZERO_DOUBLE,
    val active: Boolean = false,
    val monthName: String = ""
) : Parcelable {

    companion object {
        const val NINETY_PERCENT = 90
        const val SEVENTY_FIVE_PERCENT = 75
        const val HUNDRED_PERCENT = 100
        const val ZERO_DOUBLE = 0.0
    }

    /**
     * Returns the spend percentage of the card/virtual card function
     * @param topToHundredPercent that returns same 100 percentage result
     * when the spent percentage max out from 100
     */

    fun getSpendPercentage(topToHundredPercent: Boolean = true): Int {
        // A zero limit is reported as fully spent; this also keeps the division below from
        // dividing by zero.
        if (spendLimit == ZERO_DOUBLE) return HUNDRED_PERCENT
        // Balance 45.5 against limit 60 gives 75.83, rounded to 76.
        val percentage = ((balance * 100) / spendLimit).roundToInt()
        // Only results above 100 are clamped, and only when asked.
        return if (percentage > HUNDRED_PERCENT && topToHundredPercent) HUNDRED_PERCENT else percentage
    }
}
