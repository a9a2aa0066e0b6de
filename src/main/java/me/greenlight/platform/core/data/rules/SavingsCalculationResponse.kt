/*
 * Gson-mapped result of a savings calculation, holding interest earned or null.
 */
package me.greenlight.platform.core.data.rules

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class SavingsCalculationResponse(
    @SerializedName("interest_earned")
    val interestEarned: BigDecimal? = null
)
