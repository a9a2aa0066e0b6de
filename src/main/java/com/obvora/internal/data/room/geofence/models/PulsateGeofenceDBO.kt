/*
 * Room row for one geofence, keyed by guid, holding the center lat/lng and radius. from and
 * asDomainModel copy the same five fields between this row and PulsateGeofence.
 */
package com.obvora.internal.data.room.geofence.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obvora.internal.data.model.location.PulsateGeofence

@Entity(tableName = "geofences")
data class PulsateGeofenceDBO(
    @PrimaryKey val guid: String,
    val name: String,
    val lat: Double,
    val lng: Double,
    val radius: Float
) {
    fun asDomainModel(): PulsateGeofence = PulsateGeofence(guid, name, lat, lng, radius)

    companion object {
        // Called for each geofence by PulsateGeofenceRepo.insertGeofences. A guid repeated within
        // one list keeps only its last entry, because inserts use REPLACE.
        fun from(geofence: PulsateGeofence): PulsateGeofenceDBO =
            PulsateGeofenceDBO(geofence.guid, geofence.name, geofence.lat, geofence.lng, geofence.radius)
    }
}
