package unnamed

import androidx.compose.ui.graphics.Color

import com.banking.bankinglibrary.branding.brandPrimary

/**
 * The theme's color for outlined controls (borders and their text): the brand's primary color,
 * as packed ARGB.
 */
class ThemeColorSource {
    fun getColorValue(): Int = brandPrimary()
}

/** The packed ARGB color (0xAARRGGBB) as a Compose color. */
fun Int.toColor(): Color = Color(this)
