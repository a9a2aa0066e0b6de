/*
 * Gson model holding the user returned after an email change, or null if absent.
 */
package me.greenlight.platform.core.data.user.registration

import me.greenlight.platform.core.data.user.legacy.User
import com.google.gson.annotations.SerializedName

data class EmailUpdateResponse(@SerializedName("user") val user: User? = null) {
}
