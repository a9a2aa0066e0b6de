/*
 * Holds theme settings for display: on/off flags, a theme resource id, colors given either as
 * resource ids or as direct ARGB ints, typefaces, images, a description and a button style
 * callback. Nothing here turns a resource id into a color. describe() only renders the current
 * values as a bullet list, and for each color it lists, a direct color takes precedence over its
 * resource id. Only properties declared var can change after construction; each val keeps its
 * initializer in every instance.
 */
package app.theme

import android.graphics.Bitmap
import android.graphics.Typeface

class ThemeConfig {
    /**
     * Mutable toggle that starts true; describe() prints it as true or false.
     */
    var showColorThumbs = true
    var showAnimations = true
    /**
     * Read-only with a constant initializer, so this flag is true in every instance and cannot be
     * changed by callers.
     */
    val showButtonImages = true
    /**
     * Read-only with a constant initializer, so this flag is false in every instance.
     */
    val showDividers = false

    /**
     * Null means no theme resource id was set, and describe() then prints the word null.
     */
    var themeResourceId: Int? = null

    // Base colors
    val colorPrimaryResId: Int? = null
    /**
     * Read-only and initialized to null. describe() uses this resource id for colorPrimaryDark
     * only when the direct colorPrimaryDark value is also null.
     */
    val colorPrimaryDarkResId: Int? = null
    val colorAccentResId: Int? = null
    val colorBackgroundSecondaryResId: Int? = null
    val colorOnPrimaryResId: Int? = null

    // Text hierarchy
    val colorTextPrimaryResId: Int? = null
    val colorTextSecondaryResId: Int? = null
    val colorTextLinkResId: Int? = null

    // Badge
    val colorBadgeBackgroundResId: Int? = null
    val colorBadgeTextResId: Int? = null

    // Controls bar
    val colorBarLabelResId: Int? = null
    val colorBarButtonResId: Int? = null

    // Section header
    val colorSectionHeaderLabelResId: Int? = null
    val colorSectionHeaderBackgroundResId: Int? = null

    // Popover
    val colorPopoverTintResId: Int? = null
    val colorPopoverButtonTintResId: Int? = null
    val colorPopoverLabelTintResId: Int? = null

    // Value
    val colorValueResId: Int? = null

    /**
     * Status colors follow the same rule as the others: a direct value, if present, overrides the
     * matching resource id in describe().
     */
    val colorErrorResId: Int? = null
    val colorWarningResId: Int? = null
    val colorSuccessResId: Int? = null

    // Base colors
    var colorPrimary: Int? = null
    /**
     * Direct ARGB color ints, each paired by name with a resource id above. This one is read-only
     * and stays null.
     */
    val colorPrimaryDark: Int? = null
    /**
     * When set, describe() prints this as hex and ignores colorAccentResId. For example,
     * 0xFF2196F3 is a negative Int but prints as #ff2196f3, and 255 is zero-padded to #000000ff.
     */
    var colorAccent: Int? = null
    val colorBackgroundSecondary: Int? = null
    var colorOnPrimary: Int? = null

    // Text hierarchy
    var colorTextPrimary: Int? = null
    /**
     * Assignable after construction. When it is left null, describe() falls back to
     * colorTextSecondaryResId, then to the word null.
     */
    var colorTextSecondary: Int? = null
    val colorTextLink: Int? = null

    // Badge
    val colorBadgeBackground: Int? = null
    val colorBadgeText: Int? = null

    // Controls bar
    var colorBarLabel: Int? = null
    var colorBarButton: Int? = null

    // Section header
    var colorSectionHeaderLabel: Int? = null
    var colorSectionHeaderBackground: Int? = null

    // Popover
    var colorPopoverTint: Int? = null
    val colorPopoverButtonTint: Int? = null
    val colorPopoverLabelTint: Int? = null

    // Value
    var colorValue: Int? = null

    val colorError: Int? = null
    val colorWarning: Int? = null
    val colorSuccess: Int? = null

    // Fonts
    val fontBody: Typeface? = null
    /**
     * Read-only and null. describe() embeds the Typeface through its string form, so a null
     * typeface prints as null.
     */
    val fontCaption: Typeface? = null
    val fontSectionHeader: Typeface? = null
    val fontButton: Typeface? = null

    // Images
    val imageLogo: Bitmap? = null
    /**
     * Assignable resource id for the regulatory image. describe() prints the raw id, not hex.
     */
    var imageRegulatoryResourceId: Int? = null

    /**
     * Free text that callers can set.
     */
    var description: String? = null

    /**
     * Optional hook of type MaterialButtonStyleCallback. describe() prints it through its string
     * form, or null when unset.
     */
    var materialButtonStyleCallback: MaterialButtonStyleCallback? = null

    // Each color prints as a hex value if set, else as its resource id, else "null"
    fun describe(): String = """
            * showColorThumbs: $showColorThumbs
            * showAnimations: $showAnimations
            * showButtonImages: $showButtonImages
            * showDividers: $showDividers
            * themeResourceId: $themeResourceId
            * colorBackgroundSecondary: ${colorBackgroundSecondary?.let { "#%08x".format(it) } ?: (colorBackgroundSecondaryResId?.let { "resId $it" } ?: "null")}
            * colorPrimary: ${colorPrimary?.let { "#%08x".format(it) } ?: (colorPrimaryResId?.let { "resId $it" } ?: "null")}
            * colorPrimaryDark: ${colorPrimaryDark?.let { "#%08x".format(it) } ?: (colorPrimaryDarkResId?.let { "resId $it" } ?: "null")}
            * colorAccent: ${colorAccent?.let { "#%08x".format(it) } ?: (colorAccentResId?.let { "resId $it" } ?: "null")}
            * colorOnPrimary: ${colorOnPrimary?.let { "#%08x".format(it) } ?: (colorOnPrimaryResId?.let { "resId $it" } ?: "null")}
            * colorTextPrimary: ${colorTextPrimary?.let { "#%08x".format(it) } ?: (colorTextPrimaryResId?.let { "resId $it" } ?: "null")}
            * colorTextSecondary: ${colorTextSecondary?.let { "#%08x".format(it) } ?: (colorTextSecondaryResId?.let { "resId $it" } ?: "null")}
            * colorTextLink: ${colorTextLink?.let { "#%08x".format(it) } ?: (colorTextLinkResId?.let { "resId $it" } ?: "null")}
            * colorBadgeBackground: ${colorBadgeBackground?.let { "#%08x".format(it) } ?: (colorBadgeBackgroundResId?.let { "resId $it" } ?: "null")}
            * colorBadgeText: ${colorBadgeText?.let { "#%08x".format(it) } ?: (colorBadgeTextResId?.let { "resId $it" } ?: "null")}
            * colorBarLabel: ${colorBarLabel?.let { "#%08x".format(it) } ?: (colorBarLabelResId?.let { "resId $it" } ?: "null")}
            * colorBarButton: ${colorBarButton?.let { "#%08x".format(it) } ?: (colorBarButtonResId?.let { "resId $it" } ?: "null")}
            * colorSectionHeaderLabel: ${colorSectionHeaderLabel?.let { "#%08x".format(it) } ?: (colorSectionHeaderLabelResId?.let { "resId $it" } ?: "null")}
            * colorSectionHeaderBackground: ${colorSectionHeaderBackground?.let { "#%08x".format(it) } ?: (colorSectionHeaderBackgroundResId?.let { "resId $it" } ?: "null")}
            * colorPopoverTint: ${colorPopoverTint?.let { "#%08x".format(it) } ?: (colorPopoverTintResId?.let { "resId $it" } ?: "null")}
            * colorPopoverButtonTint: ${colorPopoverButtonTint?.let { "#%08x".format(it) } ?: (colorPopoverButtonTintResId?.let { "resId $it" } ?: "null")}
            * colorPopoverLabelTint: ${colorPopoverLabelTint?.let { "#%08x".format(it) } ?: (colorPopoverLabelTintResId?.let { "resId $it" } ?: "null")}
            * colorValue: ${colorValue?.let { "#%08x".format(it) } ?: (colorValueResId?.let { "resId $it" } ?: "null")}
            * colorError: ${colorError?.let { "#%08x".format(it) } ?: (colorErrorResId?.let { "resId $it" } ?: "null")}
            * colorWarning: ${colorWarning?.let { "#%08x".format(it) } ?: (colorWarningResId?.let { "resId $it" } ?: "null")}
            * colorSuccess: ${colorSuccess?.let { "#%08x".format(it) } ?: (colorSuccessResId?.let { "resId $it" } ?: "null")}
            * fontBody: $fontBody
            * fontCaption: $fontCaption
            * fontSectionHeader: $fontSectionHeader
            * fontButton: $fontButton
            * imageLogo: $imageLogo
            * imageRegulatoryResourceId: $imageRegulatoryResourceId
            * materialButtonStyleCallback: $materialButtonStyleCallback
        """.trimIndent()
}
