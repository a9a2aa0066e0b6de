package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object TopNavBarLambda17 {
    @Composable
    operator fun invoke() {
        // Both firstName and avatarUrl are null, so the avatar gets neither text nor image.
        Component.TopNavBar.Close.Avatar(
            "Parent's Wallet",
            TopNavBarLambda17_1,
            null,
            firstName = null
        )
    }
}
