/*
 * Row of job_logs stamped with its creation time in ms; uid 0 lets Room assign the next id on
 * insert.
 */
package com.obvora.internal.data.room.logs.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "job_logs")
data class PulsateJobLogDBO(
    val tag: String,
    val message: String,
    val timestamp: Long = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0L
)
