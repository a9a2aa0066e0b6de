/*
 * Builds UI token alpha values from partner alpha settings; only the disabled-button alpha comes
 * from the partner object.
 */
package me.greenlight.partner.theming.mappings

import me.greenlight.partner.theming.GreenlightSDKAlpha
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.ui.token.GlUiAlpha

/**
 * Disabled-text alpha is fixed here; 0.5 draws text at half opacity.
 */
internal const val DEFAULT_DISABLED_ALPHA = 0.5f

@ExcludeFromGeneratedCoverageReport
internal fun mapGlPartnerAlphaToGLUiAlpha(glPartnerAlpha: GreenlightSDKAlpha) : GlUiAlpha {
    return GlUiAlpha(
        disabledButton = glPartnerAlpha.disabledButton,
        disabledText = DEFAULT_DISABLED_ALPHA
    )
}
