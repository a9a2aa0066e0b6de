package me.greenlight.platform.core.data.social

import com.google.gson.annotations.SerializedName as c_2

/**
 * userId is labelled owner_id, the same label userId carries on both profile response types.
 */
data class CreateSocialProfileRequest (
    @c_2("owner_id")
    val userId: String
)
