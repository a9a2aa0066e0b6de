package com.obvora.internal.data.network.dto.request

import com.google.gson.annotations.SerializedName

/**
 * type is "subscribe" or "unsubscribe".
 */
data class PulsateSetPrivacyBody(@SerializedName("privacy") val type: String)
