package me.greenlight.platform.core.data.user

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName as c_2

data class NamesUpdateResponse(
    @c_2("user")
    val user: User? = null,
) {
    /**
     * An empty companion allows extension functions on NamesUpdateResponse.Companion.
     */
    companion object
}
