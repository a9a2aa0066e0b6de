/*
 * A uid of 0 lets Room generate a fresh key on insert, so history rows do not collide.
 */
package com.obvora.internal.data.room.location.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "location_history")
data class PulsateLocationHistoryDBO(
    val lat: Double,
    val lng: Double,
    val accuracy: Float,
    val time: Long,
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0L
)
