package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

internal object ComposableSingletonsTopNavBar19 {
    
    //region lambda-26
    @Composable
    fun invoke() {
        // Close-style icon bar: title, calendar icon at the end, and close taps are
        // ignored.
        Component.TopNavBar.Close.Icon(
            title = "Parent's Wallet",
            onCloseClick = ComposableSingletonsTopNavBar19_1::invoke,
            icon = Icon.Calendar,
        )
    }

    //endregion
}
