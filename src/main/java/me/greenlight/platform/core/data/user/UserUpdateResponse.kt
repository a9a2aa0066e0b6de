/*
 * Wraps the user object read from the JSON key "user", possibly null.
 */
package me.greenlight.platform.core.data.user

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName

data class UserUpdateResponse(
    @field:SerializedName("user")
    val user: User? = null,
)
