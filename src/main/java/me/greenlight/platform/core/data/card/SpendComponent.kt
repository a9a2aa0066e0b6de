package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

/**
 * Spend component as returned by the backend.
 */
data class SpendComponent(
    @SerializedName("state")
    val state: SpendComponentState,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("url")
    val learnMoreUrl: String
)
