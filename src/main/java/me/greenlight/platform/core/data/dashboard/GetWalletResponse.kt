package me.greenlight.platform.core.data.dashboard

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName as c_2

/**
 * pendingLoadAmount defaults to zero, so sums need no null check; autofunding is a String.
 */
data class GetWalletResponse(
    @c_2("id")
    val walletId: Int,
    val balance: BigDecimal,

    @c_2("autofundingEnabled")
    val autofunding: String? = null,

    val pendingLoadAmount: BigDecimal = BigDecimal.ZERO,
) {
    companion object
}
