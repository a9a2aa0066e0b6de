/*
 * Reads the phone check reply, which adds a preregistered user, an auto-reactivation status and a
 * next register step to the action and token it hands to the shared sign-in check base. All five
 * fields are nullable with null defaults, so a reply may carry any subset of them.
 */
package me.greenlight.platform.core.data.auth

import me.greenlight.platform.core.data.NextRegisterStep
import me.greenlight.platform.core.data.account.UserRegistrationAction
import me.greenlight.platform.core.data.auth.base.SignInMethodCheckResponse
import me.greenlight.platform.core.data.user.legacy.User

import com.google.gson.annotations.SerializedName

data class PhoneCheckCreateResponse(
    @field:SerializedName("preregistered_user") val preregisteredUser: User? = null,
    @field:SerializedName("auto_reactivation_status")
    val autoReactivationStatus: AutoReactivationStatus? = null,
    @field:SerializedName("next_register_step") val nextRegisterStep: NextRegisterStep? = null,
    @field:SerializedName("action") override val action: UserRegistrationAction? = null,
    @field:SerializedName("access_token") override val accessToken: String? = null
) : SignInMethodCheckResponse(action, accessToken) {
    companion object
}
