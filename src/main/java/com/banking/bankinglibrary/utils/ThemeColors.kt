package com.banking.bankinglibrary.utils

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.banking.bankinglibrary.R

/** Colours of the classic (non-modern) screens: header bar, its text and icons. */
object ThemeColors {
    /** The colours in use (this object), for Java callers. */
    @JvmField
    val current: ThemeColors = this

    fun getHeaderColor(): Int = ContextCompat.getColor(Utils.getAppContext(), R.color.header_background)

    fun getHeaderTextColor(): Int = ContextCompat.getColor(Utils.getAppContext(), R.color.header_text)

    /** A screen's own toolbar takes the header's colours. */
    fun toolbarBackgroundColor(): Int = getHeaderColor()

    fun toolbarForegroundColor(): Int = getHeaderTextColor()

    /** Icons on the header bar take the header text colour. */
    fun getIconColor(): Int = getHeaderTextColor()

    /** The header's close button is tinted like its other icons. */
    fun closeIconColor(): Int = getIconColor()

    /** Text and icons on the screen's background. */
    fun getForegroundColor(): Int = ContextCompat.getColor(Utils.getAppContext(), R.color.screen_foreground)

    /** Text on the screen's background. */
    fun getTextColor(): Int = getForegroundColor()

    fun getBackgroundColor(): Int = ContextCompat.getColor(Utils.getAppContext(), R.color.screen_background)

    /** The window behind the screen's content: the screen's background. */
    fun getWindowBackgroundColor(): Int = getBackgroundColor()

    /** Background of the classic screens' cards. */
    fun getCardBackground(): Int = ContextCompat.getColor(Utils.getAppContext(), R.color.card_background)

    /** Corner radius of the cards, in pixels. */
    fun getCornerRadius(): Float = Utils.getAppContext().resources.getDimension(R.dimen.card_corner_radius)

    /** The cards keep their elevation; false draws them flat. */
    fun isCardElevated(): Boolean = Utils.getAppContext().resources.getBoolean(R.bool.card_elevated)

    /** Tints the icon in the colour of text and icons on the screen's background. */
    fun tintIcon(imageView: ImageView) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(getForegroundColor()))
    }

    /** Typeface of the modern screens' texts. */
    fun getTypeface(): Typeface = Typeface.DEFAULT

    /** The typeface of the modern screens' texts in the weight (100 to 1000, 400 regular). */
    fun getTypeface(weight: Int): Typeface = Typeface.create(getTypeface(), weight, false)

    /** The favourite icon of the account cards. */
    fun getFavoriteIconResource(): Int = R.drawable.favorite_icon

    /** The primary colour of the classic screens: the header bar's. */
    fun getPrimaryColor(): Int = getHeaderColor()

    /** The accent colour of the classic screens (tab indicators, selections). */
    fun getAccentColor(): Int = ContextCompat.getColor(Utils.getAppContext(), R.color.brand_secondary)
}
