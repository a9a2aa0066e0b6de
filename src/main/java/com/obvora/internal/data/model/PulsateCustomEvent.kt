package com.obvora.internal.data.model

import com.google.gson.annotations.SerializedName

/**
 * One custom or revenue event; timestamp is in seconds since the epoch. Revenue events also carry
 * an amount (value) and its currency symbol (unit).
 */
data class PulsateCustomEvent(
    @SerializedName("event") val event: String,
    @SerializedName("value") val value: Double? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("timestamp") val timestamp: String
)
