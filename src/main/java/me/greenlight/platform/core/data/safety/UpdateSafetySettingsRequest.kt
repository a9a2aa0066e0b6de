/*
 * Represents one op/path/value patch operation whose value is always a Boolean, with op and path
 * supplied by the caller.
 */
package me.greenlight.platform.core.data.safety

data class UpdateSafetySettingsRequest(
    val op: String,
    val path: String,
    val value: Boolean,
)
