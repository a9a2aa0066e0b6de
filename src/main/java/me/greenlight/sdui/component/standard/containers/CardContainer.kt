/*
 * Renders a full-width server-driven card whose style is chosen by the cardType string, draws
 * every child inside it, and runs cardCTA through the action executor when tapped. The card's own
 * padding is zeroed, so spacing comes from the horizontal wrapper and each child's vertical
 * padding.
 */
package me.greenlight.sdui.component.standard.containers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiContainer
import me.greenlight.sdui.composition.actionExecutor
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.byName
import me.greenlight.ui.element.DefaultCardPadding

data class CardContainer(
    override val id: String,
    override val children: List<SDUiComponent>,
    private val cardCTA: String?,
    private val cardType: String
) : SDUiContainer() {

    @Composable
    override fun Ui(modifier: Modifier) {
        val executor = actionExecutor()
        // The scope belongs to this composition, so a running action is cancelled when the card
        // leaves composition.
        val coroutineScope = rememberCoroutineScope()

        val paddingHorizontal = DefaultCardPadding
        val paddingVertical = DefaultCardPadding

        val cardStyle = cardType

        Element.Card.byName(
            name = cardStyle,
            modifier = modifier.fillMaxWidth().testTag(id),
            cardPadding = PaddingValues(0.dp),
            onClick = cardCTA?.let { {
                // A null cardCTA yields a null onClick rather than an empty lambda; otherwise each
                // tap launches its own coroutine.
                coroutineScope.launch { executor.execute(cardCTA) }
            } }
        ) {
            WithPadding(
                horizontal = paddingHorizontal
            ) {
                children.forEach {
                    // Keying by child id keeps each child's remembered state with that child when
                    // the list is reordered.
                    key(it.id) {
                        it.Ui(Modifier.testTag(it.id).padding(vertical = paddingVertical).paddingIfNotContainer(it, paddingHorizontal))
                    }
                }
            }
        }
    }
}
