/*
 * Gson model for the parent-creation reply, holding the returned user or null.
 */
package me.greenlight.platform.core.data.user.registration

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName

data class ParentCreateResponse(@SerializedName("user") val user: User? = null) {
}
