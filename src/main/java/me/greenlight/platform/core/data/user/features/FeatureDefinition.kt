package me.greenlight.platform.core.data.user.features

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Names what a Feature refers to; all three fields are non-null Strings.
 */
data class FeatureDefinition(
    @JsonKey("domain")
    val domain: String,
    @JsonKey("id")
    val id: String,
    @JsonKey("name")
    val name: String
)
