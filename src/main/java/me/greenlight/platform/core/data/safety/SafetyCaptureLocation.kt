/*
 * Holds one captured position. Gson writes its fields under the keys lat, long and accuracy.
 */
package me.greenlight.platform.core.data.safety

import com.google.gson.annotations.SerializedName

data class SafetyCaptureLocation (
    @SerializedName("lat") val latitude: String,
    @SerializedName("long") val longitude: String,
    @SerializedName("accuracy") val accuracyInMeters: Int
)
