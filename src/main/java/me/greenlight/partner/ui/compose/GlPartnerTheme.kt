/*
 * Builds a GLUiTheme from the nullable settings on the GlPartnerTheme object and uses a built-in
 * default for each setting left null. Each private helper reads one setting and maps it through
 * its theming mapping function when it is present. Otherwise the helper returns the default.
 * Colors are resolved first because both the shape mapping and DefaultShapes take the resolved
 * colors as input.
 */
package me.greenlight.partner.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import me.greenlight.partner.GlPartnerTheme
import me.greenlight.partner.theming.mappings.mapGlPartnerAlphaToGLUiAlpha
import me.greenlight.partner.theming.mappings.mapGlPartnerShapesToGLUiShapes
import me.greenlight.partner.theming.mappings.mapGlPartnerSpacingToGLUiSpacing
import me.greenlight.partner.theming.mappings.mapGlPartnerTypographyToGLUiTypography
import me.greenlight.partner.theming.mappings.mapPartnerColorsToGlUiColors
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.ui.R
import me.greenlight.ui.token.DefaultShapes
import me.greenlight.ui.token.GLUiColors
import me.greenlight.ui.token.GLUiShapes
import me.greenlight.ui.token.GLUiSpacing
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.GLUiTypography
import me.greenlight.ui.token.GlUiAlpha
import me.greenlight.ui.token.greenlightDarkColors
import me.greenlight.ui.token.greenlightLightColors

@ExcludeFromGeneratedCoverageReport
@Composable
fun GlPartnerTheme(
    content: @Composable () -> Unit,
) {
    // Resolved once before the theme call so that the shapes are built from the same palette that
    // is passed as colors.
    val colors = glUiColors()
    GLUiTheme(
        colors = colors,
        typography = glUiTypography(),
        shapes = glUiShapes(colors),
        spacing = glUiSpacing(),
        alpha = glUiAlpha(),
        content = content,
    )
}

@Composable
private fun glUiAlpha(): GlUiAlpha {
    // When the partner leaves alpha unset, the alpha already exposed by GLUiTheme is used.
    return GlPartnerTheme.alpha
        ?.let { mapGlPartnerAlphaToGLUiAlpha(it) }
        ?: GLUiTheme.alpha
}

@Composable
private fun glUiColors(): GLUiColors {
    // The system dark-mode flag picks which partner palette is read and which default applies, and
    // it is passed on as isDarkApplied; for example, in dark mode with darkColors null,
    // greenlightDarkColors() is used even if lightColors is set.
    return if (isSystemInDarkTheme()) {
        GlPartnerTheme.darkColors
            ?.let { mapPartnerColorsToGlUiColors(it, isDarkApplied = true) }
            ?: greenlightDarkColors()
    } else {
        GlPartnerTheme.lightColors
            ?.let { mapPartnerColorsToGlUiColors(it, isDarkApplied = false) }
            ?: greenlightLightColors()
    }
}

@Composable
private fun glUiShapes(colors: GLUiColors): GLUiShapes {
    return GlPartnerTheme.shapes
        ?.let { mapGlPartnerShapesToGLUiShapes(it, colors) }
        ?: DefaultShapes(colors)
}

@Composable
private fun glUiSpacing(): GLUiSpacing {
    return GlPartnerTheme.spacing
        ?.let { mapGlPartnerSpacingToGLUiSpacing(it) }
        ?: GLUiTheme.spacing
}

private fun glUiTypography(): GLUiTypography {
    return GlPartnerTheme.typography
        ?.let { mapGlPartnerTypographyToGLUiTypography(it) }
        ?: GLUiTypography(
            FontFamily(
                Font(R.font.graphik_regular_app, FontWeight.W400),
                Font(R.font.graphik_medium_app, FontWeight.W500),
                Font(R.font.graphik_semi_bold_app, FontWeight.W600),
                Font(R.font.graphik_bold_app, FontWeight.W700),
            ),
        )
}
