package me.greenlight.platform.core.data.funding

import me.greenlight.platform.core.data.wallet.Wallet
import com.google.gson.annotations.SerializedName as c_2

/**
 * Its only field is a nullable wallet, so an empty instance is valid.
 */
public data class BankAccountVerifyUpdateResponse(
    @c_2("wallet") val wallet: Wallet? = null
) {
    public companion object
}
