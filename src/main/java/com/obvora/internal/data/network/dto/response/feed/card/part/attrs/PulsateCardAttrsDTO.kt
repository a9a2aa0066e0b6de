package com.obvora.internal.data.network.dto.response.feed.card.part.attrs

import com.google.gson.annotations.SerializedName

/**
 * Display attributes of a card.
 */
data class PulsateCardAttrsDTO(
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("button_text") val buttonText: String?,
    @SerializedName("button_url") val buttonUrl: String?
)
