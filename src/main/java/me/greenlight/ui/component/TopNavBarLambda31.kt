/*
 * Renders Back.Avatar with a null title, a null avatar URL and first name John; back does nothing.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

val topNavBarAvatarNoTitle: @Composable () -> Unit = {
    Component.TopNavBar.Back.Avatar(
        title = null,
        onBackClick = {},
        avatarUrl = null,
        firstName = "John"
    )
}
