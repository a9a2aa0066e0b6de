/*
 * Draws one autocomplete prediction as a left-aligned column: its title, then its subtitle when
 * present, with small spacers above and below.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Caption
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Xxs

private class AutocompletePredictionItem(
    private val prediction: AutocompletePrediction,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Column(horizontalAlignment = Alignment.Start) {
            Element.Space.Vertical.Sm()
            Element.Text.Body2(
                text = prediction.title,
            )
            // This extra-small gap stays even when there is no subtitle, so the column then ends
            // with this gap plus the small bottom spacer.
            Element.Space.Vertical.Xxs()
            if (prediction.subtitle != null) {
                Element.Text.Caption(
                    text = prediction.subtitle,
                )
            }
            Element.Space.Vertical.Sm()
        }
    }
}
