/*
 * Calls Avatar with Component.TopNavBar.Back as its type, no text name and notification set to
 * false; back does nothing.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

val topNavBarAvatar: @Composable () -> Unit = {
    Avatar(
        type = Component.TopNavBar.Back,
        title = "Parent's Wallet",
        onBackClick = {},
        textName = null,
        notification = false
    )
}
