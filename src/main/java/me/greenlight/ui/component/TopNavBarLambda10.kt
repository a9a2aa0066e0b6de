/*
 * Calls Component.TopNavBar.Back.CustomImage with a fixed title, a no-op callback, and lambdas
 * that delegate to TopNavBarLambda8 and TopNavBarLambda9.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object TopNavBarLambda10 {
    @Composable
    operator fun invoke() {
        Component.TopNavBar.Back.CustomImage(
            "Parent's Wallet",
            TopNavBarLambda10_1,
            { TopNavBarLambda8() },
            trailing = { TopNavBarLambda9() }
        )
    }
}
