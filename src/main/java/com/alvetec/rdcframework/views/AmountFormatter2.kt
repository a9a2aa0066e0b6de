package com.alvetec.rdcframework.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.alvetec.rdcframework.R
import java.text.NumberFormat
import java.util.Locale

/** The same look under the names the deposit screens use for it. */
typealias AmountFormatter = AmountFormatter2
typealias ContactOptionsProvider = AmountFormatter2

/**
 * The look of the deposit screens: theme, colours (from the rdc colour resources), fonts, text
 * styles and the currency format of amounts. One per process; an app theme is set through
 * [themeResId].
 */
class AmountFormatter2 private constructor() {

    /** A theme for the deposit activities; 0 keeps the manifest's theme. */
    var themeResId: Int = 0

    @get:JvmName("themeIdValue")
    val themeId: Int
        get() = themeResId

    val typeface: Typeface? = null
    val titleFont: Typeface? = null
    val subtitleFont: Typeface? = null
    val showIcons: Boolean = true
    val hasDivider: Boolean = true

    @get:JvmName("amountFormatValue")
    val amountFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

    fun themeResId(): Int = themeResId

    fun getThemeId(): Int = themeResId

    private fun color(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    // Numbers and text

    fun amountFormat(): NumberFormat = amountFormat

    fun currencyFormat(): NumberFormat = amountFormat

    fun currencyFormatter(): NumberFormat = amountFormat

    fun getCurrencyFormatter(): NumberFormat = amountFormat

    fun screenDensity(context: Context): Float = context.resources.displayMetrics.density

    fun scale(context: Context): Float = screenDensity(context)

    fun scaleFor(context: Context): Float = screenDensity(context)

    fun getScaleFactor(context: Context): Float = screenDensity(context)

    /** Width of the photo preview, in dp. */
    fun getPreviewWidth(context: Context): Float = 320f

    // Text styles (TextAppearance resources)

    fun labelStyle(): Int = R.style.rdcTextLabel

    fun fieldStyle(): Int = R.style.rdcTextField

    fun subtitleStyle(): Int = R.style.rdcTextSubtitle

    fun textStyle(): Int = R.style.rdcTextLabel

    fun limitLabelStyle(): Int = R.style.rdcTextSubtitle

    fun statusLabelStyle(): Int = R.style.rdcTextLabel

    // Fonts; null keeps the platform font

    fun typeface(): Typeface? = typeface

    fun messageFont(): Typeface? = typeface

    fun fontFamily(): Typeface? = typeface

    fun getFont(): Typeface? = typeface

    fun getTitleTypeface(): Typeface? = titleFont

    fun getLabelTypeface(): Typeface? = typeface

    fun getButtonTypeface(): Typeface? = typeface

    fun buttonTypeface(): Typeface? = typeface

    fun checkboxTypeface(): Typeface? = typeface

    // Switches

    fun animateHints(): Boolean = true

    fun showListDividers(): Boolean = hasDivider

    fun useAlternateIconColor(): Boolean = false

    fun useColorImages(): Boolean = true

    fun useTintedIcons(): Boolean = true

    // Colours

    fun accentColor(context: Context): Int = color(context, R.color.rdcAccent)

    fun primaryColor(context: Context): Int = color(context, R.color.rdcPrimary)

    fun getPrimaryColor(context: Context): Int = primaryColor(context)

    fun colorFor(context: Context): Int = primaryColor(context)

    fun backgroundColor(context: Context): Int = color(context, R.color.rdcBackground)

    fun getBackgroundColor(context: Context): Int = backgroundColor(context)

    fun footerColor(context: Context): Int = color(context, R.color.rdcToolbar)

    fun getToolbarColor(context: Context): Int = color(context, R.color.rdcToolbar)

    fun textColor(context: Context): Int = color(context, R.color.rdcText)

    fun getTextColor(context: Context): Int = textColor(context)

    fun labelColor(context: Context): Int = textColor(context)

    fun buttonTextColor(context: Context): Int = accentColor(context)

    fun getSubtitleColor(context: Context): Int = color(context, R.color.rdcSubtitle)

    fun iconColor(context: Context): Int = color(context, R.color.rdcIcon)

    fun getIconColor(context: Context): Int = iconColor(context)

    fun getIconTint(context: Context): Int = iconColor(context)

    fun closeIconTint(context: Context): Int = iconColor(context)

    fun alternateIconColor(context: Context): Int = accentColor(context)

    fun infoIconColor(context: Context): Int = accentColor(context)

    fun enabledColor(context: Context): Int = textColor(context)

    fun disabledColor(context: Context): Int = getSubtitleColor(context)

    fun neutralColor(context: Context): Int = getSubtitleColor(context)

    fun successColor(context: Context): Int = color(context, R.color.rdcSuccess)

    fun acceptedTint(context: Context): Int = successColor(context)

    fun getAcceptTint(context: Context): Int = successColor(context)

    fun acceptedBorderColor(context: Context): Int = successColor(context)

    fun warningColor(context: Context): Int = color(context, R.color.rdcWarning)

    fun warningTint(context: Context): Int = warningColor(context)

    fun getCautionColor(context: Context): Int = warningColor(context)

    fun reviewTint(context: Context): Int = warningColor(context)

    fun getReviewTint(context: Context): Int = warningColor(context)

    fun rejectedBorderColor(context: Context): Int = warningColor(context)

    fun errorColor(context: Context): Int = color(context, R.color.rdcError)

    fun errorTint(context: Context): Int = errorColor(context)

    fun getDeletedTint(context: Context): Int = getSubtitleColor(context)

    fun getSwipeColor(context: Context): Int = errorColor(context)

    fun defaultBorderColor(context: Context): Int = getSubtitleColor(context)

    fun errorBaseColor(): Int = Color.RED

    fun warningBaseColor(): Int = Color.YELLOW

    fun getRefreshColor(context: Context): Int = accentColor(context)

    fun getRefreshBackgroundColor(context: Context): Int = backgroundColor(context)

    fun messageColor(context: Context): Int = color(context, R.color.rdcTooltipText)

    fun dismissalColor(context: Context): Int = color(context, R.color.rdcTooltipText)

    fun tooltipColor(context: Context): Int = color(context, R.color.rdcTooltip)

    /** Text in the accent colour; filled buttons get the accent as background instead. */
    fun styleButton(context: Context, button: MaterialButton, filled: Boolean) {
        if (filled) {
            button.backgroundTintList = ColorStateList.valueOf(accentColor(context))
            button.setTextColor(backgroundColor(context))
        } else {
            button.setTextColor(accentColor(context))
        }
        typeface?.let { button.typeface = it }
    }

    companion object {
        private val formatter: AmountFormatter2 by lazy { AmountFormatter2() }

        fun get(): AmountFormatter2 = formatter

        fun getInstance(): AmountFormatter2 = formatter

        fun instance(): AmountFormatter2 = formatter
    }
}
