package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object TopNavBarLambda16 {
    @Composable
    operator fun invoke() {
        // An initial is given and the avatarUrl (third positional argument) is null.
        Component.TopNavBar.Close.Avatar(
            "Parent's Wallet",
            TopNavBarLambda16_1,
            null,
            firstName = "John"
        )
    }
}
