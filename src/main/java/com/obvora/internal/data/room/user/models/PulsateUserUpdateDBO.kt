package com.obvora.internal.data.room.user.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A queued attribute or counter change: type is "update", "increment" or "decrement".
 */
@Entity(tableName = "user_updates")
data class PulsateUserUpdateDBO(
    @SerializedName("name") val source: String,
    @SerializedName("type") val type: String,
    @SerializedName("value") val property: String,
    @SerializedName("value_type") val valueType: String,
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0L
)
