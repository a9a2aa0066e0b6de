/*
 * Calls Back.Button with the same arguments as TopNavBarLambda11, except for a title long enough
 * to need more than one line.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object TopNavBarLambda13 {
    @Composable
    operator fun invoke() {
        Component.TopNavBar.Back.Button(
            "This is a long nav bar title that goes beyond one line",
            "Settings",
            TopNavBarLambda13_1,
            TopNavBarLambda13_2
        )
    }
}
