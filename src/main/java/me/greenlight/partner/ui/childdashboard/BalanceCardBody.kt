/*
 * Renders a fixed body string as Body2 text when invoked from a composable scope.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element

internal class BalanceCardBody(
    private val text: String
) {

    @Composable
    operator fun invoke() {
        Element.Text.Body2(
            text = text,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
