/*
 * Parsed result of the prove-confirm POST, mapping snake_case JSON keys onto camelCase properties.
 */
package me.greenlight.platform.core.data.accessmanagement

import me.greenlight.platform.core.data.NextRegisterStep
import me.greenlight.platform.core.data.account.UserRegistrationAction
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so callers must check which ones arrived; error's default applies when
 * Kotlin code builds the object directly.
 */
data class ProveConfirmResponse(
    @SerializedName("action") val action: UserRegistrationAction?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("next_register_step") val nextRegisterStep: NextRegisterStep?,
    @SerializedName("error") val error: String? = null
)
