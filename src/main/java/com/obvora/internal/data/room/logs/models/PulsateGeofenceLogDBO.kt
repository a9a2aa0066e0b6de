package com.obvora.internal.data.room.logs.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * One geofence transition and what became of it (status).
 */
@Entity(tableName = "geofence_logs")
data class PulsateGeofenceLogDBO(
    val guid: String,
    val transition: Int,
    var status: String,
    var message: String = "",
    val timestamp: Long = System.currentTimeMillis(),
    @PrimaryKey
    val logUuid: String = UUID.randomUUID().toString()
)
