package me.greenlight.platform.core.data.funding

import me.greenlight.platform.core.data.wallet.Wallet
import com.google.gson.annotations.SerializedName as c_2

/**
 * The wallet defaults to null, so callers must handle its absence.
 */
data class InstantFundingAccountExpiryUpdateResponse(
    @c_2("wallet")
    val wallet: Wallet? = null
)
