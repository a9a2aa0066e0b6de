/*
 * Gson model of the add-funds reply, holding the wallet or null.
 */
package me.greenlight.platform.core.data.wallet

import com.google.gson.annotations.SerializedName

data class WalletFundsCreateResponse(
    @SerializedName("wallet") val wallet: Wallet? = null
)
