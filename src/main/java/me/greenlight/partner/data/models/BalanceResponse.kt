/*
 * Gson model of one named balance; the JSON key balance fills amount, and the other fields keep
 * their names.
 */
package me.greenlight.partner.data.models

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

import com.google.gson.annotations.SerializedName

@ExcludeFromGeneratedCoverageReport
data class BalanceResponse(
    val type: String,
    val name: String,
    @SerializedName("balance")
    val amount: Double
)
