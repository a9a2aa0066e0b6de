package com.banking.bankinglibrary.branding

/** The brand's button look: brand colour as background, its on-colour for the text. */
object DefaultButtonStyle {
    fun backgroundColor(): Int = BrandingColors.getPrimaryColor()

    fun textColor(): Int = BrandingColors.getTextColor()
}
