package com.banking.bankinglibrary.branding

import androidx.core.content.ContextCompat
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.utils.Utils

/**
 * Colours of the classic login page when it is drawn without the branding image: the brand
 * colour as background with its on-colour for text, links and their borders.
 */
object BrandingColors {
    private fun color(id: Int) = ContextCompat.getColor(Utils.getAppContext(), id)

    @JvmStatic
    fun getPrimaryColor(): Int = color(R.color.brand_primary)

    /** Icons are tinted with the brand colour. */
    @JvmStatic
    fun iconColor(): Int = color(R.color.brand_primary)

    @JvmStatic
    fun getBackgroundColor(): Int = color(R.color.brand_primary)

    /** Section headers of lists are drawn on a light grey band. */
    @JvmStatic
    fun sectionHeaderBackground(): Int = color(R.color.section_header_background)

    @JvmStatic
    fun getTextColor(): Int = color(R.color.brand_on_primary)

    @JvmStatic
    fun getLinkColor(): Int = color(R.color.brand_primary)

    @JvmStatic
    fun getBorderColor(): Int = color(R.color.brand_on_primary)
}
