package com.banking.nydig.network.models

import com.banking.bankinglibrary.branding.BrandingStyle
import com.banking.core.ui.dialogs.IconDrawableType

/**
 * What a crypto screen's rounded-corner dialog shows; the screen fills a missing text from its
 * own strings. [actionId] tells the screen which dialog was answered.
 */
data class RoundedCornerDialogContents(
    val actionId: Int = 0,
    val icon: IconDrawableType? = null,
    val title: String? = null,
    val summary: String? = null,
    val buttonText: String? = null,
    val style: BrandingStyle? = null,
)
