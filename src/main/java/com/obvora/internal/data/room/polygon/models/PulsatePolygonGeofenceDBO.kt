/*
 * Room row for the polygon table: one JSON string under a fixed key, with uid defaulting to 1.
 */
package com.obvora.internal.data.room.polygon.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pulsate_polygon_geofences")
data class PulsatePolygonGeofenceDBO(

        val polygonJSON: String,

        @PrimaryKey(autoGenerate = false)
        var uid: Long = 1L
)
