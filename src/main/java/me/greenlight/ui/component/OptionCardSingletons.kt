/*
 * Supplies two composables that each show an OptionCard labelled "Weekly on Monday" with a click
 * handler that does nothing; the second also passes the Refresh icon.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

object OptionCardSingletons {
    @Composable
    fun lambda1() {
        OptionCard(
            text = "Weekly on Monday",
            onItemClick = { },
        )
    }

    @Composable
    fun lambda2() {
        OptionCard(
            text = "Weekly on Monday",
            onItemClick = { },
            icon = Icon.Refresh,
        )
    }
}
