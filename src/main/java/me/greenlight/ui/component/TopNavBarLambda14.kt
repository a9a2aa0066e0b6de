package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

internal object TopNavBarLambda14 {
    @Composable
    operator fun invoke() {
        // Same arguments as TopNavBarLambda11, except that buttonIcon is set to Icon.Settings.
        Component.TopNavBar.Back.Button(
            "Parent's Wallet",
            "Settings",
            TopNavBarLambda14_1,
            TopNavBarLambda14_2,
            buttonIcon = Icon.Settings
        )
    }
}
