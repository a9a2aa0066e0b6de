/*
 * Calls Icon with Component.TopNavBar.Back as its type, a fixed title and Icon.Calendar as the
 * icon name; back clicks are ignored.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

val topNavBarIconCalendar: @Composable () -> Unit = {
    Icon(
        type = Component.TopNavBar.Back,
        title = "Parent's Wallet",
        onBackClick = {},
        iconName = Icon.Calendar
    )
}
