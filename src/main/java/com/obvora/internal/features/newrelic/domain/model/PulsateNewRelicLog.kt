package com.obvora.internal.features.newrelic.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored crash or ANR report waiting for upload; type is "crash" or "anr_exception".
 */
@Entity(tableName = "new_relic")
data class PulsateNewRelicLog(
    val timestamp: Long,
    val message: String,
    val type: String,
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0L
)
