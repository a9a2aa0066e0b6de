package com.banking.bankinglibrary.branding

/** Colours a branded dialog is drawn with: its buttons take the brand's button style. */
class BrandingStyle(
    val buttonBackgroundColor: Int,
    val buttonTextColor: Int,
) {
    companion object {
        /** The brand's colours (the default button style). */
        val defaultStyle: BrandingStyle
            get() = BrandingStyle(DefaultButtonStyle.backgroundColor(), DefaultButtonStyle.textColor())
    }
}
