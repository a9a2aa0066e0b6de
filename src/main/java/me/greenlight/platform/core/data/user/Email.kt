/*
 * Gson maps a JSON email record onto this immutable value, renaming snake_case keys such as
 * user_id and active.
 */
package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName

data class Email(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("email")
    val emailAddress: String,
    @SerializedName("status")
    val emailStatus: EmailStatus,
    @SerializedName("type")
    val emailType: EmailType,
    @SerializedName("active")
    val isEmailActive: Boolean,
)
