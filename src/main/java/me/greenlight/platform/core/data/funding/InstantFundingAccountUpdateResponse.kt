package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields default to null, so needsVerify may be unknown rather than false.
 */
data class InstantFundingAccountUpdateResponse(
    @c_2("funding")
    val funding: InstantFundingAccount? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("needs_verify")
    val needsVerify: Boolean? = null
)
