package me.greenlight.platform.core.data.safety

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JSON keys lat, long, accuracy and createdAt map here; createdDate is an unparsed string.
 */
data class SafetyLocationResponse(
    @field:JsonName("lat") val latitude: Double,
    @field:JsonName("long") val longitude: Double,
    @field:JsonName("accuracy") val accuracyInMeters: Double,
    val isFresh: Boolean,
    @field:JsonName("createdAt") val createdDate: String,
    val accuracyRating: String
)
