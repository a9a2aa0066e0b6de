package com.obvora.internal.data.room.settings.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Server-driven switches, one row (uid 1).
 */
@Entity(tableName = "feature_flags")
data class PulsateFeatureFlagsDBO(
    val newRelicEnabled: Boolean = false,
    @PrimaryKey(autoGenerate = false)
    var uid: Long = 1L
)
