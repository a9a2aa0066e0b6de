package me.greenlight.platform.core.data.funding

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so each may be absent when read.
 */
public data class BankAccountCreateResponse(
    @c_2("funding") val funding: AchFundingAccount? = null,
    @c_2("message") val message: String? = null,
    @c_2("needs_verification") val needsVerify: Boolean? = null,
    @c_2("user") val user: User? = null
) {
    public companion object
}
