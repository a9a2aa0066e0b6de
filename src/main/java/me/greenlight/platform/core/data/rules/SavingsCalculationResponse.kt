package me.greenlight.platform.core.data.rules

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName as c_2

/**
 * interestEarned defaults to null when built without arguments, so callers must handle a missing
 * amount.
 */
data class SavingsCalculationResponse(
    @c_2("interest_earned")
    val interestEarned: BigDecimal? = null
)
