/*
 * Gson model for the order confirmation reply: the user plus optional warning and confirmation
 * texts, each left null when its key is missing.
 */
package me.greenlight.platform.core.data.user.registration

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName

data class ConfirmOrderCreateResponse(@SerializedName("user") val user: User? = null,
        @SerializedName("warning_message") val warningMessage: String? = null,
        @SerializedName("confirmation_message") val confirmationMessage: String? = null) {
}
