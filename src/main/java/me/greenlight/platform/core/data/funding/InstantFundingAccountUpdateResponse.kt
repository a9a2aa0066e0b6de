/*
 * Gson-mapped update response with the funding account, a message and a needs_verify flag; every
 * field defaults to null when its key is absent.
 */
package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName

data class InstantFundingAccountUpdateResponse(
    @SerializedName("funding")
    val funding: InstantFundingAccount? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("needs_verify")
    val needsVerify: Boolean? = null
)
