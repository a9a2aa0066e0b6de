package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTopNavBar22 {
    
    //region lambda-29
    @Composable
    fun invoke() {
        // The two image slots wrap the bank and calendar images; close taps do nothing.
        Component.TopNavBar.Close.CustomImage(
            title = "Parent's Wallet",
            onCloseClick = ComposableSingletonsTopNavBar22_1::invoke,
            image = { ComposableSingletonsTopNavBar20.invoke() },
            image2 = { ComposableSingletonsTopNavBar21.invoke() },
        )
    }

    //endregion
}
