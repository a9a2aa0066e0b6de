/*
 * Wraps a user's single setting; the JSON key user_id maps to userId.
 */
package me.greenlight.platform.core.data.savings

import com.google.gson.annotations.SerializedName

data class SpendFlexSettingsResponse(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("settings")
    val settings: Setting
)
