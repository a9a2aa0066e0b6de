package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTopNavBar23 {
    
    //region lambda-3
    @Composable
    fun invoke() {
        // Back-style base bar with a title; back taps are ignored.
        Component.TopNavBar.Back.Base(
            title = "Parent's Wallet",
            onBackClick = ComposableSingletonsTopNavBar23_1::invoke,
        )
    }

    //endregion
}
