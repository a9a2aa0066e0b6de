/*
 * Default feature state, with error logging turned on.
 */
package me.greenlight.partner.features

object GreenlightSDKDefaultFeaturesState {
    val errorLogging = GreenlightSDKFeature.ErrorLogging(enabled = true)
}
