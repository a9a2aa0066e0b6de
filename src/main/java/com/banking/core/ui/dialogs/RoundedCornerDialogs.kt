package com.banking.core.ui.dialogs

import androidx.fragment.app.FragmentActivity
import com.banking.bankinglibrary.branding.BrandingStyle

/** Builders of the rounded-corner dialogs the screens show. */
object RoundedCornerDialogs {
    object RoundedCornerDialogBuilder {
        /** A dialog for the screen (controller) with the icon, texts and buttons; show() puts it up. */
        fun create(
            controller: FragmentActivity,
            iconDrawableType: IconDrawableType,
            title: String,
            message: String,
            buttonText: String,
            secondButtonText: String? = null,
            brandingStyle: BrandingStyle = BrandingStyle.defaultStyle,
        ): RoundedCornerDialog = RoundedCornerDialog().also {
            it.iconDrawableType = iconDrawableType
            it.title = title
            it.message = message
            it.buttonText = buttonText
            it.secondButtonText = secondButtonText
            it.brandingStyle = brandingStyle
        }
    }
}
