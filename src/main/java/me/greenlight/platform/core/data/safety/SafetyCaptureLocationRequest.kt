/*
 * Body for captureLocation, pairing a location with a device id and timestamp. requestId defaults
 * to null.
 */
package me.greenlight.platform.core.data.safety

data class SafetyCaptureLocationRequest(
    val location: SafetyCaptureLocation,
    val deviceId: String,
    val captureTimestamp: String,
    val requestId: String? = null
)
