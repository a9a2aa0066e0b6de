/*
 * Sent as JSON with campaignGuid written under guid and type unchanged.
 */
package com.obvora.internal.data.network.dto.request.inbox

import com.google.gson.annotations.SerializedName

data class PulsateArchiveBody(
    @SerializedName("guid") val campaignGuid: String,
    @SerializedName("type") val type: String
)
