/*
 * Gson model for the reply to setting initial funding: the updated user and any ACH-disabled
 * message.
 */
package me.greenlight.platform.core.data.user.registration

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName

data class InitialFundingUpdateResponse(@SerializedName("user") val user: User? = null,
        @SerializedName("ach_disabled_message") val achDisabledMessage: String? = null) {
}
