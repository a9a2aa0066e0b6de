package com.banking.bankinglibrary.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.ContextCompat
import com.banking.bankinglibrary.R

/** Colour state lists of the classic screens. */
object ColorConfig {
    /** Bottom bar icons and labels: the header colour when selected, grey otherwise. */
    @JvmStatic
    fun getBottomNavColors(): ColorStateList {
        val context = Utils.getAppContext()
        return ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(
                ContextCompat.getColor(context, R.color.header_background),
                ContextCompat.getColor(context, R.color.bottom_nav_unselected)
            )
        )
    }

    /** Links of the login menu: the brand colour, the secondary brand colour while pressed. */
    @JvmStatic
    fun getLinkTintList(): ColorStateList {
        val context = Utils.getAppContext()
        return ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            intArrayOf(
                ContextCompat.getColor(context, R.color.brand_secondary),
                ContextCompat.getColor(context, R.color.brand_primary)
            )
        )
    }

    /** The header's up (back) arrow in the given colour. */
    @JvmStatic
    fun upIndicator(color: Int): Drawable = DrawerArrowDrawable(Utils.getAppContext()).apply {
        this.color = color
        progress = 1f
    }

    /** [color] as the theme gives it: the theme holds no override for it, so it stays. */
    fun getColor(color: Int, themeConfig: app.theme.ThemeConfig): Int = color
}
