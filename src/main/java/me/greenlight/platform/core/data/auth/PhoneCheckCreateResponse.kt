package me.greenlight.platform.core.data.auth

import me.greenlight.platform.core.data.NextRegisterStep
import me.greenlight.platform.core.data.account.UserRegistrationAction
import me.greenlight.platform.core.data.auth.base.SignInMethodCheckResponse
import me.greenlight.platform.core.data.user.legacy.User

import com.google.gson.annotations.SerializedName as c_2

/**
 * Adds preregistered user, reactivation status and next register step to the action and token
 * passed to SignInMethodCheckResponse; every field defaults to null.
 */
data class PhoneCheckCreateResponse(
    @field:c_2("preregistered_user") val preregisteredUser: User? = null,
    @field:c_2("auto_reactivation_status")
    val autoReactivationStatus: AutoReactivationStatus? = null,
    @field:c_2("next_register_step") val nextRegisterStep: NextRegisterStep? = null,
    @field:c_2("action") override val action: UserRegistrationAction? = null,
    @field:c_2("access_token") override val accessToken: String? = null
) : SignInMethodCheckResponse(action, accessToken) {
    companion object
}
