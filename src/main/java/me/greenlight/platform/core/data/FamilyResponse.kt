/*
 * Wraps one FamilyMembers value; the empty companion object allows extensions on
 * FamilyResponse.Companion.
 */
package me.greenlight.platform.core.data

data class FamilyResponse(
    val family: FamilyMembers
) {
    companion object
}
