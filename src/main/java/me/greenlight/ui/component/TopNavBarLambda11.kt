/*
 * Calls Component.TopNavBar.Back.Button with a fixed title, "Settings", and two no-op callbacks,
 * leaving buttonIcon at its default.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object TopNavBarLambda11 {
    @Composable
    operator fun invoke() {
        Component.TopNavBar.Back.Button(
            "Parent's Wallet",
            "Settings",
            TopNavBarLambda11_1,
            TopNavBarLambda11_2
        )
    }
}
