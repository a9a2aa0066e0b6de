package com.obvora.internal.data.network.dto.request.event

import com.google.gson.annotations.SerializedName

/**
 * event is the geofence transition code; the coordinates are where it was triggered.
 */
data class PulsateSendGeofenceEventsBody(
    @SerializedName("guid") val geofenceGuid: String,
    @SerializedName("event") val event: Int,
    @SerializedName("lat") val triggeringLat: Double,
    @SerializedName("lng") val triggeringLng: Double
)
