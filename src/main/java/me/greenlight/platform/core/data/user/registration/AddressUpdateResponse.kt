/*
 * Gson maps the response's "user" object here, which stays null when absent.
 */
package me.greenlight.platform.core.data.user.registration

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName

data class AddressUpdateResponse(
    @SerializedName("user")
    val user: User? = null
)
