/*
 * Gson model for the reply to enabling a child's app, carrying both the user and the updated user.
 */
package me.greenlight.platform.core.data.user.registration

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName

data class ChildEnableAppUpdateResponse(@SerializedName("user") val user: User? = null,
        @SerializedName("updated_user") val updatedUser: User? = null) {
}
