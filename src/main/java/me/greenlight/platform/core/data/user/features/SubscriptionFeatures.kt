package me.greenlight.platform.core.data.user.features

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * totalItems and totalPages come from the JSON, not computed from features.
 */
data class SubscriptionFeatures(
    @JsonKey("features")
    val features: List<Feature>,
    @JsonKey("total_items")
    val totalItems: Int,
    @JsonKey("total_pages")
    val totalPages: Int
)
