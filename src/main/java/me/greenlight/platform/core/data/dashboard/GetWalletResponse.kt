/*
 * Wallet reply read by Gson: JSON id fills walletId, and autofundingEnabled fills autofunding,
 * which stays a nullable String.
 */
package me.greenlight.platform.core.data.dashboard

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class GetWalletResponse(
    @SerializedName("id")
    val walletId: Int,
    val balance: BigDecimal,

    @SerializedName("autofundingEnabled")
    val autofunding: String? = null,

    val pendingLoadAmount: BigDecimal = BigDecimal.ZERO,
) {
    companion object
}
