package com.banking.bankinglibrary.branding

import androidx.core.content.ContextCompat
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.utils.Utils

/**
 * Hands out the FI's branding theme. The palette comes from the branding colour resources
 * (colors_start.xml); the dark theme uses the same palette.
 */
object MUIBrandingManager {
    enum class PreferredTheme { LIGHT, DARK }

    private fun color(id: Int) = ContextCompat.getColor(Utils.getAppContext(), id)

    @JvmStatic
    fun getBrandingTheme(preferredTheme: PreferredTheme): BrandingTheme = BrandingTheme(
        primary = BrandingColor(color(R.color.brand_primary), color(R.color.brand_on_primary)),
        secondary = BrandingColor(color(R.color.brand_secondary), color(R.color.brand_on_secondary)),
        info = BrandingColor(color(R.color.brand_info), color(R.color.brand_on_info)),
        buttonBackground = color(R.color.brand_button_background),
        buttonText = color(R.color.brand_button_text),
    )

    /** Same as [getBrandingTheme]. */
    @JvmStatic
    fun getTheme(preferredTheme: PreferredTheme): BrandingTheme = getBrandingTheme(preferredTheme)
}

/** Colours of the light theme, for code outside a composable theme. */
fun primary(): Int = MUIBrandingManager.getBrandingTheme(MUIBrandingManager.PreferredTheme.LIGHT).primary().base()
fun onPrimary(): Int = MUIBrandingManager.getBrandingTheme(MUIBrandingManager.PreferredTheme.LIGHT).primary().onColor()
fun secondary(): Int = MUIBrandingManager.getBrandingTheme(MUIBrandingManager.PreferredTheme.LIGHT).secondary().base()
fun onSecondary(): Int = MUIBrandingManager.getBrandingTheme(MUIBrandingManager.PreferredTheme.LIGHT).secondary().onColor()
fun brandPrimary(): Int = primary()
fun brandSecondary(): Int = secondary()
