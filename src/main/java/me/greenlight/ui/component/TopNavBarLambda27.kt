/*
 * Renders Component.TopNavBar.Back.Base with a full sentence as its title and a back handler that
 * does nothing.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

val topNavBarBaseLongTitle: @Composable () -> Unit = {
    Component.TopNavBar.Back.Base(
        title = "This is a long nav bar title that goes beyond one line",
        onBackClick = {}
    )
}
