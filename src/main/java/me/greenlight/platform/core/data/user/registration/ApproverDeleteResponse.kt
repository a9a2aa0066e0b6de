package me.greenlight.platform.core.data.user.registration

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName

/**
 * Maps the "user" object of an approver deletion response into a non-nullable User field.
 */
data class ApproverDeleteResponse(
    @SerializedName("user")
    val user: User
) {
    companion object
}
