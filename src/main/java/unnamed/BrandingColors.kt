/*
 * Groups four Compose colors: an info background and its text, and a button background and its
 * text.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class BrandingColors(
    val infoBackground: Color,
    val textOnInfo: Color,
    val buttonBackground: Color,
    val buttonText: Color,
) {
    /**
     * Replaces the generated data-class string with a fixed MUIBrandingColors label; equals,
     * hashCode and copy stay generated.
     */
    override fun toString(): String =
        "MUIBrandingColors(infoBackground=$infoBackground, textOnInfo=$textOnInfo, " +
            "buttonBackground=$buttonBackground, buttonText=$buttonText)"
}
