package me.greenlight.platform.core.data.user.features

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * JsonKey maps each snake_case JSON field; status is a plain String, unchecked here.
 */
data class Feature(
    @JsonKey("feature_definition")
    val featureDefinition: FeatureDefinition,
    @JsonKey("id")
    val id: String,
    @JsonKey("status")
    val status: String,
    @JsonKey("status_transitions")
    val statusTransitions: List<StatusTransition>,
    @JsonKey("user_id")
    val userId: String
)
