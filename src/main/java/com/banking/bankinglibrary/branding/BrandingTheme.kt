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

    /** Text colours of the modern UI screens: dark text on the white pages. */
    fun textColors(): TextColors = TextColors(android.graphics.Color.BLACK, android.graphics.Color.DKGRAY)

    /** Separator lines are light grey. */
    fun separatorColors(): SeparatorColors = SeparatorColors(android.graphics.Color.LTGRAY)

    /** Typefaces of the modern UI screens, by font weight (400 regular ... 700 bold). */
    fun typefaces(): Typefaces = Typefaces()

    /** Titles and amounts use the system typeface, by weight. */
    fun headingFont(): Typefaces = typefaces()

    /** Body text uses the system typeface, by weight. */
    fun bodyFont(): Typefaces = typefaces()

    /** Icons are tinted with the primary colour. */
    fun iconColors(): IconColors = IconColors(primary.base())

    /** Pages and their cards are white. */
    fun backgroundColors(): BackgroundColors = BackgroundColors(android.graphics.Color.WHITE, android.graphics.Color.WHITE)

    /** The two layers of a layered icon: the primary colour and the colour drawn on it. */
    fun layerColors(): LayerColors = LayerColors(primary.base(), primary.onColor())

    /** Corner radius of the buttons, in pixels. */
    fun cornerRadius(): Int = 0

    fun buttonTextColor(): Int = buttonText

    fun buttonTint(): android.content.res.ColorStateList = android.content.res.ColorStateList.valueOf(buttonBackground)

    /** Outlined (secondary) buttons write in the button colour. */
    fun secondaryButtonTextColor(): Int = buttonBackground

    /** Styles of the headers: titles are bold. */
    fun headerStyles(): HeaderStyles = HeaderStyles(TextStyle(typefaces().fontForWeight(700)))
}

/** Text styles of the headers of a branding theme. */
class HeaderStyles(private val titleStyle: TextStyle) {
    fun titleStyle(): TextStyle = titleStyle
}

/** A text style of a branding theme. */
class TextStyle(private val typeface: android.graphics.Typeface) {
    fun typeface(): android.graphics.Typeface = typeface
}

/** Text colours of a branding theme, packed ARGB. */
class TextColors(private val primaryTextColor: Int, private val secondaryTextColor: Int) {
    fun primaryTextColor(): Int = primaryTextColor

    fun secondaryTextColor(): Int = secondaryTextColor

    fun primary(): Int = primaryTextColor

    fun secondary(): Int = secondaryTextColor
}

/** Separator colours of a branding theme, packed ARGB. */
class SeparatorColors(private val primary: Int) {
    fun primary(): Int = primary
}

/** The system typeface at the given weight. */
class Typefaces {
    fun fontForWeight(weight: Int): android.graphics.Typeface =
        android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT, weight, false)

    fun typeface(weight: Int): android.graphics.Typeface = fontForWeight(weight)
}

/** Icon colours of a branding theme, packed ARGB. */
class IconColors(private val tint: Int) {
    fun tint(): Int = tint
}

/** Background colours of a branding theme, packed ARGB. */
class BackgroundColors(private val surfaceColor: Int, private val windowColor: Int) {
    fun surfaceColor(): Int = surfaceColor

    fun windowColor(): Int = windowColor
}

/** Colours of the layers of a layered icon, packed ARGB. */
class LayerColors(private val primary: Int, private val secondary: Int) {
    fun primary(): Int = primary

    fun secondary(): Int = secondary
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
