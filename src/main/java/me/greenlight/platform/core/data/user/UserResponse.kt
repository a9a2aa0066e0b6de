/*
 * Wraps the user object read from the JSON key "user", possibly null.
 */
package me.greenlight.platform.core.data.user

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName

data class UserResponse(
    @field:SerializedName("user")
    val user: User? = null,
)
