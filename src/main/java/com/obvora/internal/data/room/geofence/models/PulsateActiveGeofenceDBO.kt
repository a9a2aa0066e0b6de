package com.obvora.internal.data.room.geofence.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The last transition seen for a geofence.
 */
@Entity(tableName = "active_geofences")
data class PulsateActiveGeofenceDBO(
    @PrimaryKey val guid: String,
    val transition: Int
)
