/*
 * The uid is fixed at 1 and never generated, so the table holds at most one row.
 */
package com.obvora.internal.data.room.location.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "last_location")
data class PulsateLastLocationDBO(
    val lat: Double,
    val lng: Double,
    val accuracy: Float,
    val time: Long,
    @PrimaryKey(autoGenerate = false)
    var uid: Long = 1L
)
