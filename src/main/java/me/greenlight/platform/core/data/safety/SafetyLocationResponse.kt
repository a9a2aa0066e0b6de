/*
 * Describes one reported position; Gson reads the keys lat, long, accuracy and createdAt into
 * these property names, while isFresh and accuracyRating keep their JSON names and createdDate
 * stays an unparsed string.
 */
package me.greenlight.platform.core.data.safety

import com.google.gson.annotations.SerializedName

data class SafetyLocationResponse(
    @field:SerializedName("lat") val latitude: Double,
    @field:SerializedName("long") val longitude: Double,
    @field:SerializedName("accuracy") val accuracyInMeters: Double,
    val isFresh: Boolean,
    @field:SerializedName("createdAt") val createdDate: String,
    val accuracyRating: String
)
