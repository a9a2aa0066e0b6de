/*
 * A user linked to a transaction; only the role is non-nullable.
 */
package me.greenlight.platform.core.data.recentactivity

data class UserRequestorResponse(
    val id: String?,
    val role: String,
    val name: String?
)
