/*
 * Gson-mapped reply to creating a bank account, carrying the ACH funding account, a message and
 * the user.
 */
package me.greenlight.platform.core.data.funding

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName

public data class BankAccountCreateResponse(
    @SerializedName("funding") val funding: AchFundingAccount? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("needs_verification") val needsVerify: Boolean? = null,
    @SerializedName("user") val user: User? = null
) {
    public companion object
}
