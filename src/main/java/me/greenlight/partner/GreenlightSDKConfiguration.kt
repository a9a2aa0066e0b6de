/*
 * Bundles everything GreenlightSDK.init needs. Environment and authentication are required, and
 * both listeners are nullable but must be passed explicitly. Feature flags and theme default to
 * null; a null theme leaves GlPartnerTheme untouched.
 */
package me.greenlight.partner

import androidx.compose.runtime.internal.StabilityInferred
import me.greenlight.partner.authentication.GreenlightSDKAuthentication
import me.greenlight.partner.features.GreenlightSDKFeatureFlags
import me.greenlight.partner.theming.GreenlightSDKTheme
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
@StabilityInferred(parameters = 0)
data class GreenlightSDKConfiguration(
    val environment: GreenlightSDKEnvironment,
    val authentication: GreenlightSDKAuthentication,
    val errorListener: GreenlightSDKErrorListener?,
    val eventListener: GreenlightSDKEventListener?,
    val featuresFlags: GreenlightSDKFeatureFlags? = null,
    val theme: GreenlightSDKTheme? = null,
)
