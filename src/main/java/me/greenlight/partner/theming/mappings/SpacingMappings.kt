/*
 * Converts the partner spacing scale into GLUiSpacing, copying each of the seven steps from xxs to
 * xxl one-to-one as dp.
 */
package me.greenlight.partner.theming.mappings

import androidx.compose.ui.unit.dp
import me.greenlight.partner.theming.GreenlightSDKSpacing
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.ui.token.GLUiSpacing

@ExcludeFromGeneratedCoverageReport
fun mapGlPartnerSpacingToGLUiSpacing(glPartnerSpacing: GreenlightSDKSpacing): GLUiSpacing {
    // Values pass through with no fallback or check, so md = 16 becomes 16.dp.
    return GLUiSpacing(
        xxs = glPartnerSpacing.xxs.dp,
        xs = glPartnerSpacing.xs.dp,
        sm = glPartnerSpacing.sm.dp,
        md = glPartnerSpacing.md.dp,
        lg = glPartnerSpacing.lg.dp,
        xl = glPartnerSpacing.xl.dp,
        xxl = glPartnerSpacing.xxl.dp
    )
}
