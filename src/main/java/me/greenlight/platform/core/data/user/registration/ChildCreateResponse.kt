/*
 * Maps a child response: acting user, the affected user read from "created_user" or its alternate
 * "updated_user", an optional warning, and an unserialized Throwable.
 */
package me.greenlight.platform.core.data.user.registration

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName

data class ChildCreateResponse(
    @SerializedName("user")
    val user: User? = null,

    @SerializedName(
        value = "created_user",
        alternate = ["updated_user"]
    )
    val createdUser: User? = null,

    @SerializedName("warning_message")
    val warningMessage: String? = null,

    val errorMessage: Throwable? = null
) {
    companion object
}
