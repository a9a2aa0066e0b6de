package me.greenlight.platform.core.data.user.registration

import me.greenlight.platform.core.data.identity.VerifyIdentityResponse
import me.greenlight.platform.core.data.user.legacy.User

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so each of the three results may be absent independently.
 */
data class VerifyUpdateResponse(
    @c_2("identity_result")
    val identityResult: String? = null,
    @c_2("user")
    val user: User? = null,
    @c_2("kyc_response")
    val kycResponse: VerifyIdentityResponse? = null
)
