/*
 * Renders Back.Icon with two icons, Calendar and Pen, each given its own empty click handler,
 * beside a back handler that also does nothing.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

val topNavBarTwoIcons: @Composable () -> Unit = {
    Component.TopNavBar.Back.Icon(
        title = "Parent's Wallet",
        onBackClick = {},
        icon = Icon.Calendar,
        onIconClick = {},
        onIcon2Click = {},
        icon2 = Icon.Pen
    )
}
