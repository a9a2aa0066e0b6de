/*
 * Declares session hooks: login and property updates receive a user payload, while logout takes
 * none.
 */
package me.greenlight.platform.foundation

interface SessionHandler {
    /**
     * Only id is non-null; every other field may be null.
     */
    data class UserPayload(
        val id: Int,
        val role: String?,
        val email: String?,
        val phoneNumber: String?,
        val firstName: String?,
        val lastName: String?,
        val fullName: String?
    )

    fun updateUserProperties(payload: UserPayload)

    fun login(payload: UserPayload)

    fun logout()
}
