package com.obvora.internal.data.room.logs.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * One beacon sighting and what became of it (status).
 */
@Entity(tableName = "beacon_logs")
data class PulsateBeaconLogDBO(
    val id1: String,
    val id2: String,
    val id3: String,
    val event: String,
    var status: String,
    var message: String = "",
    val timestamp: Long = System.currentTimeMillis(),
    @PrimaryKey
    val logUuid: String = UUID.randomUUID().toString()
)
