/*
 * Holds the session start response as Gson reads it, with every field nullable, and converts it
 * into the same domain data that a data request yields.
 */
package com.obvora.internal.data.network.dto.response.session

import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.session.PulsateGetData
import com.obvora.internal.data.model.session.PulsateStartAndGetData
import com.obvora.internal.data.network.dto.response.location.PulsateBeaconDTO
import com.obvora.internal.data.network.dto.response.location.PulsateGeofenceDTO

/**
 * The session start answer: the same data a data request returns.
 */
data class PulsateStartSessionDTO(
    @SerializedName("opted_out_of_push") val optedOutOfPush: Boolean?,
    @SerializedName("avatar_url") val userAvatarUrl: String?,
    @SerializedName("geofences") val geofences: List<PulsateGeofenceDTO>?,
    @SerializedName("beacons") val beacons: List<PulsateBeaconDTO>?,
    @SerializedName("in_app_notification") val inAppNotification: PulsateInAppNotificationDTO?
) {
    /**
     * Absent fields get defaults here. Example: a body with only "opted_out_of_push": true yields
     * true, an empty avatar URL, empty geofence and beacon lists and no in-app notification. The
     * first constructor argument is always null.
     */
    fun asDomainModel(): PulsateStartAndGetData = PulsateStartAndGetData(
        null,
        PulsateGetData(
            optedOutOfPush ?: false,
            userAvatarUrl ?: "",
            (geofences ?: listOf()).map { it.asDomainModel() },
            (beacons ?: listOf()).map { it.asDomainModel() },
            inAppNotification?.asDomainModel()
        )
    )
}
