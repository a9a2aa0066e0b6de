/*
 * Holds the values sent to update one recurring investment, keyed by id, as a Parcelable via
 * @Parcelize.
 */
package me.greenlight.platform.core.data.invest

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateRecurringInvestmentRequest(
    val id: String,
    val amount: BigDecimal,
    val frequency: String,
    val status: RecurringInvestmentStatus,
    val startDate: String,
) : Parcelable
