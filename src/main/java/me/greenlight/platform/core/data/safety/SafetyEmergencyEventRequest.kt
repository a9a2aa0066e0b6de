/*
 * Bundles an emergency event's type, location, user and contacts, with collision data that stays
 * null unless supplied.
 */
package me.greenlight.platform.core.data.safety

import me.greenlight.platform.core.data.FamilyMember

data class SafetyEmergencyEventRequest(
    val type: String,
    val location: Location,
    val user: FamilyMember,
    val contacts: List<FamilyMember>,
    val collisionData: CollisionData? = null
)
