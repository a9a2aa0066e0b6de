package com.banking.core.ui.dialogs

import com.banking.bankinglibrary.R

/** The icon at the top of a rounded-corner dialog. */
enum class IconDrawableType(val drawableResId: Int) {
    INFO_ICON(R.drawable.dialog_icon_info),
    ALERT_ICON(R.drawable.dialog_icon_alert),
    SUCCESS_ICON(R.drawable.dialog_icon_success),
}
