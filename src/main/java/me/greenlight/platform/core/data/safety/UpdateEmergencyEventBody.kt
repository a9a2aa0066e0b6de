package me.greenlight.platform.core.data.safety

import com.google.gson.annotations.SerializedName as JsonName

sealed class UpdateEmergencyEventBody {
    /**
     * This is a JSON Patch add operation: only collisionData must be supplied, since op and path
     * have defaults.
     */
    data class FinalAccident(
        @JsonName("op") val op: String = "add",
        @JsonName("path") val path: String = "/collisionData",
        @JsonName("value") val collisionData: CollisionData,
    ) : UpdateEmergencyEventBody()

    /**
     * Replaces /status with canceled and takes no arguments.
     */
    data class Cancel(
        @JsonName("op") val op: String = "replace",
        @JsonName("path") val path: String = "/status",
        @JsonName("value") val value: String = "canceled",
    ) : UpdateEmergencyEventBody()
}
