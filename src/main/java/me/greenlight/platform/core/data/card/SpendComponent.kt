package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Spend component as returned by the backend.
 */
data class SpendComponent(
    @JsonKey("state")
    val state: SpendComponentState,
    @JsonKey("title")
    val title: String,
    @JsonKey("description")
    val description: String,
    @JsonKey("url")
    val learnMoreUrl: String
)
