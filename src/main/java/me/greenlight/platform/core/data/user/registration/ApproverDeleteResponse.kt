package me.greenlight.platform.core.data.user.registration

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike the other responses here, user is declared non-null.
 */
data class ApproverDeleteResponse(
    @c_2("user")
    val user: User
) {
    companion object
}
