package com.obvora.internal.data.network.dto.request.updateuser

import android.app.Application
import android.location.Location
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.room.user.models.PulsateUserActionDBO
import com.obvora.internal.data.room.user.models.PulsateUserDBO
import com.obvora.internal.data.room.user.models.PulsateUserUpdateDBO
import com.obvora.internal.features.analytics.data.room.models.PulsateScreenRecordDBO

/**
 * Body of the user update and session end: the device, the profile, and everything queued since
 * the last send. A location whose provider is "null" is sent as null coordinates.
 */
class PulsateUpdateDataBody(
    application: Application,
    @SerializedName("device_guid") val guid: String,
    fcmToken: String,
    @SerializedName("user") val user: PulsateUserDBO,
    location: Location,
    @SerializedName("data") val data: List<PulsateUserUpdateDBO>,
    @SerializedName("actions") val actions: List<PulsateUserActionDBO>,
    @SerializedName("screen_records") val screenRecords: List<PulsateScreenRecordDBO>
) {
    @SerializedName("device")
    val device: PulsateDeviceBody = PulsateDeviceBody(application, fcmToken)

    @SerializedName("lat")
    val lat: Double? = if (location.provider == "null") null else location.latitude

    @SerializedName("lng")
    val lng: Double? = if (location.provider == "null") null else location.longitude
}
