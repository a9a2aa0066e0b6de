/*
 * A brand-coloured button whose enable and disable also set its opacity, to half while disabled;
 * setting isEnabled directly leaves the opacity unchanged.
 */
package com.banking.bankinglibrary.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.banking.bankinglibrary.branding.DefaultButtonStyle

/** A button in the brand's colours that dims while disabled. */
class BrandedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {

    /**
     * Reads the colours when called and tints the background rather than replacing it.
     */
    fun applyStyle(style: DefaultButtonStyle) {
        backgroundTintList = ColorStateList.valueOf(style.backgroundColor())
        setTextColor(style.textColor())
    }

    fun enable() {
        isEnabled = true
        alpha = 1f
    }

    fun disable() {
        isEnabled = false
        alpha = 0.5f
    }
}
