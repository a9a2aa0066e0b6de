/*
 * Gson-mapped reply to deleting a bank account; it holds only the wallet, null when absent.
 */
package me.greenlight.platform.core.data.funding

import me.greenlight.platform.core.data.wallet.Wallet
import com.google.gson.annotations.SerializedName

public data class BankAccountDeleteResponse(
    @SerializedName("wallet") val wallet: Wallet? = null
) {
    public companion object
}
