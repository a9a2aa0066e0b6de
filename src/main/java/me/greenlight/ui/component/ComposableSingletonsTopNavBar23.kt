package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTopNavBar23 {
    
    //region lambda-3
    @Composable
    fun invoke() {
        // Back-style base bar with a centred title; title taps are ignored.
        Component.TopNavBar.Back.Base(
            titleCenter = "Parent's Wallet",
            onTitleClick = ComposableSingletonsTopNavBar23_1::invoke,
        )
    }

    //endregion
}
