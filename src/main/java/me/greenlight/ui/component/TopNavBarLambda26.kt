package me.greenlight.ui.component

import androidx.compose.runtime.Composable

/**
 * Back bar given an empty title; tapping back does nothing here.
 */
val topNavBarBaseEmptyTitle: @Composable () -> Unit = {
    Base(
        type = Component.TopNavBar.Back,
        title = "",
        onBackClick = {}
    )
}
