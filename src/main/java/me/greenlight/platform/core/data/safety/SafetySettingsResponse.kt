/*
 * Carries safety settings as three flags, where driveFeaturesEnabled is the only one that may be
 * null, plus string-keyed SafetyConfiguration maps for location sharing and for drive start and
 * end alerts.
 */
package me.greenlight.platform.core.data.safety

data class SafetySettingsResponse(
    val driver: Boolean,
    val driveFeaturesEnabled: Boolean?,
    val snapshotReport: Boolean,
    val locationSharingConfig: Map<String, SafetyConfiguration>,
    val startDriveAlert: Map<String, SafetyConfiguration>,
    val endDriveAlert: Map<String, SafetyConfiguration>,
)
