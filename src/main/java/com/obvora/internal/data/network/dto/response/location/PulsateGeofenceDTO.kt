/*
 * Nullable geofence as read from JSON.
 */
package com.obvora.internal.data.network.dto.response.location

import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.location.PulsateGeofence

data class PulsateGeofenceDTO(
    @SerializedName("guid") val guid: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lng") val lng: Double?,
    @SerializedName("radius") val radius: Float?
) {
    /**
     * Missing strings become "", missing coordinates 0.0 and a missing radius 0f; for example, a
     * geofence sent without lat and lng ends up centred at 0,0.
     */
    fun asDomainModel(): PulsateGeofence =
        PulsateGeofence(guid ?: "", name ?: "", lat ?: 0.0, lng ?: 0.0, radius ?: 0f)
}
