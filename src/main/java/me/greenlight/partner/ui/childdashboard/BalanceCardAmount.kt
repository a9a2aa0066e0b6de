/*
 * Renders a balance amount string, captured at construction, as Display3 text whenever it is
 * invoked from a composable.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable

import me.greenlight.ui.element.Display3
import me.greenlight.ui.element.Element

internal class BalanceCardAmount(
    private val text: String
) {

    @Composable
    operator fun invoke() {
        Element.Text.Display3(
            text = text,
        )
    }
}
