/*
 * Wraps the wallet returned after an instant funding account is deleted, null when absent.
 */
package me.greenlight.platform.core.data.funding

import me.greenlight.platform.core.data.wallet.Wallet

import com.google.gson.annotations.SerializedName

data class InstantFundingAccountDeleteResponse(
    @SerializedName("wallet") val wallet: Wallet? = null
) {
    companion object
}
