/*
 * Gson writes isTalk as is_talk and campaignGuid as guid; content keeps its own name.
 */
package com.obvora.internal.data.network.dto.request.inbox

import com.google.gson.annotations.SerializedName

data class PulsateSendMessageBody(
    @SerializedName("is_talk") val isTalk: Boolean,
    @SerializedName("guid") val campaignGuid: String,
    @SerializedName("content") val content: String
)
