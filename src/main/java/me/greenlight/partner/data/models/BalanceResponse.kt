package me.greenlight.partner.data.models

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

import com.google.gson.annotations.SerializedName as c_2

/**
 * One named balance. amount is a Double, so cent values can show rounding error.
 */
@ExcludeFromGeneratedCoverageReport
data class BalanceResponse(
    val type: String,
    val name: String,
    @c_2("balance")
    val amount: Double
)
