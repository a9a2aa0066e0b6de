package com.obvora.internal.features.fcm.notification

import com.google.gson.annotations.SerializedName

/**
 * A push message of the SDK, read from the FCM data payload.
 */
data class PulsateNotification(
    @SerializedName("guid") val guid: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("campaign_guid") val campaignGuid: String?
)
