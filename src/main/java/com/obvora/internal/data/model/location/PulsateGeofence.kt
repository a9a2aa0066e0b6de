package com.obvora.internal.data.model.location

/**
 * A circular geofence the server asks the SDK to watch; radius in metres.
 */
data class PulsateGeofence(
    val guid: String,
    val name: String,
    val lat: Double,
    val lng: Double,
    val radius: Float
)
