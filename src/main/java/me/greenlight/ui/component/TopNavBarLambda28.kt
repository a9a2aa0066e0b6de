/*
 * Renders Back.Avatar titled "Parent's Wallet" with a null avatar URL, first name John and an
 * empty back handler.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

val topNavBarAvatarWithName: @Composable () -> Unit = {
    Component.TopNavBar.Back.Avatar(
        title = "Parent's Wallet",
        onBackClick = {},
        avatarUrl = null,
        firstName = "John"
    )
}
