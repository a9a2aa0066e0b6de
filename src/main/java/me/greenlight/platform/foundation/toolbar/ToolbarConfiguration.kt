/*
 * Holds every toolbar setting in one value so applyToolbarConfiguration can set them together; the
 * color is a ColorInt and the icons are drawable resource ids.
 */
package me.greenlight.platform.foundation.toolbar

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class ToolbarConfiguration(
    val showToolbar: Boolean,
    @ColorInt val toolbarBackgroundColor: Int,
    @DrawableRes val navigationIcon: Int?,
    val profileIconImageUrl: String,
    val title: String,
    @DrawableRes val rightOptionIcon: Int?
)
