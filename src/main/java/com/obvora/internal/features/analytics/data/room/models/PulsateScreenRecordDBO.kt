package com.obvora.internal.features.analytics.data.room.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Time spent on one screen, in seconds since the epoch; sent with the next user update.
 */
@Entity(tableName = "screen_records")
data class PulsateScreenRecordDBO(
    @SerializedName("screen") val screenName: String,
    @SerializedName("start") val start: Long,
    @SerializedName("end") val end: Long,
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0L
)
