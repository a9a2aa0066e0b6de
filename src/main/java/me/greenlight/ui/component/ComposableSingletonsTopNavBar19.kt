package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

internal object ComposableSingletonsTopNavBar19 {
    
    //region lambda-26
    @Composable
    fun invoke() {
        // Close-style icon bar: centred title, calendar icon at the end, and title taps are
        // ignored.
        Component.TopNavBar.Close.Icon(
            titleCenter = "Parent's Wallet",
            onTitleClick = ComposableSingletonsTopNavBar19_1::invoke,
            customImageResEnd = Icon.Calendar,
        )
    }

    //endregion
}
