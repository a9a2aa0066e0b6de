/*
 * Gson-parsed reply pairing an identity result string with the user and a nested KYC response,
 * where each field stays null when its JSON key is absent.
 */
package me.greenlight.platform.core.data.user.registration

import me.greenlight.platform.core.data.identity.VerifyIdentityResponse
import me.greenlight.platform.core.data.user.legacy.User

import com.google.gson.annotations.SerializedName

data class VerifyUpdateResponse(
    @SerializedName("identity_result")
    val identityResult: String? = null,
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("kyc_response")
    val kycResponse: VerifyIdentityResponse? = null
)
