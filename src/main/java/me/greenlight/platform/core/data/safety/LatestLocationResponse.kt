/*
 * Reply from getLatestLocation. The JSON key sharingLocation fills isSharingLocation, and location
 * may be null.
 */
package me.greenlight.platform.core.data.safety

import com.google.gson.annotations.SerializedName

data class LatestLocationResponse(
    @SerializedName("sharingLocation") val isSharingLocation: Boolean,
    val location: SafetyLocationResponse?
){
    companion object
}
