package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTopNavBar22 {
    
    //region lambda-29
    @Composable
    fun invoke() {
        // The start and end slots wrap the bank and calendar images; image taps do nothing.
        Component.TopNavBar.Close.CustomImage(
            imageTitle = "Parent's Wallet",
            onImageClick = ComposableSingletonsTopNavBar22_1::invoke,
            customImageStart = { ComposableSingletonsTopNavBar20.invoke() },
            customImageEnd = { ComposableSingletonsTopNavBar21.invoke() },
        )
    }

    //endregion
}
