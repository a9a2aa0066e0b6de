/*
 * Gson model of the auto-funding update reply, holding the updated wallet or null.
 */
package me.greenlight.platform.core.data.wallet

import com.google.gson.annotations.SerializedName

data class WalletAutoFundingUpdateResponse(
    @SerializedName("wallet") val wallet: Wallet? = null
) {
    companion object
}
