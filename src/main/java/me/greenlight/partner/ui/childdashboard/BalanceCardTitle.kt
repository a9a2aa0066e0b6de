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
        // Clamped to one line with an ellipsis so a long title cannot grow the card's height.
        Title4(
            element = Element.Text,
            text = text,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
