package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object TopNavBarLambda16 {
    @Composable
    operator fun invoke() {
        // An initial is given but imageUrl is null, and the third positional argument is also
        // null.
        Component.TopNavBar.Close.Avatar(
            "Parent's Wallet",
            TopNavBarLambda16_1,
            null,
            initial = "John",
            imageUrl = null
        )
    }
}
