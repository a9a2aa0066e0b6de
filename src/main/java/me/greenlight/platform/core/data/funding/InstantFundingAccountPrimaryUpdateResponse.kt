package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName as c_2

/**
 * The account defaults to null, so callers must handle its absence.
 */
data class InstantFundingAccountPrimaryUpdateResponse(
    @c_2("account")
    val account: InstantFundingAccount? = null
)
