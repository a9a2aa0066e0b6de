/*
 * Defines two patch operations for an emergency event, in the op/path/value shape of JSON Patch.
 * Gson writes each field under its @SerializedName key, and the sealed base limits callers to
 * these two cases.
 */
package me.greenlight.platform.core.data.safety

import com.google.gson.annotations.SerializedName

sealed class UpdateEmergencyEventBody {
    /**
     * Only collisionData has to be supplied. Gson writes it under "value", so with the defaults
     * the result adds the collision data at /collisionData.
     */
    data class FinalAccident(
        @SerializedName("op") val op: String = "add",
        @SerializedName("path") val path: String = "/collisionData",
        @SerializedName("value") val collisionData: CollisionData,
    ) : UpdateEmergencyEventBody()

    /**
     * Needs no arguments: its defaults already make a replace of /status with "canceled".
     */
    data class Cancel(
        @SerializedName("op") val op: String = "replace",
        @SerializedName("path") val path: String = "/status",
        @SerializedName("value") val value: String = "canceled",
    ) : UpdateEmergencyEventBody()
}
