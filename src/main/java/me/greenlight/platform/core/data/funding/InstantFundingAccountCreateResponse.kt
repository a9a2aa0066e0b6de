/*
 * Wraps a create result: the new account, a message and whether it needs verification, all
 * nullable.
 */
package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName

data class InstantFundingAccountCreateResponse (
    @SerializedName("funding") val funding: InstantFundingAccount? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("needs_verify") val needsVerify: Boolean? = null
) {
    companion object
}
