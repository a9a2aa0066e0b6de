/*
 * Models a feature-flag reply: enabled state, chosen variation key and untyped variables.
 */
package me.greenlight.platform.core.data.optimizely

import com.google.gson.annotations.SerializedName

data class FeaturesResponse(
  @SerializedName("enabled") val isEnabled: Boolean,
  val variationKey: String,
  val variables: Map<String, Any>
) {
  companion object {
    /**
     * Fallback with no variation and no variables.
     */
    val DEFAULT_DISABLED = FeaturesResponse(false, "", emptyMap())
  }
}
