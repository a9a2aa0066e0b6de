/*
 * Carries the account, amount, frequency, symbol and start date of a recurring investment,
 * passable between Android components as a Parcelable.
 */
package me.greenlight.platform.core.data.invest

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleRecurringInvestmentRequest(
    val accountId: String,
    val amount: BigDecimal,
    val frequency: String,
    val symbol: String,
    val startDate: String
) : Parcelable
