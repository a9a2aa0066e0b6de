package unnamed

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** Colours of the MFA and login components beyond the Material palette. */
data class ExtendedColors(
    /** Text of action buttons (the theme's primary colour). */
    val actionText: Color,
    /** The FI's brand primary colour. */
    val brandPrimary: Color,
    /** Background of filled buttons, from the branding theme. */
    val buttonBackground: Color,
)

/** The extended colours of the enclosing MUITheme. */
val MaterialTheme.extendedColors: ExtendedColors
    @Composable
    @ReadOnlyComposable
    get() = ExtendedColors(
        actionText = colors.primary,
        brandPrimary = getBrandPrimaryColor(),
        buttonBackground = materialExtendedColors.buttonBackground,
    )
