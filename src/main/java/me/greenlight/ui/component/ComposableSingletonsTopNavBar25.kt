package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

internal object ComposableSingletonsTopNavBar25 {
    
    //region lambda-31
    @Composable
    fun invoke() {
        // Same title and "Settings" text as the plain button bar, plus a settings icon on the
        // right; both handlers do nothing.
        Component.TopNavBar.Close.Button(
            titleCenter = "Parent's Wallet",
            rightSideText = "Settings",
            onTitleClick = ComposableSingletonsTopNavBar25_1::invoke,
            onRightSideTextClick = ComposableSingletonsTopNavBar25_2::invoke,
            iconRightSide = Icon.Settings,
        )
    }

    //endregion
}
