package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTopNavBar24 {
    
    //region lambda-30
    @Composable
    fun invoke() {
        // Button bar with "Settings" text on the right; close and button taps are both no-ops.
        Component.TopNavBar.Close.Button(
            title = "Parent's Wallet",
            buttonText = "Settings",
            onCloseClick = ComposableSingletonsTopNavBar24_1::invoke,
            onButtonClick = ComposableSingletonsTopNavBar24_2::invoke,
        )
    }

    //endregion
}
