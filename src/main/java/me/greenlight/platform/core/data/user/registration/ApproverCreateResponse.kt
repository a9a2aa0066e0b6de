/*
 * Maps a response carrying the acting "user" and the newly "created_user"; either is null when its
 * key is absent.
 */
package me.greenlight.platform.core.data.user.registration

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName

data class ApproverCreateResponse(
    @SerializedName("user")
    val user: User? = null,

    @SerializedName("created_user")
    val createdUser: User? = null

) {
    companion object
}
