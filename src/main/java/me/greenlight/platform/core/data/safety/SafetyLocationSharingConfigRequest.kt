/*
 * Request body carrying a list of per-member sharing settings, with device info that is null by
 * default.
 */
package me.greenlight.platform.core.data.safety

data class SafetyLocationSharingConfigRequest(
    val sharingConfig: List<SafetyLocationShareConfig>,
    val device: DeviceInfo? = null
)
