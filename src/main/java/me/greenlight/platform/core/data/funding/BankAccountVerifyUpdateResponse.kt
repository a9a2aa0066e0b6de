/*
 * Gson-mapped reply to verifying a bank account, carrying the wallet, which stays null if omitted.
 */
package me.greenlight.platform.core.data.funding

import me.greenlight.platform.core.data.wallet.Wallet
import com.google.gson.annotations.SerializedName

public data class BankAccountVerifyUpdateResponse(
    @SerializedName("wallet") val wallet: Wallet? = null
) {
    public companion object
}
