/*
 * Request body for creating a social profile, sending the user id under the owner_id key.
 */
package me.greenlight.platform.core.data.social

import com.google.gson.annotations.SerializedName

data class CreateSocialProfileRequest (
    @SerializedName("owner_id")
    val userId: String
)
