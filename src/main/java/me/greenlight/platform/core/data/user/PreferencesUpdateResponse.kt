package me.greenlight.platform.core.data.user

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName as c_2

/**
 * user is nullable and defaults to null when omitted in construction.
 */
data class PreferencesUpdateResponse(
    @c_2("user")
    val user: User? = null,
)
