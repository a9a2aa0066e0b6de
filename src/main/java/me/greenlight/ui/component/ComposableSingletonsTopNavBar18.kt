package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTopNavBar18 {
    
    //region lambda-25
    @Composable
    fun invoke() {
        // Renders a close-style avatar bar titled "Parent's Wallet"; close taps do nothing.
        Component.TopNavBar.Close.Avatar(
            title = "Parent's Wallet",
            onCloseClick = ComposableSingletonsTopNavBar18_1::invoke,
            avatarUrl = null,
        )
    }

    //endregion
}
