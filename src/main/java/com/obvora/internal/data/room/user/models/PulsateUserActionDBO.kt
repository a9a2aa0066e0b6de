package com.obvora.internal.data.room.user.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A queued user action on a campaign, with its time in seconds.
 */
@Entity(tableName = "user_actions")
data class PulsateUserActionDBO(
    @SerializedName("action") val action: String,
    @SerializedName("guid") val guid: String,
    @SerializedName("timestamp") val timestamp: String,
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0L
)
