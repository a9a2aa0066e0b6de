/*
 * Renders Back.Icon with a full sentence as title and Icon.Calendar, passing no icon click handler
 * and no second icon.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

val topNavBarIconLongTitle: @Composable () -> Unit = {
    Component.TopNavBar.Back.Icon(
        title = "This is a long nav bar title that goes beyond one line",
        onBackClick = {},
        icon = Icon.Calendar
    )
}
