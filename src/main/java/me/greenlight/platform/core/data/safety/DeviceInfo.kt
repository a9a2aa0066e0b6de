/*
 * Identifies a device. Callers who omit platform get the default "android".
 */
package me.greenlight.platform.core.data.safety

data class DeviceInfo(
    val deviceId: String,
    val platform: String = "android"
)
