/*
 * Wraps the list of SDK features whose states are supplied together.
 */
package me.greenlight.partner.features

data class GreenlightSDKFeatureFlags(
    val features: List<GreenlightSDKFeature>
)
