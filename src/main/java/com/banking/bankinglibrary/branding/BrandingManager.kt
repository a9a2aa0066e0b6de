package com.banking.bankinglibrary.branding

import app.theme.ThemeConfig

/** The branding in force: the theme overrides the classic screens' colours are read through. */
object BrandingManager {
    @JvmStatic
    var themeConfig: ThemeConfig = ThemeConfig()
}
