package com.banking.bankinglibrary.utils

import androidx.core.content.ContextCompat
import com.banking.bankinglibrary.R

/** Colours of the classic (non-modern) screens: header bar, its text and icons. */
object ThemeColors {
    /** The colours in use (this object), for Java callers. */
    @JvmField
    val current: ThemeColors = this

    fun getHeaderColor(): Int = ContextCompat.getColor(Utils.getAppContext(), R.color.header_background)

    fun getHeaderTextColor(): Int = ContextCompat.getColor(Utils.getAppContext(), R.color.header_text)

    /** Icons on the header bar take the header text colour. */
    fun getIconColor(): Int = getHeaderTextColor()

    /** Text and icons on the screen's background. */
    fun getForegroundColor(): Int = ContextCompat.getColor(Utils.getAppContext(), R.color.screen_foreground)

    fun getBackgroundColor(): Int = ContextCompat.getColor(Utils.getAppContext(), R.color.screen_background)

    /** Background of the classic screens' cards. */
    fun getCardBackground(): Int = ContextCompat.getColor(Utils.getAppContext(), R.color.card_background)

    /** The primary colour of the classic screens: the header bar's. */
    fun getPrimaryColor(): Int = getHeaderColor()

    /** The accent colour of the classic screens (tab indicators, selections). */
    fun getAccentColor(): Int = ContextCompat.getColor(Utils.getAppContext(), R.color.brand_secondary)

    /** Text in list rows. */
    fun textColor(): Int = getForegroundColor()

    /** Typeface of text in list rows. */
    fun typeface(): android.graphics.Typeface = android.graphics.Typeface.DEFAULT

    /** Tint of the check mark of a selected row. */
    fun checkColor(): Int = getAccentColor()
}
