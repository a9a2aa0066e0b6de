/*
 * Renders a fixed title string as Title4 text when invoked from a composable.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title4

internal class BalanceCardTitle(
    private val text: String
) {

    @Composable
    operator fun invoke() {
        Element.Text.Title4(
            text = text,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
