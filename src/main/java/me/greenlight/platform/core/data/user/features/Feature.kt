package me.greenlight.platform.core.data.user.features

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps each snake_case JSON field; status is a plain String, unchecked here.
 */
data class Feature(
    @SerializedName("feature_definition")
    val featureDefinition: FeatureDefinition,
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("status_transitions")
    val statusTransitions: List<StatusTransition>,
    @SerializedName("user_id")
    val userId: String
)
