package me.greenlight.platform.core.data.user.features

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * One status change of a Feature; updateTime stays a String, never parsed.
 */
data class StatusTransition(
    @JsonKey("status")
    val status: String,
    @JsonKey("update_time")
    val updateTime: String
)
