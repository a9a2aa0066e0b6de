/*
 * Holds the safety state of one profile. name and avatarUrl may be null.
 */
package me.greenlight.platform.core.data.safety

data class SafetyConfiguration(
    val profileId: String,
    val enabled: Boolean,
    val name: String?,
    val avatarUrl: String?,
    val activeUser: Boolean
)
