package me.greenlight.ui.component

import androidx.compose.runtime.Composable

/**
 * Avatar with a name; notification is omitted, so its default applies.
 */
val topNavBarAvatarWithName: @Composable () -> Unit = {
    Avatar(
        type = Component.TopNavBar.Back,
        title = "Parent's Wallet",
        onBackClick = {},
        textName = "John"
    )
}
