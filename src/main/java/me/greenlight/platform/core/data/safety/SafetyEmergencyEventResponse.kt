/*
 * Holds an emergency event as returned, repeating the type and location and adding id, status,
 * external id, dispatch number and attempt count.
 */
package me.greenlight.platform.core.data.safety

import me.greenlight.platform.core.data.user.legacy.User

data class SafetyEmergencyEventResponse(
    val id: String,
    val status: String,
    val externalId: String,
    val dispatchNumber: String,
    val type: String,
    val location: Location,
    val user: User,
    val contacts: List<User>,
    val attempts: Int
) {
    /**
     * The empty companion object gives other code a place to attach extension functions under the
     * type's name.
     */
    companion object
}
