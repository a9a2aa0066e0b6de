package me.greenlight.platform.core.data.user.registration

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName as c_2

/**
 * Either user may be null, so check each before use.
 */
data class ApproverCreateResponse(
    @c_2("user")
    val user: User? = null,

    @c_2("created_user")
    val createdUser: User? = null

) {
    companion object
}
