/*
 * Pairs an owner's sharing state with a location that may be null.
 */
package me.greenlight.platform.core.data.safety

data class SafetyLocationOverviewResponse(
    val location: SafetyLocationResponse?,
    val owner: SafetyLocationOwnerResponse
) {
    companion object
}
