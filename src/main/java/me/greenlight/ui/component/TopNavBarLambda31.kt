package me.greenlight.ui.component

import androidx.compose.runtime.Composable

/**
 * Title is null here, leaving the name as the only text given.
 */
val topNavBarAvatarNoTitle: @Composable () -> Unit = {
    Avatar(
        type = Component.TopNavBar.Back,
        title = null,
        onBackClick = {},
        textName = "John"
    )
}
