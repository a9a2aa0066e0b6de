/*
 * Gson model of the wallet read reply, holding the wallet or null.
 */
package me.greenlight.platform.core.data.wallet

import com.google.gson.annotations.SerializedName

data class WalletResponse(
    @SerializedName("wallet") val wallet: Wallet? = null
) {
    companion object
}
