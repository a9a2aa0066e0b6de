/*
 * Sealed feature type; ErrorLogging fixes its name to "ErrorLogging".
 */
package me.greenlight.partner.features

sealed class GreenlightSDKFeature(
    val name: String,
    val enabled: Boolean
) {
    class ErrorLogging(
        enabled: Boolean
    ) : GreenlightSDKFeature("ErrorLogging", enabled)
}
