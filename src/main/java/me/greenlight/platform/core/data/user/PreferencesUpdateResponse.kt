/*
 * Wraps the legacy User from a preferences update response; it may be null.
 */
package me.greenlight.platform.core.data.user

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName

data class PreferencesUpdateResponse(
    @SerializedName("user")
    val user: User? = null,
)
