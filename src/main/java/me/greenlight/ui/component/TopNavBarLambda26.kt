/*
 * Renders Component.TopNavBar.Back.Base with an empty title; back clicks do nothing.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

val topNavBarBaseEmptyTitle: @Composable () -> Unit = {
    Component.TopNavBar.Back.Base(
        title = "",
        onBackClick = {}
    )
}
