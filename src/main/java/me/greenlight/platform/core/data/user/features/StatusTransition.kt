/*
 * Gson model of one status change. updateTime stays a raw, unparsed String.
 */
package me.greenlight.platform.core.data.user.features

import com.google.gson.annotations.SerializedName

data class StatusTransition(
    @SerializedName("status")
    val status: String,
    @SerializedName("update_time")
    val updateTime: String
)
