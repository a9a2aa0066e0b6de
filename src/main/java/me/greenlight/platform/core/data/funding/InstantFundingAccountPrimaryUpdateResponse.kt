/*
 * Gson-mapped response to a primary update that carries one optional funding account.
 */
package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName

data class InstantFundingAccountPrimaryUpdateResponse(
    @SerializedName("account")
    val account: InstantFundingAccount? = null
)
