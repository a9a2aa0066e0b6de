package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

/**
 * Two icons, primary Calendar and secondary Pen, each with a no-op click.
 */
val topNavBarTwoIcons: @Composable () -> Unit = {
    Icon(
        type = Component.TopNavBar.Back,
        title = "Parent's Wallet",
        onBackClick = {},
        iconName = Icon.Calendar,
        onIconClick = {},
        onSecondaryIconClick = {},
        secondaryIconName = Icon.Pen
    )
}
