package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTopNavBar24 {
    
    //region lambda-30
    @Composable
    fun invoke() {
        // Button bar with "Settings" text on the right; title and text taps are both no-ops.
        Component.TopNavBar.Close.Button(
            titleCenter = "Parent's Wallet",
            rightSideText = "Settings",
            onTitleClick = ComposableSingletonsTopNavBar24_1::invoke,
            onRightSideTextClick = ComposableSingletonsTopNavBar24_2::invoke,
        )
    }

    //endregion
}
