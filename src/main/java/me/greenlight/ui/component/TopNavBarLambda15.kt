/*
 * Calls Component.TopNavBar.Close.Base with a fixed title and the no-op TopNavBarLambda15_1
 * callback.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object TopNavBarLambda15 {
    @Composable
    operator fun invoke() {
        Component.TopNavBar.Close.Base(
            "Parent's Wallet",
            TopNavBarLambda15_1
        )
    }
}
