/*
 * Gson-mapped response to an expiry update that carries one wallet, which stays null when the JSON
 * omits it.
 */
package me.greenlight.platform.core.data.funding

import me.greenlight.platform.core.data.wallet.Wallet
import com.google.gson.annotations.SerializedName

data class InstantFundingAccountExpiryUpdateResponse(
    @SerializedName("wallet")
    val wallet: Wallet? = null
)
