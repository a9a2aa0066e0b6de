/*
 * Fetches the light branding theme once, when this file's code is first used, and exposes it
 * read-only.
 */
package app.transfers.schedule

import com.banking.bankinglibrary.branding.BrandingTheme
import com.banking.bankinglibrary.branding.MUIBrandingManager

private val LIGHT_THEME: BrandingTheme =
    MUIBrandingManager.getTheme(MUIBrandingManager.PreferredTheme.LIGHT)

val lightTheme: BrandingTheme
    get() = LIGHT_THEME
