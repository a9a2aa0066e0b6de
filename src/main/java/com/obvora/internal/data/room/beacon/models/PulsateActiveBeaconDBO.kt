package com.obvora.internal.data.room.beacon.models

import androidx.room.Entity

/**
 * The last event seen for a beacon; one row per id triple.
 */
@Entity(tableName = "active_beacons", primaryKeys = ["id1", "id2", "id3"])
data class PulsateActiveBeaconDBO(
    val id1: String,
    val id2: String,
    val id3: String,
    val event: String
)
