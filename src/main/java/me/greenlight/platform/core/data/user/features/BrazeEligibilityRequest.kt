/*
 * Request body that carries the Card list sent to brazeEligibilityService.
 */
package me.greenlight.platform.core.data.user.features

data class BrazeEligibilityRequest(
    val cards: List<Card>
)
