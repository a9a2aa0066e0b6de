package com.banking.bankinglibrary.branding

/** A colour and the colour of content drawn on it, both packed ARGB. */
class BrandingColor(private val base: Int, private val onColor: Int) {
    fun base(): Int = base
    fun onColor(): Int = onColor
}

/**
 * The branded palette of the modern UI (light or dark), as configured for the FI; colours are
 * packed ARGB ints.
 */
class BrandingTheme(
    private val primary: BrandingColor,
    private val secondary: BrandingColor,
    private val info: BrandingColor,
    private val buttonBackground: Int,
    private val buttonText: Int,
) {
    fun primary(): BrandingColor = primary
    fun secondary(): BrandingColor = secondary
    fun info(): BrandingColor = info
    fun buttonBackground(): Int = buttonBackground
    fun buttonText(): Int = buttonText

    /** The page colours of the theme; pages are drawn on white. */
    fun getColorScheme(): BrandingColorScheme = BrandingColorScheme(android.graphics.Color.WHITE, primary.base())

    /** The toolbar colours of the theme: the primary colour and the text drawn on it. */
    fun getToolbarColors(): ToolbarColors = ToolbarColors(primary.base(), primary.onColor())
}

/** Toolbar colours of a branding theme, packed ARGB. */
class ToolbarColors(private val backgroundColor: Int, private val textColor: Int) {
    fun getBackgroundColor(): Int = backgroundColor

    fun getTextColor(): Int = textColor
}

/** Page colours of a branding theme, packed ARGB. */
class BrandingColorScheme(private val backgroundColor: Int, private val primary: Int) {
    fun getBackgroundColor(): Int = backgroundColor

    fun getPrimary(): Int = primary
}
