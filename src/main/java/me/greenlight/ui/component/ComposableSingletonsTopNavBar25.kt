/*
 * Close-style button bar titled "Parent's Wallet" with a "Settings" button that also shows the
 * settings icon.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

internal object ComposableSingletonsTopNavBar25 {
    
    //region lambda-31
    @Composable
    fun invoke() {
        // Close taps and button taps go to two separate empty objects, so both do nothing.
        Component.TopNavBar.Close.Button(
            title = "Parent's Wallet",
            buttonText = "Settings",
            onCloseClick = ComposableSingletonsTopNavBar25_1::invoke,
            onButtonClick = ComposableSingletonsTopNavBar25_2::invoke,
            buttonIcon = Icon.Settings,
        )
    }

    //endregion
}
