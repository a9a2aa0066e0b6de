/*
 * Builds the session start JSON. The flag and the strings are written as given; the device block
 * and the coordinates are fixed when the object is built, so later changes to the Location object
 * do not alter lat or lng.
 */
package com.obvora.internal.data.network.dto.request.session

import android.app.Application
import android.location.Location
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.network.dto.request.updateuser.PulsateDeviceBody

/**
 * A location whose provider is "null" stands for no known location and is sent as null
 * coordinates.
 */
class PulsateStartSessionBody(
    application: Application,
    @SerializedName("opted_in") val isOptedIn: Boolean,
    @SerializedName("device_guid") val guid: String,
    @SerializedName("alias") val alias: String,
    fcmToken: String,
    lastKnownLocation: Location
) {
    /**
     * An empty fcmToken becomes a null push_token inside this block.
     */
    @SerializedName("device")
    val device: PulsateDeviceBody = PulsateDeviceBody(application, fcmToken)

    /**
     * The provider is compared with the four-letter string, not with a null reference; a real
     * provider such as "gps" keeps the latitude.
     */
    @SerializedName("lat")
    val lat: Double? = if (lastKnownLocation.provider == "null") null else lastKnownLocation.latitude

    @SerializedName("lng")
    val lng: Double? = if (lastKnownLocation.provider == "null") null else lastKnownLocation.longitude
}
