/*
 * Holds one collision report read from JSON by Gson. Each @SerializedName repeats its property
 * name, so a property can be renamed without changing its JSON key.
 */
package me.greenlight.platform.core.data.safety

import com.google.gson.annotations.SerializedName

data class CollisionData(
    @SerializedName("accidentId") val accidentId: String,
    @SerializedName("collisionSeverity") val collisionSeverity: String,
    @SerializedName("confidence") val confidence: String,
    @SerializedName("confidenceNumber") val confidenceNumber: Int,
    @SerializedName("driveId") val driveId: String,
    @SerializedName("location") val location: Location,
    @SerializedName("timestampMillis") val timestampMillis: Long,
)
