package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName as c_2

/**
 * Property names differ from the annotated keys; for example, emailAddress is tagged "email".
 */
data class Email(
    @c_2("user_id")
    val userId: Int,
    @c_2("email")
    val emailAddress: String,
    @c_2("status")
    val emailStatus: EmailStatus,
    @c_2("type")
    val emailType: EmailType,
    @c_2("active")
    val isEmailActive: Boolean,
)
